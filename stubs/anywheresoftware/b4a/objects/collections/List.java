// Stand-in for the B4A runtime class collections.List, written from its callers.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	public void Clear() {
		getObject().clear();
	}

	/** Sorts the items by the value of their public field (Comparable values, strings textually). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void SortType(final String fieldName, boolean ascending) {
		Comparator<Object> byField = new Comparator<Object>() {
			public int compare(Object a, Object b) {
				try {
					Field f = a.getClass().getField(fieldName);
					return ((Comparable) f.get(a)).compareTo(f.get(b));
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		};
		Collections.sort(getObject(), ascending ? byField : Collections.reverseOrder(byField));
	}
}
