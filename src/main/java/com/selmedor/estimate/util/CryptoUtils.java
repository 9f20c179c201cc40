/*
 * AES-CFB8 encryption and decryption of text to and from a hex string, with helpers for hex
 * conversion and key generation. The encrypt methods return the hex of a fresh random IV followed
 * by the hex of the ciphertext. The decrypt methods split their input back apart at the 32nd
 * character. Text is encoded and decoded as EUC-KR. One pair takes the key as a string, and the
 * other uses the key returned by CommonUtils.getKey.
 */
package com.selmedor.estimate.util;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static String bytesToHex(byte[] bytes) {
        // An empty array is handled separately because the format width below would be zero.
        if (bytes.length == 0) {
            return "";
        }
        // BigInteger drops leading zero bytes, so the width of two digits per byte pads them back:
        // bytes 00 0f give 000f, not f.
        return String.format("%0" + (bytes.length * 2) + "x", new BigInteger(1, bytes));
    }

    public static String decryptCipher(String strValue, String strKey) throws Exception {
        String szAlgorithm = "AES/CFB8/NoPadding";
        Cipher cipher = Cipher.getInstance(szAlgorithm);
        // For AES the key string's bytes must be 16, 24 or 32 long, or init throws.
        SecretKeySpec keySpec = new SecretKeySpec(strKey.getBytes(), "AES");
        // The first 32 hex characters decode to the 16-byte IV.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(hexToBytes(strValue.substring(0,32)));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        Charset charset = Charset.forName("EUC-KR");
        String result = new String(cipher.doFinal(hexToBytes(strValue.substring(32))), charset); //  앞 32자리까지는 IV 값임
        return result;
    }

    /**
     * 인코더 source 입니다.
     */
    public static String encryptCipher(String strValue, String strKey) throws Exception {
        Charset charset = Charset.forName("EUC-KR");
        String szAlgorithm = "AES/CFB8/NoPadding";
        Cipher cipher = Cipher.getInstance(szAlgorithm);
        // The IV is one AES block, 16 bytes, which becomes the 32 hex characters where decrypt
        // splits.
        byte[] iv = new byte[cipher.getBlockSize()];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        SecretKeySpec keySpec = new SecretKeySpec(strKey.getBytes(charset), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        cipher.doFinal(strValue.getBytes(charset));
        // CFB8 adds no padding, so the output is 32 hex characters plus two per encoded byte; 3
        // bytes of text give 38 characters.
        return bytesToHex(iv)+bytesToHex(cipher.doFinal(strValue.getBytes(charset)));
    }

    /**
     * Reads two characters per byte, so an odd trailing character is ignored and a non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for(int i=0; i<bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2*i, 2*i+2), 16);
        }
        return bytes;
    }

    /**
     * iSize is the key length in bits, such as 128 or 256.
     */
    public static javax.crypto.SecretKey generateAESKey(int iSize) throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(iSize);
        SecretKey secretKey = keyGenerator.generateKey();
        Logger.d("crypto key generated");
        return secretKey;
    }

    /**
     * Same format as the string-key version, but uses the key held by CommonUtils.
     */
    public static String decryptCipher(Context context, String strValue) throws Exception {
        SecretKey keySpec = CommonUtils.getKey(context);
        String szAlgorithm = "AES/CFB8/NoPadding";
        Cipher cipher = Cipher.getInstance(szAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(hexToBytes(strValue.substring(0,32)));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        Charset charset = Charset.forName("EUC-KR");
        String result = new String(cipher.doFinal(hexToBytes(strValue.substring(32))), charset); //  앞 32자리까지는 IV 값임
        return result;
    }

    /**
     * 인코더 source 입니다.
     */
    public static String encryptCipher(Context context, String strValue) throws Exception {
        // Output from this method can only be read back with the key CommonUtils returns for the
        // same context.
        SecretKey keySpec = CommonUtils.getKey(context);
        Charset charset = Charset.forName("EUC-KR");
        String szAlgorithm = "AES/CFB8/NoPadding";
        Cipher cipher = Cipher.getInstance(szAlgorithm);
        byte[] iv = new byte[cipher.getBlockSize()];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        cipher.doFinal(strValue.getBytes(charset));
        return bytesToHex(iv)+bytesToHex(cipher.doFinal(strValue.getBytes(charset)));
    }
}
