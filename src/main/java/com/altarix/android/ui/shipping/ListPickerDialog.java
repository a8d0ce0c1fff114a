/*
 * Shows a picker dialog whose list fills half the screen and, when a row is tapped, posts that
 * row's position on the injected event bus and closes itself. Callers open it through showPicker
 * with a title and string rows, which are stored in the fragment arguments and read back when the
 * dialog is built. A second branch builds the rows from the payment cards held by the injected
 * CardSelection instead. The receiver gets only a position, so it must hold the same list in the
 * same order to turn that position back into an item.
 */
package com.altarix.android.ui.shipping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.altarix.android.member.CardSelection;
import com.altarix.android.member.SessionState;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.utils.CardTypes;
import com.altarix.android.utils.DisplayUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class ListPickerDialog extends DialogFragment {
    public static final String TAG = ListPickerDialog.class.getSimpleName();

    @Inject
    EventSink bus;
    @Inject
    CardSelection paymentMethodManager;
    @Inject
    SessionState consumerInfoController;

    /**
     * Set to false after the first injection, so a fragment that is attached again does not inject
     * its fields a second time.
     */
    private boolean needsInjection = true;

    /**
     * The dialog is added under TAG, and the title and rows travel in the arguments Bundle, which
     * means they are still there when the fragment is rebuilt.
     */
    public static void showPicker(FragmentManager fm, String title, ArrayList<String> list) {
        newInstance(title, list)
            .show(fm, TAG);
    }

    /**
     * The keys "stringList" and "title" must match the ones read in setupStringList. Nothing else
     * is put into the Bundle.
     */
    private static ListPickerDialog newInstance(String title, ArrayList<String> stringList) {
        Bundle args = new Bundle();
        args.putStringArrayList("stringList", stringList);
        args.putString("title", title);
        ListPickerDialog fragment = new ListPickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection needs the host activity to be a BaseActivity, and the cast fails for any other
     * host. The bus and managers are only set once this method has run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (needsInjection) {
            needsInjection = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        // A throwaway LinearLayout is passed as the parent with attachToRoot set to false, so the
        // inflated root gets layout params without being attached. Those params must exist for the
        // next line to set a height.
        View view = LayoutInflater.from(getActivity())
            .inflate(R.layout.list_dialog, new LinearLayout(getActivity()), false);
        // Fixes the list panel at half the screen height. For example, a 1920 px screen gives a
        // 960 px tall panel, however many rows there are.
        view.getLayoutParams().height = DisplayUtils.getScreenHeight(getActivity()) / 2;
        setupList(view, getArguments());
        return builder
            .setView(view)
            .create();
    }

    /**
     * Reads the int under the TAG key from the arguments, which is 0 when no int was stored there.
     */
    private void setupList(View view, Bundle bundle) {
        // 777 under the TAG key selects the payment method list
        if (bundle.getInt(TAG) == 777) {
            setupPaymentMethods(view);
        } else {
            setupStringList(view);
        }
    }

    /**
     * Rows keep the order of getCards(), so the posted position indexes that array. If there is
     * no method list, the dialog closes without showing anything.
     */
    private void setupPaymentMethods(View view) {
        com.altarix.android.network.bus.request.CardSelection paymentMethods
            = paymentMethodManager.getCardGroup();
        if (paymentMethods != null) {
            PaymentMethod[] methods = paymentMethods.getCards();
            ArrayList<String> cardList = new ArrayList<>();
            for (int i = 0; i < methods.length; i++) {
                PaymentMethod method = methods[i];
                String maskedNum = method.getCardNumber();
                // Each row is the card type derived from the masked number, then a colon and a
                // line break, then the masked number itself.
                cardList.add(
                    String.format(
                    "%1$s:\n%2$s",
                    CardTypes.getCardType(maskedNum),
                    maskedNum
                ));
            }
            ((TextView) view.findViewById(R.id.txt_dialog_title))
                .setText(getString(R.string.payment_picker_title));
            ListView list = (ListView) view.findViewById(R.id.list_dialog);
            list.setAdapter(new ArrayAdapter<>(
                getActivity(), R.layout.list_item_address, cardList
            ));
            // The position i is the adapter position, which matches the index into getCards()
            // because rows are added in array order.
            list.setOnItemClickListener((
                (adapterView, view1, i, l)
                -> postPaymentMethodPick(i)    )
            );
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Fills the title and rows from the arguments that newInstance stored. A null string list
     * gives an adapter with no rows.
     */
    private void setupStringList(View view) {
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.txt_dialog_title)).setText(
            getArguments().getString("title"));
        ListView list = (ListView) view.findViewById(R.id.list_dialog);
        ArrayList<String> stringList = args.getStringArrayList("stringList");
        // If the layout has no list view, no adapter or click listener is attached, and the dialog
        // shows just the title.
        if (list != null) {
            list.setAdapter(new ArrayAdapter<>(
                getActivity(), R.layout.list_item_address, stringList)
        );
            list.setOnItemClickListener((
                (adapterView, view1, i, l)
                -> postStringItemPick(i)    )
        );
        }
    }

    /**
     * The event is posted before the dialog is dismissed. dismissAllowingStateLoss lets the
     * dismissal go through even after the activity state has been saved.
     */
    private void postStringItemPick(int i) {
        bus.post(new StringItemPicked(i));
        dismissAllowingStateLoss();
    }

    /**
     * The payment picker does the same: it posts the card position and then closes.
     */
    private void postPaymentMethodPick(int i) {
        bus.post(new PaymentMethodPicked(i));
        dismissAllowingStateLoss();
    }

    /**
     * These are inner classes, so each event holds a reference to the dialog that created it.
     * Subscribers tell the two kinds apart by type and read only position.
     */
    public class PaymentMethodPicked extends BaseResult {
        public final int position;

        public PaymentMethodPicked(int position) {
            this.position = position;
        }
    }

    public class StringItemPicked extends BaseResult {
        public final int position;

        public StringItemPicked(int position) {
            this.position = position;
        }
    }
}
