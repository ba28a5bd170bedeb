/*
 * Tests the ImagePagerActivity view placed in the viewer. pager opens the viewer, builds a BA
 * whose event subs are this class's static _pg_ methods, and adds a pager with event prefix "pg"
 * to the viewer's panel, so events land in the shared list got. Pages come from the Camera folder,
 * the assets, a local HTTP server, a small MediaStore provider or a caller's list. Decoding runs
 * off the main thread, so bitmap waits for the drawable before sizes or pixels are checked.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import com.sun.net.httpserver.HttpServer;
import it.giuseppe.salvi.library.main.activity.ImagePagerActivity;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The photo pager in the viewer, with a small owner for its events. */
public class PhotoPagerTest extends AppTestBase {
    /**
     * Events in arrival order; static because the owner's subs are static methods, and cleared by
     * pager at the start of each test.
     */
    static final ArrayList<String> got = new ArrayList<>();
    static String root;

    public static void _pg_longclick() { got.add("long"); }
    public static void _pg_click() { got.add("click"); }
    /**
     * Only the zoom and the zoomed flag are kept, e.g. "3.0 true" after a double tap.
     */
    public static void _pg_imagetouched(String x, String y, String l, String t, String r, String b, float zoom, boolean zoomed) {
        got.add(zoom + " " + zoomed);
    }

    static ImagePagerActivity pager() throws Exception {
        got.clear();
        browser b = BrowserTest.openViewer(0);
        root = File.getDirRootExternal();
        // The viewer is the context; loadHtSubs registers this class's methods as the subs the
        // "pg" events call.
        BA owner = new BA(b, null, null, "com.BelraDex.TakeAndHideLite", "owner");
        owner.loadHtSubs(PhotoPagerTest.class);
        ImagePagerActivity p = new ImagePagerActivity();
        p.Initialize(owner, "pg");
        // The pager covers the viewer's main panel from 0,0 at the panel's full size.
        b._anapanel.AddView(p.getObject(), 0, 0, b._anapanel.getWidth(), b._anapanel.getHeight());
        return p;
    }

    static ImageView show(ImagePagerActivity p, int i) {
        // The 100 ms idle lays the new page out before shownPage looks for it.
        p.GoToPage(i, false);
        idle(100);
        return (ImageView) BrowserTest.shownPage(p.getObject());
    }

    static String size(ImagePagerActivity p, int i) throws Exception {
        Bitmap bm = bitmap(p, i);
        return bm.getWidth() + "x" + bm.getHeight();
    }

    /** The page's bitmap, once its decode on another thread has reported back. */
    static Bitmap bitmap(ImagePagerActivity p, int i) throws Exception {
        ImageView v = show(p, i);
        waitUntil(() -> v.getDrawable() != null);
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /**
     * A blank PNG: only the size of these images is checked.
     */
    static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A minimal provider for MediaStore: insert records each DATA path, and query returns one row
     * per path, holding the path and its row index, in insert order.
     */
    public static class Media extends ContentProvider {
        final ArrayList<String> paths = new ArrayList<>();
        public boolean onCreate() { return true; }
        public Uri insert(Uri u, ContentValues v) { paths.add(v.getAsString(MediaStore.Images.Media.DATA)); return u; }
        public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            for (String p : paths) c.addRow(new Object[] {p, c.getCount()});
            return c;
        }
        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pagesFromFilesAssetsWebMediaStoreAndList() throws Exception {
        // Two PNGs of different sizes on a local server at a free port: /a.png gets 30x20, any
        // other path 40x10.
        byte[] a = png(30, 20), b = png(40, 10);
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", x -> {
            byte[] body = x.getRequestURI().getPath().equals("/a.png") ? a : b;
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        web.start();
        String urlA = "http://127.0.0.1:" + web.getAddress().getPort() + "/a.png", urlB = urlA.replace("a.png", "b.png");
        try {
            ImagePagerActivity p = pager();
            p.ShowFromSdCard(root, "DCIM/Camera");
            assertEquals("64x48", size(p, 1));
            // urlA is appended, urlB goes to 0 and the screenshot to 1, so 2 photos plus 3 make 5
            // pages: B, screenshot, the photos, A; viewing page 4 leaves it current.
            p.AddImageFromWeb(urlA);
            p.AddImageFromWebAt(0, urlB);
            p.AddImageAt(1, root + "/Pictures/Screenshots", "Screen_0001.png");
            assertEquals(5, p.getObject().getAdapter().getCount());
            assertEquals("40x10", size(p, 0));
            assertEquals(Color.rgb(80, 160, 90), bitmap(p, 1).getPixel(1, 1));
            assertEquals("30x20", size(p, 4));
            assertEquals(4, p.getCurrentItem());

            p.ShowFromAssets(File.getDirAssets());
            // (Robolectric adds some framework images.)
            assertTrue(p.getObject().getAdapter().getCount() >= new java.io.File("src/main/assets").list().length);
            assertEquals("64x64", size(p, 0));
            assertTrue(ImagePagerActivity.GetImageListFromAssets(File.getDirAssets()).contains("iconlite.png"));
            // With B then A given, page 0 shows A's 30x20 image; the media store pages below also
            // come in reverse of insertion, the screenshot's colour on page 1.
            p.ShowFromWeb(new String[] {urlB, urlA});
            assertEquals("30x20", size(p, 0));

            Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
            for (String f : new String[] {"/Pictures/Screenshots/Screen_0001.png", "/DCIM/Camera/IMG_0002.jpg"}) {
                ContentValues v = new ContentValues();
                v.put(MediaStore.Images.Media.DATA, root + f);
                BA.applicationContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            }
            p.ShowFromMediaStore();
            assertEquals(2, p.getObject().getAdapter().getCount());
            assertEquals(Color.rgb(80, 160, 90), bitmap(p, 1).getPixel(1, 1));

            // SetArrayList makes the pager use the caller's list: AddImage grows it from 2 to 3,
            // and page 2 is the appended icon.
            ArrayList<String> list = new ArrayList<>(Arrays.asList(urlB, "tk_private.png"));
            p.SetArrayList(list);
            p.AddImage(File.getDirAssets(), "iconlite.png");
            assertEquals(3, list.size());
            assertEquals("48x48", size(p, 2));
            assertEquals("60x60", size(p, 1));
        } finally {
            web.stop(0);
        }
    }

    @Test
    public void aSlowWebImageLeavesTheScreenFree() throws Exception {
        // The server holds each reply until release, at most 5 s, so the page is shown with its
        // download pending: nothing served, no drawable, yet show's idle still ran; after release
        // size waits for the decode.
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean served = new AtomicBoolean();
        byte[] a = png(30, 20);
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", x -> {
            try { release.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
            served.set(true);
            x.sendResponseHeaders(200, a.length);
            x.getResponseBody().write(a);
            x.close();
        });
        web.start();
        try {
            ImagePagerActivity p = pager();
            p.ShowFromWeb(new String[] {"http://127.0.0.1:" + web.getAddress().getPort() + "/a.png"});
            ImageView v = show(p, 0);
            assertFalse(served.get());
            assertNull(v.getDrawable());
            release.countDown();
            assertEquals("30x20", size(p, 0));
        } finally {
            web.stop(0);
        }
    }

    @Test
    public void touchEventsReachTheOwnerAndZoomValuesHold() throws Exception {
        ImagePagerActivity p = pager();
        p.ShowFromSdCard(root, "DCIM/Camera");
        ImageView img = show(p, 0);
        // A down and up 50 ms apart, then 400 ms of idle, report one click; after the long press,
        // a down, an up and a down 50 and 100 ms apart make a double tap that zooms to the 3.0
        // maximum.
        touch(img, MotionEvent.ACTION_DOWN, 0);
        touch(img, MotionEvent.ACTION_UP, 50);
        idle(400);
        assertEquals(Arrays.asList("click"), got);
        img.performLongClick();
        touch(img, MotionEvent.ACTION_DOWN, 100);
        touch(img, MotionEvent.ACTION_UP, 150);
        touch(img, MotionEvent.ACTION_DOWN, 250);
        assertEquals("long", got.get(1));
        assertEquals("3.0 true", got.get(2));
        assertEquals("3.0", p.getMaxZoom());
        assertEquals("1.0", p.getMinZoom());
        try {
            p.setMaxScale(5f);
            assertEquals(5f, p.getMaxScale(), 0f);
            assertEquals("5.0", p.getMaxZoom());
        } finally {
            p.setMaxScale(3f);
        }
        p.setAdjustViewBounds(true);
        assertTrue(p.getAdjustViewBounds());
    }

    static void touch(ImageView v, int action, long at) {
        // Each event's down time is the clock read in this call, and it lands at the centre of the
        // view.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    @Test
    public void emptyArgumentsAreRefusedWithTheirMessages() throws Exception {
        ImagePagerActivity p = pager();
        // no page yet: the zoom values are the pager's own, and the bounds calls have no page to act on
        assertEquals("3.0", p.getMaxZoom());
        assertFalse(p.getAdjustViewBounds());
        p.setAdjustViewBounds(true);
        // Each refusal shows a toast, so the latest toast is read after every call.
        p.AddImage("", "x.png");
        assertEquals("Dir can not be empty.", ShadowToast.getTextOfLatestToast());
        p.AddImageAt(0, root, "");
        assertEquals("File can not be empty.", ShadowToast.getTextOfLatestToast());
        p.ShowFromSdCard(root, "");
        assertEquals("Path can not be empty.", ShadowToast.getTextOfLatestToast());
        p.ShowFromSdCard(File.getDirAssets(), "x");
        assertEquals("You should use ShowFromAssets instead of ShowFromSdCard.", ShadowToast.getTextOfLatestToast());
        p.AddImageFromWeb("");
        assertEquals("Address can not be empty.", ShadowToast.getTextOfLatestToast());
        p.ShowFromWeb(new String[0]);
        assertEquals("Array can not be empty.", ShadowToast.getTextOfLatestToast());
        // A folder that does not exist leaves the pager with no pages.
        p.ShowFromSdCard(root, "DCIM/NoSuchFolder");
        assertEquals(0, p.getObject().getAdapter().getCount());
    }
}
