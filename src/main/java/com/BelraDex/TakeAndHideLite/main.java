/*
 * Runs the app's folder screen. It uses the same lifecycle plumbing as the other activity modules
 * and also builds the process globals of every module once. On first creation it opens photos.db
 * in internal storage, creates the tables and a first settings row if needed, and loads that row
 * into the static _param. On each resume it lists picture folders under the external DCIM and
 * Pictures roots. Tapping a folder, or entering a PIN that matches one of the two stored levels,
 * sets the static _sectype (and _selectedfolder) and starts showfolder, which reads them. A quick
 * menu opens the camera, settings and about screens.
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
 * Static fields outlive single instances, so the database, the parameters and the selection
 * statics stay set across recreation of this screen.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The static subs below reach the screen's views only through this, so they assume a current
	 * instance; it is null between onPause and the next onResume.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, which decides whether the database is
	 * opened and the parameters are loaded.
	 */
	static boolean isFirst = true;
    /**
     * Set before the module globals are built, so initializeProcessGlobals runs its body at most
     * once per process, even if one of the calls throws.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Kept by onPause when the screen is not finishing and finished by the next onCreate.
     */
    public static WeakReference<Activity> previousOne;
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
            // Reflection keeps this class loadable on systems without ActionBar; failures are only
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Action-bar placement is requested only from Honeycomb on.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Item clicks raise the lowercased event name plus "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is enabled only when activity_actionbarhomeclick exists.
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
    /**
     * Focus changes are forwarded only when the sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * The item title is passed as the event sender.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
        public boolean runDirectly(int keyCode) {
        	// For this module activity_keypress returns true for Menu, and for Back while the PIN
        	// pad is open. Otherwise it returns false, so Back finishes the screen here.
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
		if (onKeySubExist) {    		
    		// From API 18 on, Back is deferred through the handler and consumed at once.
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
        // Only the first creation in the process builds processBA and loads the sub table of this
        // class.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.main");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// An earlier screen that paused without finishing is closed here.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Hooks run before the window features are requested.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // The old screen BA is dropped until the new layout is ready.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The create sequence waits for the layout to get a size before it runs.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout width is nonzero, then sets the layout params to the
	 * measured size and starts the create sequence once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params before any sub runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the screen BA and wrapper, then runs process globals, globals, activity_create and
	 * activity_resume in that order. It does nothing if this instance is no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.main");
        
        // The shared BA keeps only a weak reference to the screen BA.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell branch runs only when BA.isShellModeRuntimeCheck reports shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.BelraDex.TakeAndHideLite.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Module statics are built before any sub of this screen runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared once the create event has been raised, so later creations skip the database
		// setup in activity_create.
		isFirst = false;
		// activity_create may start another screen; resume is raised only if this instance is
		// still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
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
        // No pause event is raised when afterFirstLayout never ran.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A screen that is not finishing is kept for the next onCreate to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a new creation does not try to finish a destroyed screen.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume the create sequence raises activity_resume itself, so nothing is
        // posted.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // The resume is dropped if another instance became current before it ran.
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The hook receives the request and result codes but not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is read at the same index as permissions, one event per permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                
        }
		
    }
    /**
     * Builds the static state of every module, in the order listed, on the first call only. lite
     * reaches this method by reflection, so whichever screen is created first builds all of the
     * modules.
     */
    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a second call returns at once, even while the first
        // call is still running.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                // main comes first, so its _sql1, _param and _resourcestrings exist before the
                // other modules' globals are built.
                main._process_globals();
                showfolder._process_globals();
                browser._process_globals();
                customcam._process_globals();
                settings._process_globals();
                cameraphotoviewer._process_globals();
                about._process_globals();
                lite._process_globals();
                azkencrypt._process_globals();
            } catch (Exception e) {
                // Any exception from a module stops the rest of the list and is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide database handle, opened once in _opendatabase and shared with the other modules.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Settings loaded by _loadparam on first creation; the plain PIN values used by _pinreturn1 live
 * here.
 */
public static _typparam _param = null;
/**
 * "-1" until a choice is made: "0" for a folder tapped in the list, "1" or "2" for the PIN level
 * entered; showfolder is started right after it is set.
 */
public static String _sectype = "";
/**
 * Full path of the folder tapped in the list.
 */
public static String _selectedfolder = "";
/**
 * Set by _opendatabase to the images folder under internal storage.
 */
public static String _imagedir = "";
public static String _policy = "";
/**
 * Read by lite to build its message key; it stays 0 unless another module sets it.
 */
public static int _litedescid = 0;
public static uk.co.martinpearman.b4a.androidresources.AndroidResources _androidresources1 = null;
/**
 * Reset and refilled by _setlanguage on every creation.
 */
public static anywheresoftware.b4a.objects.collections.Map _resourcestrings = null;
public anywheresoftware.b4a.objects.PanelWrapper _titlepanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprivate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpin = null;
/**
 * PIN pad component, started on _panelpin in activity_create and shown from _btnprivate_click.
 */
public com.BelraDex.TakeAndHideLite.azkpin _azkpinn = null;
public com.BelraDex.AZKQuickMenu.azkquickmenu _azkquick1 = null;
/**
 * Loads "MainLayout" to bind the view fields, sets the texts, opens the database and loads the
 * parameters on the first creation only, then builds the quick menu and the hidden PIN pad.
 * _setlanguage runs before _loadparam because the parameters copy a string from the resource map.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must load first, because _setlanguage writes to the title label and the private
// button.
mostCurrent._activity.LoadLayout("MainLayout",mostCurrent.activityBA);
_setlanguage();
// The static database and parameters survive recreation, so they are set up only on the first
// creation.
if (_firsttime) { 
_opendatabase();
_loadparam();
 };
// The menu image is loaded from the app assets.
mostCurrent._btnmenu.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"tk_menu1.png").getObject()));
// The "AZKQuick1" event name routes clicks to _azkquick1_click; the item indices added below are
// the cases of its switch.
mostCurrent._azkquick1._initialize(processBA,main.getObject(),"AZKQuick1",(int) (1));
// Index 0 starts the camera screen, 1 settings and 2 about, with labels taken from the resource
// strings.
mostCurrent._azkquick1._additem((int) (0),BA.ObjectToString(_resourcestrings.Get((Object)("Main_MenuBottom0"))),Common.LoadBitmap(Common.File.getDirAssets(),"camerashot_v.png"),false,false);
mostCurrent._azkquick1._additem((int) (1),BA.ObjectToString(_resourcestrings.Get((Object)("Main_MenuBottom1"))),Common.LoadBitmap(Common.File.getDirAssets(),"tk_menu1.png"),false,false);
mostCurrent._azkquick1._additem((int) (2),BA.ObjectToString(_resourcestrings.Get((Object)("Main_MenuBottom2"))),Common.LoadBitmap(Common.File.getDirAssets(),"iconlite.png"),false,false);
 // the PIN pad covers the whole screen and stays hidden until Private is pressed
mostCurrent._panelpin.setVisible(false);
mostCurrent._panelpin.SetLayout((int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelpin.BringToFront();
// The PIN pad builds itself inside the full-screen panel and raises its events on this module.
mostCurrent._azkpinn._initialize(mostCurrent.activityBA,main.getObject(),mostCurrent._panelpin);
return "";
}
/**
 * Menu opens the quick menu anchored to the menu image. Back closes an open PIN pad. Any other
 * result is false, which lets onKeyDown finish the screen on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// KEYCODE_MENU is handled here as well as by the menu image click.
if (_keycode==KeyEvent.KEYCODE_MENU) { 
mostCurrent._azkquick1._show((android.view.View)(mostCurrent._btnmenu.getObject()));
// Returning true marks the key as consumed.
if (true) return true;
 };
 // back closes the PIN pad when it is open; otherwise the activity finishes
if (_keycode==KeyEvent.KEYCODE_BACK && mostCurrent._azkpinn._isshown) { 
// Hiding the pad keeps this screen open.
mostCurrent._azkpinn._hide();
if (true) return true;
 };
// false for any other key: Back then finishes the screen, and other keys go to the system.
return false;
}
/**
 * The folder list is rebuilt on every resume, so folders changed elsewhere show up on return.
 */
public static String  _activity_resume() throws Exception{
_fillfolders();
return "";
}
/**
 * Adds _dir once, shown by its last path segment and carrying the full path as its value. It
 * returns at the first entry that is not a directory, so a folder that holds only sub folders, or
 * nothing, is not added. Example: "/sdcard/DCIM/Camera" holding one photo adds the row "Camera"
 * with the value "/sdcard/DCIM/Camera".
 */
public static String  _addfolder(String _dir) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
 // a folder is listed when it holds at least one file (sub folders do not count)
_files = Common.File.ListFiles(_dir);
// The loop stops at the first plain file, so each folder is added at most once.
for (int _i = 0; _i < _files.getSize(); _i++) {
if (Common.File.IsDirectory(_dir,BA.ObjectToString(_files.Get(_i)))==false) { 
// The text after the last "/" is the folder name shown in the list.
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence(_dir.substring(_dir.lastIndexOf("/")+1)),(Object)(_dir));
return "";
 };
 }
return "";
}
/**
 * The index is the one given to _additem in activity_create.
 */
public static String  _azkquick1_click(int _index,String _title) throws Exception{
// Each case starts another screen; this one stays under it and refills its list on resume.
switch (_index) {
case 0: {
Common.StartActivity(mostCurrent.activityBA,customcam.getObject());
break; }
case 1: {
Common.StartActivity(mostCurrent.activityBA,settings.getObject());
break; }
case 2: {
Common.StartActivity(mostCurrent.activityBA,about.getObject());
break; }
}
return "";
}
/**
 * Same action as the Menu key.
 */
public static String  _btnmenu_click() throws Exception{
mostCurrent._azkquick1._show((android.view.View)(mostCurrent._btnmenu.getObject()));
return "";
}
/**
 * Opens the PIN pad; the entered PIN comes back through the "PinReturn1" event in _pinreturn1.
 */
public static String  _btnprivate_click() throws Exception{
mostCurrent._azkpinn._show("PinReturn1",BA.ObjectToString(_resourcestrings.Get((Object)("Main_PINMess1"))));
return "";
}
/**
 * Clears the list, then for each root that exists adds the root itself and each of its direct sub
 * folders; deeper levels are not scanned. A root that is missing is skipped.
 */
public static String  _fillfolders() throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
String _root = "";
// Both roots are under the external storage root.
String[] _roots = new String[]{Common.File.getDirRootExternal()+"/DCIM",Common.File.getDirRootExternal()+"/Pictures"};
// The list is cleared first, so repeated resumes do not add the same rows twice.
mostCurrent._listview1.Clear();
for (int _r = 0; _r < _roots.length; _r++) {
_root = _roots[_r];
// The existence check skips a missing root before ListFiles is called.
if (Common.File.Exists(_root,"")) { 
_addfolder(_root);
_files = Common.File.ListFiles(_root);
for (int _i = 0; _i < _files.getSize(); _i++) {
// Only directories of the root are passed on; _addfolder decides whether each one holds a file.
if (Common.File.IsDirectory(_root,BA.ObjectToString(_files.Get(_i)))) { 
_addfolder(_root+"/"+BA.ObjectToString(_files.Get(_i)));
 };
 }
 };
 }
return "";
}
/**
 * Returns the first account name that contains "@", or an empty string when no account has one.
 */
public static String  _getaccountmail() throws Exception{
android.accounts.Account[] _accounts = android.accounts.AccountManager.get(BA.applicationContext).getAccounts();
for (int _i = 0; _i < _accounts.length; _i++) {
// Names without "@" are skipped.
if (_accounts[_i].name.contains("@")) { 
return _accounts[_i].name;
 };
 }
return "";
}
/**
 * Builds fresh view and component wrappers for this screen before activity_create loads the layout
 * into them.
 */
public static String  _globals() throws Exception{
mostCurrent._titlepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._btnprivate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelpin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._azkpinn = new com.BelraDex.TakeAndHideLite.azkpin();
mostCurrent._azkquick1 = new com.BelraDex.AZKQuickMenu.azkquickmenu();
return "";
}
/**
 * The value is the full path stored by _addfolder.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_sectype = "0";
// _sectype is set to "0" above, so showfolder opens this folder.
_selectedfolder = BA.ObjectToString(_value);
Common.StartActivity(mostCurrent.activityBA,showfolder.getObject());
return "";
}
/**
 * Resets _param and fills it from the first settings row, the device account, the package version
 * name and the resource strings.
 */
public static String  _loadparam() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
// Initialize resets every field, so values from an earlier load do not remain.
_param.Initialize();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first row is read; _opendatabase makes sure at least one exists.
_c.setObject(_sql1.ExecQuery("SELECT SecLevel0, SecLevel1, PhotoSaveLocation, EPosta FROM Settings"));
// Position 0 needs the row that _opendatabase inserts, so _opendatabase must run first.
_c.setPosition((int) (0));
// The stored PINs are decrypted with the same mode argument that _opendatabase used to encrypt
// them.
_param.SecLevel0 = azkencrypt._decrypt(mostCurrent.activityBA,_c.GetString("SecLevel0"),(int) (1));
_param.SecLevel1 = azkencrypt._decrypt(mostCurrent.activityBA,_c.GetString("SecLevel1"),(int) (1));
// The column is declared TEXT, and the value is read as an int.
_param.PhotoSaveLocation = _c.GetInt("PhotoSaveLocation");
_param.EPosta = _c.GetString("EPosta");
_c.Close();
_param.AccountMail = _getaccountmail();
// The version name comes from the installed package info.
_param.Versiyon = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),0).versionName;
// This reads the string that _setlanguage loaded, so _setlanguage must run before this method.
_param.WebServiceAdres = BA.ObjectToString(_resourcestrings.Get((Object)("WebServiceAdres")));
 // this build has no subscription
_param.Subscriptioned = (int) (0);
return "";
}
/**
 * Creates the images folder and photos.db in internal storage, creates the Details and Settings
 * tables if they are missing, and inserts one settings row only while the table is empty.
 */
public static String  _opendatabase() throws Exception{
_imagedir = Common.File.getDirInternal()+"/images";
Common.File.MakeDir(Common.File.getDirInternal(),"images");
// The true argument creates the database file if it does not exist.
_sql1.Initialize(Common.File.getDirInternal(),"photos.db",true);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS Details (ImageID TEXT, Dir TEXT, Location TEXT, FileName TEXT, DisplayName TEXT, DateTaken TEXT, SecurityLevel TEXT, Fav_Flag TEXT, Note TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS Settings (SecLevel0 TEXT, SecLevel1 TEXT, PhotoSaveLocation TEXT, EPosta TEXT)");
 // first run: the default PINs 0000 and 0001 are stored encrypted
if (_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM Settings").equals("0")) { 
// The PINs are stored encrypted, the save location as "0" and the mail as the first device account
// found.
_sql1.ExecNonQuery2("INSERT INTO Settings (SecLevel0, SecLevel1, PhotoSaveLocation, EPosta) VALUES (?, ?, ?, ?)",Common.ArrayToList(new Object[]{azkencrypt._encrypt(mostCurrent.activityBA,"0000",(int) (1)),azkencrypt._encrypt(mostCurrent.activityBA,"0001",(int) (1)),"0",_getaccountmail()}));
 };
return "";
}
/**
 * Hides the pad, then compares the entered PIN with the two decrypted PINs in _param. Level 0 sets
 * _sectype "1" and level 1 sets "2", and either one starts showfolder. Any other PIN only shows a
 * message box.
 */
public static String  _pinreturn1(String _pin) throws Exception{
mostCurrent._azkpinn._hide();
// The level 0 PIN is checked first, so if both stored PINs are equal the entry maps to "1".
if ((_pin).equals(_param.SecLevel0)) { 
_sectype = "1";
Common.StartActivity(mostCurrent.activityBA,showfolder.getObject());
 }else if((_pin).equals(_param.SecLevel1)) { 
// This branch is reached only when the PIN does not match level 0.
_sectype = "2";
Common.StartActivity(mostCurrent.activityBA,showfolder.getObject());
 }else {
// A wrong PIN leaves _sectype unchanged and starts no screen.
Common.Msgbox(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Main_Mes1"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Main_Mes1Title"))),mostCurrent.activityBA);
 };
return "";
}
/**
 * Builds the process statics once, as called from initializeProcessGlobals, before any screen sub
 * runs.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_param = new _typparam();
// "-1" marks that neither a folder nor a PIN level has been chosen yet.
_sectype = "-1";
_selectedfolder = "";
_imagedir = "";
_policy = "";
_litedescid = (int) (0);
_androidresources1 = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_resourcestrings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Registers every key this module reads, replaces the map with the resource values, then sets the
 * title label, the activity title and the private button text.
 */
public static String  _setlanguage() throws Exception{
 // keys are registered empty and then filled from the application string resources
_resourcestrings.Initialize();
_resourcestrings.Put((Object)("PleaseWait"),(Object)(""));
_resourcestrings.Put((Object)("Main_Title"),(Object)(""));
_resourcestrings.Put((Object)("Main_Private"),(Object)(""));
_resourcestrings.Put((Object)("Main_PINMess1"),(Object)(""));
_resourcestrings.Put((Object)("Main_Mes1"),(Object)(""));
_resourcestrings.Put((Object)("Main_Mes1Title"),(Object)(""));
_resourcestrings.Put((Object)("Main_Mes1_B1"),(Object)(""));
_resourcestrings.Put((Object)("Main_MenuBottom0"),(Object)(""));
_resourcestrings.Put((Object)("Main_MenuBottom1"),(Object)(""));
_resourcestrings.Put((Object)("Main_MenuBottom2"),(Object)(""));
_resourcestrings.Put((Object)("WebServiceAdres"),(Object)(""));
// The returned map replaces the static one, so later lookups in _loadparam and activity_create
// read the resource values.
_resourcestrings = _androidresources1.GetApplicationStrings(_resourcestrings);
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Main_Title"))));
// Every "!" in the title gets "-Lite" appended; for example, "Take!" becomes "Take!-Lite".
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(mostCurrent._titlelabel.getText().replace("!","!-Lite")));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._titlelabel.getText()));
mostCurrent._btnprivate.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Main_Private"))));
return "";
}

/**
 * Holds the settings that _loadparam reads; other modules reach it through main._param.
 */
public static class _typparam {
    public boolean IsInitialized;
    public int Subscriptioned;
    public String SecLevel0;
    public String SecLevel1;
    public int PhotoSaveLocation;
    public String Versiyon;
    public String AccountMail;
    public String EPosta;
    public String WebServiceAdres;

    /**
     * Resets every field to false-free defaults: zero numbers, empty strings, and IsInitialized
     * true.
     */
    public void Initialize() {
        IsInitialized = true;
        Subscriptioned = 0;
        SecLevel0 = "";
        SecLevel1 = "";
        PhotoSaveLocation = 0;
        Versiyon = "";
        AccountMail = "";
        EPosta = "";
        WebServiceAdres = "";
    }

    /**
     * Formats the fields through BA.TypeToString.
     */
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
