/* Stand-in for the Calldorado SDK (not served by any Maven registry): AES in CBC mode with PKCS#5
 * padding (javax.crypto) under one key and IV. c(..) encrypts (the R8 name the pacemaker calls);
 * decrypt(..) is what a receiver of the pacemaker broadcast runs with the IV it is sent. */
package com.calldorado.util.crypt;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Cryption {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    /** key: 16, 24 or 32 bytes; iv: 16 bytes. */
    public Cryption(byte[] key, byte[] iv) {
        this.key = new SecretKeySpec(key, "AES");
        this.iv = new IvParameterSpec(iv);
    }

    public byte[] c(byte[] plain) {
        return run(Cipher.ENCRYPT_MODE, plain);
    }

    public byte[] decrypt(byte[] encrypted) {
        return run(Cipher.DECRYPT_MODE, encrypted);
    }

    private byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, iv);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
