/*
 * Hands out decrypters for a named cipher. Each call Base64-decodes the payload, decrypts it in
 * CBC mode with the given key and IV, and returns the result as UTF-8 text.
 */
package app.ad.sdk.crypto.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The config protocol's cipher: Base64 text of AES/CBC/PKCS5 data. */
public class CipherFactory {
    private static final CipherFactory instance = new CipherFactory();

    public static CipherFactory getInstance() {
        return instance;
    }

    public Decrypter getCipher(CipherType type) {
        // A new Cipher is made for each decrypt call, so calls share no cipher state.
        return (payload, key, iv) -> {
            Cipher cipher = Cipher.getInstance(type + "/CBC/PKCS5Padding");
            // AES needs a 16, 24 or 32 byte key and a 16 byte IV. Other lengths throw a
            // GeneralSecurityException, as does bad padding after a wrong key.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, type.name()), new IvParameterSpec(iv));
            return new String(cipher.doFinal(Base64.decode(payload, Base64.DEFAULT)), StandardCharsets.UTF_8);
        };
    }

    public interface Decrypter {
        String decrypt(String payload, byte[] key, byte[] iv) throws GeneralSecurityException;
    }
}
