/*
 * Activity that shows the cart, validates it with the server and starts checkout. Each start
 * method tags the launching Intent with an action extra. onStart reads that extra, may add a newly
 * built card or virtual item to the shared ShoppingCart, then inflates the layout, registers on
 * the event bus and sends the cart for validation. Server replies arrive as bus events in
 * busEvent, which shows totals, requests a submission and finally routes the user to billing,
 * shipping or login. onStop unregisters from the bus, so replies posted while the activity is
 * stopped are not handled here.
 */
package com.altarix.android.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.checkout.model.Order;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.DetailResponse;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.billing.BillingActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.model.ItemList;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.shipping.ShippingActivity;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.math.RoundingMode;
import java.util.Locale;

import javax.inject.Inject;

public class ShoppingCartActivity extends BaseActivity {

    /**
     * Used as the fragment tag for the error dialog.
     */
    public static final String TAG = ShoppingCartActivity.class.getName();

    //<editor-fold desc="@Inject">
    @Inject ShoppingCart shoppingCart;
    @Inject CacModel cacLocalModel;
    @Inject SubmissionApi submissionService;
    @Inject EventSink bus;
    @Inject VirtualGiftsPresenter virtualGiftsPresenter;
    @Inject KeySetStore cookieJar;
    @Inject MemberStore memberSessionManager;
    @Inject Gson gson;
    //</editor-fold>

    //<editor-fold desc="@BindView">
    @BindView(R.id.list_cart_items)
    ListView listCartItems;
    @BindView(R.id.txt_cart_quantity)
    TextView txtQty;
    @BindView(R.id.txt_cart_subtotal)
    TextView txtSubtotal;
    @BindView(R.id.txt_cart_total)
    TextView txtTotal;
    @BindView(R.id.btn_cart_continue)
    View btnContinueShopping;
    @BindView(R.id.btn_cart_checkout)
    View btnCheckout;
    //</editor-fold>

    //<editor-fold desc="Class implementation">
    public static void start(@NonNull Activity def) {
        Intent showCart = new Intent(def, ShoppingCartActivity.class);
        showCart.putExtra("action", "na");
        def.startActivity(showCart);
        def.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * This action makes handleIntent build a card item from CacModel and add it.
     */
    public static void startAddPlastic(@NonNull Activity def) {
        Intent showCart = new Intent(def, ShoppingCartActivity.class);
        showCart.putExtra("action", "add_plastic");
        def.startActivity(showCart);
        def.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * This action makes handleIntent build an item from VirtualGiftsPresenter and add it.
     */
    public static void startAddVirtual(@NonNull Activity def) {
        Intent showCart = new Intent(def, ShoppingCartActivity.class);
        showCart.putExtra("action", "add_virtual");
        def.startActivity(showCart);
        def.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void startFromContext(@NonNull Context context) {
        Intent showCart = new Intent(context, ShoppingCartActivity.class);
        showCart.putExtra("action", "na");
        context.startActivity(showCart);

        // A custom transition needs an Activity; any other context starts the cart without one.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
        }
    }
    ///</editor-fold>

    //<editor-fold desc="Lifecycle">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here because onStart calls handleIntent, which uses the injected
        // fields.
        getInjectionComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first, so the cart is revalidated each time the
        // activity becomes visible.
        handleIntent(getIntent());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The view teardown and bus unregistration pair with the inflate and register done in
        // handleIntent on the next onStart.
        clearContentView();
        bus.unregister(this);
    }
    //</editor-fold>

    //<editor-fold desc="Overriden methods">
    @Override
    public void onBackPressed() {
        // Back always starts the home screen instead of returning to the previous one.
        HomeActivity.startNewTask(this);
    }

    @Subscribe
    public void busEvent(NetworkResponse response){
        // The checks are separate ifs, not else-ifs, so a response matching several types runs
        // each matching block.
        if(response instanceof ApiError){
            // Re-enables the checkout button that the click handler disabled, allowing another
            // attempt after an error.
            btnCheckout.setEnabled(true);
            LoadingFragment.dismiss(getFragmentManager());
            showCheckoutError();
        }

        if(response instanceof Order){
            shoppingCart.setRequest((Order) response);
            showCartTotals(shoppingCart.getRequest());
        }

        if(response instanceof DetailResponse){
            // Sends the current cart JSON as a submission.
            submissionService.createSubmission(shoppingCart.getCartJson());
        }

        if(response instanceof ItemList){
            // The card model is stored before navigating, so later screens can read it through
            // getCardModel.
            shoppingCart.setCardModel((ItemList) response);
            proceedToCheckout();
            LoadingFragment.dismiss(getFragmentManager());
        }

    }
    ///</editor-fold>

    //<editor-fold desc="Methods">
    public void validateCart() {
        // The loading indicator is dismissed in showCartTotals when an Order arrives, or by the
        // ApiError branch.
        LoadingFragment.show(getFragmentManager());
        submissionService.validateCart(shoppingCart.getCartJson());
    }

    public void proceedToCheckout() {
        // Without a valid token the user goes to login. With one, CartItemUtils.hasOnlyEGiftItems
        // picks billing or shipping.
        if (memberSessionManager.hasValidToken()) {
            if (CartItemUtils.hasOnlyEGiftItems(shoppingCart.getItems())) {
                BillingActivity.launchForEgift(this);
            } else {
                ShippingActivity.start(this);
            }
        } else {
            LoginActivity.start(this);
        }
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // A missing extra is skipped without error, and so is any action such as "na" that no
            // case matches.
            String action = intent.getStringExtra("action");

            if (action != null) {
                switch (action) {
                    case "add_plastic":
                        CardCartItem cardItem = cacLocalModel.createCartItem();
                        // An invalid item is not added; the error dialog's only button sends the
                        // user home.
                        if (cardItem.isInvalid()) {
                            showCartError();
                        } else {
                            shoppingCart.addItem(cardItem);
                            // The source model is reset only after a successful add.
                            cacLocalModel.reset();
                        }
                        break;
                    case "add_virtual":
                        VirtualCartItem virtualCartItem = virtualGiftsPresenter.buildCartEntry();
                        if (virtualCartItem.isInvalid()) {
                            showCartError();
                        } else {
                            shoppingCart.addItem(virtualCartItem);
                            virtualGiftsPresenter.reset();
                        }
                        break;
                }
            }

            // Replacing the Intent drops the action extra. A later onStart, such as after
            // returning from another screen, therefore does not add the same item again and only
            // redraws and revalidates the cart.
            setIntent(new Intent());
            // Registering before validateCart lets the reply to the validation request reach
            // busEvent.
            bus.register(this);
            initViews(this);
            inflateWithTitleRes(R.layout.activity_shopping_cart, R.string.label_cart);
            // Binding has to follow inflation because the bound views exist only after the layout
            // is set.
            ButterKnife.bind(this);
            validateCart();
        }
    }

    private void showCartError() {
        GCDialog dialog = GCDialog.newOneButtonInstance(getString(R.string.error_cart), getString(R.string.error_cart_body));
        dialog.setListener(result -> HomeActivity.startNewTask(this));
        dialog.show(getFragmentManager(), TAG);
    }

    private void showCartTotals(Order request) {
        LoadingFragment.dismiss(getFragmentManager());
        // Locale.US keeps the digit formatting the same whatever the device locale is.
        txtQty.setText(String.format(Locale.US, getString(R.string.variable), shoppingCart.getItemCount()));
        // Totals are rounded to cents with HALF_UP: 19.995 becomes 20.00 and 7.5 becomes 7.50.
        txtSubtotal.setText(String.format(Locale.US, getString(R.string.dollars), request.getChargeTotals().getValueLoad().setScale(2, RoundingMode.HALF_UP).toString()));
        txtTotal.setText(String.format(Locale.US, getString(R.string.dollars), request.getChargeTotals().getTotal().setScale(2, RoundingMode.HALF_UP).toString()));

        listCartItems.setAdapter(new CartItemAdapter(shoppingCart.getItems()));

        btnContinueShopping.setOnClickListener(view -> HomeActivity.startNewTask(this));
        btnCheckout.setOnClickListener(view -> {
            // Disabling the button and showing the loading indicator block repeated taps. The
            // terms request uses the order id that setRequest stored as the session key.
            btnCheckout.setEnabled(false);
            LoadingFragment.show(getFragmentManager());
            submissionService.getTerms(shoppingCart.getSessionKey());
        });
    }

    private void showCheckoutError() {
        SimpleDialog.showMessage(getFragmentManager(), getString(R.string.cart_checkout_error));
    }
    //</editor-fold>
}
