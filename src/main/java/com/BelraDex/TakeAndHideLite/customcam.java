/*
 * Runs a full-screen camera screen on Android through the BA runtime, where Android lifecycle
 * callbacks are turned into string-named events such as activity_create, activity_resume and the
 * various _click subs further down. onCreate sets up the shared process BA once. A polling
 * runnable waits for the first layout pass and then builds the per-activity BA, the globals and
 * the first create/resume events. The static event subs share one camera wrapper (_camex), the
 * button views and a few static fields for camera side and picture size. User choices are saved
 * per camera to a map file in internal storage and re-applied when the camera reports ready.
 * Captured pictures go either to a public gallery folder or to a hidden folder with a database
 * row, before the viewer activity opens.
 */
package com.BelraDex.TakeAndHideLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.quickaction.ActionItem;
import de.amberhome.quickaction.QuickAction3D;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Bridges Android callbacks to BA events. Static state is shared across instances, so a recreated
 * activity sees the camera side and picture size left by the previous one.
 */
public class customcam extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause, and every static event sub reaches views and the camera through it.
	 */
	public static customcam mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. It stops duplicate
	 * afterFirstLayout runs for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout completes in this process. It picks between building
	 * processBA and finishing a stale previous instance, and it is passed to activity_create as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that paused without finishing, so the next onCreate can finish it
     * and only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answers to whether the key subs exist, so subExists is asked at most once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * Returns this class as the event target that _initializecamera hands to the camera wrapper.
	 */
	public static Class<?> getObject() {
		return customcam.class;
	}

    /**
     * On the first creation in a process, builds the shared processBA and sets the device scale.
     * Later creations finish any leftover paused instance instead. The title and fullscreen window
     * features are requested before setContentView, as Android requires. Event raising is then
     * deferred to WaitForLayout, which is posted only when the starter helper reports the activity
     * may proceed.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.customcam");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (customcam).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
		// Cleared until afterFirstLayout builds the new activityBA, so nothing routes events to
		// the previous instance's BA in the meantime.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable is passed to the starter helper as well; the 5 ms post only happens when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then hands over to
	 * afterFirstLayout. It quits silently if that already ran or if the activity paused
	 * (mostCurrent null) before layout finished.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means the first layout pass has not happened yet; views sized from
			// percentages of the screen would come out as 0.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured size into the layout params, so later layout loading works against
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and ActivityWrapper, runs process globals and then activity
	 * globals, raises activity_create, and finally raises the first activity_resume itself.
	 * onResume skips that first resume because activityBA is still null when it runs.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout was being polled; the stale one
        // must not raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.customcam");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity's layout creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.BelraDex.TakeAndHideLite.customcam", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before _globals and activity_create, because the subs below rely on
        // the timers that _process_globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (customcam) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one; in that case the resume
		// event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (customcam) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, so menu items added during
        // activity_create get built on API 11 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
    /**
     * Collects menu items declared from activity_create; they become real MenuItems only when
     * onCreateOptionsMenu runs.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection, and only when the
            // activity_actionbarhomeclick sub exists. Failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
					       MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item's click is raised as "<eventName>_click" in lower case; for example, the
            // "mnuAbout" item added in _activity_create raises mnuabout_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
	}
 /**
  * The home/up button becomes activity_actionbarhomeclick; any other item falls through to the
  * per-item listeners set up above.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raised only when the sub exists, so a missing handler costs nothing on each focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lower-cased event name of a single menu item; the item title is passed as the
	 * event sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * A hook can consume the key first. When activity_keypress exists, Back on API 18 and newer is
     * always consumed here and handled on a later handler pass. Other keys are raised at once and
     * passed to the system only when the sub returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back is answered true right away and raised on the next handler pass, so the event
            // sub runs outside the key dispatch.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // A false result lets the default key handling run, for example volume keys.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Raises activity_keypress for one key code, either straight from onKeyDown or later from the
     * handler through run with the stored kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * The sub's Boolean result decides the outcome. null or true means consumed. false on Back
         * finishes the activity, because the system default was already suppressed. false on any
         * other key returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * Mirrors onKeyDown for key release. The sub existence is cached, and a null or true result
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * Stores the new intent so later getIntent calls see it rather than the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Raises activity_pause with whether the activity is finishing, then clears mostCurrent so
     * static subs and pending runnables stop touching this instance.
     */
    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout ran; activity_pause
        // was never preceded by activity_create then, so nothing is raised.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (customcam) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is only hidden is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * mostCurrent is restored here. activity_resume is posted only when activityBA exists, because
     * on first creation afterFirstLayout raises that resume itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Deferred resume that holds the activity weakly. It fires only if that same instance is still
     * mostCurrent when the message runs, so a pause in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (customcam) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	/**
	 * Results are handed to processBA, which routes them to whichever object started the request.
	 * The hook gets only the two codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals below and gives this instance fresh view and
	 * menu wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each grant flag is computed by comparing with PERMISSION_GRANTED. The raise is queued with
     * the thread-safe variant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One activity_permissionresult event is raised per permission, in request order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls the main class's initializeProcessGlobals by reflection, using the package name.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            // Any failure, for example a missing method, is rethrown unchecked, so activity
            // creation stops instead of running with missing globals.
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Holds the settings loaded from, or about to be written to, the per-camera map file;
 * _getusersetings replaces it with the map read from disk.
 */
public Map _mmap = null;
public PanelWrapper _panel1 = null;
/**
 * The single camera wrapper shared by every sub. It is recreated in _globals and reopened through
 * _initializecamera.
 */
public azkcameraclass _camex = null;
public ImageViewWrapper _btntakepicture = null;
public QuickAction3D _menu_effects = null;
public QuickAction3D _menu_sizes = null;
public QuickAction3D _menu_scene = null;
public QuickAction3D _menu_whitebalance = null;
public QuickAction3D _menu_zoom = null;
public QuickAction3D _menu_focus = null;
/**
 * Mode names the camera reports as supported; they are filled in _camera1_ready and listed by the
 * matching menus.
 */
public List _effects = null;
public List _scenes = null;
public List _focuses = null;
public List _whitebalance = null;
public ImageViewWrapper _btneffect = null;
/**
 * Selects the front camera when true. It is toggled by _btnswitch_click, chooses which settings
 * file is used, and is synced back from _camex._front after each initialisation.
 */
public static boolean _frontcamera = false;
public ImageViewWrapper _btnflash = null;
public ImageViewWrapper _btnpicturesize = null;
public ImageViewWrapper _btnscene = null;
public ImageViewWrapper _btnwhite = null;
public ImageViewWrapper _btnzoom = null;
public ImageViewWrapper _btnfocus = null;
public ImageViewWrapper _btngallery = null;
public ImageViewWrapper _btnswitch = null;
public ImageViewWrapper _btnzoomout = null;
public ImageViewWrapper _btnzoomin = null;
/**
 * Set true only when activity_create runs for the first time in the process.
 */
public static boolean _ilkkez = false;
/**
 * Active picture size in pixels. It comes from saved settings, defaults or the size menu, and is
 * passed to the camera on initialisation and to the viewer as the picture width.
 */
public static int _aktifpicturewidth = 0;
public static int _aktifpictureheight = 0;
public httputils2service _httputils2service = null;
public main _main = null;
public showfolder _showfolder = null;
public azkencrypt _azkencrypt = null;
public browser _browser = null;
public cameraphotoviewer _cameraphotoviewer = null;
public about _about = null;
public lite _lite = null;
public settings _settings = null;
public verify _verify = null;
public iagree _iagree = null;
/**
 * True when the activity was wider than tall at create time; activity_resume picks the landscape
 * or portrait button layout from it.
 */
public static boolean _yatay = false;
/**
 * When true, a hidden-mode capture is saved publicly instead; it is decided in
 * _camera1_picturetaken.
 */
public static boolean _limited = false;
/**
 * _timer1 hides the settings buttons 10 s after they are shown; _disablecameratimer restores the
 * shutter 3 s after a capture starts.
 */
public static Timer _timer1 = null;
public static Timer _disablecameratimer = null;
/**
 * Orientation is read before the layout loads. The capture-recovery timer is set up but left off.
 * On first start, saved settings are read only to learn the picture size, because no camera is
 * open yet to apply them to. The 10 s hide timer then starts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_yatay = (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight());
mostCurrent._activity.LoadLayout("CameraMainLayout",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("About"),"mnuAbout");
// Initialised with the timer stopped; _btntakepicture_click and _btntakepicture_longclick turn it
// on.
_disablecameratimer.Initialize(processBA,"DisableCameraTimer",3000L);
_disablecameratimer.setEnabled(false);
if (_firsttime) {
_ilkkez = true;
_getusersetings(false);
 }else {
_ilkkez = false;
 };
_timer1.Initialize(processBA,"Timer1",10000L);
_timer1.setEnabled(true);
return "";
}
/**
 * The camera is released on every pause so other apps can use it. It is fully closed only when the
 * user is leaving; otherwise activity_resume reopens it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._camex._release();
if (_userclosed) {
mostCurrent._camex._closenow();};
return "";
}
/**
 * Reopens the camera with the active size, then positions buttons from the current screen size.
 * Landscape puts the settings buttons in a row along the bottom and the shutter plus zoom column
 * on the right. Portrait centres the shutter at the bottom with the zoom pair to its left.
 */
public static String  _activity_resume() throws Exception{
_initializecamera();
if (_yatay) {
 // landscape: settings buttons along the bottom, shutter and zoom on the right
mostCurrent._btneffect.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._btneffect.getHeight()-Common.DipToCurrent(2));
// Each settings button starts 2 dip right of the previous one, so the row reads effect, flash,
// size, scene, white balance, focus from the left edge.
mostCurrent._btneffect.setLeft(Common.DipToCurrent(2));
mostCurrent._btnflash.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._btneffect.getHeight()-Common.DipToCurrent(2));
mostCurrent._btnflash.setLeft(mostCurrent._btneffect.getLeft()+mostCurrent._btneffect.getWidth()+Common.DipToCurrent(2));
mostCurrent._btnpicturesize.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._btneffect.getHeight()-Common.DipToCurrent(2));
mostCurrent._btnpicturesize.setLeft(mostCurrent._btnflash.getLeft()+mostCurrent._btnflash.getWidth()+Common.DipToCurrent(2));
mostCurrent._btnscene.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._btneffect.getHeight()-Common.DipToCurrent(2));
mostCurrent._btnscene.setLeft(mostCurrent._btnpicturesize.getLeft()+mostCurrent._btnpicturesize.getWidth()+Common.DipToCurrent(2));
mostCurrent._btnwhite.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._btneffect.getHeight()-Common.DipToCurrent(2));
mostCurrent._btnwhite.setLeft(mostCurrent._btnscene.getLeft()+mostCurrent._btnscene.getWidth()+Common.DipToCurrent(2));
mostCurrent._btnfocus.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._btneffect.getHeight()-Common.DipToCurrent(2));
mostCurrent._btnfocus.setLeft(mostCurrent._btnwhite.getLeft()+mostCurrent._btnwhite.getWidth()+Common.DipToCurrent(2));
mostCurrent._btntakepicture.setWidth(Common.DipToCurrent(70));
mostCurrent._btntakepicture.setHeight(Common.DipToCurrent(70));
// With a 1280 px wide screen, 10 dip of margin and density 2, the 140 px shutter sits at left
// 1280-140-20 = 1120.
mostCurrent._btntakepicture.setLeft(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._btntakepicture.getWidth()-Common.DipToCurrent(10));
// The top is half of (screen height minus 35 dip), not the screen height minus the button, so the
// shutter sits slightly above centre.
mostCurrent._btntakepicture.setTop((int) ((Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(35))/2.0));
mostCurrent._btntakepicture.setBitmap(Common.LoadBitmap(File.getDirAssets(),"camerashot_h.png").getObject());
mostCurrent._btnzoomin.setTop(mostCurrent._btntakepicture.getTop()+mostCurrent._btntakepicture.getHeight()+Common.DipToCurrent(2));
mostCurrent._btnzoomin.setLeft(mostCurrent._btntakepicture.getLeft()+Common.DipToCurrent(20));
mostCurrent._btnzoomin.setWidth(Common.DipToCurrent(36));
// The zoom-in and zoom-out buttons split the space below the shutter equally, each minus 2 dip;
// zoom-out takes the same height and starts where zoom-in ends.
mostCurrent._btnzoomin.setHeight((int) ((Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._btntakepicture.getTop()+mostCurrent._btntakepicture.getHeight()))/2.0-Common.DipToCurrent(2)));
mostCurrent._btnzoomin.setBitmap(Common.LoadBitmap(File.getDirAssets(),"camerazoomyakin2.png").getObject());
mostCurrent._btnzoomout.setTop(mostCurrent._btnzoomin.getTop()+mostCurrent._btnzoomin.getHeight());
mostCurrent._btnzoomout.setLeft(mostCurrent._btntakepicture.getLeft()+Common.DipToCurrent(20));
mostCurrent._btnzoomout.setWidth(Common.DipToCurrent(36));
mostCurrent._btnzoomout.setHeight(mostCurrent._btnzoomin.getHeight());
mostCurrent._btnzoomout.setBitmap(Common.LoadBitmap(File.getDirAssets(),"camerazoomuzak2.png").getObject());
 }else {
 // portrait: shutter centred at the bottom, zoom buttons to its left
mostCurrent._btntakepicture.setWidth(Common.DipToCurrent(70));
mostCurrent._btntakepicture.setHeight(Common.DipToCurrent(70));
// Centred horizontally. At 1080 px wide and density 2, the 140 px shutter gets left 540-70 = 470.
mostCurrent._btntakepicture.setLeft((int) (Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-mostCurrent._btntakepicture.getWidth()/2.0));
mostCurrent._btntakepicture.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._btntakepicture.getHeight()-10);
mostCurrent._btntakepicture.setBitmap(Common.LoadBitmap(File.getDirAssets(),"camerashot_v.png").getObject());
mostCurrent._btnzoomin.setTop(mostCurrent._btntakepicture.getTop()+Common.DipToCurrent(20));
// Half of the space right of the shutter minus 2 dip. In the example, (1080-(470+140))/2-4 = 231
// px, so both zoom buttons are 231 px wide.
mostCurrent._btnzoomin.setWidth((int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._btntakepicture.getLeft()+mostCurrent._btntakepicture.getWidth()))/2.0-Common.DipToCurrent(2)));
// Zoom-in ends 2 dip left of the shutter (470-231-4 = 235 in the example), and zoom-out sits
// directly left of it (235-231 = 4).
mostCurrent._btnzoomin.setLeft(mostCurrent._btntakepicture.getLeft()-mostCurrent._btnzoomin.getWidth()-Common.DipToCurrent(2));
mostCurrent._btnzoomin.setHeight(Common.DipToCurrent(36));
mostCurrent._btnzoomin.setBitmap(Common.LoadBitmap(File.getDirAssets(),"camerazoomyakin1.png").getObject());
mostCurrent._btnzoomout.setTop(mostCurrent._btntakepicture.getTop()+Common.DipToCurrent(20));
mostCurrent._btnzoomout.setWidth((int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._btntakepicture.getLeft()+mostCurrent._btntakepicture.getWidth()))/2.0-Common.DipToCurrent(2)));
mostCurrent._btnzoomout.setLeft(mostCurrent._btnzoomin.getLeft()-mostCurrent._btnzoomin.getWidth());
mostCurrent._btnzoomout.setHeight(Common.DipToCurrent(36));
mostCurrent._btnzoomout.setBitmap(Common.LoadBitmap(File.getDirAssets(),"camerazoomuzak1.png").getObject());
 };
return "";
}
/**
 * Builds a new popup each time from _effects, marking the camera's current colour effect with the
 * filled check icon. Item ids run from 1, and the click is raised as menu_Effects_Click.
 */
public static String  _btneffect_click() throws Exception{
mostCurrent._menu_effects = new QuickAction3D();
mostCurrent._menu_effects.Initialize(processBA,"menu_Effects",1);
CanvasWrapper.BitmapWrapper _bitmapshape = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bitmapnushape = new CanvasWrapper.BitmapWrapper();
_bitmapshape.Initialize(File.getDirAssets(),"cameracheck_bos.png");
_bitmapnushape.Initialize(File.getDirAssets(),"cameracheck_dolu_green.png");
BitmapDrawable _drawableshape = new BitmapDrawable();
BitmapDrawable _drawablenushape = new BitmapDrawable();
_drawableshape.Initialize(_bitmapshape.getObject());
_drawablenushape.Initialize(_bitmapnushape.getObject());
// Compared by exact string equality; if no entry matches, every item gets the empty check.
String _curreffect = mostCurrent._camex._getcoloreffect();
final int limit11 = mostCurrent._effects.getSize()-1;
for (int _i = 0; _i <= limit11; _i++) {
ActionItem _ai = new ActionItem();
 // the active effect is marked with the filled check icon
if (_curreffect.equals(BA.ObjectToString(mostCurrent._effects.Get(_i)))) {
_ai.Initialize(_i+1,BA.ObjectToString(mostCurrent._effects.Get(_i)),_drawablenushape.getObject());
 }else {
_ai.Initialize(_i+1,BA.ObjectToString(mostCurrent._effects.Get(_i)),_drawableshape.getObject());
 };
_ai.setSelected(true);
mostCurrent._menu_effects.AddActionItem(_ai);
 }
// The popup is anchored to the view that raised this click.
mostCurrent._menu_effects.Show((View) Common.Sender(mostCurrent.activityBA));
return "";
}
/**
 * Logs the three focus distances, then moves the flash to the next supported mode, updates the
 * icon, shows the mode name, commits and saves the settings.
 */
public static String  _btnflash_click() throws Exception{
// The log line reads indices 0 to 2, so the array is expected to hold at least three values.
float[] _fd = mostCurrent._camex._getfocusdistances();
Common.Log(BA.NumberToString(_fd[0])+", "+BA.NumberToString(_fd[1])+", "+BA.NumberToString(_fd[2]));
List _ffl = mostCurrent._camex._getsupportedflashmodes();
// An uninitialised list means the camera reports no flash modes; the icon is forced to off and
// nothing is committed or saved.
if (!_ffl.IsInitialized()) {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashOff.png").getObject());
Common.ToastMessageShow(BA.ObjectToCharSequence("Flash not supported."),false);
 }else {
 // cycle to the next supported flash mode
String _newfm = BA.ObjectToString(_ffl.Get((_ffl.IndexOf(mostCurrent._camex._getflashmode())+1)%_ffl.getSize()));
// With supported modes [off, auto, on] and current "auto", index 1+1 = 2 selects "on"; from "on",
// (2+1)%3 = 0 wraps to "off". A current mode missing from the list gives IndexOf -1, so the first
// entry is chosen.
mostCurrent._camex._setflashmode(_newfm);
// The last case matches the string form of Null; it and every unknown mode show the off icon.
switch (BA.switchObjectToInt(_newfm,"on","auto","torch","red-eye","off",BA.ObjectToString(Common.Null))) {
case 0: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraflashon.png").getObject());
 break; }
case 1: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashAuto.png").getObject());
 break; }
case 2: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraflashtorch.png").getObject());
 break; }
case 3: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraflashredeye.png").getObject());
 break; }
case 4: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashOff.png").getObject());
 break; }
case 5: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashOff.png").getObject());
 break; }
default: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashOff.png").getObject());
 break; }
}
;
Common.ToastMessageShow(BA.ObjectToCharSequence(_newfm),false);
// Commit comes before saving, so the stored FlashMode is read back from the camera.
mostCurrent._camex._commitparameters();
_setusersetings();
 };
return "";
}
/**
 * Same popup pattern as the effects menu, built from _focuses and marked with the current focus
 * mode; clicks arrive in _menu_focus_click.
 */
public static String  _btnfocus_click() throws Exception{
mostCurrent._menu_focus = new QuickAction3D();
mostCurrent._menu_focus.Initialize(processBA,"menu_Focus",1);
CanvasWrapper.BitmapWrapper _bitmapshape = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bitmapnushape = new CanvasWrapper.BitmapWrapper();
_bitmapshape.Initialize(File.getDirAssets(),"cameracheck_bos.png");
_bitmapnushape.Initialize(File.getDirAssets(),"cameracheck_dolu_green.png");
BitmapDrawable _drawableshape = new BitmapDrawable();
BitmapDrawable _drawablenushape = new BitmapDrawable();
_drawableshape.Initialize(_bitmapshape.getObject());
_drawablenushape.Initialize(_bitmapnushape.getObject());
String _currfocus = mostCurrent._camex._getfocusmode();
final int limit11 = mostCurrent._focuses.getSize()-1;
for (int _i = 0; _i <= limit11; _i++) {
ActionItem _ai = new ActionItem();
if (_currfocus.equals(BA.ObjectToString(mostCurrent._focuses.Get(_i)))) {
_ai.Initialize(_i+1,BA.ObjectToString(mostCurrent._focuses.Get(_i)),_drawablenushape.getObject());
 }else {
_ai.Initialize(_i+1,BA.ObjectToString(mostCurrent._focuses.Get(_i)),_drawableshape.getObject());
 };
_ai.setSelected(true);
mostCurrent._menu_focus.AddActionItem(_ai);
 }
mostCurrent._menu_focus.Show((View) Common.Sender(mostCurrent.activityBA));
return "";
}
public static String  _btngallery_click() throws Exception{
return "";
}
/**
 * Lists every supported picture size as "WxH", marks the current one, and stores "W@H" in each tag
 * for the click handler to parse.
 */
public static String  _btnpicturesize_click() throws Exception{
azkcameraclass._camerasize _camsize = mostCurrent._camex._getpicturesize();
mostCurrent._menu_sizes = new QuickAction3D();
mostCurrent._menu_sizes.Initialize(processBA,"menu_Sizes",1);
CanvasWrapper.BitmapWrapper _bitmapshape = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bitmapnushape = new CanvasWrapper.BitmapWrapper();
_bitmapshape.Initialize(File.getDirAssets(),"cameracheck_bos.png");
_bitmapnushape.Initialize(File.getDirAssets(),"cameracheck_dolu_green.png");
BitmapDrawable _drawableshape = new BitmapDrawable();
BitmapDrawable _drawablenushape = new BitmapDrawable();
_drawableshape.Initialize(_bitmapshape.getObject());
_drawablenushape.Initialize(_bitmapnushape.getObject());
azkcameraclass._camerasize[] _supportedsizes = mostCurrent._camex._getsupportedpicturessizes();
final int limit32 = _supportedsizes.length-1;
for (int _i = 0; _i <= limit32; _i++) {
ActionItem _ai = new ActionItem();
 // the tag carries "width@height" for menu_Sizes_Click
if (_supportedsizes[_i].Width == _camsize.Width && _supportedsizes[_i].Height == _camsize.Height) {
// Only the icon differs between the two branches; label and tag are built the same way.
_ai.Initialize(_i+1,BA.NumberToString(_supportedsizes[_i].Width)+"X"+BA.NumberToString(_supportedsizes[_i].Height),_drawablenushape.getObject());
_ai.setTag(BA.NumberToString(_supportedsizes[_i].Width)+"@"+BA.NumberToString(_supportedsizes[_i].Height));
 }else {
_ai.Initialize(_i+1,BA.NumberToString(_supportedsizes[_i].Width)+"X"+BA.NumberToString(_supportedsizes[_i].Height),_drawableshape.getObject());
_ai.setTag(BA.NumberToString(_supportedsizes[_i].Width)+"@"+BA.NumberToString(_supportedsizes[_i].Height));
 };
_ai.setSelected(true);
mostCurrent._menu_sizes.AddActionItem(_ai);
 }
mostCurrent._menu_sizes.Show((View) Common.Sender(mostCurrent.activityBA));
return "";
}
/**
 * Returns without showing anything when the camera reported no scene modes, or when _camera1_ready
 * has not filled the list yet.
 */
public static String  _btnscene_click() throws Exception{
if (!mostCurrent._scenes.IsInitialized() || mostCurrent._scenes.getSize() == 0) {
return "";
 };
mostCurrent._menu_scene = new QuickAction3D();
mostCurrent._menu_scene.Initialize(processBA,"menu_Scene",1);
CanvasWrapper.BitmapWrapper _bitmapshape = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bitmapnushape = new CanvasWrapper.BitmapWrapper();
_bitmapshape.Initialize(File.getDirAssets(),"cameracheck_bos.png");
_bitmapnushape.Initialize(File.getDirAssets(),"cameracheck_dolu_green.png");
BitmapDrawable _drawableshape = new BitmapDrawable();
BitmapDrawable _drawablenushape = new BitmapDrawable();
_drawableshape.Initialize(_bitmapshape.getObject());
_drawablenushape.Initialize(_bitmapnushape.getObject());
String _currscene = mostCurrent._camex._getscenemode();
final int limit13 = mostCurrent._scenes.getSize()-1;
for (int _i = 0; _i <= limit13; _i++) {
ActionItem _ai = new ActionItem();
if (_currscene.equals(BA.ObjectToString(mostCurrent._scenes.Get(_i)))) {
_ai.Initialize(_i+1,BA.ObjectToString(mostCurrent._scenes.Get(_i)),_drawablenushape.getObject());
 }else {
_ai.Initialize(_i+1,BA.ObjectToString(mostCurrent._scenes.Get(_i)),_drawableshape.getObject());
 };
_ai.setSelected(true);
mostCurrent._menu_scene.AddActionItem(_ai);
 }
mostCurrent._menu_scene.Show((View) Common.Sender(mostCurrent.activityBA));
return "";
}
/**
 * Fully closes the current camera, flips the side, and loads that side's saved picture size
 * without applying modes, since the camera is closed. It then reopens; the remaining saved modes
 * are applied in _camera1_ready.
 */
public static String  _btnswitch_click() throws Exception{
mostCurrent._camex._release();
mostCurrent._camex._closenow();
_frontcamera = Common.Not(_frontcamera);
_getusersetings(false);
_initializecamera();
return "";
}
/**
 * Hides the shutter, shows a non-cancellable progress dialog, and starts the 3 s timer whose tick
 * undoes both. The tick runs whether or not the picture callback has arrived.
 */
public static String  _btntakepicture_click() throws Exception{
mostCurrent._btntakepicture.setVisible(false);
_disablecameratimer.setEnabled(true);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Image Capturing..."),false);
mostCurrent._camex._focusandtakepicture();
return "";
}
/**
 * Same as a normal tap but calls _takepicture, skipping the focus step.
 */
public static String  _btntakepicture_longclick() throws Exception{
mostCurrent._btntakepicture.setVisible(false);
_disablecameratimer.setEnabled(true);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Image Capturing..."),false);
mostCurrent._camex._takepicture();
return "";
}
/**
 * Same popup pattern, built from _whitebalance and marked with the current white balance; clicks
 * arrive in _menu_whitebalance_click.
 */
public static String  _btnwhite_click() throws Exception{
mostCurrent._menu_whitebalance = new QuickAction3D();
mostCurrent._menu_whitebalance.Initialize(processBA,"menu_WhiteBalance",1);
CanvasWrapper.BitmapWrapper _bitmapshape = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bitmapnushape = new CanvasWrapper.BitmapWrapper();
BitmapDrawable _drawableshape = new BitmapDrawable();
BitmapDrawable _drawablenushape = new BitmapDrawable();
_bitmapshape.Initialize(File.getDirAssets(),"cameracheck_bos.png");
_bitmapnushape.Initialize(File.getDirAssets(),"cameracheck_dolu_green.png");
_drawableshape.Initialize(_bitmapshape.getObject());
_drawablenushape.Initialize(_bitmapnushape.getObject());
String _currwhitebalance = mostCurrent._camex._getwhitebalance();
final int limit11 = mostCurrent._whitebalance.getSize()-1;
for (int _i = 0; _i <= limit11; _i++) {
ActionItem _ai = new ActionItem();
if (_currwhitebalance.equals(BA.ObjectToString(mostCurrent._whitebalance.Get(_i)))) {
_ai.Initialize(_i+1,BA.ObjectToString(mostCurrent._whitebalance.Get(_i)),_drawablenushape.getObject());
 }else {
_ai.Initialize(_i+1,BA.ObjectToString(mostCurrent._whitebalance.Get(_i)),_drawableshape.getObject());
 };
_ai.setSelected(true);
mostCurrent._menu_whitebalance.AddActionItem(_ai);
 }
mostCurrent._menu_whitebalance.Show((View) Common.Sender(mostCurrent.activityBA));
return "";
}
/**
 * Shows a fixed three-item zoom popup. Ids are 1, 2 and 31, but _menu_zoom_click decides by title,
 * so only the titles matter.
 */
public static String  _btnzoom_click() throws Exception{
mostCurrent._menu_zoom = new QuickAction3D();
mostCurrent._menu_zoom.Initialize(processBA,"menu_Zoom",1);
CanvasWrapper.BitmapWrapper _bitmapshapezoomin = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bitmapshapezoomout = new CanvasWrapper.BitmapWrapper();
CanvasWrapper.BitmapWrapper _bitmapnushape = new CanvasWrapper.BitmapWrapper();
_bitmapshapezoomin.Initialize(File.getDirAssets(),"camerazoomin.png");
_bitmapshapezoomout.Initialize(File.getDirAssets(),"camerazoomout.png");
_bitmapnushape.Initialize(File.getDirAssets(),"camerazoomnormal.png");
BitmapDrawable _drawableshapezoomin = new BitmapDrawable();
BitmapDrawable _drawableshapezoomout = new BitmapDrawable();
BitmapDrawable _drawablenushape = new BitmapDrawable();
_drawableshapezoomin.Initialize(_bitmapshapezoomin.getObject());
_drawableshapezoomout.Initialize(_bitmapshapezoomout.getObject());
_drawablenushape.Initialize(_bitmapnushape.getObject());
ActionItem _ai = new ActionItem();
_ai.Initialize(1,"Zoom In",_drawableshapezoomin.getObject());
// Zoom In and Zoom Out are marked sticky; Normal is not.
_ai.setSticky(true);
mostCurrent._menu_zoom.AddActionItem(_ai);
ActionItem _ai2 = new ActionItem();
_ai2.Initialize(2,"Zoom Out",_drawableshapezoomout.getObject());
_ai2.setSticky(true);
mostCurrent._menu_zoom.AddActionItem(_ai2);
ActionItem _ai3 = new ActionItem();
_ai3.Initialize(31,"Normal",_drawablenushape.getObject());
mostCurrent._menu_zoom.AddActionItem(_ai3);
mostCurrent._menu_zoom.Show((View) Common.Sender(mostCurrent.activityBA));
return "";
}
/**
 * Raises zoom by 5 steps only while the current level is below the maximum, then commits.
 */
public static String  _btnzoomin_click() throws Exception{
if (mostCurrent._camex._getzoom() < mostCurrent._camex._getmaxzoom()) {
mostCurrent._camex._setzoom(mostCurrent._camex._getzoom()+5);
 };
mostCurrent._camex._commitparameters();
Common.DoEvents();
return "";
}
/**
 * Resets zoom to 0, commits, and shows the resulting level as a percentage of the maximum.
 */
public static String  _btnzoomin_longclick() throws Exception{
mostCurrent._camex._setzoom(0);
mostCurrent._camex._commitparameters();
Common.DoEvents();
int _maxzoom = mostCurrent._camex._getmaxzoom();
// For example zoom 15 with max 30 gives 15/30*100 = 50%.
int _ratzoom = (int) ((double) mostCurrent._camex._getzoom()/_maxzoom*100.0);
// A maximum of 0 gives Infinity, which becomes Integer.MAX_VALUE after the cast, and the check
// turns that into 0%. 0/0 is NaN, which casts to 0.
if (_ratzoom > 100) {
_ratzoom = 0;};
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_ratzoom)+"% Zooming"),false);
return "";
}
/**
 * Lowers zoom by 5 only when it is above 4, so the level never goes negative: 7 becomes 2, and 2
 * stays 2.
 */
public static String  _btnzoomout_click() throws Exception{
if (mostCurrent._camex._getzoom() > 4) {
mostCurrent._camex._setzoom(mostCurrent._camex._getzoom()-5);
 };
mostCurrent._camex._commitparameters();
Common.DoEvents();
return "";
}
/**
 * Same reset-to-0 behaviour and percentage toast as the zoom-in long click.
 */
public static String  _btnzoomout_longclick() throws Exception{
mostCurrent._camex._setzoom(0);
mostCurrent._camex._commitparameters();
Common.DoEvents();
int _maxzoom = mostCurrent._camex._getmaxzoom();
int _ratzoom = (int) ((double) mostCurrent._camex._getzoom()/_maxzoom*100.0);
if (_ratzoom > 100) {
_ratzoom = 0;};
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_ratzoom)+"% Zooming"),false);
return "";
}
/**
 * Saves the JPEG bytes and opens the photo viewer on the saved file. Location 0 writes a
 * timestamp-named file to the public gallery folder. Otherwise the subscription and lite limit
 * decide between that public path and a hidden save.
 */
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
if (main._param.PhotoSaveLocation == 0) {
 // public location: plain file in the gallery folder
File.MakeDir(File.getDirRootExternal(),"/DCIM/BelraDex/");
// The name is the current time in milliseconds plus ".jpg", so two captures in the same
// millisecond would share a name.
String _fname = BA.NumberToString(DateTime.getNow())+".jpg";
String _dir = File.getDirRootExternal()+"/DCIM/BelraDex/";
cameraphotoviewer._customdir = File.getDirRootExternal()+"/DCIM/BelraDex/";
cameraphotoviewer._customfile = _fname;
mostCurrent._camex._savepicturetofile(_data,_dir,_fname);
 }else {
// Subscribers are never limited. For others, the flag is set only when _litelimit reports the cap
// reached.
if (main._param.Subscriptioned == 1) {
_limited = false;
 }else if (_litelimit()) {
_limited = true;
 };
if (_limited) {
 // lite limit reached: the picture is saved publicly instead of hidden
File.MakeDir(File.getDirRootExternal(),"/DCIM/BelraDex/");
String _fname = BA.NumberToString(DateTime.getNow())+".jpg";
String _dir = File.getDirRootExternal()+"/DCIM/BelraDex/";
cameraphotoviewer._customdir = File.getDirRootExternal()+"/DCIM/BelraDex/";
cameraphotoviewer._customfile = _fname;
mostCurrent._camex._savepicturetofile(_data,_dir,_fname);
Common.DoEvents();
 }else {
// Hidden save: the file goes into the image directory under a random UUID with no extension, and
// that UUID is what the viewer is told to open.
String _guid = _generateguid();
String _dir = main._imagedir+"/";
// The timestamp here is only used for the display names stored in the row, not for the file on
// disk.
String _fname = BA.NumberToString(DateTime.getNow());
cameraphotoviewer._customdir = _dir;
cameraphotoviewer._customfile = _guid;
mostCurrent._camex._savepicturetofile(_data,_dir,_guid);
Common.DoEvents();
// The encrypted UUID becomes ImageID, linking the row to the hidden file.
String _guid2 = azkencrypt._encrypt(mostCurrent.activityBA,_guid,1);
String _rootdir = File.getDirRootExternal();
// The nine placeholders take the nine values added below, in order: Dir and Location point at the
// public folder and timestamp name, SecurityLevel is the save location, Fav_Flag is "0", and Note
// is empty.
String _insertsql = "INSERT INTO Details (ImageID, Dir, Location, FileName, DisplayName, DateTaken, SecurityLevel, Fav_Flag, Note ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
List _args = new List();
_args.Initialize();
_args.Add(_guid2);
_args.Add(_rootdir+"/DCIM/BelraDex/");
_args.Add(_rootdir+"/DCIM/BelraDex/"+_fname+".jpg");
_args.Add(_fname+".jpg");
_args.Add(_fname+".jpg");
_args.Add(_fname);
_args.Add(BA.NumberToString(main._param.PhotoSaveLocation));
_args.Add("0");
_args.Add("");
main._sql1.ExecNonQuery2(_insertsql,_args);
Common.DoEvents();
 };
 };
// Tells the viewer to open the file set in _customdir and _customfile; the width is the active
// picture width, not a size read from the data.
cameraphotoviewer._customopen = true;
cameraphotoviewer._gelenresimwidth = _aktifpicturewidth;
Common.StartActivity(mostCurrent.activityBA,"CameraPhotoViewer");
return "";
}
/**
 * On success, reads the supported mode lists, sets the active picture size, and applies every
 * saved setting. It then sets JPEG quality and preview size, commits, starts the preview and shows
 * the zoom buttons only if zoom is supported. Errors are logged and not rethrown.
 */
public static String  _camera1_ready(boolean _success) throws Exception{
try {
if (_success) {
mostCurrent._effects = mostCurrent._camex._getsupportedcoloreffects();
mostCurrent._scenes = mostCurrent._camex._getsupportedscenemodes();
mostCurrent._focuses = mostCurrent._camex._getsupportedfocusmodes();
mostCurrent._whitebalance = mostCurrent._camex._getsupportedwhitebalance();
// The size is committed first, so the saved settings applied next go onto a camera already at the
// active size.
mostCurrent._camex._setpicturesize(_aktifpicturewidth,_aktifpictureheight);
mostCurrent._camex._commitparameters();
// Applies saved modes and size to the open camera; when no file exists, it picks a default
// supported size instead.
_getusersetings(true);
mostCurrent._camex._setjpegquality(100);
mostCurrent._camex._setpreviewsize(_aktifpicturewidth,_aktifpictureheight);
mostCurrent._camex._commitparameters();
mostCurrent._camex._startpreview();
// Zoom controls are hidden when the camera has no zoom, which also stops the zoom click handlers
// from being reached.
if (mostCurrent._camex._iszoomsupported()) {
mostCurrent._btnzoomin.setVisible(true);
mostCurrent._btnzoomout.setVisible(true);
 }else {
mostCurrent._btnzoomin.setVisible(false);
mostCurrent._btnzoomout.setVisible(false);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot open camera."),true);
 };
 }
       catch (Exception e20) {
			// Errors from any camera call above end up here and are only logged, so a failed setup
			// leaves the preview not started.
			processBA.setLastException(e20);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Ends the capture window: stops itself so it fires once per capture, shows the shutter again,
 * restarts the preview and closes the progress dialog.
 */
public static String  _disablecameratimer_tick() throws Exception{
_disablecameratimer.setEnabled(false);
mostCurrent._btntakepicture.setVisible(true);
mostCurrent._camex._startpreview();
Common.ProgressDialogHide();
return "";
}
/**
 * Shows the file name as the message and the folder as the title.
 */
public static String  _file_selected(String _filename,String _dir) throws Exception{
Common.Msgbox(BA.ObjectToCharSequence(_filename),BA.ObjectToCharSequence(_dir),mostCurrent.activityBA);
return "";
}
/**
 * Shows or hides the six settings buttons together; the shutter and zoom buttons are not affected.
 */
public static String  _fnc_butonsakla_goster(boolean _isshow) throws Exception{
mostCurrent._btneffect.setVisible(_isshow);
mostCurrent._btnflash.setVisible(_isshow);
mostCurrent._btnpicturesize.setVisible(_isshow);
mostCurrent._btnscene.setVisible(_isshow);
mostCurrent._btnwhite.setVisible(_isshow);
mostCurrent._btnfocus.setVisible(_isshow);
return "";
}
/**
 * Calls java.util.UUID.randomUUID() through reflection and returns its 36-character string form.
 */
public static String  _generateguid() throws Exception{
Reflection _reflection = new Reflection();
_reflection.Target = _reflection.RunStaticMethod("java.util.UUID","randomUUID",(Object[]) Common.Null,(String[]) Common.Null);
return BA.ObjectToString(_reflection.RunMethod("toString"));
}
/**
 * Loads the settings map for the current camera side. _applyall false only records the saved
 * picture size and resets the flash icon; true also pushes every mode to the open camera and sets
 * the matching flash icon. With no file, default sizes are chosen, and any exception is logged.
 */
public static String  _getusersetings(boolean _applyall) throws Exception{
// Declared outside the try because the size search below advances it past the loop.
int _s = 0;
try {
String _trfile;
if (!_frontcamera) {
_trfile = "usersettingsBack.map";
 }else {
_trfile = "usersettingsFront.map";
 };
// Front and back cameras keep separate files, so each side remembers its own modes and size.
if (File.Exists(File.getDirInternal(),_trfile)) {
mostCurrent._mmap = File.ReadMap(File.getDirInternal(),_trfile);
String _colore = BA.ObjectToString(mostCurrent._mmap.Get("ColorEffect"));
String _flash = BA.ObjectToString(mostCurrent._mmap.Get("FlashMode"));
String _scene = BA.ObjectToString(mostCurrent._mmap.Get("SceneMode"));
String _white = BA.ObjectToString(mostCurrent._mmap.Get("WhiteBalance"));
String _focus = BA.ObjectToString(mostCurrent._mmap.Get("FocusMode"));
// Sizes are stored as strings by _setusersetings and converted back here.
int _wdth = (int) BA.ObjectToNumber(mostCurrent._mmap.Get("PictureSizeWidth"));
int _hght = (int) BA.ObjectToNumber(mostCurrent._mmap.Get("PictureSizeHeight"));
// Reset to the off icon first; only the _applyall branch below picks the saved mode's icon.
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashOff.png").getObject());
_aktifpicturewidth = _wdth;
_aktifpictureheight = _hght;
if (_applyall) {
mostCurrent._camex._setcoloreffect(_colore);
mostCurrent._camex._setflashmode(_flash);
mostCurrent._camex._setscenemode(_scene);
mostCurrent._camex._setwhitebalance(_white);
mostCurrent._camex._setfocusmode(_focus);
mostCurrent._camex._setpicturesize(_wdth,_hght);
// Same mapping as in _btnflash_click: unknown or Null modes show the off icon.
switch (BA.switchObjectToInt(_flash,"on","auto","torch","red-eye","off",BA.ObjectToString(Common.Null))) {
case 0: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraflashon.png").getObject());
 break; }
case 1: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashAuto.png").getObject());
 break; }
case 2: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraflashtorch.png").getObject());
 break; }
case 3: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraflashredeye.png").getObject());
 break; }
case 4: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashOff.png").getObject());
 break; }
case 5: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashOff.png").getObject());
 break; }
default: {
mostCurrent._btnflash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"cameraFlashOff.png").getObject());
 break; }
}
;
 };
 }else {
 // no saved settings yet: fall back to default sizes per camera
if (mostCurrent._camex.IsInitialized()) {
// Picks a default size that the camera really supports: 1280x720 is wanted for the back camera and
// 640x480 for the front. The active size gets its own defaults, which for the back camera differ
// from the wanted size.
azkcameraclass._camerasize[] _camsize = mostCurrent._camex._getsupportedpicturessizes();
azkcameraclass._camerasize _wantedsize = mostCurrent._camex._getpicturesize();
if (!_frontcamera) {
_wantedsize.Width = 1280;
_wantedsize.Height = 720;
_aktifpicturewidth = 1024;
_aktifpictureheight = 768;
 }else {
_wantedsize.Width = 640;
_wantedsize.Height = 480;
_aktifpicturewidth = 640;
_aktifpictureheight = 480;
 };
final int limit131 = _camsize.length-1;
// Advances _s until a supported size equals the wanted one; with no match it stops at the array
// length.
for (; _s <= limit131 && (_camsize[_s].Width != _wantedsize.Width || _camsize[_s].Height != _wantedsize.Height); _s++) {
 }
 // wraps to the first size when no match was found
azkcameraclass._camerasize _chosen = _camsize[_s % _camsize.length];
// With sizes [800x600, 1280x720] and wanted 1280x720, _s stops at 1 and 1280x720 is used. With no
// match, _s = 2 and 2%2 = 0 picks 800x600.
mostCurrent._camex._setpicturesize(_chosen.Width,_chosen.Height);
mostCurrent._camex._setpreviewsize(_chosen.Width,_chosen.Height);
mostCurrent._camex._commitparameters();
// Returns early, so the fallback size assignment below runs only when the camera is not
// initialised yet.
return "";
 };
// No camera is open yet, so only the active size is set; _camera1_ready applies it once the camera
// opens.
if (!_frontcamera) {
_aktifpicturewidth = 1024;
_aktifpictureheight = 768;
 }else {
_aktifpicturewidth = 640;
_aktifpictureheight = 480;
 };
 };
 }
       catch (Exception e143) {
			processBA.setLastException(e143);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Creates fresh wrappers for this activity instance each time globals are raised, before
 * activity_create loads the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._mmap = new Map();
mostCurrent._mmap.Initialize();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._camex = new azkcameraclass();
mostCurrent._btntakepicture = new ImageViewWrapper();
mostCurrent._menu_effects = new QuickAction3D();
mostCurrent._menu_sizes = new QuickAction3D();
mostCurrent._menu_scene = new QuickAction3D();
mostCurrent._menu_whitebalance = new QuickAction3D();
mostCurrent._menu_zoom = new QuickAction3D();
mostCurrent._menu_focus = new QuickAction3D();
mostCurrent._effects = new List();
mostCurrent._scenes = new List();
mostCurrent._focuses = new List();
mostCurrent._whitebalance = new List();
mostCurrent._btneffect = new ImageViewWrapper();
mostCurrent._btnflash = new ImageViewWrapper();
mostCurrent._btnpicturesize = new ImageViewWrapper();
mostCurrent._btnscene = new ImageViewWrapper();
mostCurrent._btnwhite = new ImageViewWrapper();
mostCurrent._btnzoom = new ImageViewWrapper();
mostCurrent._btnfocus = new ImageViewWrapper();
mostCurrent._btngallery = new ImageViewWrapper();
mostCurrent._btnswitch = new ImageViewWrapper();
mostCurrent._btnzoomout = new ImageViewWrapper();
mostCurrent._btnzoomin = new ImageViewWrapper();
return "";
}
/**
 * Opens the camera on the panel with the current side, screen size and active picture size.
 */
public static String  _initializecamera() throws Exception{
// This class and the "Camera1" prefix are passed as the event target, matching the _camera1_ready
// and _camera1_picturetaken subs here.
mostCurrent._camex._initialize(mostCurrent.activityBA,mostCurrent._panel1,_frontcamera,getObject(),"Camera1",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),_aktifpicturewidth,_aktifpictureheight);
// Copies the side back from the wrapper, so _frontcamera matches the camera that was actually
// opened.
_frontcamera = mostCurrent._camex._front;
return "";
}
/**
 * Returns true when an unsubscribed user already has more than 10 rows in Details, for example 11.
 * Subscribers always get false.
 */
public static boolean  _litelimit() throws Exception{
boolean _result = false;
 // unsubscribed users may store at most 10 hidden pictures
if (main._param.Subscriptioned != 1) {
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
// COUNT returns one row; the loop keeps the last Lim value it reads, which is that count.
_cur.setObject(main._sql1.ExecQuery("SELECT COUNT(ImageID) AS Lim FROM Details "));
int _lim = 0;
if (_cur.getRowCount() > 0) {
final int limit7 = _cur.getRowCount()-1;
for (int _pos = 0; _pos <= limit7; _pos++) {
_cur.setPosition(_pos);
_lim = _cur.GetInt("Lim");
 }
 };
_cur.Close();
if (_lim > 10) {
_result = true;};
 };
return _result;
}
/**
 * Applies the chosen effect title to the camera, commits, and saves all settings for the current
 * side.
 */
public static String  _menu_effects_click(int _action,int _title) throws Exception{
// The item is looked up by the action value the popup passes in, and its title is the effect name.
ActionItem _ai = mostCurrent._menu_effects.GetActionItem(_action);
mostCurrent._camex._setcoloreffect(_ai.getTitle());
mostCurrent._camex._commitparameters();
_setusersetings();
return "";
}
/**
 * Same as the effect handler but for focus mode, with a toast. Failures are logged instead of
 * propagated.
 */
public static String  _menu_focus_click(int _action,int _title) throws Exception{
try {
ActionItem _ai = mostCurrent._menu_focus.GetActionItem(_action);
mostCurrent._camex._setfocusmode(_ai.getTitle());
mostCurrent._camex._commitparameters();
_setusersetings();
Common.ToastMessageShow(BA.ObjectToCharSequence(_ai.getTitle()),false);
 }
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Applies the chosen scene mode by title, commits, saves and shows the mode name.
 */
public static String  _menu_scene_click(int _action,int _title) throws Exception{
ActionItem _ai = mostCurrent._menu_scene.GetActionItem(_action);
mostCurrent._camex._setscenemode(_ai.getTitle());
mostCurrent._camex._commitparameters();
_setusersetings();
Common.ToastMessageShow(BA.ObjectToCharSequence(_ai.getTitle()),false);
return "";
}
/**
 * Parses the "W@H" tag set in _btnpicturesize_click, applies the size to the camera and the active
 * fields, saves, and then reopens the camera so the new size is used from initialisation.
 */
public static String  _menu_sizes_click(int _action,int _title) throws Exception{
String _selectedsize = BA.ObjectToString(mostCurrent._menu_sizes.GetActionItem(_action).getTag());
int _sep = _selectedsize.indexOf("@");
// For the tag "1920@1080", the text before "@" parses to 1920 and the text after it to 1080.
int _w = (int) Double.parseDouble(_selectedsize.substring(0,_sep));
int _h = (int) Double.parseDouble(_selectedsize.substring(_sep+1));
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_w)+"X"+BA.NumberToString(_h)),false);
// The wrapper's fields and the active size are both updated, so the reopen below and later saves
// use the same size.
mostCurrent._camex._picturewidth = _w;
mostCurrent._camex._pictureheight = _h;
_aktifpicturewidth = _w;
_aktifpictureheight = _h;
mostCurrent._camex._setpicturesize(_w,_h);
mostCurrent._camex._commitparameters();
// Settings are saved before the camera is closed, while the modes can still be read from it.
_setusersetings();
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_w)+"X"+BA.NumberToString(_h)),false);
 // reopen the camera so the new size takes effect
mostCurrent._camex._release();
mostCurrent._camex._closenow();
Common.DoEvents();
// A failed reopen is logged, leaving the camera closed until the next resume.
try {
_initializecamera();
 }
       catch (Exception e16) {
			processBA.setLastException(e16);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Applies the chosen white balance by title, commits, saves and shows its name.
 */
public static String  _menu_whitebalance_click(int _action,int _title) throws Exception{
ActionItem _ai = mostCurrent._menu_whitebalance.GetActionItem(_action);
mostCurrent._camex._setwhitebalance(_ai.getTitle());
mostCurrent._camex._commitparameters();
_setusersetings();
Common.ToastMessageShow(BA.ObjectToCharSequence(_ai.getTitle()),false);
return "";
}
/**
 * Adjusts zoom by title with the same step rules as the zoom buttons (plus 5 below maximum, minus
 * 5 above 4, or back to 0), then commits and shows the percentage.
 */
public static String  _menu_zoom_click(int _action,int _title) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._menu_zoom.GetActionItem(_action).getTitle(),"Zoom In","Zoom Out","Normal")) {
case 0: {
if (mostCurrent._camex._getzoom() < mostCurrent._camex._getmaxzoom()) {
mostCurrent._camex._setzoom(mostCurrent._camex._getzoom()+5);
 };
 break; }
case 1: {
if (mostCurrent._camex._getzoom() > 4) {
mostCurrent._camex._setzoom(mostCurrent._camex._getzoom()-5);
 };
 break; }
case 2: {
mostCurrent._camex._setzoom(0);
 break; }
default:
 break;
}
;
mostCurrent._camex._commitparameters();
// Percentage example: zoom 10 with max 40 gives 25%. The >100 check also covers a maximum of 0.
int _maxzoom = mostCurrent._camex._getmaxzoom();
int _ratzoom = (int) ((double) mostCurrent._camex._getzoom()/_maxzoom*100.0);
if (_ratzoom > 100) {
_ratzoom = 0;};
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_ratzoom)+"% Zooming"),false);
return "";
}
/**
 * Opens the about screen from the menu item added in _activity_create.
 */
public static String  _mnuabout_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,"about");
return "";
}
/**
 * Tapping the preview focuses the camera and toggles the settings buttons. The 10 s hide timer
 * runs only while they are shown.
 */
public static String  _panel1_click() throws Exception{
mostCurrent._camex._dofocus();
// The effect button's visibility stands for the whole group, since _fnc_butonsakla_goster always
// sets all six together.
boolean _isvisible = Common.Not(mostCurrent._btneffect.getVisible());
_fnc_butonsakla_goster(_isvisible);
_timer1.setEnabled(_isvisible);
return "";
}
/**
 * Resets the shared static state and creates the two timers; _activity_create later initialises
 * and starts them.
 */
public static String  _process_globals() throws Exception{
_frontcamera = false;
_ilkkez = false;
_aktifpicturewidth = 0;
_aktifpictureheight = 0;
_yatay = false;
_limited = false;
_timer1 = new Timer();
_disablecameratimer = new Timer();
return "";
}
/**
 * Writes the camera's current modes and the active picture size to the current side's map file.
 * Failures are logged and otherwise ignored.
 */
public static String  _setusersetings() throws Exception{
try {
String _trfile = !_frontcamera ? "usersettingsBack.map" : "usersettingsFront.map";
String _wdth = BA.NumberToString(_aktifpicturewidth);
String _hght = BA.NumberToString(_aktifpictureheight);
mostCurrent._mmap.Put("ColorEffect",mostCurrent._camex._getcoloreffect());
mostCurrent._mmap.Put("FlashMode",mostCurrent._camex._getflashmode());
mostCurrent._mmap.Put("SceneMode",mostCurrent._camex._getscenemode());
mostCurrent._mmap.Put("WhiteBalance",mostCurrent._camex._getwhitebalance());
mostCurrent._mmap.Put("FocusMode",mostCurrent._camex._getfocusmode());
// Sizes are stored as strings and read back with ObjectToNumber in _getusersetings.
mostCurrent._mmap.Put("PictureSizeWidth",_wdth);
mostCurrent._mmap.Put("PictureSizeHeight",_hght);
// The whole map is rewritten each time, so every key reflects the camera at the moment of saving.
File.WriteMap(File.getDirInternal(),_trfile,mostCurrent._mmap);
 }
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Hides the settings buttons and stops itself; _panel1_click starts it again when they are shown.
 */
public static String  _timer1_tick() throws Exception{
_fnc_butonsakla_goster(false);
_timer1.setEnabled(false);
return "";
}
}
