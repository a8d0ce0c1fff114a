/*
 * Shows the transaction history held by the shared card controller as a list, or an empty message
 * when there is none. The data is read once per onStart. On back, WalletActivity.start is called
 * with this screen as context, which adds the extra that makes the wallet reopen the last selected
 * entry. The backPressed flag decides what onStop does: after a back press, the controller's
 * details and history are kept for the wallet. Any other stop clears both and finishes this
 * screen.
 */
package com.altarix.android.ui.wallet.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.network.bus.request.TransactionHistory;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.utils.adapter.TransactionAdapter;

import javax.inject.Inject;

public class WalletTransactionsActivity extends BaseActivity {

    @BindView(R.id.list_transactions)
    ListView transactionList;
    @BindView(R.id.txt_empty_transactions)
    View emptyView;
    @Inject AnalyticsTracker analyticsModule;
    @Inject CardInfoController cardInfoController;
    /**
     * Set only in onBackPressed. onStop reads it to keep the shared data when leaving toward the
     * wallet.
     */
    public boolean backPressed;

    public static void start(Activity context) {
        Intent intent = new Intent(context, WalletTransactionsActivity.class);
        context.startActivity(intent);
        // The slide transition applies to the calling activity's move to this screen.
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        getInjectionComponent().inject(this);
        super.onCreate(savedInstance);
        analyticsModule.trackScreen(getString(R.string.label_transactions));
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViews(this);
        inflateWithTitleRes(R.layout.activity_transaction_list, R.string.label_wallet_transactions);
        ButterKnife.bind(this);
        // getAddressInfo supplies the TransactionHistory shown here, and it may be null.
        showTransactions(cardInfoController.getAddressInfo());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // A stop not caused by back clears the shared details and history, so the wallet will not
        // reuse them. The finish means returning to this screen starts it again.
        if (!backPressed) {
            cardInfoController.setCardDetails((OrderDetails) null);
            cardInfoController.setAddressInfo((TransactionHistory) null);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
        // The wallet is started from this activity's context, so it gets the "ae" extra and
        // restores the saved entry.
        WalletActivity.start(this);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Show list of transactions
    private void showTransactions(TransactionHistory orders) {

        // A null history, a null item list and an empty list all show the empty message.
        if (orders != null && orders.items != null) {
            if (orders.items.size() > 0) {
                emptyView.setVisibility(View.GONE);
                transactionList.setVisibility(View.VISIBLE);
                transactionList.setAdapter(
                        new TransactionAdapter(
                                this,
                                R.layout.transaction_purchase_item,
                                orders.items,
                                3
                        ));
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    // Show empty state
    private void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        transactionList.setVisibility(View.GONE);
    }
}
