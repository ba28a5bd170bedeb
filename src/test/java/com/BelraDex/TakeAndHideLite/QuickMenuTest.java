/*
 * Checks the quick menu twice: once as main's menu button shows it, and once as built by hand
 * around a plain Owner object. Both tests read the popup's rows, where each row is a group with
 * the icon at child 0 and the title at child 1. The first test checks the three titles and icons
 * and taps row 1 to reach settings. The second adds one item from a bitmap and one from an asset
 * file name, then checks which clicks keep the popup open and the exact order of the subs called
 * on Owner.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import com.BelraDex.AZKQuickMenu.azkquickmenu;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The quick menu. */
public class QuickMenuTest extends AppTestBase {
    @Test
    public void menuButtonShowsTitledItemsWithIconsAndAClickReachesMain() throws Exception {
        main m = start(main.class);
        tap(m._btnmenu);
        // Robolectric keeps track of the latest popup window the application showed, so this is
        // the one the tap just opened.
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        ViewGroup rows = (ViewGroup) popup.getContentView();
        assertEquals(3, rows.getChildCount());
        int[] titles = {R.string.Main_MenuBottom0, R.string.Main_MenuBottom1, R.string.Main_MenuBottom2};
        for (int i = 0; i < 3; i++) {
            assertEquals(m.getString(titles[i]), title(rows, i));
            assertNotNull(((ImageView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getDrawable());
        }
        // Clicking row 1 closes the popup, and main then starts settings.
        tap(rows.getChildAt(1));
        assertFalse(popup.isShowing());
        assertEquals("settings", nextStarted());
    }

    /** An owner with the subs a module writes for its menu. */
    public static class Owner {
        /**
         * Calls are recorded in order, so the test can compare the whole sequence, dismiss
         * included.
         */
        final List<String> calls = new ArrayList<>();
        public void _menu_click(int id, String title) { calls.add(id + " " + title); }
        public void _menu_dismiss() { calls.add("dismiss"); }
    }

    @Test
    public void clicksNameTheItemByIdStickyItemsStayAndDismissReachesTheOwner() throws Exception {
        main m = start(main.class);
        Owner owner = new Owner();
        azkquickmenu q = new azkquickmenu();
        q._initialize(main.processBA, owner, "Menu", 1);
        // Item 7 comes from a bitmap with the flags false, true; item 3 comes from an asset file
        // with false, false. The taps below show that 7 keeps the popup open and 3 closes it.
        q._additem2(7, "Seven", Common.LoadBitmap(Common.File.getDirAssets(), "atagray.png"), false, true, "t7");
        q._additem3(3, "Three", Common.File.getDirAssets(), "iconlite.png", false, false, "t3");
        q._show(view(m._btnmenu));
        ViewGroup rows = (ViewGroup) popup().getContentView();
        // Item 3 sits at row 1, so rows follow the order of the add calls, not their ids.
        assertEquals("Three", title(rows, 1));
        assertNotNull(((ImageView) ((ViewGroup) rows.getChildAt(1)).getChildAt(0)).getDrawable());
        tap(rows.getChildAt(0));
        assertTrue(popup().isShowing());
        tap(rows.getChildAt(1));
        assertFalse(popup().isShowing());
        // Each click reports the id and title, and closing through a click reports dismiss after
        // it.
        assertEquals(List.of("7 Seven", "3 Three", "dismiss"), owner.calls);

        q._show(view(m._btnmenu));
        // Dismissing the popup directly, without a row, still reaches _menu_dismiss exactly once,
        // which makes four calls in all.
        popup().dismiss();
        idle(50);
        assertEquals("dismiss", owner.calls.get(owner.calls.size() - 1));
        assertEquals(4, owner.calls.size());
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String title(ViewGroup rows, int i) {
        return ((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString();
    }
}
