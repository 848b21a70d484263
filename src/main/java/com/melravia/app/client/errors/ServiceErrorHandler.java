/*
 * Runs an intercepted call through its AspectJ join point and rethrows failures as payment
 * exception types. I/O and JSON failures become NetworkException, and SQLException is wrapped in
 * WrappedPaymentException. Retrofit errors are split by kind, and only HTTP errors go to the
 * subclass's buildError, with the response body as text.
 */
package com.melravia.app.client.errors;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.melravia.common.exception.NetworkException;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;

import java.io.IOException;
import java.sql.SQLException;

import org.aspectj.lang.ProceedingJoinPoint;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public abstract class ServiceErrorHandler {

  /**
   * Throwables that are not Exceptions, such as Errors, are not caught here and propagate
   * unchanged.
   */
  public Object handle(ProceedingJoinPoint pjp) throws Throwable {
    try {
      return pjp.proceed();
    } catch (IOException|JsonIOException e) {
      throw new NetworkException(e);
    } catch (JsonSyntaxException e) {
      throw new NetworkException(e);
    } catch (SQLException e) {
      throw new WrappedPaymentException(e);
    } catch (RetrofitError e) {
      switch (e.getKind()) {
        case HTTP: // Non-success HTTP status; the response body goes to buildError
          String responseBody;
          try {
            // The cast assumes a TypedByteArray body; any failure, including a null response or
            // body, substitutes the exception's toString, so buildError always receives a string.
            responseBody = new String(((TypedByteArray)e.getResponse().getBody()).getBytes());
          } catch (Exception e1) {
            responseBody = e1.toString();
          }
          throw buildError(e, responseBody);
        case NETWORK: // Problem connecting to the server, validating SSL certificate, reading the response, etc.
          throw new NetworkException(e);
        case CONVERSION: // Object conversion problem during serialization/deserialization
        case UNEXPECTED: // Unexpected internal error
        default:
          throw new PaymentException(e);
      }
    } catch (Exception e) {
      throw new PaymentException(e);
    }
  }

  protected abstract PaymentException buildError(RetrofitError retrofitError, String responseBody);
}
