/*
 * Pager view that adds nothing to the support ViewPager; both constructors only pass through, and
 * the two-argument one is the one layout inflation calls.
 */
package it.giuseppe.salvi.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's pager view, the support-v4 ViewPager under this package's name. Its nested
 * OnPageChangeListener is reachable as ViewPager.OnPageChangeListener.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
