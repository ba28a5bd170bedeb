// Stand-in for the CustomProgressDialog class module customprogressdialog, written from its callers.
package njdude.custom.progressdialog;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class customprogressdialog {
    private BA ba;
    private ActivityWrapper activity;
    private int width;
    private double left;
    private double top;
    private int bgColor;
    private int fgColor;
    private boolean cancelable;
    private PanelWrapper panel;

    // left/top of -1 centre the panel in the activity. The two strings (always "" in the callers) and
    // the style (always "Spinner") are accepted but a spinner is the only style drawn.
    public String _initialize(BA ba, ActivityWrapper activity, int width, double left, double top, String title,
            String image, int bgColor, int fgColor, String style, boolean cancelable) {
        this.ba = ba;
        this.activity = activity;
        this.width = width;
        this.left = left;
        this.top = top;
        this.bgColor = bgColor;
        this.fgColor = fgColor;
        this.cancelable = cancelable;
        return "";
    }

    public String _show(String text, int textColor) {
        _hide();
        int height = Common.DipToCurrent(100);
        int spin = Common.DipToCurrent(48);
        panel = new PanelWrapper();
        panel.Initialize(ba, "");
        panel.setColor(bgColor);
        ProgressBar bar = new ProgressBar(ba.context);
        bar.setIndeterminate(true);
        bar.setIndeterminateTintList(ColorStateList.valueOf(fgColor));
        panel.AddView(bar, (width - spin) / 2, Common.DipToCurrent(10), spin, spin);
        TextView label = new TextView(ba.context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setGravity(Gravity.CENTER);
        panel.AddView(label, 0, Common.DipToCurrent(62), width, Common.DipToCurrent(30));
        View v = panel.getObject();
        // The panel takes the touches so the views below can't be used while it shows.
        v.setClickable(true);
        if (cancelable) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    _hide();
                }
            });
        }
        int x = left < 0 ? (activity.getWidth() - width) / 2 : (int) left;
        int y = top < 0 ? (activity.getHeight() - height) / 2 : (int) top;
        activity.AddView(v, x, y, width, height);
        return "";
    }

    public String _hide() {
        if (panel != null) {
            panel.RemoveView();
            panel = null;
        }
        return "";
    }
}
