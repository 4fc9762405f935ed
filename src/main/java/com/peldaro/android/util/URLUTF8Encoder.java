package com.peldaro.android.util;

import java.nio.charset.StandardCharsets;

/**
 * Percent-encodes, as UTF-8 bytes, the characters of a whole URL that cannot stand in a URL
 * (spaces, non-ASCII letters), and leaves the URL's own characters and existing escapes alone.
 * Example: "http://host/dir/Act 1 é.mp3" gives "http://host/dir/Act%201%20%C3%A9.mp3".
 */
public class URLUTF8Encoder {
	private static final String URL_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~:/?#[]@!$&'()*+,;=";
	private static final String HEX_DIGITS = "0123456789ABCDEFabcdef";

	public static String encode(String url) {
		StringBuilder result = new StringBuilder();
		byte[] bytes = url.getBytes(StandardCharsets.UTF_8);
		
		for (int i = 0; i < bytes.length; i++) {
			// Each UTF-8 byte becomes one char from 0 to 255. Non-ASCII bytes never match
			// URL_CHARACTERS, so each one is escaped on its own: "é" gives %C3%A9.
			char c = (char) (bytes[i] & 0xff);
			if (URL_CHARACTERS.indexOf(c) >= 0 || (c == '%' && isEscape(bytes, i))) {
				result.append(c);
			}
			else {
				// A "%" that starts no escape is written as %25.
				result.append(String.format("%%%02X", (int) c));
			}
		}
		
		return result.toString();
	}

	// An existing escape: "%" and two hex digits.
	private static boolean isEscape(byte[] bytes, int index) {
		// A "%" in the last two bytes is never taken as an escape.
		return index + 2 < bytes.length
				&& HEX_DIGITS.indexOf(bytes[index + 1]) >= 0
				&& HEX_DIGITS.indexOf(bytes[index + 2]) >= 0;
	}
}
