// Stand-in for the B4A runtime class keywords.LayoutValues, written from its callers.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;

	/** Diagonal size in inches (160 dots per inch at scale 1). */
	public double getApproximateScreenSize() {
		return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
	}
}
