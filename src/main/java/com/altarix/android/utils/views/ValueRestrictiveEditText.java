package com.altarix.android.utils.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.altarix.android.utils.CurrencyUtils;

/**
 * A dollar amount field. Whatever is typed or set is kept as "$" followed by digits with at most
 * one decimal point and two decimals ("1,5" becomes "$1.5"); a field without digits is empty. Each
 * change is reported to the {@link ValueInputListener} with the text as shown.
 */
public class ValueRestrictiveEditText extends TextInputEditText {

    public interface ValueInputListener {
        void onValueChanged(String value);
    }

    @Nullable private ValueInputListener valueInputListener;
    private boolean formatting;

    public ValueRestrictiveEditText(Context context) {
        super(context);
        init();
    }

    public ValueRestrictiveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ValueRestrictiveEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
                String restricted = restrict(s.toString());
                if (!restricted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), restricted);
                    formatting = false;
                }
                if (valueInputListener != null) {
                    valueInputListener.onValueChanged(restricted);
                }
            }
        });
    }

    public void setValueInputListener(@Nullable ValueInputListener listener) {
        this.valueInputListener = listener;
    }

    /**
     * Ends editing: a numeric value is written out with two decimals ("$25" becomes "$25.00"), a
     * value without digits is cleared, and the field gives up its focus.
     */
    public void finishEditing() {
        String amount = getText() == null ? "" : getText().toString().replace("$", "");
        if (CurrencyUtils.isNumeric(amount)) {
            setText("$" + CurrencyUtils.formatAmount(amount));
        } else if (!amount.isEmpty()) {
            setText("");
        }
        clearFocus();
    }

    /** @return "$" plus the digits and the first decimal point with up to two decimals, or "" */
    static String restrict(String input) {
        StringBuilder digits = new StringBuilder();
        int decimals = -1;
        for (char c : input.toCharArray()) {
            if (c >= '0' && c <= '9') {
                if (decimals < 0) {
                    digits.append(c);
                } else if (decimals < 2) {
                    digits.append(c);
                    decimals++;
                }
            } else if ((c == '.' || c == ',') && decimals < 0) {
                digits.append('.');
                decimals = 0;
            }
        }
        return digits.length() == 0 ? "" : "$" + digits;
    }
}
