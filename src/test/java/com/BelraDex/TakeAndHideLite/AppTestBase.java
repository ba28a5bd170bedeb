/*
 * Gives every test a fresh app state and a set of user-like helpers. Before each test, newProcess
 * uses reflection to clear the static activity bookkeeping of every listed module and main's
 * process flag, empties the shadow camera parameters, then prepares the device through
 * AppStart.phone. Tests start an activity, follow the intents it fires with next, tap views or
 * wrappers, answer dialogs and advance the fake main looper with idle so posted work and timers
 * run. Work on other threads must be awaited with waitUntil or tapAnswering, because idle only
 * drives the main looper.
 */
package com.BelraDex.TakeAndHideLite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A new process on a phone for each test, and the user's hands: start, follow, tap, answer, wait. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Only these modules are reset before a test, so a module missing here keeps its mostCurrent
     * and isFirst from the test before.
     */
    static final Class<?>[] MODULES = {main.class, showfolder.class, browser.class, customcam.class, settings.class,
            cameraphotoviewer.class, lite.class, about.class};

    @Before
    public void newProcess() throws Exception {
        for (Class<?> c : MODULES) {
            set(c, "isFirst", true);
            set(c, "mostCurrent", null);
            set(c, "previousOne", null);
            set(c, "afterFirstLayout", false);
        }
        set(main.class, "processGlobalsRun", false);
        // Robolectric keeps each camera's parameters for the whole JVM; a new process meets the device's defaults.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(org.robolectric.shadows.ShadowCamera.class, "cameraParameters").clear();
        AppStart.phone();
    }

    /**
     * Writes a static field by name, private ones included; a renamed field makes getDeclaredField
     * throw, which fails the setup of every test.
     */
    static void set(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static <T extends Activity> T start(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        idle(300);
        return a;
    }

    /** Opens the activity that the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity next() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so the next call sees the one
        // after it; if nothing was started, i is null and this throws.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        idle(300);
        return a;
    }

    /**
     * Unlike next, peek leaves the intent queued; a class in the app's package has a short name
     * such as ".main", which the replace turns into "main".
     */
    static String nextStarted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replace(".", "");
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits, up to 20 s of real time, until done holds: work on other threads reports back on the main looper. */
    static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // 1000 rounds of 20 ms sleep make the 20 s; each round also runs 50 ms of looper time so
        // results posted by worker threads arrive. A time-out ends the loop silently and leaves
        // failing to the caller's assert.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(20);
            idle(50);
        }
    }

    /** Waits until showfolder's gallery holds n thumbnails: Picasso decodes on its own threads. */
    static void waitThumbs(int n) throws Exception {
        waitUntil(() -> showfolder.mostCurrent._mygallery2._numberofthumbnails() == n);
        org.junit.Assert.assertEquals(n, showfolder.mostCurrent._mygallery2._numberofthumbnails());
    }

    static void tap(Object wrapperOrView) {
        view(wrapperOrView).performClick();
        idle(50);
    }

    static View view(Object wrapperOrView) {
        return wrapperOrView instanceof View ? (View) wrapperOrView
                : (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapperOrView).getObject();
    }

    /** Answers the next modal dialog with its button (AlertDialog.BUTTON_POSITIVE, ...): posted before the call that opens it. */
    static void answer(int button) {
        // getLatestDialog is read when the post runs, not now, so the click reaches the dialog
        // that the following call opened.
        new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick());
    }

    /**
     * Taps, and answers with the given buttons the modal dialogs that then open one after another, also one opened later by
     * an answer from another thread: a watcher thread posts each click once its dialog shows (10 s at most each).
     */
    static void tapAnswering(Object wrapperOrView, int... buttons) throws Exception {
        Dialog before = ShadowAlertDialog.getLatestDialog();
        Thread watcher = new Thread(() -> {
            Dialog last = before;
            for (int button : buttons) {
                Dialog d = last;
                // 500 checks of 20 ms make the 10 s; a dialog counts only when it is newer than
                // the last one answered and is showing.
                for (int w = 0; w < 500 && (d == last || !d.isShowing()); w++) {
                    try { Thread.sleep(20); } catch (InterruptedException e) { return; }
                    d = ShadowAlertDialog.getLatestDialog();
                }
                // With no new dialog in time, the remaining buttons are dropped and the thread
                // ends, which lets the idle loop in the caller stop.
                if (d == last || !d.isShowing()) return;
                AlertDialog shown = (AlertDialog) d;
                last = d;
                Handler.createAsync(Looper.getMainLooper()).post(() -> shown.getButton(button).performClick());
            }
        });
        watcher.setDaemon(true);
        watcher.start();
        // The main thread keeps idling while the watcher lives, because only idling runs the
        // clicks it posts and the work they start.
        tap(wrapperOrView);
        while (watcher.isAlive()) idle(50);
        watcher.join();
    }

    /** Taps row i of the quick menu on screen. */
    static void menuRow(int i) {
        tap(((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(i));
    }

    /** Types the digits on a PIN pad as a user does. */
    static void typePin(azkpin pad, String digits) {
        for (char d : digits.toCharArray()) {
            // Keys 1 to 9 are picked by digit value from an array whose slot 0 is unused since 0
            // has _b00; a non-digit character falls outside the array and throws.
            anywheresoftware.b4a.objects.ButtonWrapper key = d == '0' ? pad._b00 : new anywheresoftware.b4a.objects.ButtonWrapper[] {
                    null, pad._b01, pad._b02, pad._b03, pad._b04, pad._b05, pad._b06, pad._b07, pad._b08, pad._b09}[d - '0'];
            tap(key);
        }
    }
}
