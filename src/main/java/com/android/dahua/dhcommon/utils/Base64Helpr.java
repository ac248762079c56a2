/*
 * Thin wrappers over android.util.Base64 that turn bytes into Base64 text and back. The DEFAULT
 * flag wraps the output over several lines, while NO_WRAP gives one line. decodeToBytesByBase64 is
 * the lenient decoder, returning null rather than throwing.
 */
package com.android.dahua.dhcommon.utils;

import android.text.TextUtils;
import android.util.Base64;

public class Base64Helpr {

	/**
	 * 将原始的字节使用BASE64编码，并输出字符窜结果。
	 * 
	 * @param input
	 *            原始的数据字节
	 * @return 输入字节BASE64编码后的结果。
	 */
	public static String encode(byte[] input) {
		// DEFAULT inserts a newline after every 76 output characters and at the end, so the
		// returned text contains line breaks.
		return Base64.encodeToString(input, Base64.DEFAULT);
	}

	/**
	 * 将原始的字节使用BASE64编码(含NO_WRAP标志），去除回车换行，并输出字符窜结果。
	 * 
	 * @param input
	 *            原始的数据字节
	 * @return 输入字节BASE64编码后的结果。
	 */

	public static String encodeNoWrap(byte[] input) {
		// nocwrap去掉了字串中的回车换行。
		return Base64.encodeToString(input, Base64.NO_WRAP);
	}

	/**
	 * 将BASE64字符串解码，返回为字节数组。
	 * 
	 * @param source
	 *            BASE64编码的字符串
	 * @return 解码后的字节数组。
	 */
	public static byte[] decode(String source) {
		// Unlike decodeToBytesByBase64, malformed input throws IllegalArgumentException to the
		// caller here.
		return Base64.decode(source, Base64.DEFAULT);
	}

	/**
	 * Null or empty input returns null without calling the decoder.
	 */
	public static byte[] decodeToBytesByBase64(String base64Str) {
		byte[] resultBytes = null;
		try {
			if (!TextUtils.isEmpty(base64Str)) {
				// 空格还原为'+'后再解码，解码失败时返回null
				resultBytes = Base64.decode(base64Str.replaceAll(" ", "+"), Base64.DEFAULT);
			}
		} catch (Exception e) {
		}
		return resultBytes;
	}
}
