// Stand-in for the AndroidResources library class AndroidResources, written from its callers.
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;

public class AndroidResources {
    public Map GetApplicationStrings(Map keys) {
        Context ctx = BA.applicationContext;
        for (Object key : new ArrayList<Object>(keys.getObject().keySet())) {
            int id = ctx.getResources().getIdentifier(String.valueOf(key), "string", ctx.getPackageName());
            if (id != 0)
                keys.Put(key, ctx.getString(id));
        }
        return keys;
    }
}
