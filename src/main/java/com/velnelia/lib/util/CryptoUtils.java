/*
 * Encrypts and decrypts text with a fixed AES key, using Base64 for transport. A fresh Cipher is
 * made per call, so both methods can be used from any thread. decrypt hides every format and key
 * failure behind a null return, while encrypt turns a missing algorithm into an unchecked
 * exception.
 */
package com.velnelia.lib.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the API's response bodies: AES/ECB/PKCS5Padding with the one 16-byte key below,
 * the cipher text carried as Base64 text. Pure Java, so the API stand-in uses this same class.
 * {@link #decrypt} returns null for text that is not such a cipher text (callers treat null as
 * "no usable response"; fastjson parses null to null).
 */
public final class CryptoUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /**
     * AES accepts only 16, 24 or 32 key bytes; any other length makes init throw, which encrypt
     * wraps in IllegalStateException and decrypt returns as null.
     */
    private static final byte[] KEY = "Vn7kR2qLp9wX4zTe".getBytes(StandardCharsets.US_ASCII);

    private CryptoUtils() {
    }

    /** UTF-8 text to Base64 cipher text; null stays null. */
    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            // PKCS5 padding rounds up to whole 16-byte blocks: 5 bytes of text give 16 cipher
            // bytes, which become 24 Base64 characters.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    /** Base64 cipher text back to the UTF-8 text; null when the input is null or not valid. */
    public static String decrypt(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            // trim removes surrounding whitespace such as a trailing newline in a body; the basic
            // decoder throws IllegalArgumentException on anything else that is not Base64.
            byte[] bytes = Base64.getDecoder().decode(encrypted.trim());
            // A wrong key or corrupted data usually fails the padding check with
            // BadPaddingException, which is returned as null.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        // Cipher objects hold state and are not thread-safe, hence one per call instead of a
        // shared field.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }
}
