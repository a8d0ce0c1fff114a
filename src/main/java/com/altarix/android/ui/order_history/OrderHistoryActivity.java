/*
 * Shows the signed-in member's invoice history as a paged list. On each onStart, initScreen binds
 * the views, registers the bus and shows one-time login messages. It then either shows a login
 * prompt or calls restoreHistory, which reuses the adapter kept in OrderHistoryHelper or requests
 * the first page. Pages arrive as OrderHistoryEvent through busEvent: applyHistoryPage starts a
 * new adapter on page 1, appends to the stored one for later pages, and reattaches the scroll
 * listener that asks for the next page. API errors lead to a retry view or the login prompt, and
 * onStop unregisters and cancels the pending invoice request.
 */
package com.altarix.android.ui.order_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.order_history.models.InvoiceSummary;
import com.altarix.android.ui.order_history.models.OrderHistoryEvent;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.views.RetryView;
import com.altarix.android.utils.views.pagination.Pagination;
import com.altarix.android.utils.views.pagination.PaginationScrollListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderHistoryActivity extends BaseActivity {

    @Inject MemberStore memberSessionManager;
    @Inject AccountApi userAccountService;
    @Inject EventSink bus;
    @Inject SessionState infoController;
    @Inject AnalyticsTracker analyticsModule;
    @Inject OrderHistoryHelper orderHistoryHelper;
    @Inject RetryView retryView;

    @BindView(R.id.list_order_history) ListView invoiceListView;

    public static void launch(Context context) {
        Intent intent = new Intent(context, OrderHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Marks the intent with "loginComplete" so the screen shows a success toast. CLEAR_TOP reuses
     * an existing instance by removing the activities above it, and NEW_TASK lets a non-activity
     * context start it.
     */
    public static void launchAfterLogin(Context mContext) {
        Intent intent = new Intent(mContext, OrderHistoryActivity.class);
        intent.putExtra("loginComplete", "loginComplete");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        analyticsModule.trackScreen(getString(R.string.screen_order_history));
    }

    @Override
    protected void onStart() {
        super.onStart();
        initScreen(memberSessionManager.getMemberId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
        bus.unregister(this);
        retryView.dismiss();
        cancelHistoryLoad(memberSessionManager.getMemberId());
    }

    /**
     * Finishes directly instead of calling super, then plays the slide-out transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The two checks are independent, and an event matching neither type is ignored.
     */
    @Subscribe public void busEvent(NetworkResponse event) {
        if (event instanceof ApiError) {
            refreshHistory();
        }

        if (event instanceof OrderHistoryEvent)
            onHistoryLoaded((OrderHistoryEvent) event);
    }

    private void refreshHistory() {
        LoadingFragment.dismiss(getFragmentManager());

        // Without a member id a retry cannot succeed, so the login prompt replaces the retry view.
        if (TextUtils.isEmpty(memberSessionManager.getMemberId()))
            showLoginRequired();
        else
            showRetry(retryView, retryLoad(), R.string.error_connection_generic);
    }

    private void onHistoryLoaded(OrderHistoryEvent event) {
        LoadingFragment.dismiss(getFragmentManager());
        if (null != event.invoices)
            applyHistoryPage(event);
        else
            showNoHistoryDialog();
    }

    @NonNull
    private Runnable retryLoad() {
        return this::fetchHistory;
    }

    private void showNoHistoryDialog() {
        GCDialog dialog = GCDialog.newOneButtonInstance(getString(R.string.no_history), getString(R.string.no_history_body));
        dialog.setListener(which -> HomeActivity.start(this));
        dialog.show(getFragmentManager(), OrderHistoryActivity.class.getSimpleName());
    }

    /**
     * Loading is shown first and dismissed again when no member id exists; in that case
     * requireMemberId has already shown the login prompt.
     */
    private void fetchHistory() {
        LoadingFragment.show(getFragmentManager());
        String status = requireMemberId();
        if (null == status)
            LoadingFragment.dismiss(getFragmentManager());
        else
            userAccountService.getInvoices(status);
    }

    /**
     * The adapter stored in OrderHistoryHelper outlives onStop clearing the content. Returning to
     * the screen therefore reuses the loaded pages and their pagination instead of fetching again.
     */
    private void restoreHistory() {
        OrderHistoryAdapter result = orderHistoryHelper.getSelectedInvoice();
        if (null == result)
            fetchHistory();
        else {
            invoiceListView.setAdapter(result);
            attachPagination(result.getPagination());
        }

    }

    /**
     * A response without pagination changes nothing. Page 1 always replaces the stored adapter,
     * and any later page is appended to it. For example, page 3 adds its invoices after the rows
     * of pages 1 and 2 and stores page 3's pagination. A later page that arrives with no stored
     * adapter is dropped.
     */
    private void applyHistoryPage(OrderHistoryEvent event) {
        Pagination pagination = event.pagination;
        if (null != pagination) {
            if (pagination.page == 1) {//populate initial dataset
                OrderHistoryAdapter adapter = new OrderHistoryAdapter(event, pagination);
                orderHistoryHelper.setSelectedInvoice(adapter);
                invoiceListView.setAdapter(orderHistoryHelper.getSelectedInvoice());
                attachPagination(pagination);
            } else {
                OrderHistoryAdapter adapter = orderHistoryHelper.getSelectedInvoice();
                if (null != adapter) {
                    adapter.setPagination(pagination);
                    ArrayList<InvoiceSummary> invoiceSummary = event.invoices;
                    if (null != invoiceSummary && invoiceSummary.size() > 0) {
                        adapter.addItems(invoiceSummary);
                        orderHistoryHelper.setSelectedInvoice(adapter);
                    }

                    // The listener is reattached even for an empty page, so it carries this page's
                    // pagination. A ListView keeps one scroll listener, so each call replaces the
                    // previous one.
                    attachPagination(pagination);
                }
            }
        }
    }

    private void attachPagination(@NonNull Pagination pagination) {
        // With one page there is no scroll listener. Otherwise, scrolling near the end shows
        // loading and asks for pagination.nextHref.
        if (pagination.pageCount > 1) {
            invoiceListView.setOnScrollListener(new PaginationScrollListener(pagination, () -> {
                LoadingFragment.show(getFragmentManager());
                userAccountService.getInvoicePage(pagination.nextHref);
            }));
        }
    }

    /**
     * Returns the member id, or null after showing the login prompt when the id is null or empty.
     */
    @Nullable
    private String requireMemberId() {
        String status = memberSessionManager.getMemberId();
        if (CurrencyUtils.isNullOrEmpty(status)) {
            showLoginRequired();
            status = null;
        }
        return status;
    }

    /**
     * Runs on every onStart because onStop clears the content and unregisters the bus.
     */
    private void initScreen(@Nullable String currentStatus) {
        initViews(this);
        inflateWithTitleRes(R.layout.activity_orderhistory, R.string.label_history);
        ButterKnife.bind(this);
        bus.register(this);
        handleIntentExtras(getIntent()); //Event Bus is Setup Before Checking Intent Extras

        if (CurrencyUtils.isNullOrEmpty(currentStatus))
            showLoginRequired();
        else
            restoreHistory();
    }

    /**
     * Each message replaces the intent with an empty one. Without that, the next onStart would run
     * handleIntentExtras again and repeat the dialog or toast.
     */
    private void handleIntentExtras(Intent intent) {
        if (null != intent) {
            if (intent.hasExtra("signinComplete")) {
                String firstName = memberSessionManager.getMember().getFirstName();
                String title = getString(R.string.account_created_title);
                // The first name falls back to a substitute string when it is null, and the email
                // comes from the same member.
                String body = String.format(getString(R.string.login_signup_completion), (null == firstName ? getString(R.string.no_name_substitute) : firstName), memberSessionManager.getMember().getEmail());
                SimpleDialog.showTitledMessage(getFragmentManager(), title, body);
                setIntent(new Intent());
            }

            if (intent.hasExtra("loginComplete")) {
                Toast.makeText(this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                setIntent(new Intent());
            }

        }
    }

    private void showLoginRequired() {
        GCDialog dialog = GCDialog.newInstance(getString(R.string.login_required), getString(R.string.login_required_body));
        // Button value 1 opens login and finishes this screen; any other value goes home without
        // finishing it.
        dialog.setListener(which -> {
            if (which == 1) {
                LoginActivity.start(this);
                finish();
            } else
                HomeActivity.start(this);
        });
        dialog.show(getFragmentManager(), OrderHistoryActivity.class.getSimpleName());
    }

    /**
     * Skipped for an empty id, which mirrors fetchHistory never sending a request without one.
     */
    private void cancelHistoryLoad(@Nullable String currentStatus) {
        if (!TextUtils.isEmpty(currentStatus))
            userAccountService.cancelInvoicesRequest(currentStatus);
    }
}
