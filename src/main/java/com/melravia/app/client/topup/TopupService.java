/*
 * Declares two Retrofit calls: one fetches the last purchase record for a user account, with the
 * purchase token sent as a header, and one confirms a purchase by id with an ack query parameter.
 */
package com.melravia.app.client.topup;

import com.melravia.app.client.topup.model.TopupServicePurchaseRecord;

import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TopupService {

	@GET("/log/purchase/{userId}/{accountId}/last")
	TopupServicePurchaseRecord getLastPurchaseResult(
			@Path("userId") String userId,
			@Path("accountId") String accountId,
			@Header("X-Pay24-PurchaseToken") String purchaseToken);

	@POST("/confirm/{confirmId}")
	String confirmPurchase(@Path("confirmId") String confirmId,
			@Query("ack") String ack);

}
