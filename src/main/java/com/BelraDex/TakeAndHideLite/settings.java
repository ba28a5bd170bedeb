/*
 * Runs a settings screen on top of the BA event runtime: Activity lifecycle, key and menu
 * callbacks are turned into named events such as "activity_create" or "activity_keypress", which
 * reach the static underscore-prefixed handlers further down. onCreate builds the process-wide BA
 * once, then WaitForLayout polls until the root layout has a size, and afterFirstLayout creates
 * the activity BA, initializes globals and raises create and resume. Every static handler reaches
 * views through mostCurrent, so handlers only work while an instance is current. The PIN handlers
 * chain prompts through the azkpin object, whose callback names pick the next step, and the mail
 * button posts a job whose reply is handled in _jobdone.
 */
package com.BelraDex.TakeAndHideLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class settings extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; all static handlers dereference it, so
	 * a handler running while no instance is current would fail with a null pointer.
	 */
	public static settings mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout once the root layout has a size;
	 * it stops further polling and keeps afterFirstLayout from running twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * onCreate builds processBA and is passed on as the handler's first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only by the first onCreate in the process and reused by every later instance, so it
	 * outlives single activities.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout and null until then; onResume uses that null to tell
	 * that setup has not finished yet.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it stays null onCreateOptionsMenu returns false and no
     * options menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing; the next onCreate finishes that
     * instance so only one settings screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null until the first key press, then whether an "activity_keypress" handler
     * exists, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
		
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection, and only when a handler for home
            // clicks exists; any failure, such as a missing action bar, is printed and the menu is
            // still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely and the registered items
        // below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called by reflection and only from Honeycomb on; on older
            // versions items are added without action bar placement.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul so the raised name matches the handler
            // table; an item named "Mnu" raises "mnu_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button arrives with android.R.id.home; it is turned into an event and
    // consumed, while all other items fall through to the default handling.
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
    // The hook result is ignored and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 } 
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, so the focus change costs nothing
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item; the item title is passed as the event sender and every click is
	 * reported as consumed.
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
     * Handed to azkpin and httpjob so their callbacks can find the subs of this class by name.
     */
    public static Class<?> getObject() {
		return settings.class;
	}
    /**
     * Wraps the keypress handler so it can run either at once or later from the main handler;
     * run() uses the keyCode field set before posting.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
        /**
         * A null or true result counts as consumed; a false result for the back key finishes the
         * activity, so back closes the screen when the handler declines it, and any other declined
         * key returns false.
         */
        public boolean runDirectly(int keyCode) {
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// A hook gets the key first and can consume it before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {    		
    		// From Jelly Bean MR2 on, the back key is posted to the main handler and consumed at
    		// once, so its handler runs after onKeyDown has returned; other keys and older
    		// versions run the handler inline and fall back to super only when it declines.
    		if (keyCode == KeyEvent.KEYCODE_BACK &&
    				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.keyCode = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			if (hk.runDirectly(keyCode))
    				return true;
    		}
		}
		return super.onKeyDown(keyCode, event);			
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
            // Same one-time lookup as for key down, but cached separately for "activity_keyup".
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (res == null || res == true)
                    return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads the sub table and sets
        // the device scale used by BALayout.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.settings");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below, otherwise Android rejects it;
		// with includeTitle fixed to false this always removes the title bar.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // The shared weak reference is cleared so nothing reaches a previous instance's BA until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout polls again for this instance even if an earlier one already
		// finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted after 5 ms only when startFromActivity returns true; the same
        // runnable is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout
	 * once; it stops silently when the flag is already set or no instance is current, for example
	 * after a pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are copied into the layout params, so the root keeps
			// these pixel sizes instead of the params setContentView gave it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // If another instance became current while this one waited, this stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.settings");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset before this instance's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.BelraDex.TakeAndHideLite.settings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals (through the main class) and then this screen's globals are set up
        // before activity_create, so the handler finds freshly created view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Flipped only after the create event, so the first create in the process gets true and
		// every later one false.
		isFirst = false;
		// If another instance became current while activity_create ran, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt by reflection from Honeycomb on, because handlers may have added
        // items during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent returns the newest intent, not the one that created the
        // activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
	@Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so no pause is raised for an activity
        // that never got a create event.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // No instance is current while paused; onResume sets it again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on destroy so the static field does not keep pointing at a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // With activityBA still null, first layout is pending and afterFirstLayout raises resume
        // itself; posting here as well would raise it twice.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Raises a posted resume only if the instance it was created for is still current when it
     * runs, so an instance paused or replaced in between gets no resume.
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
            BA.LogInfo("** Activity (settings) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA handles the result first; the hook then gets only the request and result
		// codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals below and creates this screen's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is raised as its own "activity_permissionresult" event with its name and
        // a granted flag; two permissions give two events, and grantResults is read at the same
        // index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                
        }
		
    }
    /**
     * Finds the class "<package>.main" by reflection and calls its static
     * initializeProcessGlobals; any failure is rethrown unchecked, which stops the screen's setup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static uk.co.martinpearman.b4a.androidresources.AndroidResources _androidresources1 = null;
/**
 * Key-to-text map filled by _setlanguage; every handler reads its UI text and message texts from
 * it.
 */
public static anywheresoftware.b4a.objects.collections.Map _resourcestrings = null;
/**
 * Holds the first entry of a new PIN between the C1_Yeni and C1_Tekrar steps; _button1_click
 * clears it when a change starts.
 */
public static String _c1 = "";
/**
 * The same role as _c1 for the second PIN, between C2_Yeni and C2_Tekrar.
 */
public static String _c2 = "";
public com.BelraDex.TakeAndHideLite.azkpin _azkpinn = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpin = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmail = null;
public njdude.custom.progressdialog.customprogressdialog _myprogressdialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _anapanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottompanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnorta = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnback1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _titleicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _titlepanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.BelraDex.TakeAndHideLite.main _main = null;
public com.BelraDex.TakeAndHideLite.showfolder _showfolder = null;
public com.BelraDex.TakeAndHideLite.azkencrypt _azkencrypt = null;
public com.BelraDex.TakeAndHideLite.browser _browser = null;
public com.BelraDex.TakeAndHideLite.customcam _customcam = null;
public com.BelraDex.TakeAndHideLite.cameraphotoviewer _cameraphotoviewer = null;
public com.BelraDex.TakeAndHideLite.about _about = null;
public com.BelraDex.TakeAndHideLite.lite _lite = null;
public com.BelraDex.TakeAndHideLite.verify _verify = null;
public com.BelraDex.TakeAndHideLite.iagree _iagree = null;
/**
 * Returning true makes HandleKeyDelayed treat the key as consumed, so finish is not called a
 * second time; other keys return false and get the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 // the back key returns to the main activity
if (_keycode==KeyEvent.KEYCODE_BACK) { 
Common.StartActivity(mostCurrent.activityBA,"Main");
mostCurrent._activity.Finish();
if (true) return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Portrait orientation is forced again on every resume.
mostCurrent._ph.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout has to load first, since _setlanguage writes texts into the views it binds.
mostCurrent._activity.LoadLayout("SettingsLayout",mostCurrent.activityBA);
_setlanguage();
// The PIN and mail panels cover the full screen, 100% by 100%, and are raised above the other
// views.
mostCurrent._panelpin.SetLayout((int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelpin.BringToFront();
mostCurrent._panelmail.SetLayout((int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelmail.BringToFront();
// The main panel starts under the title panel and is as tall as the screen minus the bottom and
// title panels plus 5 dip; with a screen of 800, bottom 100, title 80 and 5 dip = 10 px, it is 630
// high at top 80.
mostCurrent._anapanel.SetLayout((int) (0),(int) (mostCurrent._titlepanel.getTop()+mostCurrent._titlepanel.getHeight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._bottompanel.getHeight()-mostCurrent._titlepanel.getHeight()+Common.DipToCurrent((int) (5))));
// The middle button is centered horizontally and sits on the bottom edge; with a screen width of
// 720 and a button 120 wide, left is (720 - 120) / 2 = 300 and top is screen height minus button
// height.
mostCurrent._btnorta.SetLayout((int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnorta.getWidth())/(double)2),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnorta.getHeight()),mostCurrent._btnorta.getWidth(),mostCurrent._btnorta.getHeight());
mostCurrent._btnorta.BringToFront();
// Entries are added in index order 0 to 2 because the stored PhotoSaveLocation is used directly as
// the selected index, so it must lie in that range.
mostCurrent._spinner1.Add(BA.ObjectToString(_resourcestrings.Get((Object)("Settings_Param4_0"))));
mostCurrent._spinner1.Add(BA.ObjectToString(_resourcestrings.Get((Object)("Settings_Param4_1"))));
mostCurrent._spinner1.Add(BA.ObjectToString(_resourcestrings.Get((Object)("Settings_Param4_2"))));
mostCurrent._spinner1.setSelectedIndex(mostCurrent._main._param.PhotoSaveLocation);
mostCurrent._panelpin.setVisible(false);
mostCurrent._panelpin.BringToFront();
// The PIN pad is initialized once, with the PIN panel and this class, so it can call back the C1
// and C2 subs by name.
if (!mostCurrent._azkpinn.IsInitialized()) { 
mostCurrent._azkpinn._initialize(mostCurrent.activityBA,getObject(),mostCurrent._panelpin);};
mostCurrent._panelmail.setVisible(false);
return "";
}
public static String  _btnback_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,"Main");
mostCurrent._activity.Finish();
return "";
}
public static String  _button1_click() throws Exception{
// A stale first entry from an earlier attempt is cleared before a new change starts.
_c1 = "";
 // the default PIN needs no confirmation before it is changed
if (mostCurrent._main._param.SecLevel0.equals("0000")) { 
_c1_kontrol("0000");
 }else {
// "C1_Kontrol" names the sub that receives the entered PIN.
mostCurrent._azkpinn._show("C1_Kontrol",BA.ObjectToString(_resourcestrings.Get((Object)("Settings_PINShow1_0"))));
 };
return "";
}
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job1 = null;
String _mymail = "";
String _message = "";
// Without a connection only a toast is shown and nothing is sent.
if (!_checkconnection()) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet Connection."),false);
 }else {
_job1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The job name "PIN_MailGonder" is the value _jobdone switches on.
_job1._initialize(processBA,"PIN_MailGonder",getObject());
// Subscriptioned equal to 1 puts the PRO label into the subject; any other value gives LITE.
if (mostCurrent._main._param.Subscriptioned==1) { 
_mymail = BA.ObjectToString(_resourcestrings.Get((Object)("Settings_Mail1")))+" - PRO "+mostCurrent._main._param.Versiyon+" "+mostCurrent._main._param.AccountMail;
 }else {
_mymail = BA.ObjectToString(_resourcestrings.Get((Object)("Settings_Mail1")))+" - LITE "+mostCurrent._main._param.Versiyon+" "+mostCurrent._main._param.AccountMail;
 };
 // the message template carries the two PINs as /1/ and /2/
_message = BA.ObjectToString(_resourcestrings.Get((Object)("Settings_Mail2"))).replace("/1/",mostCurrent._main._param.SecLevel0)+" ";
_message = _message.replace("/2/",mostCurrent._main._param.SecLevel1)+" "+mostCurrent._main._param.AccountMail;
_job1._poststring("http://"+mostCurrent._main._param.WebServiceAdres+"/Whispersmain.asmx/TakeAndHide_PINMailGonder?","Policy="+mostCurrent._main._policy+"&ADRES="+mostCurrent._main._param.EPosta+"&SUBJECT="+_mymail+"&MESSAGE="+_message);
// Both buttons stay hidden while the job runs; _jobdone shows them again on failure.
mostCurrent._button2.setVisible(false);
mostCurrent._button5.setVisible(false);
mostCurrent._myprogressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),-1.0,-1.0,"","",Common.Colors.DarkGray,Common.Colors.Cyan,"Spinner",false);
mostCurrent._myprogressdialog._show(BA.ObjectToString(_resourcestrings.Get((Object)("PleaseWait"))),Common.Colors.White);
// DoEvents lets the progress dialog draw before control returns.
Common.DoEvents();
 };
return "";
}
public static String  _button3_click() throws Exception{
// As with the first PIN, a stale first entry is cleared before the change starts.
_c2 = "";
 // the default PIN needs no confirmation before it is changed
if (mostCurrent._main._param.SecLevel1.equals("0001")) { 
_c2_kontrol("0001");
 }else {
mostCurrent._azkpinn._show("C2_Kontrol",BA.ObjectToString(_resourcestrings.Get((Object)("Settings_PINShow2_0"))));
 };
return "";
}
public static String  _button4_click() throws Exception{
mostCurrent._panelmail.setVisible(true);
mostCurrent._panelmail.BringToFront();
// The inner panel is inset 1 dip on every side, so its width is the mail panel width minus 2 dip;
// a 600 px panel at 2 px per dip gives 596.
mostCurrent._panel2.SetLayout(Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)),(int) (mostCurrent._panelmail.getWidth()-Common.DipToCurrent((int) (2))),(int) (mostCurrent._panelmail.getHeight()-Common.DipToCurrent((int) (2))));
mostCurrent._button2.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_MailButton_1"))));
mostCurrent._button2.setVisible(true);
mostCurrent._button5.setVisible(true);
return "";
}
public static String  _button5_click() throws Exception{
mostCurrent._panelmail.setVisible(false);
return "";
}
/**
 * Either current PIN, SecLevel0 or SecLevel1, lets the user go on to C1_Yeni; any other entry
 * shows an error and closes the pad.
 */
public static String  _c1_kontrol(String _pin) throws Exception{
if ((_pin).equals(mostCurrent._main._param.SecLevel0) || (_pin).equals(mostCurrent._main._param.SecLevel1)) { 
mostCurrent._azkpinn._hide();
mostCurrent._azkpinn._show("C1_Yeni",BA.ObjectToString(_resourcestrings.Get((Object)("Settings_PINShow1_1"))));
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_1"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._azkpinn._hide();
 };
return "";
}
/**
 * A matching second entry is encrypted and written to the row found by the encrypted old
 * SecLevel0; the in-memory value is replaced only after the query, because the WHERE clause needs
 * the old one.
 */
public static String  _c1_tekrar(String _pin) throws Exception{
if ((_c1).equals(_pin)) { 
String _tmp = "";
_tmp = mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,_pin,(int) (1));
mostCurrent._main._sql1.ExecNonQuery("UPDATE Settings SET SecLevel0 = '"+_tmp+"' WHERE SecLevel0 = '"+mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,mostCurrent._main._param.SecLevel0,(int) (1))+"'");
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_4"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._main._param.SecLevel0 = _pin;
mostCurrent._azkpinn._hide();
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_1"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._azkpinn._hide();
 };
return "";
}
/**
 * Rejects an empty entry, an entry equal to SecLevel1 (pad hidden) and the default values (pad
 * cleared but kept), and asks again only otherwise; _c1 is stored for every non-empty entry, so
 * "1234" against a SecLevel1 of "5678" opens C1_Tekrar with _c1 = "1234".
 */
public static String  _c1_yeni(String _pin) throws Exception{
if ((_pin).equals("") == false) { 
mostCurrent._azkpinn._hide();
if ((_pin).equals(mostCurrent._main._param.SecLevel1)) { 
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_2"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
 }else if((_pin).equals("0000") || (_pin).equals("0001")) { 
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_3"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._azkpinn._clear();
 }else {
mostCurrent._azkpinn._show("C1_Tekrar",BA.ObjectToString(_resourcestrings.Get((Object)("Settings_PINShow1_2"))));
 };
_c1 = _pin;
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_1"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._azkpinn._hide();
 };
return "";
}
/**
 * Unlike _c1_kontrol, only the current SecLevel1 is accepted here.
 */
public static String  _c2_kontrol(String _pin) throws Exception{
if ((_pin).equals(mostCurrent._main._param.SecLevel1)) { 
mostCurrent._azkpinn._hide();
mostCurrent._azkpinn._show("C2_Yeni",BA.ObjectToString(_resourcestrings.Get((Object)("Settings_PINShow2_1"))));
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_1"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._azkpinn._hide();
 };
return "";
}
/**
 * The same flow as _c1_tekrar for SecLevel1: write the encrypted new value to the row matched by
 * the encrypted old one, then update memory.
 */
public static String  _c2_tekrar(String _pin) throws Exception{
if ((_c2).equals(_pin)) { 
String _tmp = "";
_tmp = mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,_pin,(int) (1));
mostCurrent._main._sql1.ExecNonQuery("UPDATE Settings SET SecLevel1 = '"+_tmp+"' WHERE SecLevel1 = '"+mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,mostCurrent._main._param.SecLevel1,(int) (1))+"'");
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess2_4"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._main._param.SecLevel1 = _pin;
mostCurrent._azkpinn._hide();
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_1"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._azkpinn._hide();
 };
return "";
}
/**
 * Mirrors _c1_yeni, but rejects an entry equal to SecLevel0.
 */
public static String  _c2_yeni(String _pin) throws Exception{
if ((_pin).equals("") == false) { 
mostCurrent._azkpinn._hide();
if ((_pin).equals(mostCurrent._main._param.SecLevel0)) { 
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess2_2"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
 }else if((_pin).equals("0000") || (_pin).equals("0001")) { 
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess2_3"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._azkpinn._clear();
 }else {
mostCurrent._azkpinn._show("C2_Tekrar",BA.ObjectToString(_resourcestrings.Get((Object)("Settings_PINShow2_2"))));
 };
_c2 = _pin;
 }else {
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess1_1"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._azkpinn._hide();
 };
return "";
}
/**
 * Any exception while opening the socket or reading addresses is stored as the last exception and
 * gives false.
 */
public static boolean  _checkconnection() throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
_ph = new anywheresoftware.b4a.phone.Phone();
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
try {
_ss.Initialize(processBA,(int) (0),"");
 // connected when there is a non-loopback address and either mobile data or a WiFi address
if (true) return _ss.GetMyIP().equals("127.0.0.1")==false && (_ph.GetDataState().equalsIgnoreCase("CONNECTED") || _ss.GetMyWifiIP().equals("127.0.0.1")==false);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return false;
}
public static boolean  _checkwifi() throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// False is returned when the WiFi address is the loopback address, after showing it in a toast;
// any other address gives true.
if (_ss.GetMyWifiIP().equals("127.0.0.1")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_ss.GetMyWifiIP()),false);
if (true) return false;
 }else {
if (true) return true;
 };
return false;
}
public static String  _globals() throws Exception{
// Fresh wrappers are created for every instance before activity_create, and LoadLayout then binds
// the layout's views to them.
mostCurrent._azkpinn = new com.BelraDex.TakeAndHideLite.azkpin();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
mostCurrent._panelpin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelmail = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._anapanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bottompanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnorta = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnback1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._titleicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._titlepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._myprogressdialog = new njdude.custom.progressdialog.customprogressdialog();
return "";
}
/**
 * Handles replies to jobs started by this class; only "PIN_MailGonder" does anything, other job
 * names are just released.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
String _response = "";
int _count = 0;
int _start = 0;
try {
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"PIN_MailGonder")) {
case 0: {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_response = _job._getstring();
_count = _response.length()-1;
 // the JSON array starts at the first "["; without one only the last character is kept
_start = _count;
// Given a reply such as xx[{"SONUC":"true"}]</String>, the loop stops at index 2, and the parsed
// text becomes [{"SONUC":"true"}] after the tag is removed.
for (int _i = 0; _i <= _count; _i++) {
if (_response.substring(_i,_i+1).equals("[")) { 
_start = _i;
break;
 };
 }
_parser.Initialize(_response.substring(_start).replace("</String>",""));
_mylist = _parser.NextArray();
// Every map in the array drives the dialogs; SONUC equal to "false" shows the error, any other
// value shows success.
for (int _myitemnumber = 0; _myitemnumber <= _mylist.getSize()-1; _myitemnumber++) {
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mylist.Get(_myitemnumber)));
if (BA.ObjectToString(_mymap.Get((Object)("SONUC"))).equals("false")) { 
mostCurrent._myprogressdialog._hide();
Common.DoEvents();
// "/C/" in the error text becomes a line break, and the send button is relabelled with the second
// label before it is shown again.
Common.Msgbox(BA.ObjectToCharSequence(BA.ObjectToString(_resourcestrings.Get((Object)("Settings_MailError"))).replace("/C/","\n")),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._button2.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_MailButton_2"))));
mostCurrent._button2.setVisible(true);
mostCurrent._button5.setVisible(true);
 }else {
mostCurrent._myprogressdialog._hide();
Common.DoEvents();
// "%" in the success text is replaced by the EPosta address, and the mail panel is closed.
Common.Msgbox(BA.ObjectToCharSequence(BA.ObjectToString(_resourcestrings.Get((Object)("Settings_MailSuccess"))).replace("%",mostCurrent._main._param.EPosta)),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_PINMess_Title"))),mostCurrent.activityBA);
mostCurrent._panelmail.setVisible(false);
 };
 }
// The built-in progress dialog is hidden as well, separately from the custom one.
Common.ProgressDialogHide();
break;
 }
default:
break;
 }
 }else {
// A failed job hides the dialog, shows the error and brings the buttons back so the user can
// retry.
mostCurrent._myprogressdialog._hide();
Common.Log("Error: "+_job._errormessage);
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_job._errormessage),true);
mostCurrent._button2.setVisible(true);
mostCurrent._button5.setVisible(true);
 };
// The job is released on success and failure, and again in the catch block, so every path lets it
// go.
_job._release();
 } 
       catch (Exception e) {
			// A parse or UI failure is stored as the last exception; the dialog is hidden and a
			// short toast is shown.
			processBA.setLastException(e);
mostCurrent._myprogressdialog._hide();
Common.ToastMessageShow(BA.ObjectToCharSequence("HATA Sub JOBDONE"),false);
_job._release();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, creating the resource helper and an uninitialized string map and clearing
// both pending PIN entries.
_androidresources1 = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_resourcestrings = new anywheresoftware.b4a.objects.collections.Map();
_c1 = "";
_c2 = "";
return "";
}
public static String  _setlanguage() throws Exception{
 // keys are registered empty and then filled from the application string resources
_resourcestrings.Initialize();
_resourcestrings.Put((Object)("PleaseWait"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Title"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param1"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param2"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param3"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param4"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param4_0_B"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param4_1_B"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param4_2_B"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param4_0"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param4_1"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Param4_2"),(Object)(""));
_resourcestrings.Put((Object)("Settings_MailButton_1"),(Object)(""));
_resourcestrings.Put((Object)("Settings_MailButton_2"),(Object)(""));
_resourcestrings.Put((Object)("Settings_MailExitButton"),(Object)(""));
_resourcestrings.Put((Object)("Settings_SMTPButton"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINShow1_0"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINShow1_1"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINShow1_2"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINMess_Title"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINMess1_1"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINMess1_2"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINMess1_3"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINMess1_4"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINShow2_0"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINShow2_1"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINShow2_2"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINMess2_2"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINMess2_3"),(Object)(""));
_resourcestrings.Put((Object)("Settings_PINMess2_4"),(Object)(""));
_resourcestrings.Put((Object)("Settings_MailSuccess"),(Object)(""));
_resourcestrings.Put((Object)("Settings_MailError"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Mail1"),(Object)(""));
_resourcestrings.Put((Object)("Settings_Mail2"),(Object)(""));
// The returned map replaces the one built above; values come from the application's string
// resources under the same keys.
_resourcestrings = _androidresources1.GetApplicationStrings(_resourcestrings);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Title"))));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Title"))));
// "!-Lite" replaces every "!" in the title label, so "Settings!" becomes "Settings!-Lite", and the
// window title is then set from the label so both match.
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(mostCurrent._titlelabel.getText().replace("!","!-Lite")));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._titlelabel.getText()));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Param1"))));
mostCurrent._label3.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Param2"))));
mostCurrent._label4.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Param3"))));
mostCurrent._label5.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Param4"))));
mostCurrent._button2.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_MailButton_1"))));
mostCurrent._button5.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_MailExitButton"))));
// The three action buttons take their labels from the "_B" keys, while the spinner entries use the
// same keys without "_B".
mostCurrent._button1.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Param4_0_B"))));
mostCurrent._button3.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Param4_1_B"))));
mostCurrent._button4.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Settings_Param4_2_B"))));
return "";
}
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
// The chosen index, 0 to 2, is written to the settings row found by the encrypted SecLevel0 and
// then kept in memory; picking the third entry stores 2.
mostCurrent._main._sql1.ExecNonQuery("UPDATE Settings SET PhotoSaveLocation = '"+BA.NumberToString(_position)+"' WHERE SecLevel0 = '"+mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,mostCurrent._main._param.SecLevel0,(int) (1))+"'");
mostCurrent._main._param.PhotoSaveLocation = _position;
return "";
}
}
