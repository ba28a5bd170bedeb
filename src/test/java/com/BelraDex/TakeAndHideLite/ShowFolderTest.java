/*
 * Covers the folder gallery: loading a folder behind a progress dialog, going back to main, select
 * mode, hiding selected images behind a PIN, restoring them, registering a stray hidden file, and
 * the Lite cap. The fixtures are real PNG files under external storage, written by png() with a
 * chosen width and modified time, so order can be read back from bitmap widths. hidden() adds a
 * file in main._imagedir together with its Details row keyed by the encrypted id. A thumbnail is a
 * group: the tag on child 1 marks selection, and child 2 is visible only in select mode. menu()
 * picks a row of the gallery's quick menu.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The folder gallery, selecting, hiding, restoring and the Lite limit. */
public class ShowFolderTest extends AppTestBase {

    @Test
    public void folderShowsItsImagesOldestFirstBehindTheProgressDialog() throws Exception {
        // Widths 30, 40 and 50 let each image be recognised, and the modified times put c first,
        // then a, then b.
        png("DCIM/Trip/a.png", 30, 2000000000000L);
        png("DCIM/Trip/b.png", 40, 3000000000000L);
        png("DCIM/Trip/c.png", 50, 1000000000000L);
        start(main.class);
        tapFolder("Trip");
        List<String> seen = new ArrayList<>();
        // The activity is built by hand rather than started, so the listener is on the layout
        // before start and resume run the load.
        ActivityController<showfolder> c = Robolectric.buildActivity(showfolder.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        showfolder s = c.get();
        s.layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                // A progress dialog is recognised as a group with a ProgressBar first and its text
                // second. Adding it records the text, and removing it records "hidden".
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof ProgressBar)
                    seen.add(((TextView) ((ViewGroup) child).getChildAt(1)).getText().toString());
            }
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof ProgressBar)
                    seen.add("hidden");
            }
        });
        c.start().postCreate(null).resume().visible();
        waitThumbs(3);
        // The dialog was shown exactly once and removed once, and nothing else matched.
        assertEquals(List.of(s.getString(R.string.PleaseWait), "hidden"), seen);
        int[] widths = {50, 30, 40}; // c, a, b by date
        for (int i = 0; i < 3; i++)
            assertEquals(widths[i], ((BitmapDrawable) ((ImageView) thumb(i).getChildAt(0)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingOrImagelessFolderGoesBackToMain() throws Exception {
        // Gone exists while main lists its folders and is deleted afterwards; Notes exists but
        // holds only a text file.
        png("DCIM/Gone/x.png", 30, 1000000000000L);
        new File(root(), "Pictures/Notes").mkdirs();
        new FileOutputStream(new File(root(), "Pictures/Notes/n.txt")).close();
        start(main.class);
        new File(root(), "DCIM/Gone/x.png").delete();
        new File(root(), "DCIM/Gone").delete();
        for (String folder : new String[] {"Gone", "Notes"}) {
            tapFolder(folder);
            showfolder s = (showfolder) next();
            // Both cases finish showfolder and start main again, so main is restarted before the
            // next folder is tapped.
            assertTrue(s.isFinishing());
            assertEquals("main", nextStarted());
            start(main.class);
        }
    }

    @Test
    public void longPressOrMenuEntersSelectModeAndTheMenuSelects() throws Exception {
        openFolder("Camera", 2);
        longPress(0);
        assertTrue(showfolder._selectmode);
        assertEquals(View.VISIBLE, thumb(0).getChildAt(2).getVisibility());
        tap(thumb(1));
        // In select mode a tap toggles the tag between "1" and "0" instead of opening the photo.
        assertEquals("1", tag(1));
        tap(thumb(1));
        assertEquals("0", tag(1));
        menu(0);
        // Menu row 0 selects all and row 1 clears the selection.
        assertTags("1", "1");
        menu(1);
        assertTags("0", "0");
        tap(thumb(0));
        menu(2);
        // Row 2 inverts the selection: after thumb 0 is tapped the tags are "1","0", and inverting
        // gives "0","1".
        assertTags("0", "1");
        // Row 4 ends select mode and hides the markers.
        menu(4);
        assertFalse(showfolder._selectmode);
        assertNotEquals(View.VISIBLE, thumb(0).getChildAt(2).getVisibility());
        menu(0);
        assertTrue(showfolder._selectmode);
        assertEquals(View.VISIBLE, thumb(1).getChildAt(2).getVisibility());
        // an ended selection leaves nothing selected, and a later tap opens the photo tapped
        assertTags("0", "0");
        tap(thumb(0));
        // A long press while selecting leaves select mode and drops the selection made by the tap
        // before it.
        longPress(1);
        assertFalse(showfolder._selectmode);
        assertTags("0", "0");
        tap(thumb(1));
        // Outside select mode, a tap on thumb 1 opens browser at index 1.
        assertEquals(1, browser._aktifresim);
        assertEquals("browser", nextStarted());
    }

    @Test
    public void hidingCopiesSelectedImagesIntoTheHiddenFolderAtThePinsLevel() throws Exception {
        png("DCIM/Trip/a.png", 30, 1000000000000L);
        png("DCIM/Trip/b.png", 40, 2000000000000L);
        png("DCIM/Trip/c.png", 50, 3000000000000L);
        showfolder s = openFolder("Trip", 3);
        // a is oldest, so it is thumb 0, and it is hidden with 0000. Of b and c that remain, c is
        // thumb 1 and is hidden with 0001.
        longPress(0);
        tap(thumb(0));
        menu(3);
        typePin(s._azkpinn, "0000");
        waitThumbs(2);
        longPress(0);
        tap(thumb(1));
        menu(3);
        typePin(s._azkpinn, "0001");
        waitThumbs(1);
        // Hiding removes the originals from the folder.
        assertFalse(new File(root(), "DCIM/Trip/a.png").exists() || new File(root(), "DCIM/Trip/c.png").exists());
        android.database.Cursor c = main._sql1.ExecQuery("SELECT ImageID, Dir, Location, FileName, DisplayName, DateTaken, SecurityLevel FROM Details ORDER BY DateTaken");
        assertEquals(2, c.getCount());
        String dir = root() + "/DCIM/Trip";
        // Rows ordered by date give a at level 1 and c at level 2, matching the PIN used for each.
        for (String[] want : new String[][] {{"a.png", "1000000000000", "1"}, {"c.png", "3000000000000", "2"}}) {
            c.moveToNext();
            String id = azkencrypt._decrypt(null, c.getString(0), 1);
            // The stored id decrypts to a 36-character hex-and-dash name, and a non-empty file
            // with that name is in the hidden folder.
            assertTrue(id.matches("[0-9a-f-]{36}") && new File(main._imagedir, id).length() > 0);
            assertArrayEquals(new String[] {dir, dir + "/" + want[0], want[0], want[0], want[1], want[2]},
                    new String[] {c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6)});
        }
    }

    @Test
    public void restoringCopiesSelectedImagesBackWithTheirDateAndDropsTheirRows() throws Exception {
        start(main.class);
        hidden("one", "Old.png", "1200000000000", "1");
        hidden("two", "Other.png", "1300000000000", "2");
        long length = new File(main._imagedir, "one").length();
        tap(main.mostCurrent._btnprivate);
        // With 0001 both rows, at levels 1 and 2, are listed.
        typePin(main.mostCurrent._azkpinn, "0001");
        next();
        waitThumbs(2);
        // The older image, one, is thumb 0; in the private area, menu row 3 restores it.
        longPress(0);
        tap(thumb(0));
        menu(3);
        waitThumbs(1);
        File back = new File(root(), "DCIM/Camera/Old.png");
        assertEquals(length, back.length());
        // The restored file has the hidden file's length and takes its modified time from
        // DateTaken.
        assertEquals(1200000000000L, back.lastModified());
        assertFalse(new File(main._imagedir, "one").exists());
        assertEquals("two", azkencrypt._decrypt(null, main._sql1.ExecQuerySingleResult("SELECT ImageID FROM Details"), 1));
        // Restoring deletes the hidden file and its row, leaving only two.
        assertEquals("1", main._sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM Details"));
    }

    @Test
    public void privateAreaRegistersAHiddenFileThatHasNoRow() throws Exception {
        start(main.class);
        // The file sits in the hidden folder but has no Details row.
        png(main._imagedir + "/lost", 30, 1);
        tap(main.mostCurrent._btnprivate);
        typePin(main.mostCurrent._azkpinn, "0000");
        next();
        waitThumbs(1);
        // Opening the private area adds a row for that file, with its name encrypted as the id.
        assertEquals("lost", azkencrypt._decrypt(null, main._sql1.ExecQuerySingleResult("SELECT ImageID FROM Details"), 1));
    }

    @Test
    public void liteLimitAllowsTenHiddenImagesAndThenShowsTheLiteScreen() throws Exception {
        showfolder s = openFolder("Camera", 2);
        // Ten rows count as hidden, so a further hide still asks for the PIN.
        for (int i = 0; i < 10; i++) hidden("h" + i, "x.png", "1", "1");
        longPress(0);
        tap(thumb(0));
        menu(3);
        assertTrue(s._azkpinn._isshown);
        assertNull(nextStarted());
        // Return closes the pad without hiding anything.
        tap(s._azkpinn._br);
        hidden("h10", "x.png", "1", "1");
        // With eleven rows, hide goes straight to the Lite screen and does not show the pad.
        menu(3);
        assertFalse(s._azkpinn._isshown);
        assertEquals(1, main._litedescid);
        lite l = (lite) next();
        assertEquals(l.getString(R.string.Lite_Message01), ((TextView) view(l._lblmessage)).getText().toString());
        tap(l._btnok);
        assertTrue(l.isFinishing());
    }

    static File root() {
        return Environment.getExternalStorageDirectory();
    }

    static void png(String path, int width, long modified) throws Exception {
        // Absolute paths are used as given; any other path is taken as relative to external
        // storage.
        File f = path.startsWith("/") ? new File(path) : new File(root(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Height is always 20, and only the width changes between fixtures.
            Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The modified time is set after the file is written, so the write cannot overwrite it.
        f.setLastModified(modified);
    }

    /** A hidden image as the app keeps one: a file in the hidden folder and its Details row. */
    static void hidden(String id, String name, String date, String level) throws Exception {
        png(main._imagedir + "/" + id, 30, 1);
        // Dir and Location point into DCIM/Camera, the folder a restore writes back to; the date
        // and level are stored as text.
        main._sql1.ExecNonQuery2("INSERT INTO Details (ImageID, Dir, Location, FileName, DisplayName, DateTaken, SecurityLevel, Fav_Flag, Note) VALUES (?, ?, ?, ?, ?, ?, ?, '0', '')",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {azkencrypt._encrypt(null, id, 1), root() + "/DCIM/Camera", root() + "/DCIM/Camera/" + name, name, name, date, level}));
    }

    static void tapFolder(String name) {
        ListView lv = (ListView) view(main.mostCurrent._listview1);
        for (int i = 0; i < lv.getCount(); i++)
            if (lv.getItemAtPosition(i).toString().equals(name)) lv.performItemClick(null, i, i);
        idle(50);
    }

    static showfolder openFolder(String name, int thumbs) throws Exception {
        start(main.class);
        tapFolder(name);
        next();
        waitThumbs(thumbs);
        return showfolder.mostCurrent;
    }

    static ViewGroup thumb(int i) throws Exception {
        return (ViewGroup) view(showfolder.mostCurrent._mygallery2._getthumbnailat(i));
    }

    static void longPress(int i) throws Exception {
        thumb(i).performLongClick();
        idle(50);
    }

    /** Child 1's tag: "1" selected, "0" unselected. */
    static Object tag(int i) throws Exception {
        return thumb(i).getChildAt(1).getTag();
    }

    static void assertTags(String t0, String t1) throws Exception {
        assertArrayEquals(new Object[] {t0, t1}, new Object[] {tag(0), tag(1)});
    }

    /** Opens the gallery's menu with the middle button and taps the row. */
    static void menu(int row) {
        tap(showfolder.mostCurrent._btnorta);
        menuRow(row);
    }
}
