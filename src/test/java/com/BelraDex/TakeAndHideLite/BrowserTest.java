/*
 * Drives the image viewer the way a user reaches it: from main's folder list, or through the
 * private area after a PIN, into showfolder's gallery and then a thumbnail. Helpers give the
 * Camera photos fixed dates, plant hidden images straight into the Details table and the image
 * directory, read Details rows back by encrypted ID, and find or swipe the page on screen. The
 * tests cover paging, the info panel and its timer, hiding by PIN, restoring, favourites
 * navigation, delete and back.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The viewer. */
public class BrowserTest extends AppTestBase {

    /** main, the Camera folder, thumbnail i. */
    static browser openViewer(int i) throws Exception {
        // Fixed dates give the two Camera photos a known order and a known date label; the second
        // is newer, and the panel test compares against the same value.
        new File(camera(), "IMG_0001.jpg").setLastModified(1400000000000L);
        new File(camera(), "IMG_0002.jpg").setLastModified(1500000000000L);
        main m = start(main.class);
        ListView list = (ListView) view(m._listview1);
        int row = 0;
        while (!list.getItemAtPosition(row).toString().equals("Camera")) row++;
        shadowOf(list).performItemClick(row);
        return fromThumbnail(i, 2);
    }

    static browser fromThumbnail(int i, int n) throws Exception {
        // The first next follows the folder tap into showfolder; waitThumbs then lets its gallery
        // fill before the thumbnail tap, whose intent the second next follows into the viewer.
        next();
        waitThumbs(n);
        tap(showfolder.mostCurrent._mygallery2._getthumbnailat(i));
        return (browser) next();
    }

    static File camera() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
    }

    /** Hidden as the app hides: a copy named by a GUID, and its Details row. */
    static String hidden(String name, long date) throws Exception {
        // The file in the image directory is named by the plain GUID, while Details holds it
        // encrypted with size 1, the same form row uses to find it; planted rows start at security
        // level 1.
        String id = java.util.UUID.randomUUID().toString(), dir = camera().getPath();
        AppStart.picture(new File(main._imagedir, id), Color.GRAY);
        main._sql1.ExecNonQuery2("INSERT INTO Details VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {azkencrypt._encrypt(null, id, 1), dir, dir + "/" + name, name, name, "" + date, "1", "0", ""}));
        return id;
    }

    /** Private, level-0 PIN, thumbnail i of n. */
    static browser openPrivate(int i, int n) throws Exception {
        // The level-0 PIN opens the private area at level 1, where the planted level-1 rows show.
        tap(main.mostCurrent._btnprivate);
        typePin(main.mostCurrent._azkpinn, "0000");
        return fromThumbnail(i, n);
    }

    static String row(String id, String column) throws Exception {
        // The column name is joined into the SQL, so only names written in the tests go here; the
        // ID is bound as a parameter. No match gives null, which the restore test uses to prove
        // the row is gone.
        android.database.Cursor c = main._sql1.ExecQuery2("SELECT " + column + " FROM Details WHERE ImageID = ?", new String[] {azkencrypt._encrypt(null, id, 1)});
        return c.moveToFirst() ? c.getString(0) : null;
    }

    static int page(browser b) {
        return b._vp.getObject().getCurrentItem();
    }

    /** The page on screen: its image view. */
    static View shownPage(ViewGroup pager) {
        // The pager scrolls its own content, so the page shown is the child whose left edge equals
        // scrollX; mid-scroll none lines up and this throws.
        for (int c = 0; c < pager.getChildCount(); c++)
            if (pager.getChildAt(c).getLeft() == pager.getScrollX()) return ((ViewGroup) pager.getChildAt(c)).getChildAt(0);
        throw new AssertionError("no page on screen");
    }

    /** A finger drawn left to right: the previous page (left mid-scroll: nothing draws). */
    static void swipe(browser b) {
        View pager = b._vp.getObject();
        // On a 480 px wide pager the finger goes from 96 to 384 at mid-height in five equal moves
        // 10 ms apart, lifts at 60 ms, and 500 ms of idle lets the page settle.
        float w = pager.getWidth(), y = pager.getHeight() / 2f, from = w * 0.2f, to = w * 0.8f;
        long t0 = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int s = 1; s <= 5; s++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 10 * s, MotionEvent.ACTION_MOVE, from + (to - from) * s / 5, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 60, MotionEvent.ACTION_UP, to, y, 0));
        idle(500);
    }

    @Test
    public void viewerOpensAtTheTappedImageMovesShowsItsPanelAndGoesBack() throws Exception {
        // Thumbnail 1 is the newer photo, IMG_0002, as the panel's name and date checks below
        // confirm.
        browser b = openViewer(1);
        // the panel and its keys start hidden, and a public folder has no favourites keys
        assertFalse(b._panelust.getVisible() || b._btnorta.getVisible() || b._navmask.getVisible() || b._lblnote.getVisible());
        // browser._aktifresim is a static that follows the shown index, so it is checked beside
        // page after each move.
        assertEquals(1, browser._aktifresim);
        assertEquals(1, page(b));
        assertEquals(2, b._vp.getObject().getAdapter().getCount());
        tap(b._prevbutton);
        assertEquals(0, page(b));
        assertEquals(0, browser._aktifresim);
        tap(b._nextbutton);
        assertEquals(1, page(b));
        swipe(b);
        assertEquals(0, page(b));
        assertEquals(0, browser._aktifresim);
        tap(b._nextbutton);
        assertEquals(1, browser._aktifresim);

        // Each tap on the picture toggles the panel; the third shows it again to time its
        // auto-hide, still up after 9.9 s of idle and gone by 10 s.
        tap(shownPage(b._vp.getObject()));
        assertTrue(b._panelust.getVisible() && b._btnorta.getVisible());
        assertFalse(b._navmask.getVisible() || b._interestmask.getVisible());
        assertEquals("IMG_0002.jpg", b._label1.getText());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1500000000000L)), b._label2.getText());
        tap(shownPage(b._vp.getObject()));
        assertFalse(b._panelust.getVisible());
        tap(shownPage(b._vp.getObject()));
        idle(9_900);
        assertTrue(b._panelust.getVisible());
        idle(100);
        assertFalse(b._panelust.getVisible());

        // Back is sent straight to onKeyDown; the viewer finishes and queues main.
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
        assertTrue(b.isFinishing());
        assertEquals("main", nextStarted());
    }

    @Test
    public void aPinHidesTheImageOnScreenAnyOtherPinNothing() throws Exception {
        browser b = openViewer(0);
        // 1234 matches no PIN, so the pad closes with Details still empty; 0001 then moves
        // IMG_0001 into the image directory under its decrypted ID at SecurityLevel 2, and the
        // pager drops to one page.
        tap(b._btnorta);
        assertTrue(b._azkpinn._isshown);
        typePin(b._azkpinn, "1234");
        assertFalse(b._azkpinn._isshown);
        assertEquals("0", main._sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM Details"));
        tap(b._btnorta);
        typePin(b._azkpinn, "0001");
        assertFalse(new File(camera(), "IMG_0001.jpg").exists());
        android.database.Cursor c = main._sql1.ExecQuery("SELECT ImageID, DisplayName, SecurityLevel FROM Details");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("IMG_0001.jpg", c.getString(1));
        assertEquals("2", c.getString(2));
        assertTrue(new File(main._imagedir, azkencrypt._decrypt(null, c.getString(0), 1)).isFile());
        assertEquals(1, b._vp.getObject().getAdapter().getCount());
    }

    @Test
    public void restoreAsksThenPutsTheImageBackWithItsDateAndSaysSo() throws Exception {
        start(main.class);
        String a = hidden("IMG_0101.jpg", 1400000000000L), b2 = hidden("IMG_0102.jpg", 1500000000000L);
        browser b = openPrivate(1, 2);
        // Posted before the tap, the negative answer declines the restore and the row stays at
        // level 1; tapAnswering then confirms both dialogs, after which the file is back with its
        // date, its row and hidden copy are gone and the other image is untouched.
        answer(AlertDialog.BUTTON_NEGATIVE);
        tap(b._btnorta);
        assertEquals("1", row(b2, "SecurityLevel"));
        tapAnswering(b._btnorta, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE);
        File back = new File(camera(), "IMG_0102.jpg");
        assertTrue(back.isFile());
        assertEquals(1500000000000L, back.lastModified());
        assertNull(row(b2, "ImageID"));
        assertFalse(new File(main._imagedir, b2).exists());
        assertEquals("1", row(a, "SecurityLevel"));
        assertEquals(b.getString(R.string.Browser_Mes4), MainTest.shadowMessage());
        assertEquals(1, b._vp.getObject().getAdapter().getCount());
    }

    @Test
    public void theStarSavesFavouritesAndFavouritesModeSkipsToThemUntilASwipe() throws Exception {
        start(main.class);
        hidden("A.jpg", 1400000000000L);
        hidden("B.jpg", 1500000000000L);
        String c = hidden("C.jpg", 1600000000000L);
        browser b = openPrivate(2, 3);
        // Three taps on the star set Fav_Flag on C to 1, 0 and 1 again, leaving C as the only
        // favourite.
        tap(b._interestmask);
        assertEquals("1", row(c, "Fav_Flag"));
        tap(b._interestmask);
        assertEquals("0", row(c, "Fav_Flag"));
        tap(b._interestmask);
        // the mode key keeps the photo on screen, in both modes
        tap(b._navmask);
        assertEquals(2, page(b));
        assertEquals(1, browser._navtype);
        tap(b._navmask);
        assertEquals(2, page(b));
        // Two steps back reach A at 0; turning favourites mode on there shows Browser_Toast2, next
        // jumps straight to C at 2 skipping B, and after a swipe to 1 prev steps normally to 0.
        tap(b._prevbutton);
        tap(b._prevbutton);
        assertEquals(0, browser._aktifresim);
        tap(b._navmask);
        assertEquals(b.getString(R.string.Browser_Toast2), ShadowToast.getTextOfLatestToast());
        tap(b._nextbutton);
        assertEquals(2, page(b));
        swipe(b);
        assertEquals(1, browser._aktifresim);
        tap(b._prevbutton);
        assertEquals(0, browser._aktifresim);
    }

    @Test
    public void deleteAsksThenOnlySaysSoAndBackGoesToMain() throws Exception {
        browser b = openViewer(0);
        // Two confirmations still leave IMG_0001 in place and only show Browser_Mes2; declining
        // shows Browser_Mes1.
        tapAnswering(b._btndelete, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE);
        assertEquals(b.getString(R.string.Browser_Mes2), MainTest.shadowMessage());
        assertTrue(new File(camera(), "IMG_0001.jpg").isFile());
        answer(AlertDialog.BUTTON_NEGATIVE);
        tap(b._btndelete);
        assertEquals(b.getString(R.string.Browser_Mes1), MainTest.shadowMessage());
        // The back key has no field, so it is found by its resource name.
        tap(b.findViewById(b.getResources().getIdentifier("btnback", "id", b.getPackageName())));
        assertTrue(b.isFinishing());
        assertEquals("main", nextStarted());
    }
}
