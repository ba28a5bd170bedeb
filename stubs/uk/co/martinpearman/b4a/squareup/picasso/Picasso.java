// Stand-in for the B4A Picasso wrapper class Picasso, written from its callers; hands on to com.squareup.picasso.
package uk.co.martinpearman.b4a.squareup.picasso;

import anywheresoftware.b4a.BA;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import java.io.File;

public class Picasso {
    private com.squareup.picasso.Picasso picasso;

    public void Initialize(BA ba) {
        picasso = com.squareup.picasso.Picasso.with(BA.applicationContext);
    }

    /**
     * Picasso's own load(File) applies no size bound unless resize is called, but here every file
     * load is bounded to 300 by 300.
     */
    public RequestCreatorWrapper LoadFile(String path) {
        // Gallery thumbnails only: decoding is bounded so full photos are not held in memory.
        return new RequestCreatorWrapper(picasso.load(new File(path)).resize(300, 300).centerInside().onlyScaleDown());
    }

    public static class RequestCreatorWrapper {
        private final RequestCreator request;

        RequestCreatorWrapper(RequestCreator request) {
            this.request = request;
        }

        public void IntoTarget(Object target) {
            request.into((Target) target);
        }
    }
}
