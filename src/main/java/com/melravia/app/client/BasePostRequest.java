/*
 * Makes a request a POST whose body is the object given to the constructor, keeping the response
 * type and headers from BaseRequest.
 */
package com.melravia.app.client;

public abstract class BasePostRequest<E, T> extends BaseRequest<T> {

	private E body;

	public BasePostRequest(E body, Class<T> responseType) {
		super(responseType);
		this.body = body;
	}

	@Override
	public Object getBody() {
		return body;
	}

	@Override
	public String getMethod() {
		return "POST";
	}

}
