/*
 * Offers one static decrypt that takes the ciphertext, the key and the IV as raw bytes.
 */
package rtk.provider;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The location SDK's AES (CBC, PKCS5 padding); a failure gives null. */
public final class AesUtil {
    private AesUtil() {
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        if (data == null || key == null || iv == null) return null;
        try {
            // A new Cipher is made on each call, so concurrent calls share no cipher state. A key
            // that is not 16, 24 or 32 bytes, an IV that is not 16 bytes, or bad padding throws,
            // and the method returns null.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
