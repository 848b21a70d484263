/*
 * Retrofit interface the client turns into a proxy for user and account requests under /user.
 * Every method carries timestamp and clientKeyId query parameters. PUT and DELETE return the raw
 * Response, so callers check the status themselves. POST and GET responses are mapped into the
 * model types.
 */
package com.melravia.app.client.registration;

import com.melravia.app.client.registration.model.RegistrationTopupAccount;
import com.melravia.app.client.registration.model.RegistrationTopupAccountCreated;
import com.melravia.app.client.registration.model.RegistrationTopupAccountStatusList;
import com.melravia.app.client.registration.model.RegistrationUser;
import com.melravia.app.client.registration.model.RegistrationUserCreated;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface RegistrationService {

  /**
   * The userId path segment is whatever string the caller passes. doUpdateUser passes the
   * profile's first name.
   */
  @PUT("/user/{userId}")
  public abstract Response updateUser(@Path("userId") final String userId,
                                      @Body final RegistrationUser user,
                                      @Query("timestamp") final long timestamp,
                                      @Query("clientKeyId") final long clientKeyId);

  /**
   * Creating a user takes no user id in the path, and the created-user response carries the token
   * that registerUser returns.
   */
  @POST("/user/")
  public abstract RegistrationUserCreated createUser(@Body final RegistrationUser user,
                                                     @Query("timestamp") final long timestamp,
                                                     @Query("clientKeyId") final long clientKeyId);

  /**
   * This returns a wrapper, and doGetAccounts reads its account statuses through getAccounts.
   */
  @GET("/user/{userId}/account/")
  public abstract RegistrationTopupAccountStatusList getAccountList(@Path("userId") final String userId,
      @Query("timestamp") final long timestamp,
      @Query("clientKeyId") final long clientKeyId);

  @POST("/user/{userId}/account/")
  public abstract RegistrationTopupAccountCreated createAccount(@Path("userId") final String userId,
      @Body final RegistrationTopupAccount account,
      @Query("timestamp") final long timestamp,
      @Query("clientKeyId") final long clientKeyId);

  /**
   * Both the user id and the account id appear in the path. The account id comes from the Limit's
   * key set during registration.
   */
  @PUT("/user/{userId}/account/{accountId}")
  public abstract Response updateAccount(@Path("userId") final String userId,
                                         @Path("accountId") final String accountId,
                                         @Body final RegistrationTopupAccount account,
                                         @Query("timestamp") final long timestamp,
                                         @Query("clientKeyId") final long clientKeyId);

  /**
   * This has no body. The account is identified only by the two path segments.
   */
  @DELETE("/user/{userId}/account/{accountId}")
  public abstract Response deleteAccount(@Path("userId") final String userId,
      @Path("accountId") final String accountId,
      @Query("timestamp") final long timestamp,
      @Query("clientKeyId") final long clientKeyId);
}
