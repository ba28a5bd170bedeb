// Stand-in for the B4A HttpUtils2 class module HttpJob, written from its callers.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    private BA ba;
    private Object target;
    /**
     * Unlike HttpUtils2, whose HttpJob saves each response to a file in its temp folder, reads
     * that file back in GetString and has Release delete it, this stub keeps the body in memory in
     * this array, and _release only drops it.
     */
    private byte[] response;

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    public String _poststring(final String url, final String body) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = con.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    int code = con.getResponseCode();
                    if (code >= 200 && code < 300) {
                        response = readAll(con.getInputStream());
                        _success = true;
                    } else {
                        InputStream err = con.getErrorStream();
                        _errormessage = err != null ? new String(readAll(err), StandardCharsets.UTF_8) : con.getResponseMessage();
                        _success = false;
                    }
                    con.disconnect();
                } catch (Exception e) {
                    _errormessage = e.toString();
                    _success = false;
                }
                BA.handler.post(new Runnable() {
                    public void run() {
                        try {
                            Common.CallSubNew2(ba, target, "JobDone", httpjob.this);
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }).start();
        return "";
    }

    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    public String _release() {
        response = null;
        return "";
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
