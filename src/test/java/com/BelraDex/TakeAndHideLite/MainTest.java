/*
 * Covers main's first start and the PIN gate to the private area. The start test reads the single
 * Settings row to see the default PINs stored encrypted and loaded decrypted into main._param. The
 * PIN tests type on main's pad and read main._sectype and the queued intent; shadowMessage reads
 * the latest dialog's text and is shared with the other test classes.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start and the private area behind the PINs. */
public class MainTest extends AppTestBase {
    @Test
    public void startCreatesTablesWithEncryptedDefaultPinsAndShowsTheScreen() throws Exception {
        main m = start(main.class);
        Cursor c = main._sql1.ExecQuery("SELECT SecLevel0, SecLevel1, EPosta FROM Settings");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(azkencrypt._encrypt(null, "0000", 1), c.getString(0));
        assertEquals("0001", azkencrypt._decrypt(null, c.getString(1), 1));
        assertEquals("owner@example.com", c.getString(2));
        assertEquals("0000", main._param.SecLevel0);
        assertEquals(0, main._sql1.ExecQuery("SELECT * FROM Details").getCount());
        assertTrue(((TextView) view(m._titlelabel)).getText().toString().endsWith("!-Lite"));
        assertEquals(2, m._listview1.getSize());
        assertTrue(view(m._btnprivate).isShown() && view(m._btnmenu).isShown());
    }

    @Test
    public void levelZeroPinOpensLevelOneAndLevelOnePinOpensBoth() throws Exception {
        main m = start(main.class);
        tap(m._btnprivate);
        typePin(m._azkpinn, "0000");
        assertEquals("1", main._sectype);
        assertEquals("showfolder", nextStarted());
        // next follows the intent into showfolder and clears it before main starts again for the
        // level-1 PIN.
        next();
        start(main.class);
        tap(main.mostCurrent._btnprivate);
        typePin(main.mostCurrent._azkpinn, "0001");
        assertEquals("2", main._sectype);
    }

    @Test
    public void anyOtherPinShowsTheMessageAndOpensNothing() throws Exception {
        main m = start(main.class);
        tap(m._btnprivate);
        // The answer is posted after three digits, so the wrong-PIN message that the fourth digit
        // opens is dismissed once shown, and the pad closes with nothing started.
        typePin(m._azkpinn, "123");
        answer(AlertDialog.BUTTON_POSITIVE);
        typePin(m._azkpinn, "4");
        assertNull(nextStarted());
        assertEquals(m.getString(R.string.Main_Mes1), shadowMessage());
        assertFalse(m._azkpinn._isshown);
    }

    static String shadowMessage() {
        return org.robolectric.Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }
}
