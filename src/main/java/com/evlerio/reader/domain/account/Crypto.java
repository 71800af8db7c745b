/*
 * Holds a key and IV and builds AES ciphers in CBC mode with PKCS5 padding from them. encrypt()
 * turns UTF-8 text into Base64 ciphertext. Each encrypt call builds a fresh cipher through
 * createCipher.
 */
package com.evlerio.reader.domain.account;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    public static final byte[] defaultKey = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    public static final byte[] defaultIv = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    public byte[] iv;
    public byte[] key;

    public Crypto(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    /**
     * init throws unless the key is 16, 24 or 32 bytes long and the IV is 16 bytes; mode is a
     * Cipher constant such as ENCRYPT_MODE.
     */
    public final Cipher createCipher(int mode) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, keySpec, ivSpec);
        return cipher;
    }

    public String encrypt(String text) throws Exception {
        // Padding rounds up to whole 16-byte blocks, so 5 bytes of text give 16 cipher bytes and
        // 24 Base64 characters. Base64.DEFAULT also adds a line break at the end.
        return Base64.encodeToString(this.createCipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    public enum Type {
        ENCRYPT,
        DECRYPT;
    }
}
