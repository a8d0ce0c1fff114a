/*
 * Shows the product lines of one invoice. open() passes the invoice id under "iid". On each
 * onStart, handleIntent inflates the layout, binds the views, registers on the bus and asks
 * AccountApi for the products of that invoice and member. Results come back through busEvent,
 * which shows a list, a retry view or a no-data dialog. onStop clears the content, unregisters
 * from the bus and cancels the pending request, so the next onStart repeats the whole request.
 */
package com.altarix.android.ui.order_history;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.order_history.models.InvoiceDetailsEvent;
import com.altarix.android.ui.order_history.models.InvoiceItem;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.views.RetryView;
import com.altarix.android.utils.views.pagination.PagingListView;

import java.util.ArrayList;

import javax.inject.Inject;

public class InvoiceDetailsActivity extends BaseActivity {

    private static final String TAG = InvoiceDetailsActivity.class.getName();

    @Inject RetryView retryView;
    @Inject EventSink bus;
    @Inject AnalyticsTracker analyticsModule;
    @Inject MemberStore memberSessionManager;
    @Inject AccountApi userAccountService;

    private String invoiceId;
    @BindView(R.id.list_invoice_details) PagingListView invoiceProductsList;

    /**
     * Slides in from the right; onBackPressed plays the reverse slide when leaving.
     */
    public static void open(OrderHistoryActivity currentContext, String invoiceId) {
        Intent intent = new Intent(currentContext, InvoiceDetailsActivity.class);
        intent.putExtra("iid", invoiceId);
        currentContext.startActivity(intent);
        currentContext.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field, including analyticsModule
        // used below, is set before any further setup.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);

        analyticsModule.trackScreen(getString(R.string.screen_invoice_details));
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViews(this);
        handleIntent(getIntent());
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
        bus.unregister(this);
        // The cancel uses the same invoice id and member id pair as the request, and it is skipped
        // when either one is empty.
        if (!TextUtils.isEmpty(invoiceId) && !CurrencyUtils.isNullOrEmpty(memberSessionManager.getMemberId()))
            userAccountService.cancelInvoiceProductsRequest(invoiceId, memberSessionManager.getMemberId());
        retryView.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void handleIntent(@Nullable Intent intent) {
        if (null != intent) {
            invoiceId = intent.getStringExtra("iid");
            // A missing intent or an empty id never reaches the network. The no-data dialog is
            // shown instead, and its button leaves the screen.
            if (!TextUtils.isEmpty(invoiceId)) {
                inflateWithTitleRes(R.layout.activity_invoice_details, R.string.label_invoice_details);
                ButterKnife.bind(this);
                bus.register(this);
                showLoading();
                userAccountService.getInvoiceProducts(invoiceId, memberSessionManager.getMemberId());
            } else showNoDataDialog();
        } else showNoDataDialog();
    }

    @Subscribe public void busEvent(BaseResult event) {
        if (event instanceof ApiError)
            showRetryWithAction(retryView, () -> {
                if (!TextUtils.isEmpty(invoiceId)) {
                    showLoading();
                    userAccountService.getInvoiceProducts(invoiceId, memberSessionManager.getMemberId());
                } else
                    onBackPressed();
            }, this::onBackPressed, R.string.error_invoice_retry);

        if (event instanceof InvoiceDetailsEvent) {
            showContent();
            ArrayList<InvoiceItem> invoiceItems = ((InvoiceDetailsEvent) event).items;
            // A null or empty item list is treated like a missing invoice.
            if (null != invoiceItems && invoiceItems.size() > 0) {
                // The details come from a single request, so paging is switched off before the
                // adapter is set.
                invoiceProductsList.setHasMoreItems(false);
                invoiceProductsList.setAdapter(new InvoiceListAdapter(invoiceItems));
            } else
                showNoDataDialog();
        }
    }

    public void showNoDataDialog() {
        GCDialog dialog = GCDialog.newOneButtonInstance(getString(R.string.invoice_no_data_title), getString(R.string.invoice_no_data_body));
        dialog.setListener(which -> onBackPressed());
        dialog.show(getFragmentManager(), TAG);
    }
}
