// Stand-in for the B4A runtime class keywords.Common, written from its callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static anywheresoftware.b4a.objects.streams.File File = null;
	public static anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
	public static anywheresoftware.b4a.keywords.DateTime DateTime = null;
	public static float Density = BA.applicationContext != null ? BALayout.getDeviceScale() : 1f;
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static final String QUOTE = "\"";
	private static ProgressDialog progressDialog;

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, file);
		return b;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.showModal(contextOf(ba), message, title, "OK", "", "", null);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		return Msgbox.showModal(contextOf(ba), message, title, positive, cancel, negative, icon);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(contextOf(ba), "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/** Runs the main looper's messages that are already due. */
	public static void DoEvents() {
		while (!Looper.myQueue().isIdle())
			Msgbox.runNextMessage();
	}

	/** target: a module name (case-insensitive) or an activity Class. */
	public static void StartActivity(BA ba, Object target) throws ClassNotFoundException {
		Context ctx = contextOf(ba);
		// Anything that is not a Class is taken as a module name in this stub; B4A's StartActivity
		// also accepts an Intent object, which this stub does not handle.
		Class<?> cls = target instanceof Class ? (Class<?>) target
				: Class.forName(ctx.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul));
		Intent i = new Intent(ctx, cls);
		if (!(ctx instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static Object CallSubNew(BA ba, Object target, String sub) throws Exception {
		return callSub(target, sub);
	}

	public static Object CallSubNew2(BA ba, Object target, String sub, Object arg1) throws Exception {
		return callSub(target, sub, arg1);
	}

	public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) throws Exception {
		return callSub(target, sub, arg1, arg2);
	}

	public static boolean SubExists(BA ba, Object target, String sub) {
		return findSub(target, sub) != null;
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		BA a = activityBA(ba);
		int width = a != null ? a.vg.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		return (int) (width * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		BA a = activityBA(ba);
		int height = a != null ? a.vg.getHeight() : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		return (int) (height * percentage / 100);
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper e = new ExceptionWrapper();
		e.setObject(ba.sharedProcessBA.lastException);
		return e;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = contextOf(ba).getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	/** The exception stored by setLastException. */
	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			return getObject().getMessage();
		}
	}

	/** The BA of the activity behind ba: ba itself for an activity BA, else its process's current activity BA. */
	private static BA activityBA(BA ba) {
		if (ba.vg != null)
			return ba;
		return ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
	}

	/** The activity behind ba when there is one, else ba's context. */
	private static Context contextOf(BA ba) {
		BA a = activityBA(ba);
		if (a != null && a.activity != null)
			return a.activity;
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	/** A sub of an activity module (Class: its static method) or of a class-module instance. */
	private static Method findSub(Object target, String sub) {
		if (target == null)
			return null;
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().equals(name) && (!(target instanceof Class) || Modifier.isStatic(m.getModifiers()))) {
				m.setAccessible(true);
				return m;
			}
		}
		return null;
	}

	private static Object callSub(Object target, String sub, Object... args) throws Exception {
		Method m = findSub(target, sub);
		if (m == null)
			return null;
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Exception)
				throw (Exception) t;
			throw (Error) t;
		}
	}
}
