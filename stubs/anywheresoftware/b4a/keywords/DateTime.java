// Stand-in for the B4A runtime class keywords.DateTime, written from its callers.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

import anywheresoftware.b4a.BA;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat, BA.cul).format(new Date(ticks));
	}

	public static void setDateFormat(String format) {
		dateFormat = format;
	}
}
