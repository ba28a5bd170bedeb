// Stand-in for the B4A runtime class keywords.constants.KeyCodes, written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
	public static final int KEYCODE_DEL = KeyEvent.KEYCODE_DEL;
}
