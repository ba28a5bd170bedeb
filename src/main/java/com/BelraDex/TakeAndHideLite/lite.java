/*
 * Runs one Android screen that shows a titled message with an OK button, with every lifecycle
 * callback passed to the shared processBA, which raises the module's named subs. The first
 * onCreate builds the process-wide BA. Every onCreate installs an empty BALayout, and
 * WaitForLayout polls every 5 ms until it has a width. afterFirstLayout then builds the per-screen
 * BA, runs process globals through main, then globals, activity_create and activity_resume, in
 * that order. The static mostCurrent points at the visible instance, is cleared on pause and is
 * what the static subs at the end use to reach views. The message shown depends on
 * main._litedescid.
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

/**
 * Static fields are shared by every instance in the process, so a recreated screen finds
 * processBA, isFirst and previousOne as the last instance left them.
 */
public class lite extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so a runnable or static sub that runs
	 * while the screen is paused sees null here.
	 */
	public static lite mostCurrent;
	/**
	 * Reset to false on every create and set by WaitForLayout once the layout has a width, so the
	 * poller reaches afterFirstLayout at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised; it decides whether onCreate
	 * builds processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a paused screen kept here for onCreate to finish can still be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key press, then caches whether activity_keypress exists, so the sub
     * table is searched only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
		
	/**
	 * The list is created on first use; if no item is ever added, onCreateOptionsMenu returns
	 * false and no options menu is shown.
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
            // The action bar is reached by reflection so this class also loads on API levels that
            // have no ActionBar; any failure is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces all of the default item building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called by reflection and only from Honeycomb on; on older systems
            // addToBar has no effect.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, so an item named "Save" raises the sub
            // "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home id belongs to the action bar button that onCreateOptionsMenu enables when
    // activity_actionbarhomeclick exists.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the lowercased item event name plus "_click", with the item title as sender, and
	 * always reports the click as handled.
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
    public static Class<?> getObject() {
		return lite.class;
	}
    /**
     * Shared by the direct and the posted path of onKeyDown. A null or true result from
     * activity_keypress means the key is consumed. A false result on Back makes runDirectly call
     * finish() itself, because on the posted path the key has already been reported as consumed.
     * Example: the sub returns false for Back, so finish() runs and true is returned; for any
     * other key false is returned.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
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
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// From API 18 on, Back is posted to the handler and reported as consumed at once, so the
		// sub runs after onKeyDown returns; other keys, and Back on older systems, run the sub
		// directly and fall through to super when it returns false.
		if (onKeySubExist) {    		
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
            // Key up follows the same rule as key down: a missing sub or a false result falls
            // through to super.onKeyUp.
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
        // Only the first creation builds the process-wide BA on the application context, loads the
        // sub table of this class and records the display density used for scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.lite");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A screen left by onPause without finishing is finished here, so only the new
			// instance stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (lite).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// The no-title feature is requested before setContentView, because the window rejects
		// feature requests after content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Cleared so nothing holds on to the old screen's BA until afterFirstLayout stores a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The create sequence runs from WaitForLayout; only when startFromActivity returns true is
		// the poller posted from here, after 5 ms.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Does nothing if the layout is already done or no screen is current. While the layout width
	 * is still 0 it re-posts itself every 5 ms; once the layout has a size it copies the measured
	 * height and width into the layout params and runs afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns at once if another instance became current while the layout was pending. Otherwise
	 * it builds the screen BA and ActivityWrapper, then runs process globals, globals,
	 * activity_create and activity_resume, in that order, so that each sub finds the fields the
	 * previous step set.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.lite");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset to 0 before activity_create loads a layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.BelraDex.TakeAndHideLite.lite", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // For this module the call goes to main by reflection, where a flag lets the module
        // globals be built only once per process.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (lite) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so every later onCreate takes the previous-instance
		// branch instead of rebuilding processBA.
		isFirst = false;
		// activity_create may have started another screen or paused this one; resume is raised
		// only if this is still the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (lite) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt now, because activity_create may have added items after the first
        // menu pass.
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
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
	@Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so no pause event is raised for a
        // create that was never raised.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (lite) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a screen that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a new creation has no destroyed instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume after creation activityBA is still null and afterFirstLayout raises
        // activity_resume itself, so the posted resume is skipped to avoid raising it twice.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Posted from onResume; run raises activity_resume only if the screen it captured is still the
     * current one, so a pause or recreate before it runs cancels it.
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
            BA.LogInfo("** Activity (lite) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The BA gets the full result; the hook gets only the two codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with its name and whether
        // its matching grantResults entry is PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                
        }
		
    }
    /**
     * Looks up the main class of the app package by reflection and runs its
     * initializeProcessGlobals; any failure is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide; built by _process_globals and used by _setlanguage to read the app strings.
 */
public static uk.co.martinpearman.b4a.androidresources.AndroidResources _androidresources1 = null;
/**
 * Replaced on every _setlanguage call by the map filled from the string resources.
 */
public static anywheresoftware.b4a.objects.collections.Map _resourcestrings = null;
/**
 * Per-screen view fields, created by _globals and bound to views when activity_create loads
 * "LiteLayout".
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmessage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
/**
 * The layout is loaded before _setlanguage, because setting the texts needs the label and button
 * fields bound to views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LiteLayout",mostCurrent.activityBA);
_setlanguage();
return "";
}
/**
 * OK only finishes the screen; it returns no result to the caller.
 */
public static String  _btnok_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmessage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_androidresources1 = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_resourcestrings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Registers the title, message and button keys, swaps in the map filled from the application
 * strings, then copies the texts to the activity title, the two labels and the button.
 */
public static String  _setlanguage() throws Exception{
_resourcestrings.Initialize();
_resourcestrings.Put((Object)("Lite_Title"),(Object)(""));
_resourcestrings.Put((Object)("Lite_Message01"),(Object)(""));
_resourcestrings.Put((Object)("Lite_ButtonText"),(Object)(""));
// The filled map replaces the static one, so later lookups read the resource texts.
_resourcestrings = _androidresources1.GetApplicationStrings(_resourcestrings);
// The same title string is shown both as the activity title and in the title label.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Lite_Title"))));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Lite_Title"))));
 // the callers' main._litedescid picks the message: 1 is the hidden photo limit
mostCurrent._lblmessage.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Lite_Message0"+BA.NumberToString(main._litedescid)))));
// The button text comes from the resource map, so it is localized like the other texts.
mostCurrent._btnok.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Lite_ButtonText"))));
return "";
}
}
