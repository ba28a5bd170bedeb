/*
 * Shows the images of one source as a thumbnail gallery and moves selected images between a folder
 * on the device and a private image directory whose files are recorded in the Details table. The
 * Activity callbacks at the top pass lifecycle, menu and key events through processBA to the
 * static underscore methods: onCreate waits for the first layout, then the globals,
 * activity_create and activity_resume events run in that order. Each resume clears the gallery and
 * rebuilds _sortedlistfolder, either from a folder listing or from the Details table.
 * _target_success then adds thumbnails one at a time in sorted order, so thumbnail i and list
 * entry i describe the same image. Static _selectmode and the per-thumbnail tags decide whether a
 * tap opens the browser activity or toggles a selection. The quick menus and the PIN pad act on
 * the selected set through _fnc_cipherimage and _fnc_decipherimage.
 */
package com.BelraDex.TakeAndHideLite;


import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import flm.media.browser.MediaBrowser;

import java.lang.ref.WeakReference;

import njdude.custom.progressdialog.customprogressdialog;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;
import uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget;
import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Activity whose instances share static state, so the static event methods below always act on
 * mostCurrent rather than on a passed instance; a maintainer adding a handler must reach views
 * through mostCurrent.
 */
public class showfolder extends Activity implements B4AActivity{
	/**
	 * Instance the static handlers work on. It is set in onCreate and onResume and cleared in
	 * onPause; WaitForLayout, afterFirstLayout and ResumeMessage compare against it, so stale
	 * callbacks of an older instance do nothing.
	 */
	public static showfolder mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout once the layout has a
	 * width, so afterFirstLayout runs once per created instance even if several WaitForLayout
	 * posts are pending.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes. It decides whether onCreate builds the
	 * process-wide BA, and its value is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next non-first onCreate
     * finishes it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    public static AndroidResources _androidresources1 = null;
public static Map _resourcestrings = null;
/**
 * Shared switch between browsing and selecting. Taps, long presses, the menu key, the middle
 * button and _target_success all read it, and new marker labels take their visibility from it.
 */
public static boolean _selectmode = false;
/**
 * Running selection counter: select-all and each selecting toggle add one, unselect-all and each
 * clearing toggle subtract one, and leaving select mode by long press or menu entry 4 puts it back
 * to 0.
 */
public static int _secimsayisi = 0;
public static MediaBrowser _mbfolder = null;
/**
 * Image records of type _typinfofolder, sorted ascending by DateTaken before loading; list index i
 * is the thumbnail at position i, which the cipher, decipher and PIN code rely on when they pass a
 * thumbnail index.
 */
public static List _sortedlistfolder = null;
public static Picasso _picasso1 = null;
/**
 * Picasso target named "PictureBox"; _target_success uses this name to load the next image from
 * its Location path.
 */
public static DefaultTarget _target1 = null;
public static Picasso _picasso2 = null;
/**
 * Picasso target named "PictureBox2"; _target_success uses this name to load the next image from
 * the private image directory by ID.
 */
public static DefaultTarget _target2 = null;
public static Timer _timer1 = null;
/**
 * Position of the next thumbnail to add. The two read methods set it to 0, and _target_success
 * adds one after each thumbnail.
 */
public static int _sayac = 0;
/**
 * Last valid index of _sortedlistfolder, size minus one; it is -1 for an empty list, which stops
 * the load chain before it starts.
 */
public static int _countofimage = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
public anywheresoftware.b4a.objects.collections.List _lstdir = null;
public anywheresoftware.b4a.objects.collections.List _lstres = null;
public anywheresoftware.b4a.objects.PanelWrapper _titlepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _anapanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottompanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnorta = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public azkcustomgallery _mygallery2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfavon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfavoff = null;
public com.BelraDex.AZKQuickMenu.azkquickmenu _azkquick1 = null;
public com.BelraDex.AZKQuickMenu.azkquickmenu _azkquick2 = null;
public customprogressdialog _myprogressdialog = null;
public MLfiles.Fileslib.MLfiles _fs = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnback1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpin = null;
public azkpin _azkpinn = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public httputils2service _httputils2service = null;
public main _main = null;
public azkencrypt _azkencrypt = null;
public browser _browser = null;
public customcam _customcam = null;
public cameraphotoviewer _cameraphotoviewer = null;
public about _about = null;
public lite _lite = null;
public settings _settings = null;
public verify _verify = null;
public iagree _iagree = null;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and records the display density;
        // later creations reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.showfolder");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showfolder).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // Requesting the window feature has to happen before setContentView, which Android
        // enforces for requestFeature.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Clears the old activity BA reference until afterFirstLayout stores the new one, so
        // nothing reaches the views of a previous instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is posted after 5 ms only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured size and calls afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning width and height to the measured values keeps the percentage-based positions
			// used in activity_create stable.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: the activity BA and wrapper must exist before the globals event creates
	 * the view wrappers, and those must exist before activity_create loads the layout into them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.showfolder");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the layout about to be loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.BelraDex.TakeAndHideLite.showfolder", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through the package's main class by reflection, then the
        // globals event runs _globals, which gives this instance fresh view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showfolder) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so the first-time flag reaches that
		// handler once per process.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, for example cleared by onPause, the
		// resume event is not raised from here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showfolder) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so that items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
try {
                    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Reflection keeps this call off devices below API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click" with the event name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick and consumed; every other item goes
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The menu is always shown, whatever the hook returns.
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Only raised when a handler exists, so most focus changes cost a single lookup.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class token handed to the quick menus, the gallery and the PIN pad so their events are
     * raised on this module's static methods.
     */
    public static Class<?> getObject() {
		return showfolder.class;
	}
    /**
     * Cached once on the first key event, so a handler added later in the process would not be
     * seen by this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later Back is consumed at once and the handler runs on the next
            // message loop pass through HandleKeyDelayed, so its result cannot reach the system; a
            // false result still finishes the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                    return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Same decision as the direct path in onKeyDown, used for the deferred Back key.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Only an explicit false from activity_keyup lets the key reach the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has created _activity raises no events.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // The user-closed flag passed to activity_pause is isFinishing at this moment.
        BA.LogInfo("** Activity (showfolder) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so delayed callbacks of this instance stop acting; onResume sets it again.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing()) {
            // Only a paused instance that is not finishing is kept, so the next onCreate can
            // finish it.
            previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout)
        	// Resume is raised through the message queue so that it runs after the platform's own
        	// resume work.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume only if the instance it was posted for is still mostCurrent;
      * otherwise it does nothing.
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
            BA.LogInfo("** Activity (showfolder) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first, and the hook afterwards receives only the codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, 
    int[] grantResults) {
    // One activity_permissionresult event per permission, carrying its name and whether
    // grantResults marks it granted; the loop takes its length from permissions, so grantResults
    // needs at least as many entries.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static void initializeProcessGlobals() {
    try {
        // Any failure while reaching the main class is rethrown unchecked, stopping the activity
        // creation.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Runs on each activity creation: loads the layout, fills the string map, chooses the header icon
 * from the Subscriptioned flag, lays out panels, and builds the menus, gallery, Picasso loaders
 * and PIN pad. Loading images is left to activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ShowFolderLayout",mostCurrent.activityBA);
_setlanguage();
if (mostCurrent._main._param.Subscriptioned==1) { 
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconpro.png").getObject()));
 }else {
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconlite.png").getObject()));
 };
mostCurrent._bmp1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_thumbnailsmall.png");
// The main panel fills the space between the title and bottom panels. Example: a 1920 px screen
// with a 120 px title and a 150 px bottom panel gives a 1650 px panel starting at y 120.
mostCurrent._anapanel.SetLayout((int) (0),(int) (mostCurrent._titlepanel.getTop()+mostCurrent._titlepanel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._bottompanel.getHeight()-mostCurrent._titlepanel.getHeight()));
// The middle button is centred on the bottom edge; with a 1080 px width and a 120 px button its
// left is (1080 - 120) / 2 = 480.
mostCurrent._btnorta.SetLayout((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnorta.getWidth())/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnorta.getHeight()),mostCurrent._btnorta.getWidth(),mostCurrent._btnorta.getHeight());
mostCurrent._btnorta.BringToFront();
// A 15 second timer; its tick handler recomputes the layout and then disables the timer, so it
// fires once per activity creation.
_timer1.Initialize(processBA,"Timer1",(long) (15000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Both quick menus are built only when the first one reports it is not initialized. Menu 1 gets
// the two entries handled by _azkquick1_click and menu 2 the five entries handled by
// _azkquick2_click.
if (mostCurrent._azkquick1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._azkquick1._initialize(processBA,showfolder.getObject(),"AZKQuick1",(int) (1));
mostCurrent._azkquick1._additem((int) (0),BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_Menu1Bottom0"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu1selectmode.png"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._azkquick1._additem((int) (1),BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_Menu1Bottom1"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_previous.png"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._azkquick2._initialize(processBA,showfolder.getObject(),"AZKQuick2",(int) (1));
mostCurrent._azkquick2._additem((int) (0),BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_Menu2Bottom0"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu2all.png"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._azkquick2._additem((int) (1),BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_Menu2Bottom1"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu2unselectall.png"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._azkquick2._additem((int) (2),BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_Menu2Bottom2"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu2invert.png"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
// Entry 3 of menu 2 gets a different label and icon when sectype is "1" or "2" than for any other
// sectype; _azkquick2_click branches on the same values.
if (mostCurrent._main._sectype.equals("1") || mostCurrent._main._sectype.equals("2")) { 
mostCurrent._azkquick2._additem((int) (3),BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_Menu2Bottom3_1"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu2senttopublic.png"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._azkquick2._additem((int) (3),BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_Menu2Bottom3_2"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu2senttoprivate.png"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._azkquick2._additem((int) (4),BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_Menu2Bottom4"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu2endofmode2.png"),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
// Both branches create the gallery with the same arguments; only the portrait branch sets a grid
// size.
if (mostCurrent._anapanel.getWidth()>mostCurrent._anapanel.getHeight()) { 
mostCurrent._mygallery2._initialize(mostCurrent.activityBA,mostCurrent._anapanel,(int) (0),(int) (0),mostCurrent._anapanel.getWidth(),mostCurrent._anapanel.getHeight(),(int) (6),showfolder.getObject(),"","Gal2_OnClick","Gal2_OnLongClick","");
 }else {
mostCurrent._mygallery2._initialize(mostCurrent.activityBA,mostCurrent._anapanel,(int) (0),(int) (0),mostCurrent._anapanel.getWidth(),mostCurrent._anapanel.getHeight(),(int) (6),showfolder.getObject(),"","Gal2_OnClick","Gal2_OnLongClick","");
// A quarter of the panel width minus 8. Example: a 1080 px panel gives Floor(270 - 8) = 262.
mostCurrent._mygallery2._sizeingrid = (int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._anapanel.getWidth()/(double)4-8));
 };
mostCurrent._mygallery2._bordercolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._mygallery2._bordersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
mostCurrent._mygallery2._mintiltangle = (int) (0);
mostCurrent._mygallery2._maxtiltangle = (int) (0);
mostCurrent._mygallery2._presseddrawable = anywheresoftware.b4a.keywords.Common.Null;
mostCurrent._mygallery2._sv2d.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The later assignment leaves 2 dip as the border size.
mostCurrent._mygallery2._bordersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
mostCurrent._mygallery2._spacebetweenthumbnails = (int) (8);
mostCurrent._mygallery2._sv2d.SetLayout((int) (0),(int) (0),mostCurrent._anapanel.getWidth(),mostCurrent._anapanel.getHeight());
_mbfolder.Initialize(processBA,"");
_picasso1.Initialize(processBA);
_picasso2.Initialize(processBA);
// The target names are the values _target_success switches on, so renaming one means changing that
// switch as well.
_target1.Initialize(processBA,"Target","PictureBox");
_target2.Initialize(processBA,"Target","PictureBox2");
// Every creation starts in browse mode.
_selectmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panelpin.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The PIN panel covers the whole screen, starts hidden, and is given to the PIN pad, which shows
// it when a PIN is asked for.
mostCurrent._panelpin.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._panelpin.BringToFront();
mostCurrent._azkpinn._initialize(mostCurrent.activityBA,showfolder.getObject(),mostCurrent._panelpin);
return "";
}
/**
 * Returns true to consume the key. Menu opens the quick menu of the current mode anchored on the
 * middle button, Back is handled below, and every key other than Menu ends up returning false, so
 * onKeyDown passes it on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _back = false;
boolean _result = false;
_back = _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
_result = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (_selectmode==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._azkquick2._show((android.view.View)(mostCurrent._btnorta.getObject()));
 }else {
mostCurrent._azkquick1._show((android.view.View)(mostCurrent._btnorta.getObject()));
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DEL) { 
_result = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Back closes the PIN pad when it is open, otherwise returns to Main
if (_back==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._azkpinn._isshown==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._azkpinn._hide();
// With the PIN pad open, Back only hides it and is consumed.
return _result;
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Main"));
 };
_result = anywheresoftware.b4a.keywords.Common.False;
 };
return _result;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Every resume empties the gallery and reloads it, so returning from another activity shows the
 * current files. Sectype "0" or "-1" reads the selected folder from the file system; any other
 * value reads the Details table with sectype as the level limit.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._mygallery2._numberofthumbnails()>0) { 
mostCurrent._mygallery2._cleargallery();
 };
if (mostCurrent._main._sectype.equals("0") || mostCurrent._main._sectype.equals("-1")) { 
_readfolderwithselector(mostCurrent._main._selectedfolder);
 }else {
_readfolderwithselectorfromdb(mostCurrent._main._sectype);
 };
return "";
}
/**
 * Entry 0 switches to select mode, swaps the middle button image, makes every thumbnail's marker
 * visible and opens menu 2 at once. Entry 1 finishes and starts Main.
 */
public static String  _azkquick1_click(int _index,String _tag) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l5 = null;
if (_index==0) { 
_selectmode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnorta.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu2.png").getObject()));
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = mostCurrent._mygallery2._getthumbnailat(_i);
_l5 = new anywheresoftware.b4a.objects.LabelWrapper();
// The code treats child 2 of each thumbnail panel as its marker label.
_l5.setObject((android.widget.TextView)(_p.GetView((int) (2)).getObject()));
_l5.setVisible(_selectmode);
if (_selectmode==anywheresoftware.b4a.keywords.Common.False) { 
_l5.setBackground(mostCurrent._lblfavoff.getBackground());};
 }
};
mostCurrent._azkquick2._show((android.view.View)(mostCurrent._btnorta.getObject()));
 }else if(_index==1) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 };
return "";
}
/**
 * Handles the select-mode menu: entries 0, 1 and 2 select all, unselect all and invert by
 * rewriting each thumbnail's child 1 tag and marker, entry 3 moves the selected images, and entry
 * 4 leaves select mode.
 */
public static String  _azkquick2_click(int _index,String _tag) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _l5 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _l2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l52 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l53 = null;
int _i2 = 0;
// Select all sets every thumbnail's tag to "1", replaces its marker with one showing the lblfavon
// background, and adds one to _secimsayisi per thumbnail.
if (_index==0) { 
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p = mostCurrent._mygallery2._getthumbnailat(_i);
_l.setObject((android.view.View)(_p.GetView((int) (1)).getObject()));
_l5 = new anywheresoftware.b4a.objects.LabelWrapper();
// An empty event name means the new marker label raises no click events.
_l5.Initialize(mostCurrent.activityBA,"");
// The old marker is removed and a fresh label is appended; the code addresses the marker as child
// 2, so this swap assumes it is the last child.
_p.RemoveViewAt((int) (2));
_l.setTag((Object)("1"));
_l5.setBackground(mostCurrent._lblfavon.getBackground());
// The marker is a 25 dip square in the bottom-right corner. Example: at density 2 it is 50 px, so
// on a 262 px thumbnail it sits at left 212 and top height - 50.
_p.AddView((android.view.View)(_l5.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_secimsayisi = (int) (_secimsayisi+1);
 }
};
 }else if(_index==1) { 
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p = mostCurrent._mygallery2._getthumbnailat(_i);
_l2.setObject((android.view.View)(_p.GetView((int) (1)).getObject()));
_l52 = new anywheresoftware.b4a.objects.LabelWrapper();
_l52.Initialize(mostCurrent.activityBA,"");
_p.RemoveViewAt((int) (2));
_l2.setTag((Object)("0"));
_l52.setBackground(mostCurrent._lblfavoff.getBackground());
_p.AddView((android.view.View)(_l52.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_secimsayisi = (int) (_secimsayisi-1);
 }
};
 }else if(_index==2) { 
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30) ;_i = ((int)(0 + _i + step30))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l3 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p = mostCurrent._mygallery2._getthumbnailat(_i);
_l3.setObject((android.view.View)(_p.GetView((int) (1)).getObject()));
_l53 = new anywheresoftware.b4a.objects.LabelWrapper();
_l53.Initialize(mostCurrent.activityBA,"");
if ((_l3.getTag()).equals((Object)("1")) == false) { 
_p.RemoveViewAt((int) (2));
_l3.setTag((Object)("1"));
_l53.setBackground(mostCurrent._lblfavon.getBackground());
_p.AddView((android.view.View)(_l53.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_secimsayisi = (int) (_secimsayisi+1);
 }else {
_p.RemoveViewAt((int) (2));
_l3.setTag((Object)("0"));
_l53.setBackground(mostCurrent._lblfavoff.getBackground());
_p.AddView((android.view.View)(_l53.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_secimsayisi = (int) (_secimsayisi-1);
 };
 }
};
 }else if(_index==3) { 
// With sectype "0" a user whose Subscriptioned value is not 1 and who already has more than 10
// records is sent to the Lite activity with description id 1; otherwise the PIN pad opens and
// _pinreturn1 receives the entered PIN.
if (mostCurrent._main._sectype.equals("0")) { 
if (mostCurrent._main._param.Subscriptioned!=1) { 
if (_litelimit()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._litedescid = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Lite"));
return "";
 };
 };
mostCurrent._azkpinn._show("PinReturn1",BA.ObjectToString(_resourcestrings.Get((Object)("ShowFolder_PINMess1"))));
 }else if(mostCurrent._main._sectype.equals("1") || mostCurrent._main._sectype.equals("2")) { 
_i2 = (int) (0);
{
final int step58 = 1;
final int limit58 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58) ;_i = ((int)(0 + _i + step58))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p = mostCurrent._mygallery2._getthumbnailat(_i);
_l.setObject((android.view.View)(_p.GetView((int) (1)).getObject()));
if ((_l.getTag()).equals((Object)("1"))) { 
// The thumbnail index is also the _sortedlistfolder index, which holds only because thumbnails are
// added in list order.
_fnc_decipherimage(_i);
_i2 = (int) (1);};
 }
};
if (_i2==1) { 
_selectmode = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._mygallery2._numberofthumbnails()>0) { 
mostCurrent._mygallery2._cleargallery();
 };
if (mostCurrent._main._sectype.equals("0")) { 
_readfolderwithselector(mostCurrent._main._selectedfolder);
 }else {
_readfolderwithselectorfromdb(mostCurrent._main._sectype);
 };
 };
 };
 }else if(_index==4) { 
// Leaving select mode resets _secimsayisi to 0, hides every marker and returns it and child 1's
// tag to unselected.
_selectmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnorta.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu1.png").getObject()));
_secimsayisi = (int) (0);
{
final int step74 = 1;
final int limit74 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74) ;_i = ((int)(0 + _i + step74))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = mostCurrent._mygallery2._getthumbnailat(_i);
_l5 = new anywheresoftware.b4a.objects.LabelWrapper();
_l5.setObject((android.widget.TextView)(_p.GetView((int) (2)).getObject()));
_l5.setVisible(_selectmode);
if (_selectmode==anywheresoftware.b4a.keywords.Common.False) { 
_l5.setBackground(mostCurrent._lblfavoff.getBackground());
_p.GetView((int) (1)).setTag((Object)("0"));};
 }
};
 };
return "";
}
/**
 * Back button: finishes this screen and starts Main by name.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Main"));
return "";
}
/**
 * Opens the quick menu of the current mode anchored on the view that raised the click.
 */
public static String  _btnorta_click() throws Exception{
if (_selectmode==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._azkquick2._show((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 }else {
mostCurrent._azkquick1._show((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Moves the list entry at _count into the private image directory under a fresh UUID name. The
 * Details row is inserted only after the copy is confirmed to exist, and the source file is
 * deleted only after that; any exception is shown in a message box with the image location.
 */
public static String  _fnc_cipherimage(String _level,int _count) throws Exception{
_typinfofolder _t = null;
String _generatedname = "";
browser._typrecord _cp1 = null;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.IntentWrapper _ic = null;
_t = (_typinfofolder)(_sortedlistfolder.Get(_count));
try {
_cp1 = new browser._typrecord();
_cp1.Initialize();
_generatedname = _generateguid();
_cp1.ImageID = _generatedname;
_cp1.Dir = _t.Dir;
_cp1.Location = _t.Location;
// The file name is the location with the "Dir/" prefix taken out. Example: Dir "/sdcard/DCIM" and
// Location "/sdcard/DCIM/a.jpg" give "a.jpg"; if Location does not contain that prefix it is used
// unchanged.
_cp1.FileName = _t.Location.replace(_t.Dir+"/","");
_cp1.DisplayName = _t.DisplayName;
_cp1.DateTaken = _t.DateTaken;
_cp1.SecurityLevel = _level;
_cp1.Fav_Flag = "0";
_cp1.Note = _t.Note;
anywheresoftware.b4a.keywords.Common.File.Copy(_t.Dir,_cp1.FileName,mostCurrent._main._imagedir,_cp1.ImageID);
// DoEvents lets the UI process queued messages between the file steps.
anywheresoftware.b4a.keywords.Common.DoEvents();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._imagedir,_cp1.ImageID)==anywheresoftware.b4a.keywords.Common.True) { 
// The stored ImageID is the UUID passed through _azkencrypt._encrypt with mode 1;
// _readfolderwithselectorfromdb decrypts it back to the file name.
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO Details (ImageID, Dir, Location, FileName, DisplayName, DateTaken, SecurityLevel, Fav_Flag, Note ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,_cp1.ImageID,1),_cp1.Dir,_cp1.Location,_cp1.FileName,_cp1.DisplayName,_cp1.DateTaken,_cp1.SecurityLevel,_cp1.Fav_Flag,_cp1.Note}));
anywheresoftware.b4a.keywords.Common.File.Delete(_t.Dir,_cp1.FileName);
_p = new anywheresoftware.b4a.phone.Phone();
_ic = new anywheresoftware.b4a.objects.IntentWrapper();
// A media scan broadcast for the deleted source path lets the media index drop it.
_ic.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_cp1.Dir,_cp1.FileName));
_p.SendBroadcastIntent((android.content.Intent)(_ic.getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+anywheresoftware.b4a.keywords.Common.CRLF+_t.Location),BA.ObjectToCharSequence("Out of memory"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Reverses _fnc_cipherimage for the list entry at _count: copies the private file back to Dir
 * under its display name and, only if that copy exists, deletes the Details row, broadcasts a
 * media scan, deletes the private copy and restores the file date from DateTaken.
 */
public static String  _fnc_decipherimage(int _count) throws Exception{
_typinfofolder _t = null;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.IntentWrapper _ic = null;
long _mydt = 0L;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_t = (_typinfofolder)(_sortedlistfolder.Get(_count));
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._imagedir,_t.ID,_t.Dir,_t.DisplayName);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_t.Dir,_t.DisplayName)==anywheresoftware.b4a.keywords.Common.True) { 
// The row is matched by encrypting the plain ID again with mode 1, the same form _fnc_cipherimage
// stored.
mostCurrent._main._sql1.ExecNonQuery2("DELETE FROM Details WHERE (ImageID = ?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,_t.ID,1)}));
_p = new anywheresoftware.b4a.phone.Phone();
_ic = new anywheresoftware.b4a.objects.IntentWrapper();
_ic.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_t.Dir,_t.DisplayName));
_p.SendBroadcastIntent((android.content.Intent)(_ic.getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._imagedir,_t.ID);
// DateTaken is parsed as a number of milliseconds; a non-numeric value throws here, after the
// private copy is already deleted.
_mydt = (long) (Double.parseDouble(_t.DateTaken));
mostCurrent._fs.SetFileDate(_t.Dir+"/"+_t.DisplayName,_mydt);
// The date is also applied through java.io.File.setLastModified by reflection; a failure there is
// only logged.
try {
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = _reflection.CreateObject2("java.io.File",new Object[]{(Object)(_t.Dir),(Object)(_t.DisplayName)},new String[]{"java.lang.String","java.lang.String"});
_reflection.RunMethod4("setLastModified",new Object[]{(Object)(_mydt)},new String[]{"java.lang.long"});
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.Log("HATA");
 };
 };
return "";
}
/**
 * Opens the browser activity at the given index.
 */
public static String  _g_itemclick(int _index,Object _value) throws Exception{
mostCurrent._browser._aktifresim = _index;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._browser.getObject()));
return "";
}
/**
 * Outside select mode, a tap opens the browser at the index held in child 0's tag and closes this
 * activity. In select mode, the tap toggles that thumbnail's selection.
 */
public static String  _gal2_onclick(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l52 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
if (_selectmode==anywheresoftware.b4a.keywords.Common.False) { 
// The browser gets its start index from the number stored in child 0's tag.
mostCurrent._browser._aktifresim = (int)(BA.ObjectToNumber(_p.GetView((int) (0)).getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._browser.getObject()));
mostCurrent._activity.Finish();
 }else {
_l52 = new anywheresoftware.b4a.objects.LabelWrapper();
_l52.Initialize(mostCurrent.activityBA,"");
_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l.setObject((android.view.View)(_p.GetView((int) (1)).getObject()));
// The selection state of a thumbnail lives in child 1's tag as the string "1" or "0".
if ((_l.getTag()).equals((Object)("1")) == false) { 
_p.RemoveViewAt((int) (2));
_l.setTag((Object)("1"));
_l52.setBackground(mostCurrent._lblfavon.getBackground());
_p.AddView((android.view.View)(_l52.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_secimsayisi = (int) (_secimsayisi+1);
 }else {
_p.RemoveViewAt((int) (2));
_l.setTag((Object)("0"));
_l52.setBackground(mostCurrent._lblfavoff.getBackground());
_p.AddView((android.view.View)(_l52.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_secimsayisi = (int) (_secimsayisi-1);
 };
 };
return "";
}
/**
 * A long press toggles select mode. Leaving it resets _secimsayisi to 0 and clears the markers
 * and the selection tags.
 */
public static String  _gal2_onlongclick(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pk = null;
anywheresoftware.b4a.objects.LabelWrapper _l5 = null;
if (_selectmode==anywheresoftware.b4a.keywords.Common.True) { 
_selectmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnorta.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu1.png").getObject()));
_secimsayisi = (int) (0);
 }else {
_selectmode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnorta.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_menu2.png").getObject()));
 };
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
_pk = new anywheresoftware.b4a.objects.PanelWrapper();
_pk = mostCurrent._mygallery2._getthumbnailat(_i);
_l5 = new anywheresoftware.b4a.objects.LabelWrapper();
_l5.setObject((android.widget.TextView)(_pk.GetView((int) (2)).getObject()));
// Marker visibility follows the new mode, so entering select mode shows the markers with their
// current backgrounds.
_l5.setVisible(_selectmode);
if (_selectmode==anywheresoftware.b4a.keywords.Common.False) { 
_l5.setBackground(mostCurrent._lblfavoff.getBackground());
_pk.GetView((int) (1)).setTag((Object)("0"));};
 }
};
return "";
}
/**
 * Returns java.util.UUID.randomUUID().toString(), a 36 character string, called through the
 * Reflection library; it names files in the private image directory.
 */
public static String  _generateguid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = _reflection.RunStaticMethod("java.util.UUID","randomUUID",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_reflection.RunMethod("toString"));
}
/**
 * Runs from the globals event before activity_create, so each instance gets new view wrappers that
 * LoadLayout then binds. It also resets the thumbnail counters.
 */
public static String  _globals() throws Exception{
mostCurrent._bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sayac = (int) (0);
_countofimage = (int) (0);
mostCurrent._lstdir = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstres = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._titlepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._anapanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bottompanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnorta = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mygallery2 = new com.BelraDex.TakeAndHideLite.azkcustomgallery();
mostCurrent._lblfavon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfavoff = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._azkquick1 = new com.BelraDex.AZKQuickMenu.azkquickmenu();
mostCurrent._azkquick2 = new com.BelraDex.AZKQuickMenu.azkquickmenu();
mostCurrent._myprogressdialog = new njdude.custom.progressdialog.customprogressdialog();
mostCurrent._fs = new MLfiles.Fileslib.MLfiles();
mostCurrent._btnback1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelpin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._azkpinn = new com.BelraDex.TakeAndHideLite.azkpin();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Returns true when the Details table holds more than 10 rows. The COUNT query yields one row, so
 * the loop reads it once; 10 rows give false and 11 give true.
 */
public static boolean  _litelimit() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _lim = 0;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lim = (int) (0);
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT COUNT(ImageID) AS Lim FROM Details "));
if (_c.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_c.setPosition(_i);
_lim = _c.GetInt("Lim");
 }
};
 };
_c.Close();
if (_lim>10) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * PIN pad callback named "PinReturn1" in _azkquick2_click. An empty PIN skips all work, and every
 * path ends by hiding the pad.
 */
public static String  _pinreturn1(String _pin) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _l = null;
boolean _yazdimi = false;
if ((_pin).equals("") == false) { 
_i = 0;
_yazdimi = anywheresoftware.b4a.keywords.Common.False;
// A PIN equal to SecLevel0 hides the selected images at level "1", and SecLevel1 hides them at
// level "2". If both match, the first branch wins. Any other PIN changes nothing.
if ((_pin).equals(mostCurrent._main._param.SecLevel0)) { 
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p = mostCurrent._mygallery2._getthumbnailat(_i);
_l.setObject((android.view.View)(_p.GetView((int) (1)).getObject()));
if ((_l.getTag()).equals((Object)("1"))) { 
_fnc_cipherimage("1",_i);
_yazdimi = anywheresoftware.b4a.keywords.Common.True;};
 }
};
 }else if(_pin.equals(mostCurrent._main._param.SecLevel1)) { 
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._mygallery2._numberofthumbnails()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p = mostCurrent._mygallery2._getthumbnailat(_i);
_l.setObject((android.view.View)(_p.GetView((int) (1)).getObject()));
if ((_l.getTag()).equals((Object)("1"))) { 
_fnc_cipherimage("2",_i);
_yazdimi = anywheresoftware.b4a.keywords.Common.True;};
 }
};
 };
// Only when at least one image was moved does the gallery leave select mode and reload from the
// same source activity_resume would use.
if (_yazdimi==anywheresoftware.b4a.keywords.Common.True) { 
_selectmode = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._mygallery2._numberofthumbnails()>0) { 
mostCurrent._mygallery2._cleargallery();
 };
if (mostCurrent._main._sectype.equals("0")) { 
_readfolderwithselector(mostCurrent._main._selectedfolder);
 }else {
_readfolderwithselectorfromdb(mostCurrent._main._sectype);
 };
 };
 };
mostCurrent._azkpinn._hide();
return "";
}
/**
 * Creates the process-wide objects that survive across instances: string map, media browser, image
 * list, Picasso loaders, targets and timer.
 */
public static String  _process_globals() throws Exception{
_androidresources1 = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_resourcestrings = new anywheresoftware.b4a.objects.collections.Map();
_selectmode = anywheresoftware.b4a.keywords.Common.False;
_secimsayisi = (int) (0);
_mbfolder = new flm.media.browser.MediaBrowser();
_sortedlistfolder = new anywheresoftware.b4a.objects.collections.List();
_picasso1 = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_target1 = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
_picasso2 = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_target2 = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Builds _sortedlistfolder from the files directly in _path, sorts it and starts the thumbnail
 * load chain. A missing path, or one yielding no image records, finishes the activity and returns
 * to Main.
 */
public static String  _readfolderwithselector(String _path) throws Exception{
_typinfofolder _t1 = null;
anywheresoftware.b4a.objects.collections.Map _res = null;
String _temp = "";
int _i = 0;
int _i2 = 0;
_typinfofolder _t = null;
// lstres is emptied even when the path does not exist.
mostCurrent._lstres.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,"")) { 
mostCurrent._lstdir = anywheresoftware.b4a.keywords.Common.File.ListFiles(_path);
_sortedlistfolder.Initialize();
mostCurrent._myprogressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),(double) (-1),(double) (-1),"","",anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Cyan,"Spinner",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._myprogressdialog._show(BA.ObjectToString(_resourcestrings.Get((Object)("PleaseWait"))),anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._lstdir.getSize()>0) { 
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._lstdir.getSize()-1);
_i = (int) (0) ;
for (;(step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19) ;_i = ((int)(0 + _i + step19))  ) {
_temp = BA.ObjectToString(mostCurrent._lstdir.Get(_i));
// Subfolders are skipped, not searched.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_path,_temp)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstres.Add((Object)(_temp));
// The info map holds seven entries per image, keyed by name plus index
_res = _mbfolder.GetExtImageFileInfo(_path+"/"+_temp);
{
final int step31 = 1;
// The loop runs size / 7 times. Example: 14 entries give indices 0 and 1, two records; an empty
// map gives a limit of -1, so none.
final int limit31 = (int) (_res.getSize()/(double)7-1);
_i2 = (int) (0) ;
for (;(step31 > 0 && _i2 <= limit31) || (step31 < 0 && _i2 >= limit31) ;_i2 = ((int)(0 + _i2 + step31))  ) {
_t = new _typinfofolder();
_t.ID = BA.ObjectToString(_res.Get((Object)("ID"+BA.NumberToString(_i2))));
_t.Location = BA.ObjectToString(_res.Get((Object)("Location"+BA.NumberToString(_i2))));
// Dir is always the folder that was listed, not a value from the info map.
_t.Dir = _path;
_t.DisplayName = BA.ObjectToString(_res.Get((Object)("DisplayName"+BA.NumberToString(_i2))));
_t.DateTaken = BA.ObjectToString(_res.Get((Object)("DateTaken"+BA.NumberToString(_i2))));
_t.Fav_Flag = "0";
_t.Note = "";
_sortedlistfolder.Add((Object)(_t));
 }
};
 };
 }
};
 };
mostCurrent._myprogressdialog._hide();
anywheresoftware.b4a.keywords.Common.DoEvents();
// Set before sorting, which only reorders, so it stays size minus one; _target_success stops once
// _sayac passes it.
_countofimage = (int) (_sortedlistfolder.getSize()-1);
_sortedlistfolder.SortType("DateTaken",anywheresoftware.b4a.keywords.Common.True);
_sayac = (int) (0);
if (_sortedlistfolder.getSize()>0) { 
_t1 = (_typinfofolder)(_sortedlistfolder.Get(_sayac));
// Only the first image is requested here; each success in _target_success requests the next, so
// thumbnails arrive in sorted order.
_picasso1.LoadFile(_t1.Location).IntoTarget(_target1.getObject());
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 };
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 };
return "";
}
/**
 * Syncs the Details table with the private image directory and then loads the records allowed by
 * _sectype1. Files without a row are registered, rows without a file are deleted, and the rest
 * become _sortedlistfolder entries sorted by DateTaken.
 */
public static String  _readfolderwithselectorfromdb(String _sectype1) throws Exception{
anywheresoftware.b4a.objects.collections.List _extrafiles = null;
anywheresoftware.b4a.objects.collections.List _imagefiles = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
String _s = "";
int _i3 = 0;
String _now = "";
int _i4 = 0;
_typinfofolder _t = null;
mostCurrent._myprogressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),(double) (-1),(double) (-1),"","",anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Cyan,"Spinner",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._myprogressdialog._show(BA.ObjectToString(_resourcestrings.Get((Object)("PleaseWait"))),anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.keywords.Common.DoEvents();
_extrafiles = new anywheresoftware.b4a.objects.collections.List();
_extrafiles.Initialize();
_imagefiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._main._imagedir);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject(mostCurrent._main._sql1.ExecQuery("SELECT ImageID FROM Details"));
// Collect files in the image folder that have no database record; with no records, every file is
// collected.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));};
{
final int step7 = 1;
final int limit7 = (int) (_imagefiles.getSize()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_s = BA.ObjectToString(_imagefiles.Get(_i));
{
final int step11 = 1;
final int limit11 = (int) (_c.getRowCount()-1);
_i3 = (int) (0) ;
for (;(step11 > 0 && _i3 <= limit11) || (step11 < 0 && _i3 >= limit11) ;_i3 = ((int)(0 + _i3 + step11))  ) {
_s = BA.ObjectToString(_imagefiles.Get(_i));
_c.setPosition(_i3);
// Each stored ImageID is decrypted with mode 1 and compared with the file name. Example: files a
// and b with one row decrypting to a leave only b in _extrafiles. The work grows with files times
// rows.
if (mostCurrent._azkencrypt._decrypt(mostCurrent.activityBA,_c.GetString("ImageID"),1).equals(BA.ObjectToString(_imagefiles.Get(_i)))) { 
_s = "";
break;
 };
 }
};
if ((_s).equals("") == false) { 
_extrafiles.Add((Object)(_s));
 };
 }
};
_c.Close();
// Register the unrecorded files with a timestamp-based name
{
final int step25 = 1;
final int limit25 = (int) (_extrafiles.getSize()-1);
_i = (int) (0) ;
for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25) ;_i = ((int)(0 + _i + step25))  ) {
_s = BA.ObjectToString(_extrafiles.Get(_i));
// Each unrecorded file gets a row whose names come from the current time in milliseconds; two
// files registered in the same millisecond get the same Location, FileName and DisplayName,
// differing only in ImageID.
_now = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DoEvents();
// The level stored for these files is the PhotoSaveLocation parameter, and they point at a fixed
// folder under the external storage root.
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO Details (ImageID, Dir, Location, FileName, DisplayName, DateTaken, SecurityLevel, Fav_Flag, Note ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,_s,1),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/BelraDex/",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/BelraDex/"+_now+".jpg",_now+".jpg",_now+".jpg",_now,BA.NumberToString(mostCurrent._main._param.PhotoSaveLocation),"0",""}));
 }
};
mostCurrent._lstres.Initialize();
_sortedlistfolder.Initialize();
// Only rows whose SecurityLevel is at most _sectype1 are read. Example: "2" reads rows at levels
// "1" and "2", while "1" reads only level "1".
_c.setObject(mostCurrent._main._sql1.ExecQuery2("SELECT ImageID, Dir, Location, FileName, DisplayName, DateTaken, SecurityLevel, Fav_Flag, Note FROM Details Where (SecurityLevel <= ?)",new String[]{_sectype1}));
if (_c.getRowCount()>0) { 
{
final int step54 = 1;
final int limit54 = (int) (_c.getRowCount()-1);
_i4 = (int) (0) ;
for (;(step54 > 0 && _i4 <= limit54) || (step54 < 0 && _i4 >= limit54) ;_i4 = ((int)(0 + _i4 + step54))  ) {
_c.setPosition(_i4);
// Records whose file no longer exists are removed
if (_imagefiles.IndexOf((Object)(mostCurrent._azkencrypt._decrypt(mostCurrent.activityBA,_c.GetString("ImageID"),1)))==-1) {
// The delete uses the stored ImageID column value as read, so it matches the row without
// encrypting again.
mostCurrent._main._sql1.ExecNonQuery2("DELETE FROM Details WHERE (ImageID = ?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_c.GetString("ImageID")}));
 }else {
_t = new _typinfofolder();
// The decrypted ID is the file name inside the private image directory, which the load chain and
// _fnc_decipherimage use.
_t.ID = mostCurrent._azkencrypt._decrypt(mostCurrent.activityBA,_c.GetString("ImageID"),1);
_t.Location = _c.GetString("Location");
_t.Dir = _c.GetString("Dir");
_t.DisplayName = _c.GetString("DisplayName");
_t.DateTaken = _c.GetString("DateTaken");
_t.Fav_Flag = _c.GetString("Fav_Flag");
_t.Note = _c.GetString("Note");
_sortedlistfolder.Add((Object)(_t));
 };
 }
};
 };
_c.Close();
_countofimage = (int) (_sortedlistfolder.getSize()-1);
_sortedlistfolder.SortType("DateTaken",anywheresoftware.b4a.keywords.Common.True);
_sayac = (int) (0);
if (_sortedlistfolder.getSize()>0) { 
_t = (_typinfofolder)(_sortedlistfolder.Get(_sayac));
// The first private image is loaded into target2, so _target_success keeps loading from the
// private directory by ID.
_picasso1.LoadFile(mostCurrent._main._imagedir+"/"+_t.ID).IntoTarget(_target2.getObject());
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 };
// The progress dialog is hidden after the first load request, including the path that finishes the
// activity.
mostCurrent._myprogressdialog._hide();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Seeds the string map with every key this screen uses, then replaces it with the map
 * GetApplicationStrings returns. The title label gets "!" replaced by "!-Lite", and the activity
 * title takes the label's final text. Example: "Folder!" becomes "Folder!-Lite".
 */
public static String  _setlanguage() throws Exception{
_resourcestrings.Initialize();
_resourcestrings.Put((Object)("PleaseWait"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Title"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_PINMess1"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Menu1Bottom0"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Menu1Bottom1"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Menu2Bottom0"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Menu2Bottom1"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Menu2Bottom2"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Menu2Bottom3_1"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Menu2Bottom3_2"),(Object)(""));
_resourcestrings.Put((Object)("ShowFolder_Menu2Bottom4"),(Object)(""));
_resourcestrings = _androidresources1.GetApplicationStrings(_resourcestrings);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("ShowFolder_Title"))));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("ShowFolder_Title"))));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(mostCurrent._titlelabel.getText().replace("!","!-Lite")));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._titlelabel.getText()));
return "";
}
/**
 * Picasso success callback. The target name picks the source of the next image: "PictureBox" loads
 * by Location, "PictureBox2" loads from the private directory by ID. An exception is logged, which
 * ends the chain.
 */
public static String  _target_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapdrawable,Object _target) throws Exception{
_typinfofolder _t = null;
anywheresoftware.b4a.objects.LabelWrapper _l5 = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
try {
switch (BA.switchObjectToInt(_target,(Object)("PictureBox"),(Object)("PictureBox2"))) {
case 0: {
// The thumbnail is placed at position _sayac, keeping gallery order equal to list order.
mostCurrent._mygallery2._addthumbnailwithposition(_bitmapdrawable,"",_sayac);
_l5 = new anywheresoftware.b4a.objects.LabelWrapper();
_l5.Initialize(mostCurrent.activityBA,"");
_l5.setBackground(mostCurrent._lblfavoff.getBackground());
_p = mostCurrent._mygallery2._getthumbnailat(_sayac);
// New markers start with the lblfavoff background and a "0" tag, and are visible only in select
// mode.
_l5.setTag((Object)("0"));
_l5.setVisible(_selectmode);
_p.AddView((android.view.View)(_l5.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_sayac = (int) (_sayac+1);
// Load the next image once the previous one has been added
if (_sayac<=_countofimage) { 
_t = (_typinfofolder)(_sortedlistfolder.Get(_sayac));
_picasso1.LoadFile(_t.Location).IntoTarget(_target1.getObject());
 };
 break; }
case 1: {
mostCurrent._mygallery2._addthumbnailwithposition(_bitmapdrawable,"",_sayac);
_l5 = new anywheresoftware.b4a.objects.LabelWrapper();
_l5.Initialize(mostCurrent.activityBA,"");
_l5.setBackground(mostCurrent._lblfavoff.getBackground());
_p = mostCurrent._mygallery2._getthumbnailat(_sayac);
_l5.setTag((Object)("0"));
_l5.setVisible(_selectmode);
_p.AddView((android.view.View)(_l5.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_sayac = (int) (_sayac+1);
if (_sayac<=_countofimage) { 
_t = (_typinfofolder)(_sortedlistfolder.Get(_sayac));
_picasso1.LoadFile(mostCurrent._main._imagedir+"/"+_t.ID).IntoTarget(_target2.getObject());
 };
 break; }
default:
 break;
}
 } catch (Exception e101) {
			processBA.setLastException(e101);
anywheresoftware.b4a.keywords.Common.Log("error");
 };
return "";
}
/**
 * One-shot relayout 15 seconds after creation. It shrinks the main panel by an extra margin,
 * resizes the gallery scroll view, re-centres the middle button, brings it and the PIN panel to
 * the front, and disables the timer.
 */
public static String  _timer1_tick() throws Exception{
double _size = 0;
int _ret = 0;
_size = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize();
_ret = 0;
// The margin is 32 dip in landscape or 50 dip in portrait on screens under 6 inches, and 90 dip
// otherwise. Example: a portrait phone at density 2 loses 100 px, so a 1920 px screen with 120 px
// title and 150 px bottom panels leaves 1550 px.
if (_size<6) { 
// Landscape here means the full width in pixels exceeds the full height.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) {
_ret = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_ret = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_ret = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
mostCurrent._anapanel.SetLayout((int) (0),(int) (mostCurrent._titlepanel.getTop()+mostCurrent._titlepanel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_ret-mostCurrent._bottompanel.getHeight()-mostCurrent._titlepanel.getHeight()));
mostCurrent._mygallery2._sv2d.SetLayout((int) (0),(int) (0),mostCurrent._anapanel.getWidth(),mostCurrent._anapanel.getHeight());
mostCurrent._btnorta.SetLayout((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnorta.getWidth())/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnorta.getHeight()),mostCurrent._btnorta.getWidth(),mostCurrent._btnorta.getHeight());
mostCurrent._btnorta.BringToFront();
mostCurrent._panelpin.BringToFront();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * One image record shared by the folder and database paths. ID is the media browser's ID for
 * folder images and the decrypted private file name for database images. DateTaken is kept as text
 * and parsed as milliseconds by _fnc_decipherimage.
 */
public static class _typinfofolder {
    public boolean IsInitialized;
    public String ID;
    public String Dir;
    public String Location;
    public String DisplayName;
    public String DateTaken;
    public String Fav_Flag;
    public String Note;

    /**
     * Sets every text field to an empty string and marks the record initialized; the records built
     * in this file set their fields directly without calling it.
     */
    public void Initialize() {
        IsInitialized = true;
        ID = "";
        Dir = "";
        Location = "";
        DisplayName = "";
        DateTaken = "";
        Fav_Flag = "";
        Note = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
