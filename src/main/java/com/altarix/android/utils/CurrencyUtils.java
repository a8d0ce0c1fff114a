/*
 * Formats and parses text for money amounts and card numbers. digitsOnly strips a string to its
 * digits, and formatCardNumber regroups 15 or 16 of them with dashes. Amount text goes through
 * normalizeDecimal, which turns commas into dots and null or empty input into "0.00". It then goes
 * through isNumeric before Float parsing, so formatAmount and parseAmount give "0.00" or 0 for
 * text the pattern rejects. The remaining helpers read TextView text with null mapped to "",
 * capitalize a string, and widen letter spacing with spans.
 */
package com.altarix.android.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;
import android.widget.TextView;

import java.util.Locale;

public class CurrencyUtils {

	@NonNull
	public static String getTextOrEmpty(@Nullable TextView view) {
		return view == null ? "" :
				(view.getText() == null ? "" : view.getText().toString());
	}

	@NonNull
	public static String digitsOnly(@NonNull String input) {
		StringBuilder sb = new StringBuilder();
		try {
			if (!isNullOrEmpty(input)) {
				char[] ch = input.toCharArray();
				for (char c : ch) {
					if (Character.isDigit(c)) {
						sb.append(c);
					}
				}
			}
		} catch (Exception ignore) {}
		return sb.toString();
	}

	@NonNull
	public static String formatCardNumber(@NonNull String input) {
		String numbersOnly = CurrencyUtils.digitsOnly(input);
		int length = numbersOnly.length();
		// Other digit counts come back as bare digits. "4111 1111 1111 1111" gives
		// "4111-1111-1111-1111", and "123456789012345" gives "1234-567890-12345".
		if (length == 15 || length == 16) {
			numbersOnly = length == 16 ? formatGroupsOfFour(numbersOnly)
					: formatAmexNumber(numbersOnly);
		}
		return numbersOnly;
	}

	@NonNull
	public static String capitalize(@NonNull String input) {
		return isNullOrEmpty(input) ? "" :
				Character.toUpperCase(input.charAt(0)) + input.substring(1);
	}

	@Nullable
	public static Spannable applyLetterSpacing(CharSequence text, float spacing) {
		Spannable spannable = null;
		// Null or empty text returns null, and a single character comes back as a Spannable with
		// no spacing added.
		if (!isNullOrEmpty(text)) {
			if (text.length() < 2) {
				spannable = (text instanceof Spannable)
						? (Spannable) text
						: new SpannableString(text);
			} else {
				SpannableStringBuilder builder =
						text instanceof SpannableStringBuilder
								? (SpannableStringBuilder) text
								: new SpannableStringBuilder(text);
				// Walking backwards keeps the indexes still to visit valid after each insert. A
				// no-break space goes between each pair of characters, with its width scaled by
				// spacing, so "abc" becomes "a b c" with spans on 1 and 3. A
				// SpannableStringBuilder argument is changed in place.
				for (int i = text.length() - 1; i >= 1; i--) {
					builder.insert(i, "\u00A0");
					builder.setSpan(new ScaleXSpan(spacing), i, i + 1,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				spannable = builder;
			}
		}
		return spannable;
	}

	@NonNull
	public static String formatDouble(double dollars) {
		return formatAmount(String.valueOf(dollars));
	}

	@NonNull
	public static String formatFloat(float dollars) {
		return formatAmount(String.valueOf(dollars));
	}

	/** @return xx.xx or 0.00 if anything goes wrong */
	@NonNull
	public static String formatAmount(@Nullable String input) {
		String value = normalizeDecimal(input);
		String result = "0.00";
		try {
			// Locale.US keeps a dot as the decimal mark whatever the device locale is, and "1,5"
			// is normalized and printed as "1.50".
			result = isNullOrEmpty(value) || !isNumeric(value) ? "0.00" :
					String.format(Locale.US, "%.2f", Float.parseFloat(value));
		} catch (Exception ignore) {
		}
		return result;
	}

	public static float parseAmount(@Nullable String input) {
		float result = 0;
		String value = normalizeDecimal(input);
		try {
			if (!isNullOrEmpty(value) && isNumeric(value)) {
				result = Float.parseFloat(value);
			}
		} catch (Exception e) {
			if (e instanceof NumberFormatException && value.contains(",")) {
				result = Float.parseFloat(value.replace(",", "."));
			}
		}
		return result;
	}

	public static String formatCurrency(float amount) {
		return String.format(Locale.US, "$%s", String.format(Locale.US, "%.2f",
				amount));
	}

	/**
	 * formatCurrency(-3.5f) gives "$-3.50", while this method gives "- $3.50" for both -3.5f and
	 * 3.5f.
	 */
	public static String formatNegativeCurrency(float amount) {
		return String.format(Locale.US, "- $%s", String.format(Locale.US,
				"%.2f", Math.abs(amount)));
	}

	@NonNull
	public static String normalizeDecimal(@Nullable String input) {
		return isNullOrEmpty(input) ? "0.00" : input.replace(',', '.');
	}

	public static boolean isNumeric(@Nullable String input) {
		// "-12.50", ".5" and "1,5" match, but "12." and "1,000.00" do not, because the text must
		// end in a digit.
		return !isNullOrEmpty(input) && input.matches("[-+]?\\d*\\.?,?\\d+");
	}

	public static boolean isNullOrEmpty(@Nullable CharSequence input) {
		return input == null || input.length() == 0;
	}

	@NonNull
	private static String formatAmexNumber(@NonNull String input) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 15; i++) {
			if (i == 4 || i == 10) {
				sb.append('-');
			}
			sb.append(input.charAt(i));
		}
		return sb.toString();
	}

	@NonNull
	private static String formatGroupsOfFour(@NonNull String input) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			if (i != 0 && i % 4 == 0) {
				sb.append('-');
			}
			sb.append(input.charAt(i));
		}
		return sb.toString();
	}
}
