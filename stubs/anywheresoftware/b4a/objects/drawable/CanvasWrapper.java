// Stand-in for the B4A runtime class CanvasWrapper (only its BitmapWrapper), written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes dir/file; dir may be File.getDirAssets(). */
		public void Initialize(String dir, String file) throws IOException {
			InputStream in = File.OpenInput(dir, file);
			try {
				setObject(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		}

		/** Decodes dir/file scaled down by a power of two while it stays at least width x height. */
		public void InitializeSample(String dir, String file, int width, int height) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			InputStream in = File.OpenInput(dir, file);
			try {
				BitmapFactory.decodeStream(in, null, o);
			} finally {
				in.close();
			}
			int sample = 1;
			while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
			in = File.OpenInput(dir, file);
			try {
				setObject(BitmapFactory.decodeStream(in, null, o));
			} finally {
				in.close();
			}
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}
}
