// Stand-in for the B4A runtime class objects.Timer, written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private Runnable current;

	/** A new timer is disabled. */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return current != null;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == (current != null))
			return;
		if (enabled) {
			current = new Runnable() {
				public void run() {
					if (current != this)
						return;
					BA.handler.postDelayed(this, interval);
					ba.raiseEvent2(Timer.this, false, event, false);
				}
			};
			BA.handler.postDelayed(current, interval);
		} else {
			BA.handler.removeCallbacks(current);
			current = null;
		}
	}

	/** Changing the interval of an enabled timer restarts it. */
	public void setInterval(long interval) {
		this.interval = interval;
		if (current != null) {
			setEnabled(false);
			setEnabled(true);
		}
	}
}
