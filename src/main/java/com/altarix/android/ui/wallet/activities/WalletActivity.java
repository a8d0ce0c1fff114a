/*
 * Runs the wallet screen. Its content is a multi-state frame that shows the PIN, add-card, details
 * or tab views. On each start, onStart picks a path: the PIN reset view when locked, restoring the
 * last entry when started back from the transactions screen, or a session and lookup check that
 * leads to PIN entry. The service calls return nothing here. The screen moves on only through
 * BaseResult events handled in busEvent, which is registered only while resumed. Flags in
 * walletSessionManager (pinLocked, pending, confirmed, pageIndex, selected index) and the card
 * lists and references in cardInfoController carry state between those calls.
 */
package com.altarix.android.ui.wallet.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.android.volley.NetworkResponse;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.CardInfo;
import com.altarix.android.network.bus.request.CardListResponse;
import com.altarix.android.network.bus.request.EmptyResponse;
import com.altarix.android.network.bus.request.FlagResponse;
import com.altarix.android.network.bus.request.TokenHolder;
import com.altarix.android.network.bus.request.TokenResponse;
import com.altarix.android.network.bus.request.WrappedString;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.network.responses.DetailResponse;
import com.altarix.android.member.SessionExpiredEvent;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.MaterialDialog;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.linking.EGiftRedemptionManager;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.wallet.PinEntryController;
import com.altarix.android.ui.wallet.WalletAddView;
import com.altarix.android.ui.wallet.WalletDetailsView;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.ui.wallet.WalletPinView;
import com.altarix.android.ui.wallet.WalletUtils;
import com.altarix.android.ui.wallet.callbacks.WalletLoadCallbacks;
import com.altarix.android.ui.wallet.callbacks.WalletPinCallbacks;
import com.altarix.android.ui.wallet.callbacks.WalletScrollCallbacks;
import com.altarix.android.ui.wallet.callbacks.WalletViewCallbacks;
import com.altarix.android.ui.wallet.fragments.DeleteWalletEntryAlert;
import com.altarix.android.ui.wallet.fragments.WalletTabsFragment;
import com.altarix.android.utils.CardScanner;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.views.MultiStateLinearLayout;

import javax.inject.Inject;

/**
 * Views and dialogs call back into this class through the listed interfaces. As a result, every
 * user action and every bus event ends in one of its methods.
 */
public class WalletActivity extends BaseActivity implements
        MaterialDialog.ButtonListener,
        WalletViewCallbacks,
        WalletLoadCallbacks,
        WalletPinCallbacks,
        WalletScrollCallbacks,
        DeleteWalletEntryAlert.DeleteWalletEntryListener {

    /**
     * Used as the fragment tag for the tabs fragment and every dialog, and as the log tag.
     */
    public static final String TAG = WalletActivity.class.getSimpleName();

    /**
     * Holds the content, loading, error and empty states. The state helpers below switch between
     * them and record a matching selected index.
     */
    @BindView(R.id.frame_wallet)
    MultiStateLinearLayout walletContentFrame;
    @Inject EventSink bus;
    @Inject CardWalletApi cardManagerService;
    @Inject MemberStore memberSessionManager;
    @Inject WalletPinView walletPinView;
    @Inject PinEntryController pinValidator;
    @Inject KeySetStore cookieJar;
    /**
     * Its pinLocked, pending and confirmed flags steer onStart, onPinEntered, onPinAccepted and
     * the error handling. pageIndex and entryPosition let onStart restore a details page.
     */
    @Inject WalletPinState walletSessionManager;
    @Inject CardScanner cardIOImplementation;
    @Inject EGiftRedemptionManager eGiftRedemptionManager;
    @Inject AnalyticsTracker analyticsModule;
    /**
     * Holds the wallet and plastic card lists, the selected card, the card reference and the
     * lookup result. refreshWallet reloads from the network only when both lists are null.
     */
    @Inject CardInfoController cardInfoController;
    @Inject WalletAddView walletAddView;
    @Inject WalletDetailsView walletDetailsView ;

    /**
     * Starts the wallet screen.
     *
     * @param context used to start the Activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);

        // The "ae" extra is added only when the caller is the transactions screen. onStart reads
        // it through hasWalletExtra to reopen the last entry instead of starting the session
        // check.
        if (context instanceof WalletTransactionsActivity) {
            intent.putExtra("ae", "ae");
        }
        // NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP reuses an instance
        // already on the back stack and finishes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        // Injection runs before super.onCreate, so the injected fields are set before any
        // base-class work in onCreate.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstance);
        analyticsModule.trackScreen(getString(R.string.screen_mygiftcards_overview));
    }

    /**
     * Records the add-card screen in analytics. It returns nothing and changes no view.
     */
    public void trackAddCardScreen() {
        analyticsModule.trackScreen(getString(R.string.screen_add_mygiftcards));
    }

    /**
     * Called by the details view each time its eGift page finishes loading; shows the content.
     */
    public void onPageLoaded() {
        showContent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The layout is inflated here rather than in onCreate because onStop calls
        // clearContentView. Each return to the foreground therefore rebuilds the views and runs
        // the path choice again.
        initViews(this);
        showLoading();

        inflateWithTitle(R.layout.activity_wallet, getString(R.string.label_wallet));
        ButterKnife.bind(this);

        getInfoView(this).setOnClickListener(this::showWalletInfo);

        // When pending is set, neither branch runs, and the loading view stays until a bus event
        // or a connection error moves the screen on.
        if (walletSessionManager.pinLocked) {
            showContent();
            showErrorState();
            walletPinView.showResetPin(walletContentFrame, this);
        } else if (!walletSessionManager.pending) {
            if (hasWalletExtra(getIntent())) {
                // The extra is removed so that a later onStart goes through checkMemberSession
                // instead of restoring the same entry again.
                getIntent().removeExtra("ae");
                showContent();
                showTabsFragment();
                // pageIndex is passed as the entry type, and entryPosition as the position saved
                // for that entry.
                onEntrySelected(walletSessionManager.pageIndex, walletSessionManager.entryPosition);
            } else {
                checkMemberSession();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register here and unregister in onPause are a pair around the resumed period. Keep them
        // in matching callbacks.
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
        // The PIN state is cleared on every stop, together with the content view, so the next
        // onStart starts from a fresh layout.
        walletSessionManager.clearPinState();
        DisplayUtils.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // The selected index is set by the state helpers: 0 content, 1 loading, 2 error, 3 empty.
        // From -1, content or error, back leaves for the home screen. From loading or empty (the
        // add-card form or the details view), back returns to content, which sets 0, so a second
        // back press leaves.
        switch (walletSessionManager.getSelectedIndex()) {
            case -1:
            case 0:
            case 2:
                walletSessionManager.setSelectedIndex(2);
                cardInfoController.clearAll();
                HomeActivity.startNewTask(this);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case 1:
            case 3:
                showContentState();
                break;
            default:
                // Nothing to do
                break;
        }
    }

    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // Results for request code 999 go to the card scanner. Setting pending makes the next
        // onStart skip the normal path while the loading view shows. Any other result shows a
        // message only when the PIN is not locked.
        if (req == 999) {
            cardIOImplementation.handleResult(data, res);
            walletSessionManager.pending = true;
            showLoading();
        } else if (!walletSessionManager.pinLocked) {
            SimpleDialog.showMessage(this.getFragmentManager(), getString(R.string.fb_share_success));
        }
    }

    @Override
    public void onButtonClicked(int btnId) {
        // These are the two buttons of the dialog built in showLoginRequired.
        if (btnId == R.id.txt_dialog_ok) {
            LoginActivity.start(this);
        } else if (btnId == R.id.txt_dialog_cancel) {
            DisplayUtils.hideKeyboard(this);
            HomeActivity.startNewTask(this);
        }
    }

    public void showWalletInfo(View v) {
        // The listener does nothing, so any button only closes the dialog. v is not read, which is
        // why showNewWalletDialog can pass null.
        GCDialog info = GCDialog.newOneButtonInstance(
                getString(R.string.new_wallet_dialog),
                getString(R.string.new_wallet_body));
        info.setListener(btn -> {

        });
        info.show(getFragmentManager(), TAG);
    }

    /**
     * Creates a wallet from the given card data.
     *
     * @param cardNumber Card Number
     * @param cvv        Card CVV2/Security Code
     * @param expiration Card Expiration
     */
    @Override
    public void onCardEntered(String cardNumber, String cvv, String expiration) {
        createWallet(cardNumber, cvv, expiration);
    }

    @Override
    public void hideProgress() {
        showContentState();
    }

    @Override
    public WalletActivity getWalletActivity() {
        return this;
    }

    @Override
    public void onPinAccepted() {
        // With an intent, a pending eGift redemption that carries the "EGT" code is redeemed right
        // away. Otherwise a confirmed wallet loads card details, and anything else refreshes the
        // wallet and drops the pending redemption. Without an intent, the eGift case is skipped
        // and the pending redemption is not cleared.
        if (getIntent() != null) {
            if (eGiftRedemptionManager.hasPendingRedemption && getIntent().hasExtra("EGT")) {
                showContent();
                showContentState();
                showTabsFragment();
                redeemEGift(getIntent().getStringExtra("EGT"));
            } else if (walletSessionManager.confirmed) {
                loadCardDetails();
            } else {
                refreshWallet();
                eGiftRedemptionManager.clearPending();
            }
        } else if (walletSessionManager.confirmed) {
            loadCardDetails();
        } else {
            refreshWallet();
        }
    }

    @Override
    public void onPinLocked() {
        showInvalidPin();
    }

    @Override
    public void onPinCancelled() {
        DisplayUtils.hideKeyboard(this);
        HomeActivity.startNewTask(this);
    }

    @Override
    public void onAddCardClicked() {
        // The loading state sets selected index 1, so back from the add form returns to content.
        showLoadingState();
        walletAddView.bind(walletContentFrame, this);
    }

    @Override
    public void onEntrySelected(int entryType, int position) {
        // pageIndex is saved so that onStart can restore this entry when the transactions screen
        // starts this activity again.
        walletSessionManager.pageIndex = entryType;
        // The empty state is the one helper that does not release the details view, which display
        // then fills. It sets selected index 3.
        showEmptyState();
        walletDetailsView.display(walletContentFrame, this, entryType, position);
    }

    @Override
    public void onWalletLoaded() {
        refreshWallet();
    }

    @Override
    public void onDeleteRequested() {
        // The alert calls onConfirm back when the user agrees.
        DeleteWalletEntryAlert.newInstance().showAlert(getFragmentManager());
    }

    @Override
    public void onConfirm() {
        showLoading();
        CardInfo selectedCard = cardInfoController.getSelectedCard();

        if(selectedCard != null) {
            String cardId = selectedCard.getCardId();
            // The delete request is sent only when the card has a non-empty id and a key set is
            // stored. Otherwise the wallet is just refreshed. A sent delete is completed by the
            // DetailResponse branch of busEvent.
            if (!TextUtils.isEmpty(cardId) && cookieJar.loadKeySet() != null) {
                cardManagerService.deleteResource(cardId);
            } else {
                refreshWallet();
            }
        } else {
            refreshWallet();
        }
    }

    @Override
    public void onPinEntered(@NonNull String pin) {
        DisplayUtils.hideKeyboard(this);
        showLoading();

        // A locked wallet sends the PIN through addCard (getWallet). Otherwise it goes through
        // fetchCard (updateWallet).
        if (walletSessionManager.pinLocked) {
            addCard(pin);
        } else {
            fetchCard(pin);
        }
    }

    /**
     * Each instanceof check is a separate if, not else-if. An event that matches several types
     * runs every matching block in the order written. It is called only between onResume and
     * onPause.
     */
    @Subscribe
    public void busEvent(BaseResult event) {

        if (event != null) {

            if (event instanceof ApiError) {
                handleConnectionError((ApiError) event);
            }

            if (event instanceof TokenHolder) {
                // The lookup is cached before checkPinAttempts runs, so a later checkCardInfo can
                // skip the summary request.
                cardInfoController.setLookupResult((TokenHolder) event);
                checkPinAttempts();
            }

            if (event instanceof CardListResponse) {
                showContent();
                showContentState();
                showTabsFragment();
                // The tabs fragment commit is queued before the lists are stored. Once the lists
                // are non-null, refreshWallet shows them without a new request.
                cardInfoController.walletCardList = ((CardListResponse) event).cards;
                cardInfoController.cardList = ((CardListResponse) event).plasticCards;
            }

            if (event instanceof TokenResponse) {
                DisplayUtils.hideKeyboard(this);
                showNewWalletDialog();
                showContent();
                // handleTimeout then either loads card details (confirmed, with a card reference),
                // shows the timeout dialog, or refreshes the wallet.
                handleTimeout();
            }

            if (event instanceof  EmptyResponse) {
                showContent();
                pinValidator.resetAttempts();
                // Clearing the lookup result makes the next checkCardInfo request the summary
                // again. Unlocking pinLocked here lets onStart and onPinEntered take the normal
                // path.
                cardInfoController.setLookupResult(null);
                SimpleDialog.showMessage(this.getFragmentManager(), getString(R.string.pin_reset_success));
                walletSessionManager.pinLocked = false;
                handleTimeout();
            }

            if (event instanceof WrappedString) {
                // The reference is kept so that loadCardDetails can send the same addWalletEntry
                // request again later.
                cardInfoController.setCardRef((WrappedString) event);
                cardManagerService.addWalletEntry(memberSessionManager.getMemberId(),
                        ((WrappedString) event).getValue());
            }

            if (event instanceof FlagResponse) {
                // The lists are cleared first, so the refreshWallet below always requests the
                // wallet again instead of showing stale lists.
                cardInfoController.clearLists();
                refreshWallet();

                if (walletSessionManager.confirmed) {
                    walletSessionManager.confirmed = false;
                }

                if (eGiftRedemptionManager.hasPendingRedemption) {
                    SimpleDialog.showTitledMessage(this.getFragmentManager(),
                            getString(R.string.wallet_entry_created),
                            getString(R.string.wallet_entry_created_virtual));
                    eGiftRedemptionManager.clearPending();
                } else {
                    // A true flag picks the virtual card text, and false picks the generic created
                    // text. A pending eGift redemption takes the branch above instead.
                    String msg = ((FlagResponse) event).flag ?
                            getString(R.string.wallet_created_virtual_visa) :
                            getString(R.string.wallet_entry_created_body);

                    SimpleDialog.showTitledMessage(this.getFragmentManager(),
                            getString(R.string.wallet_entry_created), msg);

                }
            }

            if (event instanceof DetailResponse) {

                CardInfo selectedCard = cardInfoController.getSelectedCard();

                if(selectedCard != null) {
                    String cardId = selectedCard.getCardId();
                    // A detail that does not equal the selected card id is ignored, so no success
                    // message is shown and the lists are kept.
                    if (((DetailResponse) event).getDetail().equals(cardId)) {
                        cardInfoController.clearLists();
                        cardInfoController.clearCardDetails();
                        showDeleteSuccess();
                        refreshWallet();
                    }
                }
            }
        }
    }

    public void redeemEGift(String code) {
        showLoading();
        cardManagerService.createVirtualCardToken(code);
    }

    private void showTabsFragment() {
        // commit throws IllegalStateException after the activity state is saved. Here that, and
        // any other exception, is logged and the tabs are not shown.
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.wallet_content_fragment, WalletTabsFragment.newInstance(), TAG)
                    .commit();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private void showContentState() {
        // Content, error and loading release the details view; empty does not, because onEntrySelected
        // displays details in that state. Each helper also records the index that onBackPressed
        // reads.
        walletDetailsView.release();
        walletContentFrame.setViewState(MultiStateLinearLayout.ViewState.CONTENT);
        walletSessionManager.setSelectedIndex(0);
    }

    private void showErrorState() {
        walletDetailsView.release();
        walletContentFrame.setViewState(MultiStateLinearLayout.ViewState.ERROR);
        walletSessionManager.setSelectedIndex(2);
    }

    private void showEmptyState() {
        walletContentFrame.setViewState(MultiStateLinearLayout.ViewState.EMPTY);
        walletSessionManager.setSelectedIndex(3);
    }

    private void showLoadingState() {
        walletDetailsView.release();
        walletContentFrame.setViewState(MultiStateLinearLayout.ViewState.LOADING);
        walletSessionManager.setSelectedIndex(1);
    }

    public void addCard(String pin) {
        // Used only when the PIN is locked. It sends the member id and the PIN to getWallet.
        cardManagerService.getWallet(memberSessionManager.getMemberId(), pin);
    }

    public void fetchCard(String pin) {
        cardManagerService.updateWallet(memberSessionManager.getMemberId(), pin);
    }

    private void loadCardDetails() {
        WrappedString cardRef = cardInfoController.getCardRef();
        // Without a stored card reference, nothing happens, and the loading view is not shown.
        if (cardRef != null) {
            showLoading();
            cardManagerService.addWalletEntry(memberSessionManager.getMemberId(), cardRef.getValue());
        }
    }

    public void createWallet(String cardNumber, String cvv, String expiration) {
        showLoading();
        // Only the card number goes through digitsOnly. The security code and date are sent as
        // given.
        cardManagerService.createCardToken(CurrencyUtils.digitsOnly(cardNumber), cvv,
                expiration);
    }

    public void showLoginRequired() {
        // Its OK and cancel buttons come back through onButtonClicked.
        MaterialDialog.show(getFragmentManager(),
                getString(R.string.login_required),
                getString(R.string.login_required_wallet),
                getString(R.string.login),
                getString(R.string.cancel));
    }

    private void showDeleteSuccess() {
        SimpleDialog.showTitledMessage(this.getFragmentManager(), getString(R.string.wallet_delete_success_title),
                getString(R.string.wallet_delete_success_body));
    }

    public void showNewWalletDialog() {
        // When confirmed, pressing any button of the two-button dialog loads the card details.
        // Otherwise the plain info dialog is shown.
        if (walletSessionManager.confirmed) {
            GCDialog info = GCDialog.newInstance(
                    getString(R.string.new_wallet_dialog),
                    getString(R.string.new_wallet_body));
            info.setListener(btn -> {
                loadCardDetails();
            });
            info.show(getFragmentManager(), TAG);
        } else {
            showWalletInfo(null);
        }
    }

    private void handleConnectionError(ApiError error) {
        // Two stages follow. First, the error message is matched against request URLs to pick a
        // dialog or view. Then pending, confirmed and the selected index pick a follow-up message.
        // An early return on status 400 skips the second stage.
        LoadingFragment.dismiss(getFragmentManager());
        showContent();
        String member_id = memberSessionManager.getMemberId();

        if (!TextUtils.isEmpty(member_id)) {

            // networkResponse is read only when a Volley error is attached. It stays null when no
            // HTTP response came back, so each status check tests it for null.
            NetworkResponse volleyError = null;
            if(error.getVolleyError() != null) {
                volleyError = error.getVolleyError().networkResponse;
            }

            if (error.getMessage().equals(WalletUtils.buildEntriesUrl(member_id))) {
                GCDialog info = GCDialog.newInstance(
                        getString(R.string.error_title),
                        getString(R.string.error_connection_wallet));
                info.setListener(btn -> {
                    // Button 0 goes home. Any other button shows loading and retries the wallet
                    // card request.
                    if (btn == 0) {
                        HomeActivity.startNewTask(this);
                    } else {
                        showLoading();
                        cardManagerService.getWalletCard(member_id);
                    }
                });
                info.show(getFragmentManager(), TAG);
            }
            // For the wallet URL: 400 returns at once, 404 shows the create-PIN view, and 500
            // offers a retry of the summary request. Any other status, or no response, shows
            // nothing in this block.
            if (error.getMessage().equals(cardManagerService.walletUrl(member_id))) {

                // Ignore 400
                if(volleyError != null && volleyError.statusCode == 400) {
                    return ;

                } else if (volleyError != null && volleyError.statusCode == 404) {
                    showPinEntry();
                } else {

                    if (volleyError != null && volleyError.statusCode == 500 ) {
                        GCDialog info = GCDialog.newOneButtonInstance(
                                getString(R.string.error_title),
                                getString(R.string.error_connection_wallet));
                        info.setListener(btn -> {
                            showLoading();
                            cardManagerService.getWalletSummary(member_id);
                        });
                        info.show(getFragmentManager(), TAG);
                    }
                }
            }
            // A failure on this fixed token URL shows only the generic connection error here.
            if (error.getMessage().equals("https://www.vendor.example/api/cards/tokens")) {
                SimpleDialog.showConnectionError(this);
            }

        } else {
            // Without a member id, the one dialog offered leads back home.
            GCDialog info = GCDialog.newOneButtonInstance(
                    getString(R.string.error_title),
                    getString(R.string.error_connection_wallet));
            info.setListener(btn -> {
                HomeActivity.startNewTask(this);
            });
            info.show(getFragmentManager(), TAG);
        }

        // A pending scan result is cleared here, the tabs come back, and a create error is shown.
        // A confirmed flow shows the same error but keeps confirmed set.
        if (walletSessionManager.pending) {
            showContentState();
            showTabsFragment();
            walletSessionManager.pending = false;
            SimpleDialog.showMessage(this.getFragmentManager(), getString(R.string.wallet_create_error));
        } else if (walletSessionManager.confirmed) {
            SimpleDialog.showMessage(this.getFragmentManager(), getString(R.string.wallet_create_error));
        } else {
            String errorMsg = error.getMessage();
            // The generic message is skipped when the error text is empty, contains that
            // transactions query, or when the frame is not in the content state (index 0).
            if (!TextUtils.isEmpty(errorMsg) && !errorMsg.contains("transactions?days=777") &&
                    walletSessionManager.getSelectedIndex() == 0) {
                if (eGiftRedemptionManager.hasPendingRedemption) {
                    // Replacing the intent removes the "EGT" extra, so onPinAccepted will not try
                    // to redeem the same code again.
                    setIntent(new Intent());
                    eGiftRedemptionManager.clearPending();
                    GCDialog info = GCDialog.newOneButtonInstance(
                            getString(R.string.wallet_add_egift_error_title),
                            getString(R.string.wallet_add_egift_error_body));
                    info.setListener(btn -> {
                        refreshWallet();
                    });
                    info.show(getFragmentManager(), TAG);
                } else {
                    SimpleDialog.showConnectionError(this);
                }
            }
        }
    }

    private void handleTimeout() {
        // A confirmed flow without a card reference cannot continue. It shows the timeout dialog
        // and clears confirmed, so a later call refreshes instead.
        if (walletSessionManager.confirmed) {
            if (cardInfoController.getCardRef() == null) {
                GCDialog info = GCDialog.newOneButtonInstance(
                        getString(R.string.wallet_timeout_title),
                        getString(R.string.wallet_timeout_body));
                info.setListener(btn -> {
                    HomeActivity.startNewTask(this);
                });
                info.show(getFragmentManager(), TAG);
                walletSessionManager.confirmed = false;
            } else {
                loadCardDetails();
            }
        } else {
            refreshWallet();
        }
    }

    public void refreshWallet() {
        // The wallet is requested again only when both lists are null. If either one is set, the
        // cached lists are shown.
        if (cardInfoController.walletCardList == null && cardInfoController.cardList == null) {
            requestWalletToken();
        } else {
            showContent();
            showContentState();
            showTabsFragment();
        }
    }

    public void requestWalletToken() {
        showLoading();

        String member_id = memberSessionManager.getMemberId();
        // An empty member id posts SessionExpiredEvent instead of making a request. The loading
        // view set above stays.
        if (!TextUtils.isEmpty(member_id)) {
            cardManagerService.getWalletCard(member_id);
        } else {
            bus.post(new SessionExpiredEvent());
        }
    }

    public void checkMemberSession() {
        if (!memberSessionManager.hasValidToken()) {
            showLoginRequired();
        } else {
            // A valid token continues to the lookup check. Otherwise the login dialog is shown and
            // nothing is requested.
            checkCardInfo();
        }
    }

    private void checkCardInfo() {
        // A cached lookup result skips the summary request and goes straight to the attempts
        // check.
        if (cardInfoController.getLookupResult() == null) {
            cardManagerService.getWalletSummary(memberSessionManager.getMemberId());
        } else {
            checkPinAttempts();
        }
    }

    private void checkPinAttempts() {
        // Fewer than five attempts shows the enter-PIN view. For example, 4 attempts shows the
        // view, while 5 or more locks the wallet through showInvalidPin.
        if (pinValidator.getAttempts() < 5) {
            showContent();
            showErrorState();
            walletPinView.showEnterPin(walletContentFrame, this);
        } else {
            showInvalidPin();
        }
    }

    private void showPinEntry() {
        // Reached when the wallet URL fails with 404. It shows the create-PIN view in the error
        // state, which sets selected index 2.
        showContent();
        showErrorState();
        walletPinView.showCreatePin(walletContentFrame, this);
    }

    private void showInvalidPin() {
        // pinLocked is set before the dialog appears, so onStart and onPinEntered treat the wallet
        // as locked even if the dialog is dismissed.
        walletSessionManager.pinLocked = true;

        GCDialog info = GCDialog.newInstance(
                getString(R.string.invalid_pin_title),
                getString(R.string.invalid_pin_body));
        // Button 1 opens login. Any other button resets the PIN state first and then goes home.
        // Both close this screen.
        info.setListener(btn -> {
            if (btn == 1) {
                LoginActivity.start(this);
                finish();
            } else {
                walletSessionManager.resetPinState();
                HomeActivity.startNewTask(this);
                finish();
            }
        });
        info.show(getFragmentManager(), TAG);
    }

    /**
     * Determines if the Activity was started from {@link WalletTransactionsActivity}.
     *
     * @param data intent used to start the Activity
     * @return true if the intent carries the wallet extra
     */
    private boolean hasWalletExtra(@Nullable Intent data) {
        // A null intent counts as having no extra.
        return data != null ? data.hasExtra("ae") : false;
    }
}
