package it.giuseppe.salvi.library.photopager.utillity.bitmap;

import android.widget.ImageView;

/**
 * The PagerScaleTypeWrapper is a bridge that contains android.widget.ImageView.ScaleType,
 * used to configure the {@link android.widget.ImageView.ScaleType ScaleType} to be used to show the image.
 * </p>
 * the static field are copies of {@link android.widget.ImageView.ScaleType ScaleType}
 * </p>
 */
@SuppressWarnings("unused")
public class PagerScaleTypeWrapper {
    /**
     * Each field holds the same enum constant, not a copy, so == against ImageView.ScaleType
     * matches and values pass straight to setScaleType.
     */
    public static final ImageView.ScaleType Center = ImageView.ScaleType.CENTER;
    public static final ImageView.ScaleType Center_Crop = ImageView.ScaleType.CENTER_CROP;
    public static final ImageView.ScaleType Center_Inside = ImageView.ScaleType.CENTER_INSIDE;
    public static final ImageView.ScaleType Fit_Center = ImageView.ScaleType.FIT_CENTER;
    /**
     * With MATRIX, the view applies only its image matrix and does no scaling of its own.
     */
    public static final ImageView.ScaleType Matrix = ImageView.ScaleType.MATRIX;
}
