// Stand-in for the MediaBrowser library class MediaBrowser, written from its callers; reads the file itself.
package flm.media.browser;

import android.graphics.BitmapFactory;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.File;

public class MediaBrowser {
    public void Initialize(BA ba, String eventName) {
    }

    public Map GetExtImageFileInfo(String path) {
        Map info = new Map();
        info.Initialize();
        File f = new File(path);
        if (!f.isFile())
            return info;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0)
            return info;
        info.Put("ID0", BA.NumberToString(f.getAbsolutePath().hashCode()));
        info.Put("Location0", path);
        info.Put("DisplayName0", f.getName());
        info.Put("DateTaken0", BA.NumberToString(f.lastModified()));
        info.Put("Size0", BA.NumberToString(f.length()));
        info.Put("Width0", BA.NumberToString(opts.outWidth));
        info.Put("Height0", BA.NumberToString(opts.outHeight));
        return info;
    }
}
