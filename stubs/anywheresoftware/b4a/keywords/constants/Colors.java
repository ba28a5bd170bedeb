// Stand-in for the B4A runtime class keywords.constants.Colors, written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int White = Color.WHITE;
	public static final int DarkGray = Color.DKGRAY;
	public static final int Cyan = Color.CYAN;
}
