/*
 * Keeps a card number field grouped in fours. After each edit the watcher reduces the text to
 * digits, regroups them and writes the result back only when it differs from what is shown. It
 * then puts the cursor after as many digits as stood before it. The formatting flag guards that
 * write-back, because replacing the text fires the same watcher again.
 */
package com.altarix.android.utils.views.input_cc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.altarix.android.utils.CurrencyUtils;

/**
 * A card number field that shows the digits in groups of four ("4111 1111 1111 1111") as they are
 * typed or set. {@link #getCreditCardNumber()} gives the digits alone.
 */
public class CreditCardEditText extends TextInputEditText {

    /**
     * True only while afterTextChanged replaces the text, so the nested callback that the
     * replacement triggers returns at once instead of formatting a second time.
     */
    private boolean formatting;

    public CreditCardEditText(Context context) {
        super(context);
        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String grouped = group(CurrencyUtils.digitsOnly(s.toString()));
                if (!grouped.equals(s.toString())) {
                    // The cursor stays after the same number of digits.
                    int cursor = getSelectionEnd();
                    // getSelectionEnd can be -1 with no selection or beyond the text, so the
                    // cursor is clamped to 0..length before subSequence; only digits left of it
                    // are counted, spaces are not.
                    int digitsBefore = CurrencyUtils.digitsOnly(
                            s.subSequence(0, Math.max(0, Math.min(cursor, s.length()))).toString()).length();
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                    // Example: typing a fifth digit into "4111" gives "41111" with the cursor at
                    // 5, so digitsBefore is 5; the grouped "4111 1" puts the cursor at 6, after
                    // that digit.
                    setSelection(cursorAfterDigits(grouped, digitsBefore));
                }
            }
        });
    }

    @NonNull
    public String getCreditCardNumber() {
        return CurrencyUtils.digitsOnly(CurrencyUtils.getTextOrEmpty(this));
    }

    static String group(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every index that is a multiple of four except zero, so
            // "123456789" becomes "1234 5678 9" and "" stays "".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Returns the index just past the n-th digit of grouped: 0 for n = 0, and the full length when
     * grouped has fewer digits than asked.
     */
    private static int cursorAfterDigits(String grouped, int digits) {
        int seen = 0;
        int i = 0;
        while (i < grouped.length() && seen < digits) {
            if (Character.isDigit(grouped.charAt(i))) {
                seen++;
            }
            i++;
        }
        return i;
    }
}
