/*
 * Wraps a QuickAction3D popup so a caller can fill it with icon items, show it anchored to a view
 * and get click and dismiss callbacks. _initialize must run before anything else: it sets up the
 * class BA, raises class_globals to create the popup, then binds the popup to the event prefix "a"
 * and stores the target and event name. Popup events under that prefix reach _a_click and
 * _a_dismiss, which forward them to the target as subs named eventname_Click and
 * eventname_Dismiss.
 */
package com.BelraDex.AZKQuickMenu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import de.amberhome.quickaction.QuickAction3D;

import java.lang.reflect.Method;
import java.util.HashMap;

public class azkquickmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public QuickAction3D _menu = null;
	public Object _mtarget = null;
	public String _meventname = "";

	// Creates the class BA once and caches the sub lookup table; in shell mode only CREATE is raised.
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.BelraDex.AZKQuickMenu.azkquickmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.BelraDex.AZKQuickMenu.azkquickmenu", ba);
                return;
            }
        }
        // Outside the first-time branch, so every call to _initialize re-runs class_globals and
        // builds a fresh popup, which drops any items added before.
        ba.raiseEvent2(null, true, "class_globals", false);
	}

public String  _a_click(int _actionid,int _pos) throws Exception{
_a_clickevent(_actionid,_menu.GetActionItem(_actionid).getTitle());
return "";
}
public String  _a_clickevent(int _actionid,String _title) throws Exception{
// The target gets two arguments; with event name "Menu" its sub Menu_Click is called with the
// action id and the item title.
anywheresoftware.b4a.keywords.Common.CallSubNew3(getActivityBA(),_mtarget,_meventname+"_Click",_actionid,_title);
return "";
}
public String  _a_dismiss() throws Exception{
// Dismiss carries no arguments, so the target sub must take none.
anywheresoftware.b4a.keywords.Common.CallSubNew(getActivityBA(),_mtarget,_meventname+"_Dismiss");
return "";
}
public String  _additem(int _action_btn_id,String _action_btn_title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _action_btn_icon,boolean _selected,boolean _sticky) throws Exception{
de.amberhome.quickaction.ActionItem _ai = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_ai = new de.amberhome.quickaction.ActionItem();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize(_action_btn_icon.getObject());
_ai.Initialize(_action_btn_id,_action_btn_title,_bmp.getObject());
_ai.setSelected(_selected);
_ai.setSticky(_sticky);
// Items from this method always carry an empty tag, the same as calling _additem2 with "".
_ai.setTag("");
_menu.AddActionItem(_ai);
return "";
}
public String  _additem2(int _action_btn_id,String _action_btn_title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _action_btn_icon,boolean _selected,boolean _sticky,String _action_btn_tag) throws Exception{
de.amberhome.quickaction.ActionItem _ai = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_ai = new de.amberhome.quickaction.ActionItem();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize(_action_btn_icon.getObject());
_ai.Initialize(_action_btn_id,_action_btn_title,_bmp.getObject());
_ai.setSelected(_selected);
_ai.setSticky(_sticky);
_ai.setTag(_action_btn_tag);
_menu.AddActionItem(_ai);
return "";
}
public String  _additem3(int _action_btn_id,String _action_btn_title,String _path,String _file,boolean _selected,boolean _sticky,String _action_btn_tag) throws Exception{
de.amberhome.quickaction.ActionItem _ai = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_ai = new de.amberhome.quickaction.ActionItem();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The icon is read through LoadBitmap from the given folder and file on each call, unlike the two
// methods above that take a bitmap already loaded.
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(_path,_file).getObject());
_ai.Initialize(_action_btn_id,_action_btn_title,_bmp.getObject());
_ai.setSelected(_selected);
_ai.setSticky(_sticky);
_ai.setTag(_action_btn_tag);
_menu.AddActionItem(_ai);
return "";
}
public String  _class_globals() throws Exception{
_menu = new de.amberhome.quickaction.QuickAction3D();
_mtarget = new Object();
_meventname = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _target,String _eventname,int _animstyle) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
// Must follow innerInitialize, because that call creates ba and raises class_globals, which
// creates _menu.
_menu.Initialize(ba,"a",_animstyle);
_mtarget = _target;
return "";
}
public String  _initialize2(Object _target,String _eventname,int _animstyle) throws Exception{
return "";
}
public String  _show(Object _sender) throws Exception{
// The sender must be an Android View, or the cast throws ClassCastException.
_menu.Show((android.view.View)(_sender));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender and then reports that no sub was run here.
	ba.sharedProcessBA.sender = sender;
	return BA.SubDelegator.SubNotFound;
}
}
