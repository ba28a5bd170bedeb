// Stand-in for the layout loading of the B4A runtime, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.BA;

final class LayoutBinder {
	/** Inflates res/layout/<name>.xml into parent and binds each view with an id to the module field "_" + id. */
	static void load(BA ba, ViewGroup parent, String name) throws Exception {
		Context ctx = parent.getContext();
		int id = ctx.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ctx.getPackageName());
		int first = parent.getChildCount();
		LayoutInflater.from(ctx).inflate(id, parent, true);
		for (int i = first; i < parent.getChildCount(); i++)
			bind(ba, parent.getChildAt(i));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(BA ba, View v) throws Exception {
		if (v.getId() != View.NO_ID) {
			String entry = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			Class<?> module = ba.eventsTarget != null ? ba.eventsTarget.getClass() : Class.forName(ba.className);
			Field f = null;
			try {
				f = module.getDeclaredField("_" + entry);
			} catch (NoSuchFieldException e) {
				// the module has no variable for this view
			}
			if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
				f.setAccessible(true);
				Object owner = Modifier.isStatic(f.getModifiers()) ? null : ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
				ViewWrapper w = (ViewWrapper) f.get(owner);
				if (w == null) {
					w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
					f.set(owner, w);
				}
				w.setObject(v);
				w.innerInitialize(ba, entry, true);
			} else {
				// a view with no variable still raises its events
				ConcreteViewWrapper w = new ConcreteViewWrapper();
				w.setObject(v);
				w.innerInitialize(ba, entry, true);
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(ba, g.getChildAt(i));
		}
	}
}
