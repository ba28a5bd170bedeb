/*
 * Exercises the settings screen: changing the two PINs, refusing bad PINs, the photo save
 * location, and sending the PINs by mail to a local service. Each test reaches the screen from
 * main through the quick menu. The PIN checks read both the encrypted Settings row and
 * main._param, so the stored copy and the live copy must agree. The mail tests start
 * webservice.PinMailService on a fixed port with a temporary outbox directory, where each file is
 * one sent mail. stopService shuts the service down after every test so the next one can bind the
 * port again.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.Spinner;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (PINs, photo save location, PIN mail). */
public class SettingsTest extends AppTestBase {
    /**
     * Null when no service was started, or once a test has stopped it and cleared the field
     * itself.
     */
    HttpServer server;
    File outbox;

    @After
    public void stopService() {
        if (server != null) server.stop(0);
    }

    /** main -> menu button -> quick menu row 1 -> settings. */
    static settings openSettings() throws Exception {
        main m = start(main.class);
        tap(m._btnmenu);
        menuRow(1);
        return (settings) next();
    }

    static void enterAnswered(azkpin pad, String pin) {
        // Splits a four-digit PIN into three digits, a positive answer to the dialog shown at that
        // point, and the remaining digit. A PIN shorter than three characters throws from
        // substring.
        typePin(pad, pin.substring(0, 3));
        answer(AlertDialog.BUTTON_POSITIVE);
        typePin(pad, pin.substring(3));
    }

    static String row(String column) {
        // The column name is pasted into the SQL as is; only the value from the table's first row
        // is returned.
        return main._sql1.ExecQuerySingleResult("SELECT " + column + " FROM Settings");
    }

    static String enc(String pin) throws Exception {
        // Encrypts the same way the stored PINs are kept, so expected values can be compared with
        // the table as strings.
        return azkencrypt._encrypt(null, pin, 1);
    }

    @Test
    public void changesBothPinsAndAsksForTheOldOneOnceItIsNoLongerTheDefault() throws Exception {
        settings s = openSettings();
        azkpin pad = s._azkpinn;
        tap(s._button1); // default PIN: straight to the new one
        // When no old PIN is needed, the first prompt appears straight away, and after four digits
        // the label moves on to the second prompt.
        assertEquals("  " + s.getString(R.string.Settings_PINShow1_1), pad._label1.getText());
        typePin(pad, "1234");
        assertEquals("  " + s.getString(R.string.Settings_PINShow1_2), pad._label1.getText());
        // Entering the same PIN again stores it encrypted and updates the live value.
        enterAnswered(pad, "1234");
        assertEquals(s.getString(R.string.Settings_PINMess1_4), MainTest.shadowMessage());
        assertEquals(enc("1234"), row("SecLevel0"));
        assertEquals("1234", main._param.SecLevel0);

        // button3 changes the second PIN by the same steps, and the pad is closed at the end.
        tap(s._button3);
        typePin(pad, "5678");
        enterAnswered(pad, "5678");
        assertEquals(s.getString(R.string.Settings_PINMess2_4), MainTest.shadowMessage());
        assertEquals(enc("5678"), row("SecLevel1"));
        assertEquals("5678", main._param.SecLevel1);
        assertFalse(pad._isshown);

        tap(s._button1); // no longer the default: the old PIN first, a wrong one changes nothing
        assertEquals("  " + s.getString(R.string.Settings_PINShow1_0), pad._label1.getText());
        // 9999 does not match the stored 1234, so the refusal message shows and the row keeps
        // 1234.
        enterAnswered(pad, "9999");
        assertEquals(s.getString(R.string.Settings_PINMess1_1), MainTest.shadowMessage());
        assertEquals(enc("1234"), row("SecLevel0"));
    }

    @Test
    public void refusedNewPinsShowTheirMessageAndChangeNothing() throws Exception {
        settings s = openSettings();
        azkpin pad = s._azkpinn;
        // Each case gives the key, a PIN it must refuse and the expected message: each PIN key
        // refuses both current values, 0000 and 0001, each with its own message.
        Object[][] cases = {{s._button1, "0001", R.string.Settings_PINMess1_2}, {s._button1, "0000", R.string.Settings_PINMess1_3},
                {s._button3, "0000", R.string.Settings_PINMess2_2}, {s._button3, "0001", R.string.Settings_PINMess2_3}};
        for (Object[] c : cases) {
            tap(c[0]);
            enterAnswered(pad, (String) c[1]);
            // The PIN is used as the assertion message, so a failure names its case.
            assertEquals((String) c[1], s.getString((Integer) c[2]), MainTest.shadowMessage());
        }
        tap(s._button1); // the repeat differs
        typePin(pad, "1234");
        // The repeat, 4321, does not match 1234, which gives the general refusal message.
        enterAnswered(pad, "4321");
        assertEquals(s.getString(R.string.Settings_PINMess1_1), MainTest.shadowMessage());
        answer(AlertDialog.BUTTON_POSITIVE);
        settings._c2_yeni(""); // an empty PIN
        assertEquals(s.getString(R.string.Settings_PINMess1_1), MainTest.shadowMessage());
        // None of the refused attempts reached the table or the live values, so both still hold
        // their defaults.
        assertEquals(enc("0000"), row("SecLevel0"));
        assertEquals(enc("0001"), row("SecLevel1"));
        assertEquals("0000", main._param.SecLevel0);
        assertEquals("0001", main._param.SecLevel1);
    }

    @Test
    public void chosenPhotoSaveLocationIsStoredForTheCamera() throws Exception {
        settings s = openSettings();
        assertEquals(0, s._spinner1.getSelectedIndex());
        ((Spinner) view(s._spinner1)).setSelection(2); // the user's pick in the drop-down
        // Gives the selection listener time to run before the stored values are read.
        idle(100);
        // Index 2 reaches both the live param as an int and the table row as text.
        assertEquals(2, main._param.PhotoSaveLocation);
        assertEquals("2", row("PhotoSaveLocation"));
    }

    void startService() throws Exception {
        outbox = Files.createTempDirectory("outbox").toFile();
        server = webservice.PinMailService.start(18765, outbox);
    }

    @Test
    public void mailPanelSendsBothPinsToTheAccountAddress() throws Exception {
        startService();
        settings s = openSettings();
        tap(s._button4);
        assertTrue(view(s._panelmail).isShown());
        // Send needs a positive answer to the dialog; the success message has % replaced by the
        // account address.
        tapAnswering(s._button2, AlertDialog.BUTTON_POSITIVE);
        assertEquals(s.getString(R.string.Settings_MailSuccess).replace("%", "owner@example.com"), MainTest.shadowMessage());
        assertFalse(view(s._panelmail).isShown());
        // After a successful send, reopening the panel shows Send and Close again.
        tap(s._button4);
        assertTrue(view(s._button2).isShown() && view(s._button5).isShown());
        File[] mails = outbox.listFiles();
        assertEquals(1, mails.length);
        String mail = new String(Files.readAllBytes(mails[0].toPath()));
        // The outbox holds exactly one file. Its first line is the recipient, and its body lists
        // both PINs at their defaults.
        assertTrue(mail, mail.startsWith("owner@example.com\n"));
        assertTrue(mail, mail.contains("Main PIN: 0000 - Second PIN: 0001"));
    }

    @Test
    public void noConnectionShowsTheToastAndARefusedAddressTheErrorMessage() throws Exception {
        startService();
        settings s = openSettings();
        tap(s._button4);
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDataState(TelephonyManager.DATA_DISCONNECTED);
        // Both the telephony data state and the active network are cleared, so neither shows a
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(s._button2);
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        // With no connection, only a toast appears and Send stays available.
        assertTrue(view(s._button2).isShown());

        // Only the data state comes back while the active network stays null, and the send is then
        // attempted.
        shadowOf(tm).setDataState(TelephonyManager.DATA_CONNECTED);
        main._param.EPosta = "owner"; // no mail address: the service answers SONUC false
        tapAnswering(s._button2, AlertDialog.BUTTON_POSITIVE);
        // The /C/ marker in the message resource is shown as a line break.
        assertEquals(s.getString(R.string.Settings_MailError).replace("/C/", "\n"), MainTest.shadowMessage());
        assertEquals(s.getString(R.string.Settings_MailButton_2), s._button2.getText());
        assertTrue(view(s._button2).isShown() && view(s._panelmail).isShown());
        // A refused address writes no mail file.
        assertEquals(0, outbox.listFiles().length);

        server.stop(0); // the service can't be reached: the error toast, and Send and Close stay usable
        server = null;
        tap(s._button2);
        // The failure arrives later, so the test waits until Close is shown again instead of
        // idling for a fixed time.
        waitUntil(() -> view(s._button5).isShown());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertTrue(view(s._button2).isShown() && view(s._button5).isShown());
    }
}
