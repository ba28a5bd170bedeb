// Stand-in for the B4A runtime class Msgbox, written from its callers.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog open;
	private static Method next;

	/** Closes the open modal dialog (its call then returns CANCEL). */
	public static void dismiss(boolean closeDialogs) {
		isDismissing = true;
		if (closeDialogs && open != null)
			open.dismiss();
	}

	/**
	 * Shows a dialog with the non-empty buttons and runs the main looper's messages until it is closed.
	 * Returns the button's DialogInterface value (positive -1, negative -2, cancel = neutral -3), -3 if dismissed otherwise.
	 */
	public static int showModal(Context ctx, CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon) {
		final int[] result = { DialogInterface.BUTTON_NEUTRAL };
		final boolean[] closed = { false };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ctx).setTitle(title).setMessage(message);
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ctx.getResources(), icon));
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				closed[0] = true;
			}
		});
		AlertDialog previous = open;
		AlertDialog dialog = b.create();
		open = dialog;
		dialog.show();
		try {
			while (!closed[0] && runNextMessage()) {
			}
		} finally {
			open = previous;
		}
		return result[0];
	}

	/** Takes the next message of this thread's queue (waiting for one) and dispatches it; false if the looper quits. */
	public static boolean runNextMessage() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message msg = (Message) next.invoke(Looper.myQueue());
			if (msg == null)
				return false;
			msg.getTarget().dispatchMessage(msg);
			return true;
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
