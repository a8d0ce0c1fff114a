/*
 * Unit tests for FormValidator's card-number, expiry and amount checks, and for the two custom
 * inputs those checks read from. They run under a plain Application, with the app theme applied to
 * the context. Each field is wrapped in a TextInputLayout by inLayout, so the check methods put
 * their message on the layout, which layoutError reads back through FormValidator.getInputLayout.
 * validateLuhn instead puts the error on the field itself. Expiry cases are built from the current
 * month and year, so the tests hold whenever they run.
 */
package com.altarix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.ValueRestrictiveEditText;
import com.altarix.android.utils.views.input_cc.CreditCardEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The rules the payment and value forms check before they submit: card number, expiry date and
 * amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormValidatorTest {

    private Context context;

    @Before
    public void setUp() {
        // TextInputLayout needs an AppCompat-based theme, and wrapping the application context in
        // AppTheme supplies it.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /** Puts the field inside a TextInputLayout, as the form layouts do. */
    private <T extends EditText> T inLayout(T field) {
        TextInputLayout layout = new TextInputLayout(context);
        FrameLayout frame = new FrameLayout(context);
        // The field sits one level below the layout, inside a FrameLayout; the tests rely on
        // getInputLayout still finding the layout from there.
        frame.addView(field);
        layout.addView(frame);
        return field;
    }

    private static CharSequence layoutError(TextView field) {
        return FormValidator.getInputLayout(field).getError();
    }

    @Test
    public void cardNumberIsGroupedAndMustPassTheLuhnCheck() {
        CreditCardEditText number = inLayout(new CreditCardEditText(context));

        number.setText("4111111111111111");
        // CreditCardEditText groups the digits in fours as the text is set, while
        // getCreditCardNumber returns the 16 bare digits.
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        assertEquals("4111111111111111", number.getCreditCardNumber());
        // The grouped text is 19 characters long (16 digits and 3 spaces), and a limit of 19
        // accepts it.
        assertTrue(FormValidator.checkMaxLength("too long", 19, number));
        assertTrue(FormValidator.checkCardNumber("invalid", number));
        assertNull(layoutError(number));

        // One digit off breaks the checksum; the message goes on the layout.
        number.setText("4111111111111112");
        // Luhn sum for 4111111111111111: the eight undoubled ones give 8, the seven doubled ones
        // give 14 and the doubled leading 4 gives 8, for 30, which divides by 10. With a final
        // digit of 2 the sum is 31, so the check fails.
        assertFalse(FormValidator.checkCardNumber("invalid", number));
        assertEquals("invalid", layoutError(number).toString());

        // validateLuhn applies the same rule with the message on the field itself.
        EditText plain = new EditText(context);
        plain.setText("4111-1111-1111-1112");
        // validateLuhn fails the same wrong number, here written with dashes.
        assertFalse(FormValidator.validateLuhn("invalid", plain));
        assertEquals("invalid", plain.getError().toString());

        // Mastercard's 2-series numbers are named like its 5-series ones.
        assertEquals("MasterCard", CardTypes.getCardType("2221000000000009"));
        assertEquals("mastercard", CardTypes.getCardTypeSlug("2221000000000009"));
        assertEquals("Visa", CardTypes.getCardType("4111111111111111"));
    }

    @Test
    public void expiryMayNotLieBeforeThisMonth() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12.
        int month = now.get(Calendar.MONTH) + 1;
        int year = now.get(Calendar.YEAR);
        // The year is reduced mod 100 and zero-padded, so a year ending in 05 gives "05".
        String yy = String.format(Locale.US, "%02d", year % 100);
        String nextYy = String.format(Locale.US, "%02d", (year + 1) % 100);

        // "MM/YY", as the wallet and activation forms write it.
        EditText slashed = inLayout(new EditText(context));
        slashed.setText(String.format(Locale.US, "%02d/%s", month, yy));
        // The current month itself counts as not expired.
        assertTrue(FormValidator.checkExpiryDateSlashed("expired", slashed));
        slashed.setText(String.format(Locale.US, "%02d/%s", month, nextYy));
        assertTrue(FormValidator.checkExpiryDateSlashed("expired", slashed));
        // Last month of the same year exists only from February on; in January this case is
        // skipped, and the previous-year case below still covers the past.
        if (month > 1) {
            slashed.setText(String.format(Locale.US, "%02d/%s", month - 1, yy));
            assertFalse(FormValidator.checkExpiryDateSlashed("expired", slashed));
            assertEquals("expired", layoutError(slashed).toString());
        }
        slashed.setText(String.format(Locale.US, "%02d/%02d", month, (year - 1) % 100));
        assertFalse(FormValidator.checkExpiryDateSlashed("expired", slashed));
        // Four digits with no slash are rejected.
        slashed.setText("0126");
        assertFalse(FormValidator.checkExpiryDateSlashed("expired", slashed));
        // A slash with an empty year part is rejected.
        slashed.setText("12/");
        assertFalse(FormValidator.checkExpiryDateSlashed("expired", slashed));

        // "M / YYYY", as the month-year picker of the payment forms writes it.
        EditText spaced = inLayout(new EditText(context));
        // The spaced form uses an unpadded month and a four-digit year.
        spaced.setText(String.format(Locale.US, "%d / %d", month, year));
        assertTrue(FormValidator.checkExpiryDateSpaced("expired", spaced));
        if (month > 1) {
            spaced.setText(String.format(Locale.US, "%d / %d", month - 1, year));
            assertFalse(FormValidator.checkExpiryDateSpaced("expired", spaced));
            assertEquals("expired", layoutError(spaced).toString());
        }
        spaced.setText(String.format(Locale.US, "%d / %d", month, year - 1));
        assertFalse(FormValidator.checkExpiryDateSpaced("expired", spaced));
    }

    @Test
    public void amountIsTypedAsDollarsAndMustLieWithinTheLimits() {
        ValueRestrictiveEditText value = inLayout(new ValueRestrictiveEditText(context));
        List<String> reported = new ArrayList<>();
        // The listener receives each reformatted text, so its last entry mirrors the field.
        value.setValueInputListener(reported::add);

        value.setText("12,345");
        // "12,345" is read with the comma as the decimal point and cut to two decimals: $12.34.
        assertEquals("$12.34", value.getText().toString());
        assertEquals("$12.34", reported.get(reported.size() - 1));
        value.setText("abc");
        // Text with no digits leaves the field empty.
        assertEquals("", value.getText().toString());

        String tooLow = "The least you can load is $10.";
        String tooHigh = "The most you can load is $500.";
        assertFalse(FormValidator.checkAmountRange(tooLow, tooHigh, 10f, 500f, value));
        // An empty field fails with the generic value error, not with either limit message.
        assertEquals(context.getString(R.string.error_form_value), layoutError(value).toString());

        value.setText("5");
        assertFalse(FormValidator.checkAmountRange(tooLow, tooHigh, 10f, 500f, value));
        // 5 lies below the minimum of 10, so the low-limit message is shown.
        assertEquals(tooLow, layoutError(value).toString());

        value.setText("500.01");
        assertFalse(FormValidator.checkAmountRange(tooLow, tooHigh, 10f, 500f, value));
        // 500.01 lies above the maximum of 500, so the high-limit message is shown.
        assertEquals(tooHigh, layoutError(value).toString());

        value.setText("25");
        value.finishEditing();
        // finishEditing pads the value to two decimals, so "25" becomes "$25.00". 25 lies within
        // 10 to 500, so the check passes.
        assertEquals("$25.00", value.getText().toString());
        assertTrue(FormValidator.checkAmountRange(tooLow, tooHigh, 10f, 500f, value));
    }
}
