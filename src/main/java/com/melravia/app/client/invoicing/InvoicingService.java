/*
 * Retrofit interface for the invoicing REST API, from which Retrofit generates a blocking HTTP
 * client. Each method sends timestamp and clientKeyId as query parameters. Path arguments fill the
 * matching {placeholders} in the URL, and the converter deserializes response bodies into the
 * declared return types. Failures surface as RetrofitError, which ServiceErrorHandler.handle sorts
 * into network, HTTP and other payment exceptions.
 */
package com.melravia.app.client.invoicing;

import com.melravia.app.client.invoicing.model.Biller;
import com.melravia.app.client.invoicing.model.Field;
import com.melravia.app.client.invoicing.model.InvoiceWs;
import com.melravia.app.client.invoicing.model.Link;
import com.melravia.app.client.invoicing.model.LinkCreated;
import com.melravia.app.client.invoicing.model.PaymentCreated;
import com.melravia.app.client.invoicing.model.PaymentData;

import java.util.Collection;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface InvoicingService {

    /**
     * This overload scopes the link lookup to one biller; the overload below looks it up by user
     * and link only.
     */
    @GET("/api/v1/users/{userId}/billers/{billerId}/links/{linkId}")
    public Link getLink(@Query("timestamp") long timestamp,
                            @Query("clientKeyId") long key,
                            @Path("userId") String userId,
                            @Path("billerId") String billerId,
                            @Path("linkId") String linkId);

    @GET("/api/v1/users/{userId}/links/{linkId}")
    public Link getLink(@Query("timestamp") long timestamp,
                        @Query("clientKeyId") long key,
                        @Path("userId") String userId,
                        @Path("linkId") String linkId);

    /**
     * The trailing slash is part of the request path exactly as written.
     */
    @GET("/api/v1/users/{userId}/links/")
    public Collection<Link> getLinks(@Query("timestamp") long timestamp,
                         @Query("clientKeyId") long key,
                         @Path("userId") String userId);

    @GET("/api/v1/users/{userId}/billers/{billerId}/links/")
    public Collection<Link> getLinks(@Query("timestamp") long timestamp,
                                     @Query("clientKeyId") long key,
                                     @Path("userId") String userId,
                                     @Path("billerId") String billerId);

    /**
     * The isActive argument is sent under the query key isIsActive. Retrofit omits a query
     * parameter whose value is null, so passing null for either filter leaves it out of the URL.
     */
    @GET("/api/v1/providers/")
    public Collection<Biller> getProviders (@Query("timestamp") long timestamp,
                                        @Query("clientKeyId") long key,
                                        @Query("isIsActive") Boolean isActive,
                                        @Query("fromUpdateDate") String fromUpdateDate);


    /**
     * The boxed Boolean and Integer types allow null, and a null isPaid, fromUpdateDate or
     * maxNumberOfInvoices is omitted from the query string.
     */
    @GET("/api/v1/users/{userId}/invoices/")
    public Collection<InvoiceWs> getInvoices (@Query("timestamp") long timestamp,
                                            @Query("clientKeyId") long key,
                                            @Path("userId") String userId,
                                            @Query("isPaid") Boolean isPaid,
                                            @Query("fromUpdateDate") String fromUpdateDate,
                                            @Query("maxNumberOfInvoices") Integer maxNumberOfInvoices);

    @GET("/api/v1/users/{userId}/invoices/{invoiceId}")
    public InvoiceWs getInvoice(@Query("timestamp") long timestamp,
                                        @Query("clientKeyId") long key,
                                        @Path("userId") String userId,
                                        @Path("invoiceId") String invoiceId);

    /**
     * The fields collection is serialized by the configured converter as the POST body.
     */
    @POST("/api/v1/users/{userId}/billers/{billerId}/links/")
    public LinkCreated postLink(@Query("timestamp") long timestamp,
                            @Query("clientKeyId") long key,
                            @Path("userId") String userId,
                            @Path("billerId") String billerId,
                            @Body Collection<Field> fields );

    /**
     * This method has no public modifier, but interface methods are implicitly public, so it is as
     * visible as the rest.
     */
    @POST("/api/v1/users/{userId}/invoices/{invoiceId}/links/{linkId}/payments/")
    PaymentCreated postPayment(
            @Query("timestamp") long timestamp,
            @Query("clientKeyId") long key,
            @Path("userId") String userId,
            @Path("invoiceId") String invoiceId,
            @Path("linkId") String linkId,
            @Body PaymentData payment
    );

    /**
     * Returns the raw Response, so the caller gets the status and headers without any body
     * conversion.
     */
    @DELETE("/api/v1/users/{userId}/billers/{billerId}/links/{linkId}")
    public Response deleteLink(@Query("timestamp") long timestamp,
            @Query("clientKeyId") long key,
            @Path("userId") String userId,
            @Path("billerId") String billerId,
            @Path("linkId") String linkId );

}
