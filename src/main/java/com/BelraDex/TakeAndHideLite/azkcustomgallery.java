/*
 * Shows bitmaps as a grid of bordered thumbnails in a vertical scroll view added to a parent
 * panel. _addthumbnailwithposition places each thumbnail by its position, grows the inner panel to
 * fit and stores the thumbnail panel in _thumbs under that position. A click or long click on a
 * thumbnail calls the owner's click or long-click sub with that panel. _initialize must run before
 * anything else, and _cleargallery empties both the views and the map.
 */
package com.BelraDex.TakeAndHideLite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class azkcustomgallery extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Loaded by the first instance to initialize and reused by later ones.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.BelraDex.TakeAndHideLite.azkcustomgallery");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals is raised on every call, so reinitializing restores the default sizes,
        // colors and an empty map.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    /** Side of a thumbnail in pixels, border included. */
    public int _sizeingrid = 0;
    public int _bordercolor = 0;
    public int _bordersize = 0;
    /** Only stored: the gallery draws no tilt or pressed effect. */
    public int _mintiltangle = 0;
    public int _maxtiltangle = 0;
    public Object _presseddrawable = null;
    public int _spacebetweenthumbnails = 0;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv2d = null;
    public Object _owner = null;
    public String _clicksub = "";
    public String _longclicksub = "";
    /** Thumbnail panels (the views) by their position. */
    public anywheresoftware.b4a.objects.collections.Map _thumbs = null;
public String  _class_globals() throws Exception{
_sizeingrid = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_bordercolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_bordersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_mintiltangle = (int) (0);
_maxtiltangle = (int) (0);
_presseddrawable = anywheresoftware.b4a.keywords.Common.Null;
_spacebetweenthumbnails = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_sv2d = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_owner = new Object();
_clicksub = "";
_longclicksub = "";
_thumbs = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * The seventh, ninth and last arguments are accepted for the callers' sake and not used.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,int _left,int _top,int _width,int _height,int _unused1,Object _callback,String _unused2,String _onclicksub,String _onlongclicksub,String _unused3) throws Exception{
innerInitialize(_ba);
_owner = _callback;
_clicksub = _onclicksub;
_longclicksub = _onlongclicksub;
_thumbs.Initialize();
// The scroll view's inner panel starts with height 0 and grows as thumbnails are added.
_sv2d.Initialize(ba,(int) (0));
_parent.AddView((android.view.View)(_sv2d.getObject()),_left,_top,_width,_height);
return "";
}
public int  _numberofthumbnails() throws Exception{
return _thumbs.getSize();
}
public String  _cleargallery() throws Exception{
_sv2d.getPanel().RemoveAllViews();
// Height goes back to 0 so the scroll range shrinks along with the removed views.
_sv2d.getPanel().setHeight((int) (0));
_thumbs.Clear();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getthumbnailat(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Keys are boxed ints, as in _addthumbnailwithposition; a position never added gives a
// PanelWrapper around null.
_p.setObject((android.view.ViewGroup)(_thumbs.Get((Object)(_index))));
return _p;
}
/**
 * Puts the bitmap in grid cell _position, counted row by row. As many columns as fit in the
 * scroll view's width, each a thumbnail plus the spacing, with half the spacing at the edges.
 * Child 0 is the image inside the border, its tag the position; child 1 a zero-size label whose tag
 * is the selection flag, "0" until selected.
 */
public String  _addthumbnailwithposition(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _unused,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _idx = null;
int _cell = 0;
int _columns = 0;
int _x = 0;
int _y = 0;
// With _sizeingrid 100 px and spacing 4 px the cell is 104 px, so a 330 px wide scroll view gives
// 3 columns and position 4 lands at x = 2+1*104 = 106, y = 106. A view narrower than one cell
// still gets one column.
_cell = (int) (_sizeingrid+_spacebetweenthumbnails);
_columns = (int) (Math.max(1,_sv2d.getWidth()/_cell));
_x = (int) (_spacebetweenthumbnails/2+(_position%_columns)*_cell);
_y = (int) (_spacebetweenthumbnails/2+(_position/_columns)*_cell);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The "thumb" event prefix sends this panel's clicks to _thumb_click and _thumb_longclick.
_p.Initialize(ba,"thumb");
_p.setColor(_bordercolor);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_iv.setBitmap(_bmp.getObject());
_iv.setTag((Object)(Integer.valueOf(_position)));
_p.AddView((android.view.View)(_iv.getObject()),_bordersize,_bordersize,(int) (_sizeingrid-2*_bordersize),(int) (_sizeingrid-2*_bordersize));
_idx = new anywheresoftware.b4a.objects.LabelWrapper();
_idx.Initialize(ba,"");
_idx.setTag((Object)("0"));
_p.AddView((android.view.View)(_idx.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_sv2d.getPanel().AddView((android.view.View)(_p.getObject()),_x,_y,_sizeingrid,_sizeingrid);
// The inner panel only grows; for position 4 above it needs at least 106+104 = 210 px.
if (_sv2d.getPanel().getHeight()<_y+_cell) { 
_sv2d.getPanel().setHeight((int) (_y+_cell));};
// A repeated position replaces the map entry, while the earlier panel stays among the scroll
// view's children.
_thumbs.Put((Object)(_position),(Object)(_p.getObject()));
return "";
}
public String  _thumb_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the thumbnail panel that was touched, and the owner's sub receives it wrapped.
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_owner,_clicksub,(Object)(_p));
return "";
}
public String  _thumb_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_owner,_longclicksub,(Object)(_p));
return "";
}

	@Override
	public Object callSub(String sub, Object sender, Object[] args)
			throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
