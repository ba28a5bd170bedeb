/*
 * Pager adapter base whose getItemPosition always answers POSITION_NONE, so the pager drops and
 * rebuilds every page on each notifyDataSetChanged.
 */
package it.giuseppe.salvi.android.view;

/**
 * Base adapter for {@link ViewPager}, the support-v4 PagerAdapter under this package's name.
 * The support ViewPager calls the ViewGroup-based instantiateItem/destroyItem directly.
 */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {

	/** Every page is built again when the list changes, so an image added at an index shows in its place at once. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
