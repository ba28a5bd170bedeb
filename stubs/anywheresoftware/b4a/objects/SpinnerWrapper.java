// Stand-in for the B4A runtime class SpinnerWrapper, written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private final ArrayList<String> items = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	/** The first selection (made by layout) and the one caused by setSelectedIndex are not user clicks. */
	private boolean firstSelection = true;
	private int indexSetInCode = -1;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.context));
		adapter = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				boolean fromCode = firstSelection || position == indexSetInCode;
				firstSelection = false;
				indexSetInCode = -1;
				if (!fromCode && ba.subExists(eventName + "_itemclick"))
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		super.innerInitialize(ba, eventName, true);
	}

	public void Add(String item) {
		items.add(item);
		adapter.notifyDataSetChanged();
	}

	public void setSelectedIndex(int index) {
		indexSetInCode = index;
		getObject().setSelection(index);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}
}
