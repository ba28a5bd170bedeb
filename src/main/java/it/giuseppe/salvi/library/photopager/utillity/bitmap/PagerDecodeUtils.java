/*
 * Loads an image's bytes from the web, a file or the app's assets through open, reads its size
 * with a bounds-only decode, then decodes again with a power-of-two sample size that keeps both
 * sides within the given maximum.
 */
package it.giuseppe.salvi.library.photopager.utillity.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Decodes a pager image from a file path, a file:// uri, an asset name or a web address,
 * subsampled so it fits within the given size.
 */
public class PagerDecodeUtils {

	/** Returns the decoded bitmap, or null when the source can't be read or decoded. */
	public static Bitmap decode(Context context, Uri uri, int maxWidth, int maxHeight) {
		byte[] data;
		// All bytes are read first because the data is decoded twice and a network stream can't be
		// read again; a read or close failure makes decode return null.
		try (InputStream in = open(context, uri)) {
			data = in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) return null;
		int sample = 1;
		// Sides are divided rounding up: a 4000×3000 image for 1080×1920 tries 1 and 2, then stops
		// at 4, giving 1000×750.
		while ((options.outWidth + sample - 1) / sample > maxWidth || (options.outHeight + sample - 1) / sample > maxHeight) {
			sample *= 2;
		}
		// A fresh Options object, so inJustDecodeBounds is false again and this pass returns
		// pixels.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	private static InputStream open(Context context, Uri uri) throws IOException {
		String scheme = uri.getScheme();
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
			HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
			connection.setRequestMethod("GET");
			return connection.getInputStream();
		}
		if ("file".equalsIgnoreCase(scheme)) return new FileInputStream(uri.getPath());
		// Without a scheme the string is either a file path or an asset name, kept as given.
		String path = uri.toString();
		if (new File(path).isFile()) return new FileInputStream(path);
		// A missing asset throws IOException here, which decode turns into null.
		return context.getAssets().open(path);
	}
}
