package com.altarix.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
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
