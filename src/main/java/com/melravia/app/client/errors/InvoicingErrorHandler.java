/*
 * Converts HTTP error responses from the invoicing service into ApiException and leaves every
 * other failure to the mapping in ServiceErrorHandler. The static initializer builds the single
 * instance, and getInstance hands it out. If construction failed, getInstance throws
 * NoAspectBoundException with the captured Throwable as its cause. buildError parses the response
 * body into ErrorWs and copies its code, field and message next to the HTTP status.
 */
package com.melravia.app.client.errors;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.melravia.app.client.invoicing.model.ErrorWs;
import com.melravia.common.exception.ApiException;
import com.melravia.common.exception.PaymentException;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvoicingErrorHandler extends ServiceErrorHandler {
    public static InvoicingErrorHandler INSTANCE = null;
    /**
     * Holds whatever init() threw, so a construction failure is reported later by getInstance
     * instead of failing class loading.
     */
    private static Throwable initError;

    private static Logger log = LoggerFactory.getLogger(InvoicingErrorHandler.class);
    /**
     * UPPER_CAMEL_CASE maps a Java field such as code to the JSON key "Code".
     */
    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();

    static {
        try {
            init();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }


    public static InvoicingErrorHandler getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.melravia.app.client.error.RethrowPay24InvoicingExceptionAspect",
                    initError);
        }
        return INSTANCE;
    }

    private static void init() {
        INSTANCE = new InvoicingErrorHandler();
    }

    @Override
    public Object handle(ProceedingJoinPoint pjp) throws Throwable {
        return super.handle(pjp);
    }

    @Override
    protected PaymentException buildError(RetrofitError retrofitError, String responseBody) {
        Response resp = retrofitError.getResponse();
        try {
            ErrorWs paymentFailedWs = gson.fromJson(responseBody, ErrorWs.class);
            // When Gson returns null, for example for an empty body, the exception gets code 0 and
            // a null field and message, but it still keeps the real HTTP status.
            return new ApiException(resp.getStatus(),
                    paymentFailedWs != null ? paymentFailedWs.getCode() : 0,
                    paymentFailedWs != null ? paymentFailedWs.getField() : null,
                    paymentFailedWs != null ? paymentFailedWs.getMessage() : null);
        } catch (JsonSyntaxException e) {
            log.debug("Invoicing server error with unparseable JSON: {}", responseBody);
            // A body that is not valid JSON still produces an exception carrying the HTTP status,
            // with code 0 and no field or message.
            return new ApiException(resp.getStatus(), 0, null, null);
        }
    }
}
