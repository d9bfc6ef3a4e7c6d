/* Stand-in for the Calldorado SDK (not served by any Maven registry): hands out the cipher for a
 * key and IV. b is the shared pool and b(key, iv) the call (the R8 names the pacemaker uses). */
package com.calldorado.util.crypt;

public class EncryptionPool {
    public static EncryptionPool b;

    public Cryption b(byte[] key, byte[] iv) {
        return new Cryption(key, iv);
    }
}
