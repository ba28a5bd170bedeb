/*
 * Exercises the custom camera, opened from row 0 of main's menu, on Robolectric's shadow cameras.
 * The shutter key waits for an autofocus callback before saving to the public folder; a long press
 * shoots at once into the hidden area at the set level until enough Details rows exist, then
 * publicly. Menu choices are written per camera to usersettingsBack.map or usersettingsFront.map
 * and applied again when that camera reopens. Preview taps focus and toggle the keys, which hide
 * after ten seconds.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.PopupWindow;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The camera, its Lite limit, its settings and its photo viewer. */
public class CameraTest extends AppTestBase {
    static customcam openCamera() throws Exception {
        main m = start(main.class);
        tap(m._btnmenu);
        menuRow(0);
        return (customcam) next();
    }

    /**
     * _camex._camera changes whenever the camera is reopened, so tests read it again after a
     * switch or a picture size change instead of keeping it.
     */
    static Camera camera(customcam c) {
        return c._camex._camera;
    }

    /**
     * The cursor is closed by try-with-resources once its rows are counted.
     */
    static int details() {
        try (android.database.Cursor c = main._sql1.ExecQuery("SELECT * FROM Details")) {
            return c.getCount();
        }
    }

    @Test
    public void shutterFocusesTakesSavesPubliclyAndTheViewerShowsThePhoto() throws Exception {
        customcam c = openCamera();
        Camera cam = camera(c);
        assertTrue(shadowOf(cam).isPreviewing());
        // The tap only asks for focus; nothing starts until the shadow camera reports focus
        // success, and then the photo viewer is queued.
        tap(c._btntakepicture);
        assertNull(nextStarted());
        shadowOf(cam).invokeAutoFocusCallback(true, cam);
        assertEquals("cameraphotoviewer", nextStarted());
        // cameraphotoviewer's statics name where the shot went; the canonical form keeps the
        // folder comparison free of ".." or links, and a public shot adds no Details row.
        java.io.File saved = new java.io.File(cameraphotoviewer._customdir, cameraphotoviewer._customfile);
        assertEquals(new java.io.File(Environment.getExternalStorageDirectory(), "DCIM/BelraDex"), saved.getParentFile().getCanonicalFile());
        assertTrue(saved.exists());
        assertEquals(0, details());
        // After 3 s of idle the shutter key shows again.
        idle(3000);
        assertTrue(c._btntakepicture.getVisible());
        AppStart.picture(saved, Color.RED); // the shadow camera hands over no bytes; a real one gives a JPEG
        cameraphotoviewer v = (cameraphotoviewer) next();
        assertEquals(64, ((android.graphics.drawable.BitmapDrawable) v._imageview1.getObject().getDrawable()).getBitmap().getWidth());
        assertEquals("Back to camera", v._button1.getText());
        tap(v._button1);
        assertEquals("customcam", nextStarted());
        assertTrue(v.isFinishing());
        assertTrue(shadowOf(camera((customcam) next())).isPreviewing());
    }

    @Test
    public void longPressTakesAtOnceHiddenAtItsLevelUntilTheLiteLimitThenPublicly() throws Exception {
        customcam c = openCamera();
        // Save location 2 makes the long press save at level 2 without autofocus; the Details ID
        // is the file name encrypted with size 1.
        main._param.PhotoSaveLocation = 2;
        view(c._btntakepicture).performLongClick();
        assertFalse(shadowOf(camera(c)).hasRequestedAutoFocus());
        android.database.Cursor row = main._sql1.ExecQuery("SELECT ImageID, SecurityLevel FROM Details");
        row.moveToFirst();
        assertEquals("2", row.getString(1));
        assertEquals(main._imagedir + "/", cameraphotoviewer._customdir);
        assertEquals(azkencrypt._encrypt(null, cameraphotoviewer._customfile, 1), row.getString(0));
        row.close();
        assertTrue(new java.io.File(main._imagedir, cameraphotoviewer._customfile).exists());
        AppStart.picture(new java.io.File(main._imagedir, cameraphotoviewer._customfile), Color.BLUE);
        cameraphotoviewer v = (cameraphotoviewer) next();
        tap(v._button2);
        assertEquals("main", nextStarted());
        assertTrue(v.isFinishing());

        // One row plus nine fillers make 10; the next press hides an 11th, and with 11 rows the
        // press after saves publicly with no new row.
        main._param.PhotoSaveLocation = 1;
        for (int i = 0; i < 9; i++)
            main._sql1.ExecNonQuery2("INSERT INTO Details (ImageID, SecurityLevel) VALUES (?, '1')", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {"x" + i}));
        // Each press waits the 3 s the shutter key takes to return.
        idle(3000);
        view(c._btntakepicture).performLongClick();
        assertEquals(11, details());
        assertEquals(main._imagedir + "/", cameraphotoviewer._customdir);
        idle(3000);
        view(c._btntakepicture).performLongClick();
        assertEquals(11, details());
        assertTrue(new java.io.File(cameraphotoviewer._customdir, cameraphotoviewer._customfile).getPath().contains("/DCIM/BelraDex/"));
    }

    @Test
    public void menuChoicesAreSavedPerCameraAndAppliedWhenItReopens() throws Exception {
        customcam c = openCamera();
        // Row 1 is each menu's second choice; on the back camera that gives mono, night, daylight,
        // macro and 640x480, while a flash tap alone turns flash on.
        tap(c._btneffect);
        menuRow(1);
        tap(c._btnflash);
        tap(c._btnscene);
        menuRow(1);
        tap(c._btnwhite);
        menuRow(1);
        tap(c._btnfocus);
        menuRow(1);
        Camera first = camera(c);
        // A new picture size releases the camera and opens another, so camera(c) is read again and
        // panel1 holds just the new preview.
        tap(c._btnpicturesize);
        menuRow(1);
        assertTrue(shadowOf(first).isReleased());
        assertEquals(1, c._panel1.getNumberOfViews());
        assertTrue(shadowOf(camera(c)).isPreviewing());
        Camera.Parameters p = camera(c).getParameters();
        assertEquals("mono|on|night|daylight|macro|640x480", p.getColorEffect() + "|" + p.getFlashMode() + "|" + p.getSceneMode() + "|"
                + p.getWhiteBalance() + "|" + p.getFocusMode() + "|" + p.getPictureSize().width + "x" + p.getPictureSize().height);
        // The back camera's file is kept as text to prove that front camera choices leave it
        // unchanged.
        String back = File.ReadString(File.getDirInternal(), "usersettingsBack.map");

        // the front camera: fewer choices, no flash and no zoom
        tap(c._btnswitch);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(c._camex._front);
        assertFalse(c._btnzoomin.getVisible());
        tap(c._btnflash);
        assertEquals("Flash not supported.", ShadowToast.getTextOfLatestToast());
        tap(c._btnzoom);
        menuRow(0);
        assertEquals("0% Zooming", ShadowToast.getTextOfLatestToast());
        tap(c._btneffect);
        menuRow(1);
        tap(c._btnscene);
        menuRow(0);
        tap(c._btnwhite);
        menuRow(1);
        tap(c._btnfocus);
        menuRow(0);
        tap(c._btnpicturesize);
        menuRow(0);
        p = camera(c).getParameters();
        assertEquals("mono|auto|daylight|fixed|320x240", p.getColorEffect() + "|" + p.getSceneMode() + "|"
                + p.getWhiteBalance() + "|" + p.getFocusMode() + "|" + p.getPictureSize().width + "x" + p.getPictureSize().height);
        assertEquals("mono", File.ReadMap(File.getDirInternal(), "usersettingsFront.map").Get("ColorEffect"));
        assertEquals(back, File.ReadString(File.getDirInternal(), "usersettingsBack.map"));

        ReflectionHelpers.<Map<?, ?>>getStaticField(ShadowCamera.class, "cameraParameters").clear(); // a reopened camera starts from the device's defaults
        AppStart.cameras();
        // The reopened back camera starts from device defaults, so the expected values can only
        // come from usersettingsBack.map.
        tap(c._btnswitch);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        p = camera(c).getParameters();
        assertEquals("mono|on|night|daylight|macro|640x480", p.getColorEffect() + "|" + p.getFlashMode() + "|" + p.getSceneMode() + "|"
                + p.getWhiteBalance() + "|" + p.getFocusMode() + "|" + p.getPictureSize().width + "x" + p.getPictureSize().height);
    }

    @Test
    public void previewTapFocusesAndTogglesTheKeysWhichHideAfterTenSecondsAndZoomMoves() throws Exception {
        customcam c = openCamera();
        assertTrue(c._btneffect.getVisible() && c._btnzoomin.getVisible());
        // The first tap asks for focus and hides the keys, the second shows them, and 10 s of idle
        // hides them again.
        tap(c._panel1);
        assertTrue(shadowOf(camera(c)).hasRequestedAutoFocus());
        assertFalse(c._btneffect.getVisible() || c._btnfocus.getVisible());
        tap(c._panel1);
        assertTrue(c._btneffect.getVisible() && c._btnfocus.getVisible());
        idle(10000);
        assertFalse(c._btneffect.getVisible() || c._btnflash.getVisible());

        // In, in, out leaves zoom 5, and a long press on zoom-in returns it to 0; in the zoom menu
        // rows 0, 0 and 1 give 5 with the menu still open, and row 2 gives 0 and closes it.
        tap(c._btnzoomin);
        tap(c._btnzoomin);
        tap(c._btnzoomout);
        assertEquals(5, camera(c).getParameters().getZoom());
        view(c._btnzoomin).performLongClick();
        assertEquals(0, camera(c).getParameters().getZoom());
        tap(c._btnzoom);
        menuRow(0);
        menuRow(0);
        menuRow(1);
        assertEquals(5, camera(c).getParameters().getZoom());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menuRow(2);
        assertEquals(0, camera(c).getParameters().getZoom());
        assertFalse(menu.isShowing());
    }
}
