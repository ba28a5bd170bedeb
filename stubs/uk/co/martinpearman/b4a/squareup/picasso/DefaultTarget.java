// Stand-in for the B4A Picasso wrapper class DefaultTarget, written from its callers; hands on to com.squareup.picasso.
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import com.squareup.picasso.Target;

public class DefaultTarget {
    // Picasso keeps targets only weakly, so this strong reference keeps the target alive.
    private Target target;

    public void Initialize(final BA ba, String eventName, final String tag) {
        final String event = eventName.toLowerCase(BA.cul);
        target = new Target() {
            public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
                bmp.setObject(bitmap);
                ba.raiseEvent(this, event + "_success", bmp, tag);
            }

            public void onBitmapFailed(Drawable errorDrawable) {
                if (ba.subExists(event + "_error"))
                    ba.raiseEvent(this, event + "_error", tag);
            }

            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    public Target getObject() {
        return target;
    }
}
