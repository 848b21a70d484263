/*
 * Describes one API call as its HTTP method, path, extra headers, body, expected response type and
 * a preparation hook.
 */
package com.melravia.app.client;

import java.util.Map;

public interface ApiRequest<T> {

	public String getMethod();

	public void addHeaders(Map<String, CharSequence> headers);

	public Object getBody();

	public Class<T> getResponseType();

	public String getPath();

	public void prepare();

}
