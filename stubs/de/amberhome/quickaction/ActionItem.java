// Stand-in for the AHQuickAction library class ActionItem, written from its callers.
package de.amberhome.quickaction;

import android.graphics.drawable.Drawable;

public class ActionItem {
    private int actionId;
    private String title;
    private Drawable icon;
    private boolean selected;
    private boolean sticky;
    private Object tag;

    public void Initialize(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    Drawable getIcon() {
        return icon;
    }

    boolean isSelected() {
        return selected;
    }

    boolean isSticky() {
        return sticky;
    }
}
