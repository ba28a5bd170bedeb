// Stand-in for the B4A runtime class streams.File, written from its callers.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
	/** Always this same object, so callers may compare it with ==. Files under it are the app's assets. */
	private static final String ASSETS_DIR = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS_DIR;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().toString();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).toString();
	}

	private static java.io.File file(String dir, String name) {
		return name.length() == 0 ? new java.io.File(dir) : new java.io.File(dir, name);
	}

	/** An empty name asks about the directory itself. */
	public static boolean Exists(String dir, String name) {
		if (dir == ASSETS_DIR) {
			if (name.length() == 0)
				return true;
			try {
				BA.applicationContext.getAssets().open(name).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return file(dir, name).exists();
	}

	public static boolean Delete(String dir, String name) {
		return file(dir, name).delete();
	}

	public static InputStream OpenInput(String dir, String name) throws IOException {
		if (dir == ASSETS_DIR)
			return BA.applicationContext.getAssets().open(name);
		return new FileInputStream(file(dir, name));
	}

	public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		try (InputStream in = OpenInput(dir1, name1); OutputStream out = new FileOutputStream(file(dir2, name2))) {
			in.transferTo(out);
		}
	}

	public static String Combine(String dir, String name) {
		return new java.io.File(dir, name).toString();
	}

	/** The names in dir (empty when it does not exist). */
	public static List ListFiles(String dir) throws IOException {
		List l = new List();
		l.Initialize();
		String[] names = dir == ASSETS_DIR ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
		if (names != null)
			for (String n : names)
				l.Add(n);
		return l;
	}

	public static boolean IsDirectory(String dir, String name) {
		return file(dir, name).isDirectory();
	}

	public static void MakeDir(String parent, String dir) {
		file(parent, dir).mkdirs();
	}

	/** Reads a map written by WriteMap (key=value text); keys and values are strings. */
	public static Map ReadMap(String dir, String name) throws IOException {
		Properties p = new Properties();
		InputStream in = OpenInput(dir, name);
		try {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames())
			m.Put(k, p.getProperty(k));
		return m;
	}

	public static void WriteMap(String dir, String name, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		Writer w = new OutputStreamWriter(new FileOutputStream(file(dir, name)), StandardCharsets.UTF_8);
		try {
			p.store(w, null);
		} finally {
			w.close();
		}
	}

	public static String ReadString(String dir, String name) throws IOException {
		try (InputStream in = OpenInput(dir, name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
