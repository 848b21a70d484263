/*
 * Describes a request for one user account at the path "/user/account". addHeaders adds the base
 * headers and then passes the token to putPassword. prepare does nothing, and the response type is
 * TopupServiceResponseFragment.
 */
package com.melravia.app.client.topup;

import com.melravia.app.client.BaseRequest;
import com.melravia.app.client.topup.model.TopupServiceResponseFragment;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TopupConfirmRequest extends BaseRequest<TopupServiceResponseFragment> {

	private static final Logger logger = LoggerFactory
			.getLogger(TopupConfirmRequest.class);

	private CharSequence userId;
	private CharSequence accountId;
	private CharSequence token;

	public TopupConfirmRequest(CharSequence userId, CharSequence accountId,
			CharSequence token) {
		super(TopupServiceResponseFragment.class);
		this.userId = userId;
		this.accountId = accountId;
		this.token = token;
	}

	@Override
	public String getPath() {
		// Plain concatenation, so a null user or account id becomes the text "null", and no "-" is
		// put in its place.
		return "/" + userId + "/" + accountId;
	}

	@Override
	public void addHeaders(Map<String, CharSequence> headers) {
		super.addHeaders(headers);
		putPassword(headers, token);
	}

	@Override
	public void prepare() {
		// no change
	}

}
