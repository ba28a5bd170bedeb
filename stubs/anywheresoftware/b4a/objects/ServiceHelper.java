// Stand-in for the B4A runtime class objects.ServiceHelper, written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** The app has no starter service, so the activity goes on at once (the caller posts the runnable). */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWait) {
			return true;
		}
	}
}
