package com.melravia.util.parse;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Conversions that log a warning and return null instead of throwing.
 */
public class SafeParser
{
  /**
   * Shared by every overload; each failure is logged at warn level with the offending input before
   * null is returned.
   */
  private static Logger logger = LoggerFactory.getLogger(SafeParser.class);

  /**
   * Parses text with DateTime.parse; returns null for null input or on any exception, so callers cannot
   * tell a blank field from a malformed one.
   */
  public static DateTime parseDate(String date)
  {
    if (date == null) {
      return null;
    }

    try {
      return DateTime.parse(date);
    }
    catch (Exception e) {
      logger.warn("Error parsing date " + date, e);
      return null;
    }
  }

  /**
   * Wraps a java.util.Date in DateTime; null in gives null out, and any constructor exception is logged
   * and swallowed.
   */
  public static DateTime parseDate(Date date)
  {
    if (date == null) {
      return null;
    }

    try {
      return new DateTime(date);
    }
    catch (Exception e) {
      logger.warn("Error parsing date " + date, e);
      return null;
    }
  }

  /**
   * Builds DateTime from a millisecond count; the boxed Long lets a missing value map straight to null.
   */
  public static DateTime parseDateFromMillis(Long millis)
  {
    if (millis == null) {
      return null;
    }

    try {
      return new DateTime(millis);
    }
    catch (Exception e) {
      logger.warn("Error parsing date " + millis, e);
      return null;
    }
  }

  /**
   * Builds Duration from a millisecond count; null or any failure in Duration's constructor yields null.
   */
  public static Duration parseDuration(Long millis)
  {
    if (millis == null) {
      return null;
    }

    try {
      return new Duration(millis.longValue());
    }
    catch (Exception e) {
      logger.warn("Error parsing duration " + millis, e);
      return null;
    }
  }

  /**
   * Minor units are the smallest currency unit, so for a two-decimal currency 1999 becomes 19.99.
   * A null currency or an amount the currency rejects is logged and gives null.
   */
  public static Money parseMoney(Long minorAmount, CurrencyUnit currency)
  {
    if (minorAmount == null) {
      return null;
    }

    try {
      return Money.ofMinor(currency, minorAmount);
    }
    catch (Exception e) {
      logger.warn("Error parsing money " + minorAmount, e);
      return null;
    }
  }

  /**
   * Integer overload of the minor-unit conversion; same null and failure handling as the Long
   * version.
   */
  public static Money parseMoney(Integer minorAmount, CurrencyUnit currency)
  {
    if (minorAmount == null) {
      return null;
    }

    try {
      return Money.ofMinor(currency, minorAmount);
    }
    catch (Exception e) {
      logger.warn("Error parsing money " + minorAmount, e);
      return null;
    }
  }

}
