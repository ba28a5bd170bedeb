/*
 * Pager that, before starting a page drag, asks any TouchImageView under the finger whether it can
 * still pan in the drag's direction, and leaves the gesture to the image while it can.
 */
package it.giuseppe.salvi.library.photopager.extendedviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import it.giuseppe.salvi.android.view.ViewPager;
import it.giuseppe.salvi.library.touchimageview.TouchImageView;

/**
 * ViewPager that leaves a horizontal drag to a zoomed TouchImageView while the image can still
 * pan that way, and turns the page only once the image edge is reached.
 */
public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context) {
		super(context);
	}

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof TouchImageView) {
			// A finger moving right gives a positive dx, so -dx below zero asks whether the
			// image's left edge is still off-screen.
			return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
