/*
 * Produces a request signature in two steps: buildStringToSign joins the method, the URL path and
 * query, and the key id into one string, and sign hashes that string with HMAC-SHA256 under a key
 * built from one or both key arrays, returning base64.
 */
package com.melravia.app.client;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestSigner {

	private static final Logger log = LoggerFactory.getLogger(RequestSigner.class);

	public String buildStringToSign(String method, URL url, String keyId) {
		StringBuilder builder = new StringBuilder();
		if (method != null) {
			builder.append(method);
		}
		builder.append('|');
		if (url != null) {
			String path = url.getPath();
			String query = url.getQuery();
			if (path != null) {
				if (path.startsWith("/i111/")) {
					path = path.substring(2);
				}
				builder.append(path);
			}
			if (query != null) {
				builder.append('?');
				builder.append(query);
			}
		}
		builder.append('|');
		if (keyId != null) {
			builder.append(keyId);
		}
		String string = builder.toString();
		log.debug("String to sign: {}", string);
		return string;
	}

	/**
	 * The key is whichever array is non-null, or primary then secondary when both are set; both
	 * null, or a key the Mac rejects, ends in IllegalArgumentException.
	 */
	public String sign(byte[] primaryKey, byte[] secondaryKey, String stringToSign) {
		try {
			if (primaryKey == null && secondaryKey == null) {
				throw new IllegalArgumentException();
			}
			byte[] keyBytes = primaryKey == null ? secondaryKey : (secondaryKey == null ? primaryKey : concat(
					primaryKey, secondaryKey));

			SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA256");
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(signingKey);

			byte[] data = stringToSign.getBytes();
			try {
				data = stringToSign.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Fallback to default encoding
			}
			byte[] digest = mac.doFinal(data);
			return com.google.common.io.BaseEncoding.base64().encode(digest);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Sums the lengths first to size the result, then copies each array in argument order.
	 */
	private static byte[] concat(byte[]... bytes) {
		int length = 0;
		for (byte[] array : bytes) {
			length += array.length;
		}
		byte[] result = new byte[length];
		int pos = 0;
		for (byte[] array : bytes) {
			System.arraycopy(array, 0, result, pos, array.length);
			pos += array.length;
		}
		return result;
	}

}
