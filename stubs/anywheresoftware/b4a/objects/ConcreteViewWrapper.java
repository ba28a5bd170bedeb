// Stand-in for the B4A runtime class ConcreteViewWrapper, written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
