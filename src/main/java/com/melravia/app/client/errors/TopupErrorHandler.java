/*
 * Converts HTTP error responses from the top-up service into ResponseException and keeps the raw
 * body without parsing it. All other failures follow ServiceErrorHandler's mapping. The static
 * initializer builds the single instance, and getInstance throws NoAspectBoundException carrying
 * the init failure if the instance is missing.
 */
package com.melravia.app.client.errors;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class TopupErrorHandler extends ServiceErrorHandler {
    public static TopupErrorHandler INSTANCE = null;
    private static Throwable initError;

    static {
        try {
            init();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    public static TopupErrorHandler getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.melravia.app.client.error.RethrowPay24TopupExceptionAspect", initError);
        }
        return INSTANCE;
    }

    private static void init() {
        INSTANCE = new TopupErrorHandler();
    }

    @Override
    public Object handle(ProceedingJoinPoint pjp) throws Throwable {
        return super.handle(pjp);
    }

    @Override
    protected PaymentException buildError(RetrofitError retrofitError, String responseBody) {
        Response resp = retrofitError.getResponse();
        // The message joins the Retrofit message and the body with a space, so "404 Not Found" and
        // "{}" give "404 Not Found {}". The status falls back to 0 when there is no response.
        return new ResponseException(retrofitError.getMessage() + " " + responseBody,
                responseBody, resp != null ? resp.getStatus() : 0);
    }
}
