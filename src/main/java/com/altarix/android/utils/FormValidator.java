/*
 * Validates form TextViews and reports a failure in the UI. The error is set on the view itself
 * or, for the layout variants, on the TextInputLayout that getInputLayout finds above it; the view
 * then takes focus and an accessibility event is sent. Varargs checks stop at the first failing
 * view. Most methods return true when input is valid, but requireNonEmpty and
 * requireNonEmptyInLayout return true when an empty view was found. Digit-based checks reuse
 * CurrencyUtils.digitsOnly, so separators the user typed are ignored.
 */
package com.altarix.android.utils;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.altarix.android.config.pro.R;

import java.util.Calendar;
import java.util.regex.Pattern;

public class FormValidator {

	/**
	 * Returns true when some view is empty and false when all have text; the error goes on the
	 * first empty view only.
	 */
	public static boolean requireNonEmpty(String message, TextView... views) {
		boolean result = true;
		for (TextView v : views) {
			if (v.getText().toString().isEmpty()) {
				result = false;
				v.setError(message);
				v.requestFocus();
				v.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
				break;
			}
		}
		return !result;
	}

	/**
	 * Compares the exact text, case and spaces included, and the error and focus go to view2.
	 */
	public static boolean requireSameText(String message, TextView view1,
			TextView view2) {
		boolean result = true;
		if (!view1.getText().toString().equals(view2.getText().toString())) {
			result = false;
			view2.setError(message);
			view2.requestFocus();
			view2.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
		return result;
	}

	// Luhn check
	public static boolean validateLuhn(String message, TextView view) {
		// Runs passesLuhn on the digits only, so "4111 1111 1111 1111" and "4111-1111-1111-1111"
		// are checked alike; the error is set on the view itself.
		boolean result = passesLuhn(CurrencyUtils.digitsOnly(view.getText().toString()));
		if (!result) {
			view.setError(message);
			view.requestFocus();
			view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
		return result;
	}

	// Luhn check; requires InputLayout
	public static boolean checkCardNumber(String message, TextView view) {
		// Same check as validateLuhn, but the error goes on the enclosing TextInputLayout.
		boolean result = passesLuhn(CurrencyUtils.digitsOnly(view.getText().toString()));
		if (!result) {
			TextInputLayout layout = getInputLayout(view);
			layout.setError(message);
			view.requestFocus();
			layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
		return result;
	}

	/**
	 * Starting from the rightmost digit, every second digit is doubled, and a result above 9
	 * becomes n % 10 + 1, the sum of its two digits. For example, "79927398713" sums to 70, which
	 * is divisible by 10, so it passes. An empty string sums to 0 and also passes.
	 */
	private static boolean passesLuhn(String cardNumber) {
		int sum = 0;
		boolean alternate = false;
		for (int i = cardNumber.length() - 1; i >= 0; i--) {
			int n = Integer.parseInt(cardNumber.substring(i, i + 1));
			if (alternate) {
				n *= 2;
				if (n > 9) {
					n = (n % 10) + 1;
				}
			}
			sum += n;
			alternate = !alternate;
		}
		return sum % 10 == 0;
	}

	/**
	 * Counts raw characters, so spaces or dashes added by formatting count toward the length.
	 */
	public static boolean requireExactLength(String message, int length,
			TextView view) {
		boolean result = true;
		if (view.getText().length() != length) {
			result = false;
			view.setError(message);
			view.requestFocus();
			view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
		return result;
	}

	// requires InputLayout
	public static boolean requireNonEmptyInLayout(String message,
			TextView... views) {
		// Views that are null or have no parent are skipped, so they never fail the check; the
		// return value is true when an empty view was flagged.
		boolean result = true;
		for (TextView v : views) {
			if (v != null && TextUtils.isEmpty(v.getText().toString())) {
				if (v.getParent() != null) {
					result = false;
					TextInputLayout layout = getInputLayout(v);
					layout.setError(message);
					v.requestFocus();
					layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
					break;
				}
			}
		}
		return !result;
	}

	// requires InputLayout
	public static boolean checkEmail(String message, TextView... views) {
		// The whole text must match Patterns.EMAIL_ADDRESS, so empty text fails.
		boolean result = true;
		for (TextView v : views) {
			if (!Patterns.EMAIL_ADDRESS.matcher(v.getText()).matches()) {
				result = false;
				TextInputLayout layout = getInputLayout(v);
				layout.setError(message);
				v.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
				break;
			}
		}
		return result;
	}

	// requires InputLayout
	public static boolean checkTenDigitPhone(String message, TextView... views) {
		// Only digits are counted, so "(123) 456-7890" passes while 9 or 11 digits fail.
		Pattern pattern = Pattern.compile("\\d{10}");
		boolean result = true;
		for (TextView v : views) {
			String text = CurrencyUtils.digitsOnly(v.getText().toString());
			if (!pattern.matcher(text).matches()) {
				result = false;
				TextInputLayout layout = getInputLayout(v);
				layout.setError(message);
				v.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
				break;
			}
		}
		return result;
	}

	// requires InputLayout
	public static boolean checkPasswordsMatch(TextView pw1, TextView pw2) {
		// The error text comes from resources and is shown on pw1's layout, not on pw2's.
		boolean result = true;
		if (!pw1.getText().toString().equals(pw2.getText().toString())) {
			result = false;
			TextInputLayout layout = getInputLayout(pw1);
			layout.setError(pw1.getContext()
					.getString(R.string.error_form_pw));
			pw1.requestFocus();
			layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
		return result;
	}

	// requires InputLayout
	public static boolean checkMinLength8(String message, TextView... views) {
		// Length counts every character, spaces included.
		boolean result = true;
		for (TextView v : views) {
			if (v.getText().toString().length() < 8) {
				result = false;
				TextInputLayout layout = getInputLayout(v);
				layout.setError(message);
				v.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
				break;
			}
		}
		return result;
	}

	// requires InputLayout
	public static boolean checkHasUppercase(String message, TextView... views) {
		boolean result = true;
		for (TextView v : views) {
			if (!containsUppercase(v.getText().toString().toCharArray())) {
				result = false;
				TextInputLayout layout = getInputLayout(v);
				layout.setError(message);
				v.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
				break;
			}
		}
		return result;
	}

	// requires InputLayout
	public static boolean checkHasSymbolOrDigit(String message,
			TextView... views) {
		// Any non-letter, including a space or punctuation, satisfies the check, and empty text
		// fails.
		boolean result = true;
		for (TextView v : views) {
			if (!containsNonLetter(v.getText().toString().toCharArray())) {
				result = false;
				TextInputLayout layout = getInputLayout(v);
				layout.setError(message);
				v.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
				break;
			}
		}
		return result;
	}

	// requires InputLayout
	public static boolean checkTwoWords(String message, TextView... views) {
		// Splitting on a single space means "a b" passes, while "a  b" gives three parts and
		// fails, as do one word and empty text.
		boolean result = true;
		for (TextView v : views) {
			String text = CurrencyUtils.getTextOrEmpty(v).trim();
			String[] split = TextUtils.split(text, " ");
			if (split.length != 2) {
				result = false;
				TextInputLayout layout = getInputLayout(v);
				layout.setError(message);
				v.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
				break;
			}
		}
		return result;
	}

	/**
	 * Expects "MM / YYYY". A year after the current one passes without reading the month. The
	 * current year passes only if the month is at least the current month; Calendar.MONTH counts
	 * from 0, hence the +1. For example, in month 6 of year Y, "05 / Y" fails and "06 / Y" passes.
	 * Text without " / " fails with no error shown, and non-numeric parts throw
	 * NumberFormatException.
	 */
	public static boolean checkExpiryDateSpaced(String message,
			TextView... views) {
		boolean result = true;
		for (TextView v : views) {
			String text = CurrencyUtils.getTextOrEmpty(v).trim();
			String[] split = TextUtils.split(text, " / ");
			if (split.length < 2) {
				result = false;
				break;
			}
			int iYear = Integer.valueOf(split[1]);

			if (iYear <= Calendar.getInstance().get(Calendar.YEAR)) {
				int iMonth = Integer.valueOf(split[0]);
				if (iYear < Calendar.getInstance().get(Calendar.YEAR)
						|| iMonth < Calendar.getInstance().get(Calendar.MONTH) + 1) {
					result = false;
					TextInputLayout layout = getInputLayout(v);
					layout.setError(message);
					v.requestFocus();
					layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Uses the same rules as checkExpiryDateSpaced for "MM/YY", and "05/" also fails with no error
	 * shown because the year part is empty.
	 */
	public static boolean checkExpiryDateSlashed(String message,
			TextView... views) {
		boolean result = true;
		for (TextView v : views) {
			String text = CurrencyUtils.getTextOrEmpty(v).trim();
			String[] split = TextUtils.split(text, "/");
			if (split.length < 2 || TextUtils.isEmpty(split[1])) {
				result = false;
				break;
			}
			// The year is typed as two digits ("MM/YY"), so only the last two digits are compared.
			int iYear = Integer.valueOf(split[1]);

			if (iYear % 100 <= Calendar.getInstance().get(Calendar.YEAR) % 100) {
				int iMonth = Integer.valueOf(split[0]);
				if (iYear % 100 < Calendar.getInstance().get(Calendar.YEAR) % 100
						|| iMonth < Calendar.getInstance().get(Calendar.MONTH) + 1) {
					result = false;
					TextInputLayout layout = getInputLayout(v);
					layout.setError(message);
					v.requestFocus();
					layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Bare "", "$", "." and "$." are rejected up front. Otherwise "$" signs are stripped, the rest
	 * must pass isNumeric, and the value is tested against max before min. errorMin and errorMax
	 * are format strings that receive the float bound; for example, "$12.50" with max 10 shows
	 * errorMax formatted with 10.0.
	 */
	public static boolean checkAmountRange(String errorMin, String errorMax,
			float min, float max, TextView view) {
		boolean result = true;
		String text = view.getText().toString();
		TextInputLayout layout = getInputLayout(view);
		if (text.equals("") || text.equals("$") || text.equals(".")
				|| text.equals("$.")) {
			result = false;
			layout.setError(view.getContext().getString(R.string.error_form_value));
			view.requestFocus();
			layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		} else {
			text = text.replace("$", "");
			if (!CurrencyUtils.isNumeric(text)) {
				result = false;
				layout.setError(view.getContext().getString(R.string.error_form_value));
				view.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
			} else if (CurrencyUtils.parseAmount(text.replace("$", "")) > max) {
				result = false;
				layout.setError(String.format(errorMax, max));
				view.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
			} else if (CurrencyUtils.parseAmount(text.replace("$", "")) < min) {
				result = false;
				layout.setError(String.format(errorMin, min));
				view.requestFocus();
				layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
			}
		}
		return result;
	}

	public static boolean checkMinLength5(String message, TextView view) {
		boolean result = true;
		if (view.getText().length() < 5) {
			result = false;
			TextInputLayout layout = getInputLayout(view);
			layout.setError(message);
			view.requestFocus();
			layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
		return result;
	}

	public static boolean checkExactLengthInLayout(String message, int length,
			TextView view) {
		boolean result = true;
		if (view.getText().length() != length) {
			result = false;
			TextInputLayout layout = getInputLayout(view);
			layout.setError(message);
			view.requestFocus();
			layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
		return result;
	}

	/**
	 * Like the other length checks, this counts raw characters, and a length equal to the limit
	 * passes.
	 */
	public static boolean checkMaxLength(String message, int length,
			TextView view) {
		boolean result = true;
		if (view.getText().length() > length) {
			result = false;
			TextInputLayout layout = getInputLayout(view);
			layout.setError(message);
			view.requestFocus();
			layout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		}
		return result;
	}

	/**
	 * Tries the grandparent first, then casts the direct parent if the grandparent is some other
	 * view type. That second cast throws ClassCastException when the parent is not a
	 * TextInputLayout either, and a view with no parent throws NullPointerException.
	 */
	public static TextInputLayout getInputLayout(TextView view) {
		TextInputLayout layout;
		try {
			layout = (TextInputLayout) view.getParent().getParent();
		} catch (ClassCastException e) {
			layout = (TextInputLayout) view.getParent();
		}
		return layout;
	}

	private static boolean containsNonLetter(char[] ch) {
		boolean result = false;
		for (char c : ch) {
			if (!Character.isLetter(c)) {
				result = true;
				break;
			}
		}
		return result;
	}

	private static boolean containsUppercase(char[] ch) {
		boolean result = false;
		for (char c : ch) {
			if (Character.isUpperCase(c)) {
				result = true;
				break;
			}
		}
		return result;
	}
}
