/*
 * Shows a four-digit PIN pad on a panel that the caller supplies, and hands the entered digits
 * back to a sub on a callback object. _initialize must run first: it loads a landscape or portrait
 * layout depending on the panel's shape, positions the numpad, the display panel, the four digit
 * labels and the title label, and adopts the panel as _p. _show then records the return sub name
 * and title, locks the orientation, clears the slots and reveals the panel. Each digit button goes
 * through _fnc_btnaktar, which fills the next empty label; the fourth digit triggers _fnc_sonuc,
 * which joins the stored digits and calls the return sub. Down and up handlers swap each button's
 * background between a green and a gray asset bitmap.
 */
package com.BelraDex.TakeAndHideLite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Event subs are plain public methods found by name; callSub below does not handle any of them
 * itself.
 */
public class azkpin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Static, so every instance shares one sub-name-to-method map, filled by the first instance
	 * that initializes.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    /**
     * Creates the BA only while this instance has none, but the class_globals step after the if
     * runs on every call, so calling _initialize twice replaces every view field with a fresh
     * wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.BelraDex.TakeAndHideLite.azkpin");
            // Only the first instance does the reflective scan; later instances pass the already
            // filled static map into their BA.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Outside shell mode the class_globals sub is raised through the BA, which is what builds
        // the wrapper objects that _initialize uses next.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.BelraDex.TakeAndHideLite.azkpin.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Starts as its own panel with event prefix "P", but _initialize replaces it with the caller's
     * panel, so _show and _hide act on the caller's view.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _p = null;
    /**
     * Object whose return sub receives the PIN; it is a bare Object until _initialize stores the
     * caller's one, so SubExists fails before then.
     */
    public Object _callback = null;
    /**
     * Last assembled four-digit string; _clear and _hide leave it in place, so it keeps the
     * previous entry until the next fourth digit.
     */
    public String _sifre = "";
    /**
     * Name of the sub on _callback that receives the four digits; it stays empty until _show sets it.
     */
    public String _returnsubname = "";
    /**
     * Set true by _show and false by _hide or by the fourth digit, although the fourth digit does
     * not hide the panel.
     */
    public boolean _isshown = false;
    /**
     * Each of the four slot labels keeps its digit in Tag and shows only "*" as text; an empty
     * text marks the slot as free.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b01 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b02 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b03 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b04 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b05 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b06 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b07 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b08 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b09 = null;
    /**
     * _bc wipes all four slots, _br wipes them and hides the pad without calling the return sub.
     */
    public anywheresoftware.b4a.objects.ButtonWrapper _bc = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _br = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _b00 = null;
    /**
     * Click sound: standardFx plays on each digit press and deleteFx on the clear button.
     */
    public edsmith.click.sound.ClickSound _ata = null;
    /**
     * Button that swaps the numpad and the display panel between the left and right side in
     * landscape.
     */
    public anywheresoftware.b4a.objects.ButtonWrapper _change = null;
    /**
     * Display panel that holds the four slot labels and _cam; its width sets the slot widths in
     * landscape.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _ekran = null;
    public anywheresoftware.b4a.objects.PanelWrapper _numpad = null;
    /**
     * Sized to fill the whole display panel in every layout branch.
     */
    public anywheresoftware.b4a.objects.ImageViewWrapper _cam = null;
    /**
     * Brought to the front after layout and by some clear and cancel button events, keeping it
     * above the other views.
     */
    public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
    /**
     * Used only to lock and release the screen orientation.
     */
    public anywheresoftware.b4a.phone.Phone _ph = null;
    /**
     * Title label; its width is recomputed every time the numpad moves, to fill the space beside
     * it.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
    public com.BelraDex.TakeAndHideLite.main _main = null;
    public com.BelraDex.TakeAndHideLite.showfolder _showfolder = null;
    public com.BelraDex.TakeAndHideLite.azkencrypt _azkencrypt = null;
    public com.BelraDex.TakeAndHideLite.browser _browser = null;
    public com.BelraDex.TakeAndHideLite.customcam _customcam = null;
    public com.BelraDex.TakeAndHideLite.cameraphotoviewer _cameraphotoviewer = null;
    public com.BelraDex.TakeAndHideLite.about _about = null;
    public com.BelraDex.TakeAndHideLite.lite _lite = null;
    public com.BelraDex.TakeAndHideLite.settings _settings = null;
    public com.BelraDex.TakeAndHideLite.verify _verify = null;
    public com.BelraDex.TakeAndHideLite.iagree _iagree = null;
    /**
     * Digit click handlers each pass their own digit as a one-character string, so the PIN is
     * assembled as text and keeps leading zeros.
     */
    public String  _b00_click() throws Exception{
_fnc_btnaktar("0");
 return "";
    }
    /**
     * Loads the pressed (green) bitmap from assets on each press; nothing is cached between
     * events.
     */
    public String  _b00_down() throws Exception{
_b00.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    /**
     * Restores the gray bitmap that _initialize gave every button, so released buttons match their
     * starting look.
     */
    public String  _b00_up() throws Exception{
_b00.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    /**
     * Same as the other digit handlers; all digit entry funnels through _fnc_btnaktar.
     */
    public String  _b01_click() throws Exception{
_fnc_btnaktar("1");
 return "";
    }
    public String  _b01_down() throws Exception{
_b01.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b01_up() throws Exception{
_b01.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    public String  _b02_click() throws Exception{
_fnc_btnaktar("2");
 return "";
    }
    public String  _b02_down() throws Exception{
_b02.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b02_up() throws Exception{
_b02.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    public String  _b03_click() throws Exception{
_fnc_btnaktar("3");
 return "";
    }
    public String  _b03_down() throws Exception{
_b03.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b03_up() throws Exception{
_b03.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    public String  _b04_click() throws Exception{
_fnc_btnaktar("4");
 return "";
    }
    public String  _b04_down() throws Exception{
_b04.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b04_up() throws Exception{
_b04.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    public String  _b05_click() throws Exception{
_fnc_btnaktar("5");
 return "";
    }
    public String  _b05_down() throws Exception{
_b05.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b05_up() throws Exception{
_b05.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    public String  _b06_click() throws Exception{
_fnc_btnaktar("6");
 return "";
    }
    public String  _b06_down() throws Exception{
_b06.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b06_up() throws Exception{
_b06.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    public String  _b07_click() throws Exception{
_fnc_btnaktar("7");
 return "";
    }
    public String  _b07_down() throws Exception{
_b07.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b07_up() throws Exception{
_b07.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    public String  _b08_click() throws Exception{
_fnc_btnaktar("8");
 return "";
    }
    public String  _b08_down() throws Exception{
_b08.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b08_up() throws Exception{
_b08.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    /**
     * Last of the digit handlers; "0" is handled by _b00_click above, the others by _b01 to _b09.
     */
    public String  _b09_click() throws Exception{
_fnc_btnaktar("9");
 return "";
    }
    public String  _b09_down() throws Exception{
_b09.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    public String  _b09_up() throws Exception{
_b09.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
 return "";
    }
    /**
     * Clears all four slots at once rather than the last one, and plays the delete sound; _sifre,
     * _isshown and the visible panel are left as they are.
     */
    public String  _bc_click() throws Exception{
_l1.setText(BA.ObjectToCharSequence(""));
_l2.setText(BA.ObjectToCharSequence(""));
_l3.setText(BA.ObjectToCharSequence(""));
_l4.setText(BA.ObjectToCharSequence(""));
_l1.setTag((Object)(""));
_l2.setTag((Object)(""));
_l3.setTag((Object)(""));
_l4.setTag((Object)(""));
_ata.deleteFx((float) (1));
return "";
    }
    public String  _bc_down() throws Exception{
_bc.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
 return "";
    }
    /**
     * Unlike the digit buttons, releasing this one also raises _imageview1 above the other views.
     */
    public String  _bc_up() throws Exception{
_bc.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_imageview1.BringToFront();
return "";
    }
    /**
     * Cancel path: slots are wiped before hiding so a later _show never starts with stale digits,
     * and the return sub is not called, so the caller gets no value on cancel.
     */
    public String  _br_click() throws Exception{
_l1.setText(BA.ObjectToCharSequence(""));
_l2.setText(BA.ObjectToCharSequence(""));
_l3.setText(BA.ObjectToCharSequence(""));
_l4.setText(BA.ObjectToCharSequence(""));
_l1.setTag((Object)(""));
_l2.setTag((Object)(""));
_l3.setTag((Object)(""));
_l4.setTag((Object)(""));
_hide();
return "";
    }
    /**
     * Raises _imageview1 on press, whereas the clear button does it on release.
     */
    public String  _br_down() throws Exception{
_br.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagreen.png")).getObject());
_imageview1.BringToFront();
return "";
    }
    public String  _br_up() throws Exception{
_br.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
return "";
    }
    // Moves the numpad to the other side of the screen and lays out the PIN display next to it
    public String  _change_click() throws Exception{
// The current side is read from positions: if the display panel is left of the numpad, the numpad
// moves to the left edge, otherwise back to the right edge; tops are never changed here.
if (_ekran.getLeft()<_numpad.getLeft()) { 
_numpad.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The button goes right of the numpad: 10dip numpad margin plus numpad width plus a 10dip gap.
_change.setLeft(_numpad.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ekran.setLeft(_change.getLeft()+_change.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Display panel stretches from right of the button to 10dip short of the screen's right edge.
_ekran.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_ekran.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The 50dip taken off covers the 15dip left margin, three 10dip gaps and 5dip on the right; with a
// 450px panel at density 1, each slot is (450-50)/4 = 100, so the slots sit at 15, 125, 235 and
// 345 and end at 445.
int _lw = (int) ((_ekran.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)4);
_l1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_l1.setWidth(_lw);
_l2.setLeft(_l1.getLeft()+_l1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l2.setWidth(_lw);
_l3.setLeft(_l2.getLeft()+_l2.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l3.setWidth(_lw);
_l4.setLeft(_l3.getLeft()+_l3.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l4.setWidth(_lw);
_cam.setLeft((int) (0));
_cam.setWidth(_ekran.getWidth());
_cam.setHeight(_ekran.getHeight());
// Title fills the space right of the numpad, with 4dip margins on both sides.
_label1.setLeft(_numpad.getLeft()+_numpad.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_label1.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(_numpad.getLeft()+_numpad.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 }else {
// Numpad is pinned 15dip from the right edge of the screen, using its current width.
_numpad.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_numpad.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
_change.setLeft(_numpad.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-_change.getWidth());
_ekran.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ekran.setWidth(_change.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Here the slot width is based on the button's left edge rather than the display panel's width.
int _lw = (int) ((_change.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)4);
_l1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_l1.setWidth(_lw);
_l2.setLeft(_l1.getLeft()+_l1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l2.setWidth(_lw);
_l3.setLeft(_l2.getLeft()+_l2.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l3.setWidth(_lw);
_l4.setLeft(_l3.getLeft()+_l3.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l4.setWidth(_lw);
_cam.setLeft((int) (0));
_cam.setWidth(_ekran.getWidth());
_cam.setHeight(_ekran.getHeight());
// Title fills the space left of the numpad, from 4dip in.
_label1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_label1.setWidth((int) (_numpad.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
return "";
    }
    /**
     * Rebuilds every view and state field as a new, unbound wrapper; the layout load in
     * _initialize must follow before any of the views can be used.
     */
    public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_callback = new Object();
_sifre = "";
_returnsubname = "";
_isshown = anywheresoftware.b4a.keywords.Common.False;
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
_b01 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b02 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b03 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b04 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b05 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b06 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b07 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b08 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b09 = new anywheresoftware.b4a.objects.ButtonWrapper();
_bc = new anywheresoftware.b4a.objects.ButtonWrapper();
_br = new anywheresoftware.b4a.objects.ButtonWrapper();
_b00 = new anywheresoftware.b4a.objects.ButtonWrapper();
_ata = new edsmith.click.sound.ClickSound();
_change = new anywheresoftware.b4a.objects.ButtonWrapper();
_ekran = new anywheresoftware.b4a.objects.PanelWrapper();
_numpad = new anywheresoftware.b4a.objects.PanelWrapper();
_cam = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ph = new anywheresoftware.b4a.phone.Phone();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
    }
    /**
     * Empties both text and tag of every slot; the empty text is what _fnc_btnaktar tests to find
     * the next free slot.
     */
    public String  _clear() throws Exception{
_l1.setText(BA.ObjectToCharSequence(""));
_l2.setText(BA.ObjectToCharSequence(""));
_l3.setText(BA.ObjectToCharSequence(""));
_l4.setText(BA.ObjectToCharSequence(""));
_l1.setTag((Object)(""));
_l2.setTag((Object)(""));
_l3.setTag((Object)(""));
_l4.setTag((Object)(""));
return "";
    }
    // Puts the digit into the first empty slot; the fourth digit completes the PIN
    public String  _fnc_btnaktar(String _digit) throws Exception{
// The sound plays on every press, even when all four slots are already full and the digit is
// ignored.
_ata.standardFx((float) (1));
// Slots are tried in order 1 to 4; only the first empty one takes the digit, so presses
// "5","2","7","1" put "5" in _l1 and "1" in _l4.
if ((_l1.getText()).equals("")) { 
_l1.setTag((Object)(_digit));
_l1.setText(BA.ObjectToCharSequence("*"));
 }else if((_l2.getText()).equals("")) { 
_l2.setTag((Object)(_digit));
_l2.setText(BA.ObjectToCharSequence("*"));
 }else if((_l3.getText()).equals("")) { 
_l3.setTag((Object)(_digit));
_l3.setText(BA.ObjectToCharSequence("*"));
 }else if((_l4.getText()).equals("")) { 
_l4.setTag((Object)(_digit));
_l4.setText(BA.ObjectToCharSequence("*"));
// The return sub is called before _isshown is set false, so code reached from it still sees the
// pad as shown; afterwards the four asterisks stay and further digits are ignored until a clear,
// cancel or _show.
_fnc_sonuc();
_isshown = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
    }
    // Joins the four digits and passes them to the caller's return sub
    public String  _fnc_sonuc() throws Exception{
// Tags are strings set by _fnc_btnaktar, so tags "0","4","0","9" give "0409" as text, not a
// number.
_sifre = BA.ObjectToString(_l1.getTag())+BA.ObjectToString(_l2.getTag())+BA.ObjectToString(_l3.getTag())+BA.ObjectToString(_l4.getTag());
// If _callback has no sub with this name, or _show was never called, the PIN is dropped without any
// error.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_returnsubname)) { 
// The sub receives the PIN as its single argument, so it must take exactly one parameter.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_returnsubname,_sifre);
 };
return "";
    }
    /**
     * Hides the caller's panel but leaves the slots filled; _br_click clears them itself before
     * calling this.
     */
    public String  _hide() throws Exception{
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Releases the orientation lock set by _show.
_ph.SetScreenOrientation(ba,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
_isshown = anywheresoftware.b4a.keywords.Common.False;
return "";
    }
    /**
     * Parameters are the BA, the object that owns the return sub, and the panel to build the pad
     * on; the panel's current width and height choose the layout, so it must already be sized.
     */
    public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mcallback,anywheresoftware.b4a.objects.PanelWrapper _mp) throws Exception{
innerInitialize(_ba);
// This panel only exists until it is replaced by the caller's panel further down.
_p.Initialize(ba,"P");
_callback = _mcallback;
// A panel wider than tall takes the landscape layout with the numpad beside the display; otherwise
// the portrait layout puts it below.
if (_mp.getWidth()>_mp.getHeight()) { 
// Loading the layout fills the view fields used below, so no view may be touched before this line.
_mp.LoadLayout("atayatay",ba);
// Keeps the side the layout placed the numpad on and only normalizes positions: display on the
// left means numpad on the right, matching the else branch of _change_click.
if (_ekran.getLeft()<_numpad.getLeft()) { 
_numpad.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_numpad.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
_change.setLeft(_numpad.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-_change.getWidth());
_ekran.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ekran.setWidth(_change.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// Same 50dip rule as in _change_click, but measured from the button's left edge instead of the
// display width.
int _lw = (int) ((_change.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)4);
_l1.setWidth(_lw);
_l2.setLeft(_l1.getLeft()+_l1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l2.setWidth(_lw);
_l3.setLeft(_l2.getLeft()+_l2.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l3.setWidth(_lw);
_l4.setLeft(_l3.getLeft()+_l3.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l4.setWidth(_lw);
_cam.setLeft((int) (0));
_cam.setWidth(_ekran.getWidth());
_cam.setHeight(_ekran.getHeight());
_label1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_label1.setWidth((int) (_numpad.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 }else {
// Numpad on the left: the same arrangement as the first branch of _change_click.
_numpad.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_change.setLeft(_numpad.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ekran.setLeft(_change.getLeft()+_change.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ekran.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_ekran.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
int _lw = (int) ((_ekran.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)4);
_l1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_l1.setWidth(_lw);
_l2.setLeft(_l1.getLeft()+_l1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l2.setWidth(_lw);
_l3.setLeft(_l2.getLeft()+_l2.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l3.setWidth(_lw);
_l4.setLeft(_l3.getLeft()+_l3.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l4.setWidth(_lw);
_cam.setLeft((int) (0));
_cam.setWidth(_ekran.getWidth());
_cam.setHeight(_ekran.getHeight());
_label1.setLeft(_numpad.getLeft()+_numpad.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_label1.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(_numpad.getLeft()+_numpad.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
// Centers the numpad vertically on the screen: with a 720px screen and a 400px pad, top =
// (720-400)/2 = 160.
_numpad.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_numpad.getHeight())/(double)2));
 }else {
// Portrait: the numpad is centered horizontally and the display panel spans the width above it.
_mp.LoadLayout("atadikey",ba);
_numpad.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_numpad.getWidth())/(double)2));
_ekran.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_ekran.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// 15dip margins on both sides of the display panel.
_ekran.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_cam.setLeft((int) (0));
_cam.setWidth(_ekran.getWidth());
_cam.setHeight(_ekran.getHeight());
_label1.setLeft(_ekran.getLeft());
_label1.setWidth(_ekran.getWidth());
// The 90dip taken off covers a 30dip left margin, three 10dip gaps and a further 30dip; at 480px
// and density 1 the width is (480-90)/4 = 97.5, cut to 97, so the slots start at 30, 137, 244 and
// 351 and end at 448.
int _lw = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)4);
_l1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_l1.setWidth(_lw);
_l2.setLeft(_l1.getLeft()+_l1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l2.setWidth(_lw);
_l3.setLeft(_l2.getLeft()+_l2.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l3.setWidth(_lw);
_l4.setLeft(_l3.getLeft()+_l3.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l4.setWidth(_lw);
// All four slots share a top 5dip below _cam's top, so they form one row.
_l1.setTop(_cam.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_l2.setTop(_cam.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_l3.setTop(_cam.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_l4.setTop(_cam.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Centers the numpad in the height left below _cam: with _cam top 0 and height 200, a screen of
// 800 and a pad of 400, top = 200 + (800-0-200-400)/2 = 300.
_numpad.setTop((int) (_cam.getTop()+_cam.getHeight()+((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_cam.getTop()-_cam.getHeight()-_numpad.getHeight())/(double)2)));
 };
// From here on _show and _hide act directly on the caller's panel.
_p = _mp;
// Every button starts gray, the same bitmap the up handlers restore.
_b00.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b01.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b02.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b03.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b04.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b05.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b06.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b07.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b08.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_b09.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_bc.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_br.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atagray.png")).getObject());
_imageview1.BringToFront();
// The click sound must be initialized before the first digit press, which calls standardFx.
_ata.Initialize(ba);
return "";
    }
    /**
     * subname names the sub on the callback that receives the PIN; title is shown in _label1.
     */
    public String  _show(String _subname,String _title) throws Exception{
// Raises the pad above sibling views before it becomes visible.
_p.BringToFront();
_returnsubname = _subname;
// Locks the orientation to match the panel shape the layout was built for.
if (_p.getWidth()>_p.getHeight()) { 
_ph.SetScreenOrientation(ba,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
 }else {
_ph.SetScreenOrientation(ba,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
 };
// Trims the title and then prefixes two spaces as a left indent: " Enter PIN " becomes "  Enter
// PIN".
_label1.setText(BA.ObjectToCharSequence("  "+_title.trim()));
// Clears the slots so digits left from an earlier entry that was completed but not cleared cannot
// block new input.
_clear();
_p.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isshown = anywheresoftware.b4a.keywords.Common.True;
return "";
    }

	/**
	 * Stores the sender for the event and returns SubNotFound, so no sub is handled here and
	 * dispatch falls back to the BA's method map.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args)
			throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
