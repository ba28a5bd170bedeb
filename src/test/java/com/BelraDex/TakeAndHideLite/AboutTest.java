/*
 * Opens About from the camera activity's options menu, checks its name, text and close button,
 * then checks that main's quick menu starts it too.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import org.junit.Test;

/** About, from the camera's options menu and from main's quick menu. */
public class AboutTest extends AppTestBase {
    @Test
    public void aboutOpensFromTheCameraMenuAndFromMainsMenuAndCloses() throws Exception {
        customcam c = CameraTest.openCamera();
        c.openOptionsMenu();
        Menu menu = shadowOf(c).getOptionsMenu();
        assertEquals("About", menu.getItem(0).getTitle());
        // Selecting the first item by its id runs the menu's handler as a tap would.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        idle(50);
        about a = (about) next();
        // The name label must be the app's label followed by " 1.0".
        assertEquals(a.getPackageManager().getApplicationLabel(a.getApplicationInfo()) + " 1.0", a._lblname.getText());
        assertTrue(a._lbltext.getText().length() > 0);
        assertEquals("Close", a._btnclose.getText());
        tap(a._btnclose);
        assertTrue(a.isFinishing());

        main m = start(main.class);
        tap(m._btnmenu);
        menuRow(2);
        assertEquals("about", nextStarted());
    }
}
