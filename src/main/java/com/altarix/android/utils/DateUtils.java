package com.altarix.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
  /**
   * A TimeZone constant to represent UTC
   */
  public static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");

  /**
   * Produces a date in yyyy-MM-dd HH:mm:ss.SSSZ formatted UTC time.
   *
   * @param date Any valid {@link Date} instance or null.
   * @return null if null is passed in, otherwise a String formatted as above.
   */
  public static String formatDate(Date date) {
    if (date == null) {
      return null;
    }
    // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
    SimpleDateFormat dateFormatter =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
    // With UTC set, the Z offset is always written as +0000.
    dateFormatter.setTimeZone(DateUtils.UTC_ZONE);
    return dateFormatter.format(date);
  }

  /**
   * Parses a date in yyyy-MM-dd HH:mm:ss.SSSZ formatted UTC time.
   *
   * @param dateStr Any valid String of format yyyy-MM-dd HH:mm:ss.SSSZ.
   * @return null if a null or badly formatted String is given, otherwise the parsed {@link Date}.
   */
  public static Date parseDate(String dateStr) {
    Date date = null;
    try {
      SimpleDateFormat dateFormatter =
          new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
      dateFormatter.setTimeZone(DateUtils.UTC_ZONE);
      // parse(null) throws NullPointerException, which is caught below, so null input returns null
      // just like a bad format.
      date = dateFormatter.parse(dateStr);
    } catch (ParseException ignored) {
    } catch (NullPointerException ignored) {
    }
    return date;
  }

  public static boolean isFutureDate(String isoDate) {
    boolean isFuture = false;
    if (isoDate != null) {
      try {
        // This uses a different pattern, with a 'T' separator, whole seconds and a named zone.
        // Unparsable input prints a stack trace and returns false.
        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.US).parse(isoDate);

        // A date equal to the current millisecond does not count as future.
        if (System.currentTimeMillis() < date.getTime()) {
          isFuture = true;
        } else {
          isFuture = false;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return isFuture;
  }

  /**
   * Locale.US keeps the digits ASCII and the pattern sortable.
   */
  public static String formatTimestamp() {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
        Locale.US);
    return dateFormat.format(new Date());
  }

  /** @return exp date of format 'MM/YY' with YY+7 */
  public static String getCardExpiry() {
    // For example, a yy of 18 gives 25. The int is not zero-padded, so a sum below 10 is a
    // single digit.
    int year = getTwoDigitYear() + 7;

    String month = getCurrentMonth();

    return month + "/" + year;
  }

  private static int getTwoDigitYear() {
    SimpleDateFormat preFormat = new SimpleDateFormat("yy", Locale.US);
    return Integer.valueOf(preFormat.format(new Date()));
  }

  private static String getCurrentMonth() {
    SimpleDateFormat postFormat = new SimpleDateFormat("MM", Locale.US);
    return postFormat.format(new Date());
  }

  public static String createImageFileName() {
    return "JPEG_" + formatTimestamp() + "_";
  }
}
