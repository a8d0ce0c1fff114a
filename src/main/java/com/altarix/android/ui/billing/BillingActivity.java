/*
 * Runs the billing step of checkout as a three-page vertical pager and feeds bus events,
 * permission results and activity results into it. Injected collaborators are filled in onCreate
 * before anything else runs. The pager is bound and configured only after the layout is inflated.
 * While the activity is started it listens on the bus: terms events move it between the form on
 * page 0, page 1 and the create-a-card page 2, and each page change posts a BillingStateEvent.
 * Confirming the abandon dialog resets the cart, session, gifts and card-creation state, then
 * restarts at the home screen.
 */
package com.altarix.android.ui.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.member.CardSelection;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.LabelPair;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.billing.terms.TermsAgreedEvent;
import com.altarix.android.ui.billing.terms.TermsDismissedEvent;
import com.altarix.android.ui.billing.terms.TermsUpdatedEvent;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.MaterialDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.ui.shipping.ShippingActivity;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.utils.CardScanner;
import com.altarix.android.utils.permissions.PermissionDeniedEvent;
import com.altarix.android.utils.permissions.PermissionGrantedEvent;
import com.altarix.android.utils.permissions.PermissionUtils;
import com.altarix.android.utils.views.LockedVerticalViewPager;

import javax.inject.Inject;

/**
 * Takes expiration picks from MaterialDialog and posts them on the bus for whichever subscriber
 * fills the field.
 */
public class BillingActivity extends BaseActivity implements MaterialDialog.ExpirationPickerListener {
    @Inject
    AnalyticsTracker analyticsModule;
    @Inject
    ContactPicker contactsAssistant;
    @Inject
    CardScanner cardIOImplementation;
    @Inject
    SubmissionApi submissionService;
    @Inject
    CacModel cacController;
    @Inject
    CreateACardNavigator cacNavigator;
    @Inject
    ShoppingCart shoppingCart;
    @Inject
    SessionState infoController;
    @Inject
    CardSelection paymentMethodManager;
    @Inject
    VirtualGiftsPresenter virtualGiftsPresenter;
    @Inject
    EventSink bus;
    @BindView(R.id.billing_viewpager)
    LockedVerticalViewPager viewPager;
    /**
     * Created once per activity instance in setupViewPager and reused if that method runs again.
     */
    private BillingPagerAdapter pagerAdapter;

    public static void launchFromShipping(ShippingActivity activity) {
        Intent intent = new Intent(activity, BillingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The context must be an Activity, because it is cast to apply the slide transition. The extra
     * uses the same string as key and value, and this class never reads it.
     */
    public static void launchForEgift(Context activity) {
        Intent intent = new Intent(activity, BillingActivity.class);
        intent.putExtra("egiftTag","egiftTag");
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and every later step, because the next lines
        // already read the injected analytics field.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        analyticsModule.trackScreen(getString(R.string.label_billing));
        initViews(this);
        inflateWithTitleRes(R.layout.activity_billing, R.string.label_billing);
        // Binding must come after inflation so the pager view exists. It must also come before
        // setupViewPager, which reads that view.
        ButterKnife.bind(this);
        setupAbandonButton();
        setupViewPager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because it registers in onStart and unregisters in onStop, this activity gets bus events
        // only while it is visible.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array is ignored. For request code 123 the checked permissions are
        // posted as a granted event, and for 345 as a denied event. Other codes post nothing.
        if (permissions.length > 0) {
            if (123 == requestCode) {
                bus.post(new PermissionGrantedEvent(PermissionUtils.checkPermissions(this, permissions)));
            }
            if (345 == requestCode) {
                bus.post(new PermissionDeniedEvent(PermissionUtils.checkPermissions(this, permissions)));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the contact picker first, whatever its request code.
        contactsAssistant.onContactPicked(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // result of the card scan screen
        if (999 == requestCode) {
            cardIOImplementation.onScanData(data);
        }
    }

    @Override
    public void onExpirationSet(int month, int year) {
        // Month and year are sent as plain decimal strings, so March arrives as "3" with no
        // leading zero.
        LabelPair p = new LabelPair(String.valueOf(month), String.valueOf(year));
        bus.post(p);
    }

    @Override
    public void onBackPressed() {
        // secondary pages return to the billing form, the form itself leaves to home
        if(viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 1){
            viewPager.setCurrentItem(0, true);
        }else {
            HomeActivity.startNewTask(this);
        }
    }

    @com.squareup.otto.Subscribe
    public void busEvent(BaseResult event) {
        // The three checks are independent. TermsAgreedEvent stores its agreed flag as the locked
        // state and returns to page 0, TermsUpdatedEvent opens page 2, and TermsDismissedEvent
        // toggles pages.
        if (event instanceof TermsAgreedEvent) {
            infoController.setLocked(((TermsAgreedEvent) event).getAgreed());
            viewPager.setCurrentItem(0, true);
        }

        if (event instanceof TermsUpdatedEvent) {
            showCreateACardPage();
        }
        if (event instanceof TermsDismissedEvent) {
            togglePage();
        }
    }

    private void setupAbandonButton() {
        getDeleteView(this).setOnClickListener(view -> showAbandonDialog());
    }

    private void showAbandonDialog() {

        GCDialog dialog = GCDialog.newInstance(getString(R.string.confirm_abandon), getString(R.string.confirm_abandon_cac));
        dialog.setListener(which -> {
            // Only choice 1 abandons the purchase; any other value does nothing here.
            if (1 == which) {
                completePurchase();
            }
        });
        dialog.show(getFragmentManager(), BillingActivity.class.getSimpleName());
    }

    private void setupViewPager() {
        if (null == pagerAdapter) {
            pagerAdapter = new BillingPagerAdapter(getFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        // The pager is disabled and has no overscroll effect; this class changes pages itself
        // through setCurrentItem.
        viewPager.setEnabled(false);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 reports whether a card group exists; pages 1 and 2 always post
                // false.
                if(position == 0){
                    bus.post(new BillingStateEvent(paymentMethodManager.hasCardGroup()));
                }else{
                    bus.post(new BillingStateEvent(false));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showCreateACardPage() {
        viewPager.setCurrentItem(2,true);
    }

    /**
     * From page 0 it moves to page 1; from page 1 or page 2 it returns to page 0.
     */
    private void togglePage() {
        int current = viewPager.getCurrentItem();
        if (current == 0) {
            viewPager.setCurrentItem(1,true);
        } else {
            viewPager.setCurrentItem(0,true);
        }
    }

    private void completePurchase() {
        // This call runs before shoppingCart.clear below, so it uses the session key the cart
        // holds at that moment.
        submissionService.deleteSubmission(shoppingCart.getSessionKey());
        infoController.resetState();
        virtualGiftsPresenter.reset();
        // The create-a-card navigator goes back to page 1 along with the other resets.
        cacNavigator.setCurrentPage(1);
        cacController.reset();
        shoppingCart.clear();
        // Replacing the intent drops extras such as the e-gift tag. Home is then started as a new
        // task and this activity finishes.
        setIntent(new Intent());
        HomeActivity.startNewTask(this);
        finish();
    }
}
