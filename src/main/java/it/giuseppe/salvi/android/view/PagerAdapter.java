package it.giuseppe.salvi.android.view;

/**
 * Base adapter for {@link ViewPager}, the support-v4 PagerAdapter under this package's name.
 * The support ViewPager calls the ViewGroup-based instantiateItem/destroyItem directly.
 */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
