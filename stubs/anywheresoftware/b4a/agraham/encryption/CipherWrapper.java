// Stand-in for the B4A Encryption library class CipherWrapper, written from its callers.
package anywheresoftware.b4a.agraham.encryption;

import java.security.Key;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    // Replaced by reflection (field name "cipher") with a provider-specific instance.
    private Cipher cipher;
    private byte[] iv;

    public void setInitialisationVector(byte[] iv) {
        this.iv = iv;
    }

    public byte[] Encrypt(byte[] data, Key key, boolean useIV) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key, useIV);
    }

    public byte[] Decrypt(byte[] data, Key key, boolean useIV) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key, useIV);
    }

    private byte[] run(int mode, byte[] data, Key key, boolean useIV) throws Exception {
        if (useIV)
            cipher.init(mode, key, new IvParameterSpec(iv));
        else
            cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        public void Initialize(String algorithm) {
            this.algorithm = algorithm;
        }

        public void KeyFromBytes(byte[] bytes) {
            key = new SecretKeySpec(bytes, algorithm);
        }

        public Key getKey() {
            return key;
        }
    }
}
