// Stand-in for the MLfiles library class MLfiles, written from its callers.
package MLfiles.Fileslib;

import java.io.File;

public class MLfiles {
    public boolean SetFileDate(String path, long ms) {
        return new File(path).setLastModified(ms);
    }
}
