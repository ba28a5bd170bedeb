// Stand-in for the B4A runtime interface B4AClass, written from its callers.
package anywheresoftware.b4a;

public interface B4AClass {
	public static abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}

		/** The BA of the activity that currently shows this module's process, or the class BA itself. */
		public BA getActivityBA() {
			BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
			return a != null ? a : ba;
		}
	}
}
