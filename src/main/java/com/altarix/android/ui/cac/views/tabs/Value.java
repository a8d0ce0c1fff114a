/*
 * Fragment tab where the user enters the card's value and sees that value, a fee and a total
 * update as it changes. onClear fills the input from the model, wires the info dialog and
 * registers this fragment as the input's listener. Each edit then goes through onValueChanged,
 * which updates the labels and the model's denomination text. validate checks the entry against a
 * 10 to 500 range before saving, and onPause hides the keyboard, finishes editing and saves.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.FeeInfoDialog;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DialogUtils;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.views.ValueRestrictiveEditText;

import javax.inject.Inject;

public class Value extends BaseV4Fragment implements TabListener, ValueRestrictiveEditText.ValueInputListener {

    @BindView(R.id.txt_value_big)
    TextView txtBigValue;

    @BindView(R.id.txt_fee_value)
    TextView txtFeeValue;

    @BindView(R.id.txt_total_value)
    TextView txtTotalValue;

    @BindView(R.id.input_value_card)
    ValueRestrictiveEditText inputValue;

    @BindView(R.id.img_info_value)
    View infoValue;

    @Inject
    CacModel localModel;

    /**
     * Succeeds only when requireNonEmptyInLayout returns false and checkAmountRange accepts the
     * input between 10 and 500, with error messages built from those bounds; only then is the
     * value saved.
     */
    public boolean validate() {
        if (!FormValidator.requireNonEmptyInLayout(getString(R.string.error_form_value), inputValue) &&
                FormValidator.checkAmountRange(String.format(getString(R.string.value_minimum_value), Float.toString(10f)),
                                               String.format(getString(R.string.value_maximum_value), Float.toString(500f)),
                                               10f,
                                               500f,
                                               inputValue)) {
            saveValue();
            return true;
        }

        return false;
    }

    public static Value newInstance() {
        return new Value();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClear() {
        setupInput();
        if (localModel.cartItem != null) {
            // A cart item supplies its amount as a plain decimal string, such as "25" rather than
            // "2.5E+1"; otherwise the model's stored denomination is shown.
            showValue(localModel.cartItem.getAmount().toPlainString());
        } else {
            showValue(localModel.getDenominationText());
        }
    }

    @Override
    public void onReset() {
        //nothing to reset
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps the entered value in the model when the user leaves the tab, but
        // only within the range saveValue accepts.
        DisplayUtils.hideKeyboard(getActivity());
        inputValue.finishEditing();
        saveValue();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_cac_value, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onValueChanged(String value) {
        // A lone "." left after stripping the dollar sign is skipped, so a partly typed decimal
        // does not update the labels. Amounts above 500 are clamped: "$612.5" becomes "612.5",
        // parses above 500 and is replaced by "500.0", which is what the labels and the model
        // receive.
        value = value.replace("$", "");

        if (value.equals(".")) {
            return;
        }

        if (CurrencyUtils.parseAmount(value) > 500f) {
            value = String.valueOf(500f);
        }

        updateLabels(value);
        localModel.setDenominationText(value);
    }

    /**
     * Puts the stored text back into the input with the cursor at its end. An
     * IndexOutOfBoundsException from setting the text or the cursor is swallowed, so the listeners
     * below still get wired.
     */
    private void setupInput() {
        try {
            if (!TextUtils.isEmpty(localModel.getDenominationText())) {
                inputValue.setText(localModel.getDenominationText());
                String text = inputValue.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputValue.setSelection(text.length());
                }
            }
        } catch (IndexOutOfBoundsException ex) {

        }

        infoValue.setOnClickListener(v -> {
            FeeInfoDialog dialog = FeeInfoDialog.newInstance(11);
            DialogUtils.showDialogSafely(getActivity().getFragmentManager(), dialog, Value.class.getSimpleName());
        });

        inputValue.setValueInputListener(this);
    }

    private void showValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            updateLabels(value);
        } else {
            updateLabels("");
        }
    }

    /**
     * Formats the value once, then derives the fee and the total from that formatted string
     * through the model. An empty value fills all three labels with the default_value text, and
     * the fee line uses the value_total_plus format.
     */
    private void updateLabels(String value) {
        if (!TextUtils.isEmpty(value)) {
            String formatted = CurrencyUtils.formatAmount(value);
            txtBigValue.setText(String.format(getString(R.string.gift_card_value), formatted));
            txtFeeValue.setText(String.format(getString(R.string.value_fee_fee), localModel.priceForNetwork(3, formatted)));
            txtTotalValue.setText(String.format(getString(R.string.value_total_total), localModel.totalPrice(formatted)));
        } else {
            txtFeeValue.setText(String.format(getString(R.string.value_total_plus), getString(R.string.default_value)));
            txtBigValue.setText(String.format(getString(R.string.gift_card_value), getString(R.string.default_value)));
            txtTotalValue.setText(String.format(getString(R.string.value_total_total), getString(R.string.default_value)));
        }
    }

    /**
     * Stores the formatted input only when it parses above 10 and at most 500. For example, 10 is
     * not stored but 500 is, and an empty or out-of-range entry leaves the model unchanged.
     */
    private void saveValue() {
        String value = currentInputText();
        if (value.length() > 0) {
            float amount = CurrencyUtils.parseAmount(value);

            if (amount > 10f && amount <= 500f) {
                localModel.setDenominationText(value);
            }
        }
    }

    private String currentInputText() {
        // Returns an empty string when the input view is null, so saveValue then stores nothing.
        return inputValue != null ? CurrencyUtils.formatAmount(inputValue.getText().toString().replace("$", "")) : "";
    }
}
