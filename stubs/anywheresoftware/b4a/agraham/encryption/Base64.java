// Stand-in for the B4A Encryption library class Base64, written from its callers.
package anywheresoftware.b4a.agraham.encryption;

import java.util.Arrays;

public class Base64 {
    public String EncodeBtoS(byte[] data, int offset, int length) {
        return java.util.Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, offset, offset + length));
    }

    public byte[] DecodeStoB(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}
