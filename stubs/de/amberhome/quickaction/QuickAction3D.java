// Stand-in for the AHQuickAction library class QuickAction3D, written from its callers.
package de.amberhome.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class QuickAction3D {
    private BA ba;
    private String eventName;
    private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public void Initialize(BA ba, String eventName, int animStyle) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void AddActionItem(ActionItem item) {
        items.add(item);
    }

    public ActionItem GetActionItem(int actionId) {
        for (ActionItem item : items) {
            if (item.getActionId() == actionId)
                return item;
        }
        return null;
    }

    public void Show(View anchor) {
        Context ctx = anchor.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        int iconSize = (int) (32 * density);
        LinearLayout list = new LinearLayout(ctx);
        list.setOrientation(LinearLayout.VERTICAL);
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        for (int i = 0; i < items.size(); i++) {
            final ActionItem item = items.get(i);
            final int position = i;
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setSelected(item.isSelected());
            ImageView icon = new ImageView(ctx);
            icon.setImageDrawable(item.getIcon());
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView title = new TextView(ctx);
            title.setText(item.getTitle());
            title.setTextColor(Color.WHITE);
            title.setPadding(pad, 0, pad, 0);
            row.addView(title);
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(v, eventName + "_click", item.getActionId(), position);
                    if (!item.isSticky())
                        popup.dismiss();
                }
            });
            list.addView(row);
        }
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (ba.subExists(eventName + "_dismiss"))
                    ba.raiseEvent(popup, eventName + "_dismiss");
            }
        });
        popup.showAsDropDown(anchor);
    }
}
