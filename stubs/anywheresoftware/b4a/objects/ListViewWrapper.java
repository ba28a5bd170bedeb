// Stand-in for the B4A runtime class ListViewWrapper, written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<CharSequence> lines = new ArrayList<CharSequence>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private ArrayAdapter<CharSequence> adapter;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ListView(ba.context));
		adapter = new ArrayAdapter<CharSequence>(getObject().getContext(), android.R.layout.simple_list_item_1, lines);
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (ba.subExists(eventName + "_itemclick"))
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, values.get(position));
			}
		});
		super.innerInitialize(ba, eventName, true);
	}

	public void AddSingleLine2(CharSequence text, Object returnValue) {
		lines.add(text);
		values.add(returnValue);
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		lines.clear();
		values.clear();
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return lines.size();
	}
}
