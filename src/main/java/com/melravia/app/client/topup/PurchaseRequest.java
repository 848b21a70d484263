/*
 * Describes a POST purchase request whose body is a TopupServicePurchaseRequest and whose response
 * type is TopupServiceResponseFragment. User, provider, product, service and amount go into the
 * path. The account id, client token and purchase token go out as headers, and the payload is
 * passed to putPassword. prepare does nothing.
 */
package com.melravia.app.client.topup;

import com.google.common.base.MoreObjects;
import com.melravia.app.client.BasePostRequest;
import com.melravia.app.client.topup.model.TopupServicePurchaseRequest;
import com.melravia.app.client.topup.model.TopupServiceResponseFragment;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseRequest
		extends
		BasePostRequest<TopupServicePurchaseRequest, TopupServiceResponseFragment> {

	private static final Logger logger = LoggerFactory
			.getLogger(PurchaseRequest.class);

	private CharSequence clientToken;
	private CharSequence purchaseToken;
	private CharSequence accountId;
	private CharSequence userId;
	private CharSequence providerId;
	private CharSequence productId;
	private CharSequence payload;
	private CharSequence serviceId;
	/**
	 * Appended in decimal form as the amt query parameter of the path.
	 */
	private long amount;

	public PurchaseRequest(String clientToken, CharSequence accountId,
			CharSequence userId, CharSequence providerId,
			CharSequence productId, CharSequence payload,
			CharSequence serviceId, long amount,
			TopupServicePurchaseRequest request, CharSequence purchaseToken) {
		super(request, TopupServiceResponseFragment.class);
		this.clientToken = clientToken;
		this.purchaseToken = purchaseToken;
		this.accountId = accountId;
		this.userId = userId;
		this.providerId = providerId;
		this.productId = productId;
		this.payload = payload;
		this.serviceId = serviceId;
		this.amount = amount;
	}

	@Override
	public void prepare() {
		// no change
	}

	@Override
	public String getPath() {
		// Null provider or product ids are replaced by "-" through MoreObjects.a. For example, user u1, no
		// provider, product p, service s and amount 500 give "/u1/-/p/s/purchase?amt=500".
		return new StringBuilder().append('/').append(userId).append('/')
				.append(MoreObjects.firstNonNull(providerId, "-")).append('/')
				.append(MoreObjects.firstNonNull(productId, "-")).append('/').append(serviceId)
				.append('/').append("purchase").append("?amt=").append(amount)
				.toString();
	}

	@Override
	public void addHeaders(Map<String, CharSequence> headers) {
		// The account id never appears in the path and reaches the service only through its header
		// here. The base headers are added first, then the payload through putPassword, then the
		// three id and token headers.
		super.addHeaders(headers);
		putPassword(headers, payload);
		putHeader(headers, "X-Pay24-AccountId", accountId);
		putHeader(headers, "X-Pay24-ClientToken", clientToken);
		putHeader(headers, "X-Pay24-PurchaseToken", purchaseToken);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

}
