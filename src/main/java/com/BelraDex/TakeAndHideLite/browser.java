/*
 * Shows a set of images in a pager and moves single images between a plain folder and a private
 * store under main._imagedir, with the Android lifecycle driven through the BA runtime. The
 * lifecycle methods build a process-wide BA and a per-activity BA, wait for the first layout, and
 * then raise named events such as activity_create and activity_resume, which correspond to the
 * static methods of the same names. Those methods fill _vp from showfolder._sortedlistfolder,
 * reading files from main._selectedfolder or, when main._sectype is "1" or "2", from
 * main._imagedir by each entry's ID. The index of the shown entry lives in _aktifresim. Moving an
 * image copies its file, writes or deletes its Details row in main._sql1, deletes the source,
 * removes the list entry and reloads. The static fields mostCurrent, processBA and _aktifresim are
 * shared by all instances, so every event body acts on whichever instance mostCurrent holds at
 * that moment.
 */
package com.BelraDex.TakeAndHideLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("all")
public class browser extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout and ResumeMessage return
	 * early while it is null, and the static event methods reach views only through it.
	 */
	public static browser mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a non-zero width; once it is true, any
	 * WaitForLayout still queued returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout finishes; onCreate uses it to decide whether to
	 * build processBA, and activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once, on the first onCreate, from the application context, and reused by later
	 * instances; every hook and event in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout creates it, and onResume relies on that to skip its
	 * deferred resume during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem; while it is null, onCreateOptionsMenu adds nothing and returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing; the next non-first onCreate finishes it if
     * it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation builds processBA and records the display density for BALayout.
		// Later creations instead finish the paused instance held in previousOne.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.browser");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (browser).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, which is why the title is removed
		// here, before layout is installed.
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // The shared activity context stays null from here until afterFirstLayout stores a weak
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag lets the new WaitForLayout poll again; the poll is posted after 5 ms
		// only when startFromActivity returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	// polls until the layout has a size, then runs the first-layout initialization
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the root has not been measured yet, so the runnable posts itself
			// again every 5 ms until the root has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are copied into the layout params before any event
			// code adds views to the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // mostCurrent may already name a newer instance while the poll was pending; this instance
        // then builds nothing.
        if (this != mostCurrent)
			return;
		// The activity context takes processBA as its parent. The shared reference to it is weak,
		// so the process context does not keep this activity reachable.
		activityBA = new BA(this, layout, processBA, "com.BelraDex.TakeAndHideLite", "com.BelraDex.TakeAndHideLite.browser");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter at 0 for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance and CREATE for every
        // instance, after which _activity is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.BelraDex.TakeAndHideLite.browser", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first and per-activity globals second, both before activity_create,
        // so the view fields exist when the create handler runs.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (browser) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// The second check skips the resume step if mostCurrent no longer names this instance
		// after activity_create.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (browser) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt from menuItems; a failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
        /**
         * Row holder whose nine value fields match, in order, the columns that _fnc_cipherimage
         * inserts into Details. Initialize sets each field to an empty string and IsInitialized to
         * true; before that call the fields are null.
         */
        public static class _typrecord{
		public boolean IsInitialized;
public String ImageID;
public String Dir;
public String Location;
public String FileName;
public String DisplayName;
public String DateTaken;
public String SecurityLevel;
public String Fav_Flag;
public String Note;
public void Initialize() {
IsInitialized = true;
ImageID = "";
Dir = "";
Location = "";
FileName = "";
DisplayName = "";
DateTaken = "";
SecurityLevel = "";
Fav_Flag = "";
Note = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public anywheresoftware.b4a.keywords.Common __c = null;
public static uk.co.martinpearman.b4a.androidresources.AndroidResources _androidresources1 = null;
/**
 * Maps keys to texts and is filled by _setlanguage; every dialog and toast in this class takes its
 * text from here.
 */
public static anywheresoftware.b4a.objects.collections.Map _resourcestrings = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
/**
 * Index into showfolder._sortedlistfolder of the entry on screen. The value -1 set in
 * _process_globals makes _activity_resume skip GoToPage.
 */
public static int _aktifresim = 0;
/**
 * With 1, prev and next jump to entries whose Fav_Flag is "1"; with 0 they step one entry at a
 * time. Any page scroll sets it back to 0.
 */
public static int _navtype = 0;
public static String _seciliolan = "";
public it.giuseppe.salvi.library.main.activity.ImagePagerActivity _vp = null;
public MLfiles.Fileslib.MLfiles _fs = null;
public anywheresoftware.b4a.objects.PanelWrapper _anapanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnorta = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelust = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btndelete = null;
public anywheresoftware.b4a.objects.LabelWrapper _navmask = null;
public anywheresoftware.b4a.objects.ButtonWrapper _prevbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nextbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnote = null;
public anywheresoftware.b4a.objects.LabelWrapper _interestmask = null;
/**
 * The 10 s timer that hides _panelust. The prev and next buttons and a tap on _vp restart it.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _interestbutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _navbutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _prevbuttonmask = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _nextbuttonmask = null;
/**
 * A 15 s timer that starts in _activity_create and stops itself after its first tick.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnback1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpin = null;
public com.BelraDex.TakeAndHideLite.azkpin _azkpinn = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.BelraDex.TakeAndHideLite.main _main = null;
public com.BelraDex.TakeAndHideLite.showfolder _showfolder = null;
public com.BelraDex.TakeAndHideLite.azkencrypt _azkencrypt = null;
public com.BelraDex.TakeAndHideLite.customcam _customcam = null;
public com.BelraDex.TakeAndHideLite.cameraphotoviewer _cameraphotoviewer = null;
public com.BelraDex.TakeAndHideLite.about _about = null;
public com.BelraDex.TakeAndHideLite.lite _lite = null;
public com.BelraDex.TakeAndHideLite.settings _settings = null;
public com.BelraDex.TakeAndHideLite.verify _verify = null;
public com.BelraDex.TakeAndHideLite.iagree _iagree = null;
/**
 * Loads the layout and builds _vp inside _anapanel. It then picks the _btnorta icon and the source
 * from main._sectype: "1" or "2" reads from main._imagedir, and any other value reads
 * main._selectedfolder. Finally it hides _panelpin over the rest. _setlanguage runs first because
 * later handlers read _resourcestrings.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("BrowserLayout",mostCurrent.activityBA);
_setlanguage();
mostCurrent._anapanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._btnorta.BringToFront();
// Both timers are initialized here, but only _timer1 is enabled; _timer2 is started later by
// navigation and taps.
_timer2.Initialize(processBA,"Timer2",(long) (10000));
_timer1.Initialize(processBA,"Timer1",(long) (15000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bmp1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_thumbnailsmall.png");
mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp");
mostCurrent._anapanel.AddView((android.view.View)(mostCurrent._vp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vp.setScaleType(mostCurrent._vp.getScaleType().Fit_Center);
// This check and the one below apply the same rule: _sectype "1" or "2" is the store mode, and
// every other value is the folder mode.
if ((mostCurrent._main._sectype).equals("1") || (mostCurrent._main._sectype).equals("2")) { 
mostCurrent._btnorta.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_privateunlocked.png").getObject()));
 }else {
mostCurrent._btnorta.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_private.png").getObject()));
 };
if ((mostCurrent._main._sectype).equals("1") || (mostCurrent._main._sectype).equals("2")) { 
_readfolderdb(mostCurrent._main._sectype);
 }else {
_readfolder(mostCurrent._main._selectedfolder);
 };
// _panelpin is brought to the front after _vp was added, so it lies above the pager when _azkpinn
// shows it.
mostCurrent._panelpin.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelpin.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelpin.BringToFront();
mostCurrent._azkpinn._initialize(mostCurrent.activityBA,browser.getObject(),mostCurrent._panelpin);
return "";
}
/**
 * On Back, if _azkpinn reports itself shown, the PIN panel is hidden and the key is consumed.
 * Otherwise this activity finishes, Main is started, and the method returns false. Keys other than
 * Back also return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.False;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._azkpinn._isshown) { 
mostCurrent._azkpinn._hide();
_handled = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Main");
 };
 };
if (true) return _handled;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Hides _vp and _anapanel, calls DoEvents, restores the page at _aktifresim unless it is -1, and
 * then shows both again.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._vp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._anapanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_aktifresim!=-1) { 
mostCurrent._vp.GoToPage(_aktifresim,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vp.setCurrentItem(_aktifresim);
 };
mostCurrent._vp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._anapanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Main");
return "";
}
public static String  _btndelete_click() throws Exception{
int _r = 0;
_r = 0;
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Mes1"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Mes1Title"))),BA.ObjectToString(_resourcestrings.Get((Object)("Browser_Mes1_B1"))),"",BA.ObjectToString(_resourcestrings.Get((Object)("Browser_Mes1_B2"))),(android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Mes2"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Mes2Title"))),BA.ObjectToString(_resourcestrings.Get((Object)("Browser_Mes2_B1"))),"",BA.ObjectToString(_resourcestrings.Get((Object)("Browser_Mes2_B2"))),(android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * With _sectype "0", a user whose Subscriptioned is not 1 and who is over _litelimit is sent to
 * Lite with _litedescid 1. Any other "0" case opens the PIN panel, whose result comes back through
 * _pinreturn1. _litelimit is only queried when the subscription test passes. Modes "1" and "2"
 * restore the shown image, and any other value does nothing.
 */
public static String  _btnorta_click() throws Exception{
if ((mostCurrent._main._sectype).equals("0")) { 
if (mostCurrent._main._param.Subscriptioned !=1 && _litelimit()) { 
mostCurrent._main._litedescid = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Lite");
 }else {
mostCurrent._azkpinn._show("PinReturn1",BA.ObjectToString(_resourcestrings.Get((Object)("Browser_PINMess1"))));
 };
 }else if(
mostCurrent._main._sectype.equals("1") || 
mostCurrent._main._sectype.equals("2")) { 
_fnc_decipherimage();
 };
return "";
}
/**
 * Moves the entry at _aktifresim from its folder into main._imagedir under a new UUID name and
 * records it in Details with the given level. It then deletes the original and broadcasts a media
 * scan of the old path. The insert, the delete and the list update run only when the copy exists,
 * so a failed copy leaves the source and the list unchanged.
 */
public static String  _fnc_cipherimage(String _toseclevel) throws Exception{
com.BelraDex.TakeAndHideLite.showfolder._typinfofolder _tc = null;
com.BelraDex.TakeAndHideLite.browser._typrecord _t = null;
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4a.objects.IntentWrapper _scanfile = null;
_tc = new com.BelraDex.TakeAndHideLite.showfolder._typinfofolder();
_tc = (com.BelraDex.TakeAndHideLite.showfolder._typinfofolder)(mostCurrent._showfolder._sortedlistfolder.Get(_aktifresim));
try {
_t = new com.BelraDex.TakeAndHideLite.browser._typrecord();
_t.Initialize();
_t.ImageID = _generateguid();
_t.Dir = _tc.Dir;
_t.Location = _tc.Location;
// FileName is Location with the "Dir/" prefix removed; for Dir /a/b and Location /a/b/c.jpg it
// becomes c.jpg.
_t.FileName = _tc.Location.replace(_tc.Dir+"/","");
_t.DisplayName = _tc.DisplayName;
_t.DateTaken = _tc.DateTaken;
_t.SecurityLevel = _toseclevel;
_t.Fav_Flag = "0";
_t.Note = _tc.Note;
// The stored copy is named by the random UUID rather than by the file name, so two sources with
// the same name get different targets.
anywheresoftware.b4a.keywords.Common.File.Copy(_tc.Dir,_t.FileName,mostCurrent._main._imagedir,_t.ImageID);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._imagedir,_t.ImageID)) { 
// ImageID goes into the table as the _encrypt output of the UUID with mode 1, while the file on
// disk keeps the plain UUID. Every later lookup passes the ID through the same call with mode 1.
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO Details (ImageID, Dir, Location, FileName, DisplayName, DateTaken, SecurityLevel, Fav_Flag, Note ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,_t.ImageID,(int) (1)),_t.Dir,_t.Location,_t.FileName,_t.DisplayName,_t.DateTaken,_t.SecurityLevel,_t.Fav_Flag,_t.Note}));
// The source is deleted only after the row has been written.
anywheresoftware.b4a.keywords.Common.File.Delete(_tc.Dir,_t.FileName);
_ph = new anywheresoftware.b4a.phone.Phone();
_scanfile = new anywheresoftware.b4a.objects.IntentWrapper();
_scanfile.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_t.Dir,_t.FileName));
_ph.SendBroadcastIntent((android.content.Intent)(_scanfile.getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
// The list is now one shorter, so the index steps back by one unless it is 0. Removing index 3 of
// 5 shows index 2; removing index 0 stays at 0. If the list is now empty, _readfolder finishes and
// starts Main.
mostCurrent._showfolder._sortedlistfolder.RemoveAt(_aktifresim);
_readfolder(mostCurrent._main._selectedfolder);
if (_aktifresim>0) { 
_aktifresim = (int) (_aktifresim-1);
 };
if (_aktifresim!=-1) { 
mostCurrent._vp.GoToPage(_aktifresim,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vp.setCurrentItem(_aktifresim);
 };
};
}
catch (Exception e) {
			// Any exception during the move shows its message followed by the entry's Location;
			// _tc was read before the try, so Location is available here.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+anywheresoftware.b4a.keywords.Common.CRLF+_tc.Location),BA.ObjectToCharSequence("Out of memory"),mostCurrent.activityBA);
}
return "";
}
/**
 * After a positive answer to the Browser_Mes3 dialog, copies the file named by the entry's ID from
 * main._imagedir back to Dir under DisplayName. Only if that file exists does it delete the
 * Details row, rescan the path, delete the stored copy and set the file time from DateTaken.
 */
public static String  _fnc_decipherimage() throws Exception{
int _r = 0;
com.BelraDex.TakeAndHideLite.showfolder._typinfofolder _tc = null;
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4a.objects.IntentWrapper _scanfile = null;
long _tim = 0L;
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
_r = 0;
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Mes3"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Mes3Title"))),BA.ObjectToString(_resourcestrings.Get((Object)("Browser_Mes3_B1"))),"",BA.ObjectToString(_resourcestrings.Get((Object)("Browser_Mes3_B2"))),(android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),mostCurrent.activityBA);
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tc = new com.BelraDex.TakeAndHideLite.showfolder._typinfofolder();
_tc = (com.BelraDex.TakeAndHideLite.showfolder._typinfofolder)(mostCurrent._showfolder._sortedlistfolder.Get(_aktifresim));
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._main._imagedir,_tc.ID,_tc.Dir,_tc.DisplayName);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_tc.Dir,_tc.DisplayName)) { 
// The row is matched by the same _encrypt(ID, 1) value that _fnc_cipherimage stored.
mostCurrent._main._sql1.ExecNonQuery2("DELETE FROM Details WHERE (ImageID = ?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,_tc.ID,(int) (1))}));
_ph = new anywheresoftware.b4a.phone.Phone();
_scanfile = new anywheresoftware.b4a.objects.IntentWrapper();
_scanfile.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_tc.Dir,_tc.DisplayName));
_ph.SendBroadcastIntent((android.content.Intent)(_scanfile.getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._imagedir,_tc.ID);
_tim = 0L;
// DateTaken is parsed as a double and truncated to a long; a non-numeric value throws
// NumberFormatException out of this method at this point.
_tim = (long)(Double.parseDouble(_tc.DateTaken));
mostCurrent._fs.SetFileDate(_tc.Dir+"/"+_tc.DisplayName,_tim);
try {
_r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
// restore the original modification time on the restored file
_r2.Target = _r2.CreateObject2("java.io.File",new Object[]{(Object)(_tc.Dir),(Object)(_tc.DisplayName)},new String[]{"java.lang.String","java.lang.String"});
_r2.RunMethod4("setLastModified",new Object[]{(Object)(_tim)},new String[]{"java.lang.long"});
 } 
       catch (Exception e) {
			// A failure while setting the time is only logged, so the list update and the final
			// message still run.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("HATA");
 };
// The stepping back is the same as in _fnc_cipherimage, but the reload goes through _readfolderdb,
// which finishes and starts Main when the list is empty.
mostCurrent._showfolder._sortedlistfolder.RemoveAt(_aktifresim);
_readfolderdb(mostCurrent._main._sectype);
if (_aktifresim>0) { 
_aktifresim = (int) (_aktifresim-1);
 };
if (_aktifresim!=-1) { 
mostCurrent._vp.GoToPage(_aktifresim,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vp.setCurrentItem(_aktifresim);
 };
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Mes4"))),BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Mes4Title"))),BA.ObjectToString(_resourcestrings.Get((Object)("Browser_Mes4_B1"))),"","",(android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Fills the labels for the entry at _aktifresim and shows or hides the controls according to
 * _panelust.
 */
public static String  _fnc_filllabel() throws Exception{
com.BelraDex.TakeAndHideLite.showfolder._typinfofolder _tc = null;
_tc = new com.BelraDex.TakeAndHideLite.showfolder._typinfofolder();
_tc = (com.BelraDex.TakeAndHideLite.showfolder._typinfofolder)(mostCurrent._showfolder._sortedlistfolder.Get(_aktifresim));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_tc.DisplayName));
// Only a numeric DateTaken is formatted; any other value shows "-".
if (anywheresoftware.b4a.keywords.Common.IsNumber(_tc.DateTaken)) { 
// The pattern is set on the static DateTime, so it stays in effect for later DateTime.Date calls.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd HH:mm");
mostCurrent._label2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.DateTime.Date((long)(Double.parseDouble(_tc.DateTaken)))));
 }else {
mostCurrent._label2.setText(BA.ObjectToCharSequence("-"));
 };
// When _panelust is visible, the buttons appear, and the favourite and nav buttons appear only in
// modes "1" and "2". When it is hidden, every control and _lblnote are hidden.
if (mostCurrent._panelust.getVisible()) { 
mostCurrent._btnorta.setVisible(anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._main._sectype).equals("1") || (mostCurrent._main._sectype).equals("2")) { 
mostCurrent._interestbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._interestmask.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._navbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._navmask.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._prevbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._prevbuttonmask.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nextbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nextbuttonmask.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._anapanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._btnorta.BringToFront();
 }else {
mostCurrent._btnorta.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._interestbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._interestmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._navbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._navmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._prevbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._prevbuttonmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nextbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nextbuttonmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnote.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._anapanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
// The tag and the icon follow Fav_Flag, and only "1" counts as a favourite.
if (_tc.Fav_Flag.equals("1")) { 
mostCurrent._interestbutton.setTag((Object)("1"));
mostCurrent._interestbutton.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_favouriteson.png").getObject()));
 }else {
mostCurrent._interestbutton.setTag((Object)("0"));
mostCurrent._interestbutton.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_favouritesoff.png").getObject()));
 };
return "";
}
/**
 * Calls java.util.UUID.randomUUID through reflection and returns its toString value, the
 * 36-character form with hyphens.
 */
public static String  _generateguid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.RunStaticMethod("java.util.UUID","randomUUID",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null)));
if (true) return BA.ObjectToString(_r.RunMethod("toString"));
return "";
}
/**
 * Runs for each new instance, so every activity gets fresh wrapper objects, while static fields
 * such as _aktifresim keep their values.
 */
public static String  _globals() throws Exception{
mostCurrent._bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._seciliolan = "";
mostCurrent._vp = new it.giuseppe.salvi.library.main.activity.ImagePagerActivity();
mostCurrent._fs = new MLfiles.Fileslib.MLfiles();
mostCurrent._anapanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnorta = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelust = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._navmask = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._prevbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nextbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblnote = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._interestmask = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._interestbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._navbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._prevbuttonmask = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._nextbuttonmask = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnback1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelpin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._azkpinn = new com.BelraDex.TakeAndHideLite.azkpin();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Flips Fav_Flag on the in-memory entry, updates the icon and tag, and writes the new flag to the
 * Details row matched by _encrypt(ID, 1).
 */
public static String  _interestmask_click() throws Exception{
com.BelraDex.TakeAndHideLite.showfolder._typinfofolder _tc = null;
_tc = new com.BelraDex.TakeAndHideLite.showfolder._typinfofolder();
_tc = (com.BelraDex.TakeAndHideLite.showfolder._typinfofolder)(mostCurrent._showfolder._sortedlistfolder.Get(_aktifresim));
if (_tc.Fav_Flag.equals("1")) { 
_tc.Fav_Flag = "0";
mostCurrent._interestbutton.setTag((Object)("0"));
mostCurrent._interestbutton.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_favouritesoff.png").getObject()));
 }else {
_tc.Fav_Flag = "1";
mostCurrent._interestbutton.setTag((Object)("1"));
mostCurrent._interestbutton.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_favouriteson.png").getObject()));
 };
mostCurrent._main._sql1.ExecNonQuery2("UPDATE Details SET Fav_Flag = ? WHERE ImageID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_tc.Fav_Flag,mostCurrent._azkencrypt._encrypt(mostCurrent.activityBA,_tc.ID,(int) (1))}));
return "";
}
/**
 * COUNT returns a single row, so the loop leaves _counter at the row count. The cursor is closed
 * before the comparison; 10 rows gives false and 11 gives true.
 */
public static boolean  _litelimit() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _counter = 0;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_counter = 0;
_cur.setObject(mostCurrent._main._sql1.ExecQuery("SELECT COUNT(ImageID) AS Lim FROM Details "));
if (_cur.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cur.setPosition(_i);
_counter = _cur.GetInt("Lim");
 }
};
 };
_cur.Close();
// true once more than 10 images are stored
if (_counter>10) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Flips _navtype between 0 and 1, swaps the nav icon, shows the matching toast, then rebuilds _vp
 * through _readfolderdb and returns it to _aktifresim.
 */
public static String  _navmask_click() throws Exception{
if (_navtype==1) { 
_navtype = (int) (0);
mostCurrent._navbutton.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_fornotinterest.png").getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Toast1"))),anywheresoftware.b4a.keywords.Common.False);
 }else {
_navtype = (int) (1);
mostCurrent._navbutton.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_forinterest.png").getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_resourcestrings.Get((Object)("Browser_Toast2"))),anywheresoftware.b4a.keywords.Common.False);
 };
_readfolderdb(mostCurrent._main._sectype);
mostCurrent._vp.GoToPage(_aktifresim,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vp.setCurrentItem(_aktifresim);
return "";
}
/**
 * _timer2 stops while moving and restarts afterwards, so the 10 s hide countdown starts from the
 * last press. At the last index nothing moves.
 */
public static String  _nextbutton_click() throws Exception{
int _startindex = 0;
int _u = 0;
com.BelraDex.TakeAndHideLite.showfolder._typinfofolder _tc = null;
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_aktifresim<mostCurrent._showfolder._sortedlistfolder.getSize()-1) { 
// navtype 1: jump only between favourite images
if (_navtype==1) { 
_startindex = _aktifresim;
{
final int step = 1;
final int limit = (int) (mostCurrent._showfolder._sortedlistfolder.getSize()-1);
_u = (int) (_startindex+1) ;
// If no later favourite exists, the loop ends without a change and the same index is set again. At
// index 2 with favourites at 1 and 5, the jump lands on 5.
for (;_u <= limit ;_u = _u + step ) {
_tc = new com.BelraDex.TakeAndHideLite.showfolder._typinfofolder();
_tc = (com.BelraDex.TakeAndHideLite.showfolder._typinfofolder)(mostCurrent._showfolder._sortedlistfolder.Get(_u));
if (_tc.Fav_Flag.equals("1")) { 
_aktifresim = _u;
if (true) break;
 };
 }
};
 }else {
_aktifresim = (int) (_aktifresim+1);
 };
mostCurrent._vp.GoToPage(_aktifresim,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vp.setCurrentItem(_aktifresim);
 };
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _pinreturn1(String _pinvalue) throws Exception{
// An empty PIN, or one matching neither level, only hides the panel.
if ((_pinvalue).equals("") == false) { 
// The SecLevel0 PIN hides at level "1" and the SecLevel1 PIN at level "2". If both are equal,
// level "1" wins.
if ((_pinvalue).equals(mostCurrent._main._param.SecLevel0)) { 
_fnc_cipherimage("1");
 }else if((_pinvalue).equals(mostCurrent._main._param.SecLevel1)) { 
_fnc_cipherimage("2");
 };
 };
// The panel is hidden on every path, including after a move.
mostCurrent._azkpinn._hide();
return "";
}
/**
 * Works like _nextbutton_click, but downwards. At index 4 with favourites at 1 and 3, the jump
 * lands on 3; at index 0 nothing moves, and with no earlier favourite the index stays the same.
 */
public static String  _prevbutton_click() throws Exception{
int _u = 0;
com.BelraDex.TakeAndHideLite.showfolder._typinfofolder _tc = null;
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_aktifresim!=0) { 
// navtype 1: jump only between favourite images
if (_navtype==1) { 
{
final int step = -1;
final int limit = (int) (0);
_u = (int) (_aktifresim-1) ;
for (;_u >= limit ;_u = _u + step ) {
_tc = new com.BelraDex.TakeAndHideLite.showfolder._typinfofolder();
_tc = (com.BelraDex.TakeAndHideLite.showfolder._typinfofolder)(mostCurrent._showfolder._sortedlistfolder.Get(_u));
if (_tc.Fav_Flag.equals("1")) { 
_aktifresim = _u;
if (true) break;
 };
 }
};
 }else {
_aktifresim = (int) (_aktifresim-1);
 };
mostCurrent._vp.GoToPage(_aktifresim,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vp.setCurrentItem(_aktifresim);
 };
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates the static helpers and timers, and starts _aktifresim at -1 and _navtype at 0.
 */
public static String  _process_globals() throws Exception{
_androidresources1 = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_resourcestrings = new anywheresoftware.b4a.objects.collections.Map();
_aktifresim = (int) (-1);
_navtype = (int) (0);
_timer2 = new anywheresoftware.b4a.objects.Timer();
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Rebuilds _vp inside _anapanel and adds one image per list entry from the given folder, naming
 * each one by Location minus "Dir/". An empty list finishes the activity and starts Main instead.
 */
public static String  _readfolder(String _folder) throws Exception{
com.BelraDex.TakeAndHideLite.showfolder._typinfofolder _tc = null;
int _i = 0;
String _nta = "";
mostCurrent._vp.RemoveView();
mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp");
mostCurrent._anapanel.AddView((android.view.View)(mostCurrent._vp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vp.setScaleType(mostCurrent._vp.getScaleType().Fit_Center);
mostCurrent._vp.ShowFromAssets("/Image");
_tc = new com.BelraDex.TakeAndHideLite.showfolder._typinfofolder();
if (mostCurrent._showfolder._sortedlistfolder.getSize()>0) { 
{
final int step = 1;
final int limit = (int) (mostCurrent._showfolder._sortedlistfolder.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tc = (com.BelraDex.TakeAndHideLite.showfolder._typinfofolder)(mostCurrent._showfolder._sortedlistfolder.Get(_i));
try {
_nta = _tc.Location.replace(_tc.Dir+"/","");
mostCurrent._vp.AddImage(_folder,_nta);
 } 
       catch (Exception e) {
			// The first failing entry shows its error and Location and stops the loading; images
			// already added stay in _vp.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+anywheresoftware.b4a.keywords.Common.CRLF+_tc.Location),BA.ObjectToCharSequence("Out of memory"),mostCurrent.activityBA);
if (true) return "";
 };
 }
};
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Main");
 };
return "";
}
/**
 * Same flow as _readfolder, but each image is read from main._imagedir by the entry's ID instead
 * of from a folder.
 */
public static String  _readfolderdb(String _sectype) throws Exception{
com.BelraDex.TakeAndHideLite.showfolder._typinfofolder _tc = null;
int _i = 0;
String _nta = "";
mostCurrent._vp.RemoveView();
mostCurrent._vp.Initialize(mostCurrent.activityBA,"vp");
mostCurrent._anapanel.AddView((android.view.View)(mostCurrent._vp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vp.setScaleType(mostCurrent._vp.getScaleType().Fit_Center);
mostCurrent._vp.ShowFromAssets("/Image");
_tc = new com.BelraDex.TakeAndHideLite.showfolder._typinfofolder();
if (mostCurrent._showfolder._sortedlistfolder.getSize()>0) { 
{
final int step = 1;
final int limit = (int) (mostCurrent._showfolder._sortedlistfolder.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tc = (com.BelraDex.TakeAndHideLite.showfolder._typinfofolder)(mostCurrent._showfolder._sortedlistfolder.Get(_i));
try {
_nta = _tc.ID;
mostCurrent._vp.AddImage(mostCurrent._main._imagedir+"/",_nta);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+anywheresoftware.b4a.keywords.Common.CRLF+_tc.Location),BA.ObjectToCharSequence("Out of memory"),mostCurrent.activityBA);
if (true) return "";
 };
 }
};
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Main");
 };
return "";
}
public static String  _setlanguage() throws Exception{
// The map is reinitialized first, so each call starts from a map holding only these keys before
// GetApplicationStrings runs.
_resourcestrings.Initialize();
_resourcestrings.Put((Object)("PleaseWait"),(Object)(""));
_resourcestrings.Put((Object)("Browser_PINMess1"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Toast1"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Toast2"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes1"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes1Title"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes1_B1"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes1_B2"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes2"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes2Title"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes2_B1"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes2_B2"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes3"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes3Title"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes3_B1"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes3_B2"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes4"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes4Title"),(Object)(""));
_resourcestrings.Put((Object)("Browser_Mes4_B1"),(Object)(""));
// replace the keys' values with the application's string resources
_resourcestrings = _androidresources1.GetApplicationStrings(_resourcestrings);
return "";
}
/**
 * Shrinks _anapanel by a bar height. On screens under 6 inches this is 32 dip in landscape or 50
 * dip in portrait; larger screens use 90 dip. In portrait at density 3 with a height of 1920 px,
 * 50 dip is 150 px, giving 1770 px. The timer disables itself, so this runs once.
 */
public static String  _timer1_tick() throws Exception{
int _tabbarheight = 0;
_tabbarheight = 0;
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_tabbarheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_tabbarheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_tabbarheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
mostCurrent._anapanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tabbarheight);
mostCurrent._panelpin.BringToFront();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides _panelust, stops itself and refreshes the controls through _fnc_filllabel.
 */
public static String  _timer2_tick() throws Exception{
mostCurrent._panelust.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_fnc_filllabel();
return "";
}
/**
 * _fnc_filllabel runs after the visibility change because it reads _panelust to decide which
 * controls to show. Showing the panel restarts _timer2 at 10 s, and hiding it stops the timer.
 */
public static String  _vp_click() throws Exception{
if (mostCurrent._panelust.getVisible()) { 
mostCurrent._panelust.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_fnc_filllabel();
 }else {
mostCurrent._panelust.setVisible(anywheresoftware.b4a.keywords.Common.True);
_fnc_filllabel();
_timer2.setInterval((long) (10000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Any scroll turns favourite-only navigation back to 0 and resets its icon, so after a swipe prev
 * and next step one entry at a time.
 */
public static String  _vp_pagescrolled(int _position,float _positionoffset,int _positionoffsetpixels) throws Exception{
_navtype = (int) (0);
mostCurrent._navbutton.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tk_fornotinterest.png").getObject()));
return "";
}
public static String  _vp_pageselected(int _position) throws Exception{
// The selected page becomes the index that every list lookup, move and navigation uses.
_aktifresim = _position;
_fnc_filllabel();
return "";
}

public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // permissions and grantResults are parallel arrays; one activity_permissionresult event is
    // raised per entry, with the name and whether it was granted.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
    
}

public static void initializeProcessGlobals() {
             try {
                // Finds main's initializeProcessGlobals by reflection from the package name; any
                // failure is rethrown unchecked, which stops afterFirstLayout.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class<?>[0]).invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }



public void addMenuItem(B4AMenuItem item) {
	// The list is created on the first item added.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // a reflection failure is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
          boolean res = false;
        // A hook returning true takes over the whole menu; otherwise each item gets its title and
        // icon, is placed in the action bar on API 11 and above when addToBar is set, and gets a
        // click listener.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
        }
         res = true;
            
		return res;
}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
            // The home item raises activity_actionbarhomeclick and is consumed; every other item
            // goes to the default handling.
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
    // The hook can change the menu, and the method always returns true, so the menu is always
    // shown.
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
       // The focus event is raised only if its handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
/**
 * Raises the item's event name plus _click, with the title as sender. The name was lower-cased
 * when the listener was built.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return browser.class;
	}
	/**
	 * These are cached on the first key event, so each instance checks whether the handler exists
	 * only once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and handled on a later handler pass.
			// Other keys are handled inline and fall through to the default when the event returns
			// false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled; a false result for Back finishes the
			// activity.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before the first layout raises no
        // events.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (browser) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // mostCurrent is cleared on every pause. Only an instance that is not finishing is kept in
        // previousOne, for the next onCreate to finish.
        mostCurrent = null;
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
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored before the deferred resume is posted.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			// Drops the resume if another instance became current, or none did, between the post
			// and this run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (browser) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first, then the hook receives the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event with no arguments.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

}
