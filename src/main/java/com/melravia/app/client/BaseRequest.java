/*
 * Holds what requests built on it share: the response type fixed at construction, optional client
 * version and email headers, and password header encoding. By default a request is a GET with no
 * body, and subclasses such as BasePostRequest override both.
 */
package com.melravia.app.client;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public abstract class BaseRequest<T> implements ApiRequest<T> {

	private CharSequence clientVersion;
	private CharSequence clientEmail;
	private Class<T> responseType;

	public BaseRequest(Class<T> responseType) {
		this.responseType = responseType;
	}

	public void setClientVersion(CharSequence version) {
		this.clientVersion = version;
	}

	@Override
	public Class<T> getResponseType() {
		return responseType;
	}

	/**
	 * A null password adds nothing. Otherwise its UTF-8 bytes go base64-encoded in
	 * X-Pay24-Password-Encoded, and the raw text goes in X-Pay24-Password only when UTF-8 is
	 * unavailable.
	 */
	protected void putPassword(Map<String, CharSequence> headers, CharSequence password) {
		if (password != null) {
			try {
				String encoded = com.google.common.io.BaseEncoding.base64().encode(password.toString().getBytes("UTF-8"));
				putHeader(headers, "X-Pay24-Password-Encoded", encoded);
			} catch (UnsupportedEncodingException e) {
				putHeader(headers, "X-Pay24-Password", password);

			}
		}
	}

	protected void putHeader(Map<String, CharSequence> headers, String name, CharSequence value) {
		headers.put(name, value);
	}

	/**
	 * Null values are skipped, and putHeader overwrites any entry of the same name.
	 */
	@Override
	public void addHeaders(Map<String, CharSequence> headers) {
		if (clientVersion != null) {
			putHeader(headers, "X-Pay24-ClientVersion", clientVersion);
		}
		if (clientEmail != null) {
			putHeader(headers, "X-Pay24-ClientEmail", clientEmail);
		}
	}

	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public Object getBody() {
		return null;
	}

}
