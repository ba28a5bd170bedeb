/*
 * Zoomable, pannable image view that keeps all placement in one Matrix, shown as the image matrix.
 * fitImage resets that matrix to the scale type's placement whenever the bitmap, view size or
 * scale type changes. onTouchEvent passes each event to a pinch detector and a tap detector, then
 * pans by the centre of the fingers, and fixTrans keeps the image edges from coming inside the
 * view. normalizedScale holds zoom relative to the fitted placement; isZoomed and the double-tap
 * toggle read it, and ExtendedViewPager asks canScrollHorizontallyFroyo before turning a page.
 */
package it.giuseppe.salvi.library.touchimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView with pinch zoom, double-tap zoom and panning, drawn through its own image matrix.
 * Unzoomed, the image is placed as its scale type asks; zoom is relative to that placement.
 */
public class TouchImageView extends ImageView {

	/** Zoom limits shared by every TouchImageView. */
	public static float maxScale = 3f, minScale = 1f;

	/** Called after each touch move or zoom. */
	public interface OnTouchImageViewListener {
		void onMove();
	}

	private final Matrix matrix = new Matrix();
	private final float[] m = new float[9];
	private final PointF last = new PointF();
	private float normalizedScale = 1f;
	/**
	 * The placement the caller asked for; the ImageView's own scale type stays MATRIX.
	 */
	private ScaleType scaleType;
	private OnTouchImageViewListener listener;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public TouchImageView(Context context) {
		super(context);
		// Goes to ImageView directly, so the view always draws through the image matrix while
		// scaleType only decides how fitImage places the image.
		super.setScaleType(ScaleType.MATRIX);
		scaleType = ScaleType.FIT_CENTER;
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// At 2.8, a pinch factor of 1.2 would give 3.36, so zoom becomes 3 and the matrix
				// is scaled by 3/2.8 ≈ 1.07 about the fingers' focus.
				float zoom = Math.max(minScale, Math.min(maxScale, normalizedScale * detector.getScaleFactor()));
				float factor = zoom / normalizedScale;
				normalizedScale = zoom;
				// Not applied here; the ACTION_MOVE handling in onTouchEvent that follows
				// translates, corrects and applies the matrix.
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (isZoomed()) {
					// fitImage sets normalizedScale back to 1, so the next double tap zooms in
					// again.
					fitImage();
				} else {
					normalizedScale = maxScale;
					// Multiplies the fitted scale and keeps the tapped point fixed: a fit of 0.27
					// with maxScale 3 shows at 0.81.
					matrix.postScale(maxScale, maxScale, e.getX(), e.getY());
					fixTrans();
					setImageMatrix(matrix);
				}
				if (listener != null) listener.onMove();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// onTouchEvent consumes every event, so clicks and long clicks are raised from the
				// gesture detector instead.
				return performClick();
			}

			@Override
			public void onLongPress(MotionEvent e) {
				performLongClick();
			}
		});
	}

	public void setOnTouchImageViewListener(OnTouchImageViewListener l) {
		listener = l;
	}

	@Override
	public void setScaleType(ScaleType type) {
		scaleType = type;
		// Before layout the view has no size and fitImage returns early; onSizeChanged refits once
		// it has one.
		fitImage();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Only this image setter refits; the other setters aren't overridden and leave the matrix
		// as it was.
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	public float getMaxZoom() {
		return maxScale;
	}

	public float getMinZoom() {
		return minScale;
	}

	public float getCurrentZoom() {
		return normalizedScale;
	}

	public boolean isZoomed() {
		return normalizedScale != 1f;
	}

	/** Centre of the view in image coordinates, as fractions of the drawable size. */
	public PointF getScrollPosition() {
		// Needs a drawable, since toImageFraction divides by its size; a centred, unzoomed image
		// gives (0.5, 0.5).
		return toImageFraction(getWidth() / 2f, getHeight() / 2f);
	}

	/** Visible part of the image, as fractions of the drawable size. */
	public RectF getZoomedRect() {
		PointF tl = toImageFraction(0, 0);
		PointF br = toImageFraction(getWidth(), getHeight());
		// Corners can fall outside the image, as in the bands around a fitted picture, so each
		// fraction is clamped to 0..1.
		return new RectF(clamp01(tl.x), clamp01(tl.y), clamp01(br.x), clamp01(br.y));
	}

	/** Whether the image can pan left (direction < 0) or right (direction > 0). */
	public boolean canScrollHorizontallyFroyo(int direction) {
		Drawable d = getDrawable();
		if (d == null) return false;
		matrix.getValues(m);
		float x = m[Matrix.MTRANS_X];
		float imageWidth = d.getIntrinsicWidth() * m[Matrix.MSCALE_X];
		if (imageWidth <= getWidth()) return false;
		// The one-pixel slack keeps float rounding at an edge from counting as room to pan.
		if (direction < 0) return x < -1f;
		return x + imageWidth > getWidth() + 1f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) return super.onTouchEvent(event);
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Pan follows the centre of the fingers still down.
		int action = event.getActionMasked();
		float fx = 0, fy = 0;
		int n = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			// The lifting finger is left out, so last moves to the remaining fingers' centre and
			// the next move doesn't jump: fingers at x 100 and 200 give 150, then 100 once the
			// second lifts; n stays at least 1 because POINTER_UP needs two pointers.
			if (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex()) continue;
			fx += event.getX(i);
			fy += event.getY(i);
			n++;
		}
		fx /= n;
		fy /= n;
		if (action == MotionEvent.ACTION_MOVE) {
			// Every move, pinch included, pans by the centre's shift, then fixTrans pulls the
			// edges back before the matrix is shown.
			matrix.postTranslate(fx - last.x, fy - last.y);
			fixTrans();
			setImageMatrix(matrix);
			if (listener != null) listener.onMove();
		}
		// ACTION_DOWN only records the centre, so a drag starts without a jump.
		last.set(fx, fy);
		return true;
	}

	/** Places the image per the scale type, unzoomed. */
	private void fitImage() {
		Drawable d = getDrawable();
		// Nothing can be placed before layout or without a drawable of known size, so the matrix
		// keeps its old value.
		if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
		float vw = getWidth(), vh = getHeight(), dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		// For a 1080×1920 view and a 4000×3000 drawable, fit is min(0.27, 0.64) = 0.27;
		// CENTER_CROP takes 0.64, and FIT_XY, FIT_START and FIT_END fall to the default uniform
		// fit.
		float fit = Math.min(vw / dw, vh / dh);
		float s;
		switch (scaleType) {
			case CENTER: case MATRIX: s = 1f; break;
			case CENTER_CROP: s = Math.max(vw / dw, vh / dh); break;
			case CENTER_INSIDE: s = Math.min(1f, fit); break;
			default: s = fit;
		}
		matrix.setScale(s, s);
		// MATRIX keeps the image at the top-left corner; every other type centres it.
		if (scaleType != ScaleType.MATRIX) matrix.postTranslate((vw - dw * s) / 2, (vh - dh * s) / 2);
		normalizedScale = 1f;
		setImageMatrix(matrix);
	}

	/** Centres an axis smaller than the view, otherwise keeps the image edges outside the view. */
	private void fixTrans() {
		Drawable d = getDrawable();
		matrix.getValues(m);
		float dx = fix(m[Matrix.MTRANS_X], getWidth(), d.getIntrinsicWidth() * m[Matrix.MSCALE_X]);
		float dy = fix(m[Matrix.MTRANS_Y], getHeight(), d.getIntrinsicHeight() * m[Matrix.MSCALE_Y]);
		matrix.postTranslate(dx, dy);
	}

	private static float fix(float trans, float view, float content) {
		// With a 100-pixel view, 80 of content is centred at 10 whatever the translation; 300 of
		// content at 20 is pulled back to 0, at -250 is pushed to -200, and anywhere between is
		// left alone.
		if (content <= view) return (view - content) / 2 - trans;
		if (trans > 0) return -trans;
		if (trans < view - content) return view - content - trans;
		return 0;
	}

	private PointF toImageFraction(float x, float y) {
		Drawable d = getDrawable();
		Matrix inverse = new Matrix();
		// The inverse maps a view point back to drawable pixels; dividing by the intrinsic size
		// turns those into fractions.
		matrix.invert(inverse);
		float[] p = {x, y};
		inverse.mapPoints(p);
		return new PointF(p[0] / d.getIntrinsicWidth(), p[1] / d.getIntrinsicHeight());
	}

	private static float clamp01(float v) {
		return Math.max(0f, Math.min(1f, v));
	}
}
