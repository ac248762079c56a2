/*
 * Computes MD5 digests of a string's bytes or a file's contents and renders the 16 digest bytes as
 * 32 hex characters through a nibble lookup table. encode uppercases that text, encodeToLowerCase
 * lowercases encode's result, and getMD5 keeps the table's own case; encode and getMD5 print the
 * stack trace and return null on failure.
 */
package com.android.dahua.dhcommon.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Helper {
    /**
     * Sixteen entries, one per nibble value 0 to 15, indexed by convertToHexString.
     */
    private static byte[] hex = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64,
                                 0x65, 0x66};

    /**
     * md5加密
     */
    public static String encode(String buff) {
        String result = null;
        try {
            MessageDigest md5Instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes according to
            // that charset.
            md5Instance.update(buff.getBytes());
            result = convertToHexString(md5Instance.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result != null ? result.toUpperCase() : null;
    }

    /**
     * md5加密
     */
    public static String encodeToLowerCase(String buff) {
        return encode(buff).toLowerCase();
    }

    /**
     * 获取文件md5
     */
    public static String getMD5(File file) {
        String result = null;
        FileInputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Only the len bytes actually read are hashed, so a short last read adds no stale
            // buffer contents.
            byte buffer[] = new byte[2048];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            result = convertToHexString(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;

    }

    private static String convertToHexString(byte[] bytes) {
        byte[] hexBytes = new byte[bytes.length * 2];
        int i = 0;
        for (byte c : bytes) {
            // The mask undoes sign extension: for the byte 0xAB, c >> 4 is -6, and & 0x0f turns it
            // into 10.
            hexBytes[i] = hex[(c >> 4) & 0x0f];
            hexBytes[i + 1] = hex[c & 0x0f];
            i += 2;
        }
        return new String(hexBytes);
    }
}
