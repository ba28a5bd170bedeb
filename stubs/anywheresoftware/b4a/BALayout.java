// Stand-in for the B4A runtime class BALayout, written from its callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends AbsoluteLayout {
	private static float deviceScale;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
		Common.Density = scale;
	}

	/** The scale set by setDeviceScale, or the application's display density before that. */
	public static float getDeviceScale() {
		return deviceScale != 0 ? deviceScale : BA.applicationContext.getResources().getDisplayMetrics().density;
	}
}
