/*
 * Boots the app on Robolectric as a faked phone. main starts a local mail web service on a fixed
 * port, runs the start test through JUnit and exits with its result. start first calls phone,
 * which registers two cameras, a connected mobile network, an account and three pictures on
 * external storage. It then builds main, lets the main looper run for a second, prints every
 * visible text and saves a screenshot under target/screens.
 */
package com.BelraDex.TakeAndHideLite;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Starts the app as a phone would: the host's part only, then main on screen. Run: see README. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) throws Exception {
        com.sun.net.httpserver.HttpServer server = webservice.PinMailService.start(18765, new File("target/outbox"));
        // The service stays up for the whole run; stop(0) then closes it without waiting, and the
        // exit code is 0 only if every test passed.
        boolean ok = JUnitCore.runClasses(AppStart.class).wasSuccessful();
        server.stop(0);
        System.exit(ok ? 0 : 1);
    }

    /** What a phone has: a back and a front camera, a network connection, an account and some pictures. */
    public static void phone() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        cameras();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_CONNECTED);
        shadowOf(AccountManager.get(app)).addAccount(new Account("owner@example.com", "com.google"));
        File root = Environment.getExternalStorageDirectory();
        // Two JPEG camera shots and one PNG screenshot, each a solid colour, so files of both
        // formats exist.
        picture(new File(root, "DCIM/Camera/IMG_0001.jpg"), Color.rgb(200, 80, 60));
        picture(new File(root, "DCIM/Camera/IMG_0002.jpg"), Color.rgb(60, 120, 200));
        picture(new File(root, "Pictures/Screenshots/Screen_0001.png"), Color.rgb(80, 160, 90));
    }

    /**
     * A phone's back and front camera and what they report: the back one colour effects, scene modes, white balances,
     * focus and flash modes and zoom; the front one fewer of each, with no flash and no zoom. Robolectric keeps what they
     * report for the JVM until cleared.
     */
    static void cameras() {
        for (int id = 0; id < 2; id++) {
            boolean back = id == 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = back ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            // Camera ids 0 and 1 become the back and front camera, as getCameraInfo reports them.
            ShadowCamera.addCameraInfo(id, info);
            Camera cam = Camera.open(id);
            Camera.Parameters p = cam.getParameters();
            modes(p, "effect", back ? "none,mono,sepia,negative" : "none,mono");
            modes(p, "scene-mode", back ? "auto,night,portrait" : "auto");
            modes(p, "whitebalance", back ? "auto,daylight,cloudy-daylight" : "auto,daylight");
            modes(p, "focus-mode", back ? "auto,macro,infinity" : "fixed");
            if (back) {
                modes(p, "flash-mode", "auto,on,off,torch");
                p.set("zoom-supported", "true");
                // Zoom is an index from 0 up to max-zoom, here 0 of 30.
                p.set("max-zoom", "30");
                p.set("zoom", "0");
            } else {
                // With both flash keys gone, getSupportedFlashModes returns null, as for a camera
                // without flash.
                p.remove("flash-mode-values");
                p.remove("flash-mode");
            }
            cam.setParameters(p);
            // Released so the app can open the same camera again.
            cam.release();
        }
    }

    /** A camera setting's supported values, the first of them chosen. */
    static void modes(Camera.Parameters p, String key, String values) {
        // Camera.Parameters reads a supported list from the key with "-values" appended: modes(p,
        // "effect", "none,mono") sets effect-values to none,mono and effect to none.
        p.set(key + "-values", values);
        p.set(key, values.split(",")[0]);
    }

    static void picture(File f, int color) throws Exception {
        f.getParentFile().mkdirs();
        // A 64×48 solid-colour bitmap; the extension picks PNG or JPEG, and the quality of 90
        // affects JPEG only.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(f.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void start() throws Exception {
        // phone runs first, so the fake devices and files are in place when main is created.
        phone();
        Activity a = Robolectric.buildActivity(main.class).setup().get();
        // Runs tasks posted to the main looper, delayed ones included, up to one second of fake
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = a.getWindow().getDecorView();
        printTexts(root);
        // createBitmap needs a non-zero size, so this relies on setup having laid out the window.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/main.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/main.png");
    }

    static void printTexts(View v) {
        // An invisible or gone view is skipped with all its children, so only texts a user could
        // see are printed, depth first.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
    }
}
