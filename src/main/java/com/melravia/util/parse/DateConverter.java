package com.melravia.util.parse;

import java.util.Date;

import org.joda.time.DateTime;

public class DateConverter
{
  /**
   * Unlike SafeParser, failures here are silent: null input or any parse exception returns null
   * with nothing logged.
   */
  public static final DateTime parseDate(String date)
  {
    try {
      return DateTime.parse(date);
    }
    catch (Exception e) {
      return null;
    }
  }

  public static Long toMillis(Date date)
  {
    // Keeps null as null rather than mapping it to zero, so a missing date stays distinguishable
    // from the epoch.
    return date == null ? null : Long.valueOf(date.getTime());
  }

  /**
   * Substitutes DateTime built from 0 milliseconds when the value is null; a non-null date is returned
   * as is.
   */
  public static DateTime orEpoch(DateTime date)
  {
    return date != null ? date : new DateTime(0L);
  }
}
