/*
 * Describes a balance request for one user account. getPath builds the route from the user,
 * account and provider ids, and addHeaders adds the base headers and then passes the token to
 * putPassword. prepare does nothing, and the response type is TopupServiceResponseFragment.
 */
package com.melravia.app.client.topup;

import com.google.common.base.MoreObjects;
import com.melravia.app.client.BaseRequest;
import com.melravia.app.client.topup.model.TopupServiceResponseFragment;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalanceRequest extends BaseRequest<TopupServiceResponseFragment> {

	private static final Logger logger = LoggerFactory
			.getLogger(BalanceRequest.class);

	private CharSequence userId;
	private CharSequence accountId;
	private CharSequence providerId;
	private CharSequence token;

	public BalanceRequest(CharSequence userId, CharSequence accountId,
			CharSequence providerId, CharSequence token) {
		super(TopupServiceResponseFragment.class);
		this.userId = userId;
		this.accountId = accountId;
		this.providerId = providerId;
		this.token = token;
	}

	@Override
	public String getPath() {
		// For example, user u1, account a7 and no provider give "/u1/a7/-/balance"; a null user or
		// account id is appended by StringBuilder as the text "null".
		return new StringBuilder().append('/').append(userId).append('/')
				.append(accountId).append('/').append(MoreObjects.firstNonNull(providerId, "-"))
				.append('/').append("balance").toString();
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
