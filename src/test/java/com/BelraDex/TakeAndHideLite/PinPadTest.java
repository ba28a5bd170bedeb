/*
 * Drives the PIN pad that main opens from its Private button, checking its layout in each
 * orientation, the key touch images, the star slots and what happens once four digits are in. Each
 * test starts main, taps the button, enters keys through the base class helpers and then reads the
 * pad's fields and labels. slots() joins the four slot labels so one string shows how many digits
 * are entered. touch() sends a single raw down or up event, so background() can compare the key's
 * image against the asset bitmaps while the key is held and after it is released.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The PIN pad as main's Private button opens it. */
public class PinPadTest extends AppTestBase {
    @Test
    public void keysFillSlotsWithStarsAndTheFourthHandsThePinToTheCaller() throws Exception {
        main m = start(main.class);
        azkpin pad = m._azkpinn;
        tap(m._btnprivate);
        // The pad lives in main's own panel, so whether it is shown is read from that panel's
        // view.
        assertTrue(view(m._panelpin).isShown());
        assertEquals("  " + m.getString(R.string.Main_PINMess1), pad._label1.getText());
        // Opening the pad locks the orientation to the current one; the clear test checks that
        // closing the pad sets it back to unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, m.getRequestedOrientation());
        // portrait layout atadikey: the display above the keys
        assertTrue(pad._ekran.getTop() + pad._ekran.getHeight() <= pad._numpad.getTop());
        // no change key in portrait, and the four slots stay on screen
        assertFalse(pad._change.IsInitialized());
        // The last slot must end inside the display and the display inside the panel, so all four
        // stars fit on a portrait screen.
        assertTrue(pad._l4.getLeft() + pad._l4.getWidth() <= pad._ekran.getWidth());
        assertTrue(pad._ekran.getLeft() + pad._ekran.getWidth() <= view(m._panelpin).getWidth());

        View zero = view(pad._b00);
        // A raw down event is used rather than a click, so the pressed image can be checked before
        // the key is released.
        touch(zero, MotionEvent.ACTION_DOWN);
        assertTrue(background(zero, "atagreen.png"));
        touch(zero, MotionEvent.ACTION_UP);
        assertTrue(background(zero, "atagray.png"));
        // One down and up pair on a key gives exactly one star.
        assertEquals("*", slots(pad));
        typePin(pad, "00");
        assertEquals("***", slots(pad));
        // Three digits are not a full PIN, so nothing has been started yet.
        assertNull(nextStarted());
        typePin(pad, "0");
        // The fourth digit completes 0000. main then sets _sectype to "1", starts showfolder and
        // hides the pad.
        assertEquals("0000", pad._sifre);
        assertEquals("1", main._sectype);
        assertEquals("showfolder", nextStarted());
        assertFalse(pad._isshown);
    }

    @Test
    public void clearEmptiesTheSlotsAndReturnClearsAndCloses() throws Exception {
        main m = start(main.class);
        azkpin pad = m._azkpinn;
        tap(m._btnprivate);
        typePin(pad, "111");
        // Clear after three digits empties every slot but keeps the pad open, so a full PIN typed
        // next is still accepted.
        tap(pad._bc);
        assertEquals("", slots(pad));
        typePin(pad, "0000");
        assertEquals("showfolder", nextStarted());
        tap(m._btnprivate);
        // Reopening starts with empty slots, so an accepted PIN leaves no stars behind.
        assertEquals("", slots(pad));
        typePin(pad, "00");
        // Return with two digits entered clears them and also closes the pad.
        tap(pad._br);
        assertEquals("", slots(pad));
        assertFalse(pad._isshown || view(m._panelpin).isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, m.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeKeysSitBesideTheDisplayAndTheChangeKeyMovesThemAcross() throws Exception {
        main m = start(main.class);
        azkpin pad = m._azkpinn;
        tap(m._btnprivate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, m.getRequestedOrientation());
        int width = view(m._panelpin).getWidth();
        // landscape layout atayatay: the keys on the right, the display on the left
        assertTrue(pad._ekran.getLeft() + pad._ekran.getWidth() <= pad._change.getLeft());
        // In landscape the pad starts 15 dip in from the panel's right edge. For example, an 800
        // px panel with a 300 px pad and a 1.0 scale puts the pad's left edge at 800 - 300 - 15 =
        // 485.
        assertEquals(width - pad._numpad.getWidth() - Common.DipToCurrent(15), pad._numpad.getLeft());
        tap(pad._change);
        // The change key moves the pad to 10 dip from the left, and the display moves to the right
        // of the pad and the change key, ending 10 dip from the right edge.
        assertEquals(Common.DipToCurrent(10), pad._numpad.getLeft());
        assertTrue(pad._ekran.getLeft() >= pad._numpad.getWidth() + pad._change.getWidth());
        assertEquals(width - Common.DipToCurrent(10), pad._ekran.getLeft() + pad._ekran.getWidth());
        tap(pad._change);
        // A second tap puts the pad back at its starting place, and a PIN typed after the move
        // still works.
        assertEquals(width - pad._numpad.getWidth() - Common.DipToCurrent(15), pad._numpad.getLeft());
        typePin(pad, "0001");
        assertEquals("2", main._sectype);
    }

    /**
     * Empty slots add nothing to the string, so its length is the number of digits entered.
     */
    static String slots(azkpin pad) {
        String s = "";
        for (LabelWrapper l : new LabelWrapper[] {pad._l1, pad._l2, pad._l3, pad._l4})
            s += l.getText();
        return s;
    }

    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, at point (1,1) with no meta state; the
        // event is recycled once it has been dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, action, 1, 1, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle(50);
    }

    static boolean background(View v, String asset) throws Exception {
        // This casts to BitmapDrawable, so a background of any other kind throws instead of
        // returning false; the pixels are compared with sameAs.
        return ((BitmapDrawable) v.getBackground()).getBitmap()
                .sameAs(Common.LoadBitmap(Common.File.getDirAssets(), asset).getObject());
    }
}
