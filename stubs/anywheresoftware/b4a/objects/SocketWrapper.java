// Stand-in for the B4A runtime class objects.SocketWrapper, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
	/**
	 * Initialize has an empty body here, unlike B4A's ServerSocket, which starts listening on the
	 * given port.
	 */
	public static class ServerSocketWrapper {
		/** The app only asks for the device's addresses, so no socket is opened. */
		public void Initialize(BA ba, int port, String eventName) {
		}

		/** The first non-loopback IPv4 address, or "127.0.0.1". */
		public String GetMyIP() throws SocketException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
				}
			}
			return "127.0.0.1";
		}

		/** The Wi-Fi connection's address, or "127.0.0.1" when there is none. */
		public String GetMyWifiIP() {
			WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
			int ip = wm == null || wm.getConnectionInfo() == null ? 0 : wm.getConnectionInfo().getIpAddress();
			if (ip == 0)
				return "127.0.0.1";
			return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
		}
	}
}
