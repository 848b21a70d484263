package com.melravia.util.parse;

import java.util.Date;

import org.joda.a.b_2;

public class DateConverter
{
  /**
   * Unlike SafeParser, failures here are silent: null input or any parse exception returns null
   * with nothing logged.
   */
  public static final b_2 parseDate(String date)
  {
    try {
      return b_2.a(date);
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
   * Substitutes b_2 built from 0 milliseconds when the value is null; a non-null date is returned
   * as is.
   */
  public static b_2 orEpoch(b_2 date)
  {
    return date != null ? date : new b_2(0L);
  }
}
