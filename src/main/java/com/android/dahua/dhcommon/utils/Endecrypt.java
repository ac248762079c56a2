/*
 * Groups AES-CBC encryption and decryption keyed by a password string, hex and byte conversion,
 * MD5 file digests and HMAC-SHA1 signing. The decrypt helpers take hex text, turn it into bytes
 * with hexStringToBytes and pass them to aesDecrypt. The file digests read the file in chunks and
 * format the hash either as Base64 or through byteToHexString. Both file hashing methods and
 * hmacSHA1Base64 catch their failures and return null or an empty string instead of throwing.
 */
package com.android.dahua.dhcommon.utils;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Endecrypt {

	/**
	 * The password bytes serve as the AES key, so their length must be 16, 24 or 32. The first 16
	 * of those same bytes form the IV, so a shorter password throws. Text is converted with the
	 * platform default charset.
	 */
	public static byte[] aesEncrypt(String plainText, String aPassword) throws Exception {
		SecretKeySpec secretKey = new SecretKeySpec(aPassword.getBytes(), "AES");
		Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		mCipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(aPassword.getBytes(), 0, 16));
		return mCipher.doFinal(plainText.getBytes());
	}

	/**
	 * Any failure, including input that is not valid hex ciphertext, returns the input string
	 * unchanged, so plain values pass through as they are.
	 */
	public static String getAesDecrypt(String key) throws Exception {
		try {
			byte[] decryT = hexStringToBytes(key);
			return new String(aesDecrypt(decryT, "1234567890123456"));// 密钥required
		} catch (Exception e) {
			return key;
		}

	}

	/**
	 * Unlike getAesDecrypt, failures propagate to the caller.
	 */
	public static String getAesDecryptBase(String inKey,String password) throws Exception {
		byte[] decryT = hexStringToBytes(inKey);
		return new String(aesDecrypt(decryT, password));// 密钥required
	}


	/**
	 * This needs the same password that was used with aesEncrypt, since both key and IV come from
	 * it. A wrong key or corrupted data typically fails the PKCS5 padding check.
	 */
	public static byte[] aesDecrypt(byte[] encryptText, String aPassword)
			throws Exception {
		Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		SecretKeySpec secretKey = new SecretKeySpec(aPassword.getBytes(), "AES");
		mCipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(aPassword.getBytes(), 0, 16));
		return mCipher.doFinal(encryptText);
	}



	/**
	 * 把16进制字符串转换成字节数组
	 */
	public static byte[] hexStringToBytes(String aHexString) {
		// Null or empty input gives null.
		if (aHexString == null || aHexString.equals("")) {
			return null;
		}
		// Uppercasing lets lowercase hex digits match the uppercase lookup in charToByte.
		aHexString = aHexString.toUpperCase();
		// Integer division halves the length, so an odd trailing character is ignored.
		int length = aHexString.length() / 2;
		char[] hexChars = aHexString.toCharArray();
		byte[] data = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			// Each pair forms one byte, high nibble first: "0A" gives 0<<4 | 10 = 10, and "FF"
			// gives 15<<4 | 15 = 255, which is cast to byte -1.
			data[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return data;
	}

	/**
	 * 从一个字符构造一个字节.
	 */
	private static byte charToByte(char aChar) {
		return (byte) "0123456789ABCDEF".indexOf(aChar);
	}

	/**
	 * 字节数组转16进制字符串
	 */
	public static String byteToHexString(byte[] aBytes) {
		StringBuffer buffer = new StringBuffer();
		for (int idx = 0; idx < aBytes.length; idx++) {
			// Masking with 0xff maps a negative byte into 0..255, so -1 becomes 255 and prints as
			// "ff". Values below 16 get a leading zero, so 5 gives "05" and each byte always
			// yields two lowercase characters.
			int intVal = aBytes[idx] & 0xff;
			if (intVal < 0x10)
				buffer.append("0");
			buffer.append(Integer.toHexString(intVal));
		}

		return buffer.toString();
	}

	/**
	 * Returns the file's MD5 digest as Base64 text, ending in the DEFAULT flag's line break, or
	 * null if the file cannot be opened or read.
	 */
	public static String getFileCheckSum(String path) {
		FileInputStream inputStream = null;
		String checkStr = null;
		String kFileCheckSumAlgorithm = "MD5";
		try {
			MessageDigest md = MessageDigest.getInstance(kFileCheckSumAlgorithm);
			inputStream = new FileInputStream(path);
			int by_count = 0;
			byte[] data = new byte[2024];
			// read returns -1 at end of file, and only the by_count bytes filled on each pass are
			// hashed, so a short last read adds no stale buffer bytes.
			while ((by_count = inputStream.read(data)) != -1) {
				md.update(data, 0, by_count);
			}
			checkStr = Base64.encodeToString(md.digest(), Base64.DEFAULT);
		} catch (Exception e) {
		} finally {
			// Closing in finally releases the file handle on both success and failure.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return checkStr;
	}

	/**
	 * Uses the same streaming digest as getFileCheckSum, but formats it as 32 hex characters
	 * through byteToHexString; returns null on failure.
	 */
	public static String getFileMD5(String filePath) {
		String md5Str = null;
		FileInputStream inputStream = null;
		String kFileCheckSumAlgorithm = "MD5";

		try {
			MessageDigest md = MessageDigest.getInstance(kFileCheckSumAlgorithm);
			inputStream = new FileInputStream(filePath);
			int by_count = 0;
			byte[] data = new byte[2024];
			while ((by_count = inputStream.read(data)) != -1) {
				md.update(data, 0, by_count);
			}
			md5Str = byteToHexString(md.digest());
		} catch (Exception e) {

		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return md5Str;
	}

	/**
	 *
	 * @param data
	 *            数据
	 * @param key
	 *            秘钥
	 * @return base64后数据
	 */
	public static String hmacSHA1Base64(String data, String key) {
		String type = "HmacSHA1";
		// Key and data use the platform default charset. An empty key makes SecretKeySpec throw
		// before the try block is entered.
		SecretKeySpec signKey = new SecretKeySpec(key.getBytes(), type);
		try {
			Mac mac = Mac.getInstance(type);
			mac.init(signKey);
			byte[] rawHmac = mac.doFinal(data.getBytes());
			return Base64.encodeToString(rawHmac, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Failure is signalled by an empty string, not null.
		return "";
	}

}
