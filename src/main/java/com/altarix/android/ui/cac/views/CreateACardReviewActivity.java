/*
 * Shows a review of one card item that is already in the shopping cart, found by the index that
 * startWithCartIndex puts in the launch intent. Each onStart inflates and binds the layout, then
 * fills the card face (switchViewState), the summary the user can edit (bindCartItem), the edit
 * buttons and the delete action; a missing index or item shows an error dialog that leads back to
 * the cart. Each edit button passes the item to the navigator and removes it from the cart.
 * Confirming deletion removes the item, drops the server submission once the cart is empty, resets
 * navigator and session state and restarts at home. Back always goes to the cart screen.
 */
package com.altarix.android.ui.cac.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacGift;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DateUtils;

import javax.inject.Inject;

public class CreateACardReviewActivity extends BaseActivity {
    private static final String CLASS_NAME = CreateACardReviewActivity.class.getName();
    /**
     * Intent extra key for the cart position; onStart reads it with -1 as the marker for an absent
     * extra.
     */
    private static final String CART_ITEM_INDEX = "cart_index";

    /**
     * The value, fees and total rows are only filled when the gift has a denomination.
     */
    @BindView(R.id.txt_value_value)
    TextView txtValueValue;
    @BindView(R.id.txt_value_fees)
    TextView txtValueFees;
    @BindView(R.id.txt_value_total)
    TextView txtValueTotal;
    @BindView(R.id.frame_edit_value)
    View btnEditValue;

    @BindView(R.id.frame_edit_design)
    View btnEditDesign;
    @BindView(R.id.card_cac_review)
    View cacCard;
    @BindView(R.id.img_cac_cropped)
    ImageView imgCard;
    @BindView(R.id.txt_tineye_warning)
    TextView txtTinEye;

    @BindView(R.id.img_bug_logo)
    ImageView imgBugLogo;
    @BindView(R.id.month_year)
    View monthYear;
    @BindView(R.id.txt_card_debit)
    View cardDebit;
    @BindView(R.id.txt_card_recipient)
    TextView txtCardRecipient;
    @BindView(R.id.txt_card_message)
    TextView txtCardMessage;
    @BindView(R.id.txt_card_expire)
    TextView txtCardExpiration;
    @BindView(R.id.txt_card_number)
    TextView txtCardNumber;
    @BindView(R.id.good_thru)
    TextView txtGoodThru;

    @BindView(R.id.frame_edit_emboss)
    View btnEditEmboss;
    @BindView(R.id.txt_emboss_name)
    TextView txtEmbossName;
    @BindView(R.id.txt_emboss_message)
    TextView txtEmbossMessage;

    @BindView(R.id.frame_edit_greeting)
    View btnEditGreeting;
    @BindView(R.id.txt_message_from)
    TextView txtGreetingFrom;
    @BindView(R.id.frame_edit_message)
    View btnEditMessage;
    @BindView(R.id.txt_message_message)
    TextView txtGreetingMessage;
    @BindView(R.id.img_cac_review_greeting)
    ImageView imgGreetingCard;

    /**
     * These are injected in onCreate, so they are set before onStart reads the cart.
     */
    @Inject
    SessionState consumerInfoController;
    @Inject
    ShoppingCart shoppingCart;
    @Inject
    ShoppingApi createACardNetworkService;
    @Inject
    SubmissionApi submissionService;
    @Inject
    CreateACardNavigator createACardNavigator;
    @Inject
    AnalyticsTracker analyticsModule;

    //region lifecycle.
    public static void startWithCartIndex(Context context, int index) {
        // The index is a position in shoppingCart, read back in onStart.
        Intent intent = new Intent(context, CreateACardReviewActivity.class);
        intent.putExtra(CART_ITEM_INDEX, index);
        context.startActivity(intent);
        // The slide animation is only applied when the caller is an Activity, because
        // overridePendingTransition exists only on Activity.
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInjectionComponent().inject(this);
        // The screen is tracked only on first creation, not when the activity is rebuilt from
        // saved state, for example after rotation.
        if (savedInstanceState == null) {
            analyticsModule.trackScreen(getString(R.string.screen_review));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViews(this);
        // The layout is inflated and bound on every onStart and cleared in onStop, so views and
        // listeners are rebuilt each time the screen becomes visible. Inflation must come before
        // ButterKnife.bind, which looks the ids up in the inflated content.
        inflateWithTitleRes(R.layout.activity_cac_review, R.string.label_review);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            int cartItemIndex = intent.getIntExtra(CART_ITEM_INDEX, -1);
            if (cartItemIndex != -1) {
                // The cast assumes the item at this index is a CardCartItem; any other item type
                // throws ClassCastException here.
                final CardCartItem item = (CardCartItem) shoppingCart.getItem(cartItemIndex);
                if (item != null) {
                    switchViewState(item.gift);
                    bindCartItem(item);
                    setEditListeners(item, cartItemIndex);
                    // The lambda captures the index, so delete confirmation removes whatever the
                    // cart holds at that position.
                    getDeleteView(this).setOnClickListener((view) -> confirmOrder(cartItemIndex));
                } else {
                    showErrorDialog();
                }
            } else {
                showErrorDialog();
            }
        } else {
            showErrorDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the inflation in onStart, so the next onStart starts from an empty content
        // view.
        clearContentView();
    }

    @Override
    public void onBackPressed() {
        // Back skips any earlier screen and opens the cart; the error dialog also leaves through
        // this method.
        ShoppingCartActivity.start(this);
    }

    //endregion

    //region UI.
    private void showErrorDialog() {
        // One-button dialog; whichever button is pressed, the listener calls onBackPressed and so
        // returns to the cart.
        GCDialog gcDialog = GCDialog.newOneButtonInstance(getString(R.string.error_review_order), getString(R.string.error_review_screen));
        gcDialog.setListener((whichButton) -> onBackPressed());
        gcDialog.show(getFragmentManager(), CLASS_NAME);
    }

    private void switchViewState(CacGift cac) {
        if (cac.photoUri != null) {
            // Posted so that it runs after cacCard has been measured; width is height times
            // 1.5625, e.g. a measured height of 320 px gives a width of 500 px.
            cacCard.post(() -> {
                cacCard.getLayoutParams().width = (int) (cacCard.getMeasuredHeight() * 1.5625f);       //1000/640
            });
            Glide.with(this).load(cac.photoUri).centerCrop().crossFade().into(imgCard);
        }

        // Empty or null emboss fields leave the layout's own text on the card face.
        if (!TextUtils.isEmpty(cac.embossName)) {
            txtCardRecipient.setText(cac.embossName);
        }
        if (!TextUtils.isEmpty(cac.embossMessage)) {
            txtCardMessage.setText(cac.embossMessage);
        }
        if (!TextUtils.isEmpty(cac.network)) {
            // Only the exact lowercase string "mastercard" picks that layout; any other non-empty
            // network takes showVisaCard, and an empty or null network leaves the card face as
            // inflated.
            if (cac.network.equals("mastercard")) {
                showMastercardCard();
            } else {
                showVisaCard();
            }
        }
        // The expiry comes from DateUtils, not from the gift.
        txtCardExpiration.setText(DateUtils.getCardExpiry());
    }

    //Bind the stuff the user can edit.
    private void bindCartItem(CardCartItem cartItem) {

        // Emboss values
        if (!TextUtils.isEmpty(cartItem.gift.embossName)) {
            // The name is inserted into a format string resource, so the label text around it
            // comes from resources.
            String embFrom = String.format(getString(R.string.cac_review_emboss_name), cartItem.gift.embossName);
            txtEmbossName.setText(embFrom);
        }
        if (!TextUtils.isEmpty(cartItem.gift.embossMessage)) {
            String embMsg = String.format(getString(R.string.cac_review_emboss_msg), cartItem.gift.embossMessage);
            txtEmbossMessage.setText(embMsg);
        }

        if (cartItem.gift.denomination != null) {
            // Card value
            txtValueValue.setText("");
            txtValueFees.setText("");
            txtValueTotal.setText("");
            // Fees and total come from the cart item's own methods, not computed here;
            // toPlainString gives plain digits without exponent notation before CurrencyUtils
            // formats them.
            String txValueValue = String.format(getString(R.string.cac_review_value_value), CurrencyUtils.formatAmount(cartItem.gift.denomination.toPlainString()));
            txtValueValue.setText(txValueValue);
            String txValueFees = String.format(getString(R.string.cac_review_value_fees), CurrencyUtils.formatAmount(cartItem.getFees().toPlainString()));
            txtValueFees.setText(txValueFees);
            String txValueTotal = String.format(getString(R.string.cac_review_value_total), CurrencyUtils.formatAmount(cartItem.getTotal().toPlainString()));
            txtValueTotal.setText(txValueTotal);
        }

        //Greeting card values.
        if (cartItem.gift.isWithoutPanel3()) {
            // In this branch the From line is hidden when carrierFrom is empty, and the greeting
            // image is always the fixed carrier drawable.
            if (TextUtils.isEmpty(cartItem.gift.carrierFrom)) {
                txtGreetingFrom.setVisibility(View.GONE);
            } else {
                txtGreetingFrom.setVisibility(View.VISIBLE);
                String text = String.format(getString(R.string.cac_review_msg_from), cartItem.gift.carrierFrom);
                txtGreetingFrom.setText(text);
            }
            //Set design.
            Glide.with(this).load(R.drawable.ic_carrier).centerCrop().into(imgGreetingCard);

            //Set message text.
            if (!TextUtils.isEmpty(cartItem.gift.carrierMessage)) {
                String msg = String.format(getString(R.string.cac_review_msg_msg), cartItem.gift.carrierMessage);
                txtGreetingMessage.setText(msg);
            }
        }

        //Only do this if the user chose an ECard.
        else if (cartItem.design != null) {
            // When the gift is not without panel 3 and the item has a design, the design image and
            // panel3Text are shown with no From line; if neither branch applies the greeting views
            // keep their inflated state.
            txtGreetingFrom.setVisibility(View.GONE);
            //Set design.
            Glide.with(this).load(cartItem.design.imageUrl).centerCrop().into(imgGreetingCard);

            //Set message text.
            String text = String.format(getString(R.string.cac_review_msg_msg), cartItem.gift.panel3Text);
            txtGreetingMessage.setText(text);

        }

        // The warning appears only when minValue is above 10: 11 shows it, 10 leaves the view as
        // inflated.
        if (cartItem.predesignId != null && ((cartItem.predesignId.minValue > 10))) {
            txtTinEye.setText(String.format(getString(R.string.error_tineye_warning), cartItem.predesignId.minValue));
            txtTinEye.setVisibility(View.VISIBLE);
        }
    }

    private void setEditListeners(@NonNull final CardCartItem cartItem, int cartItemIndex) {
        // Each of the five edit buttons passes the same item to the navigator with a different
        // step number (1 to 5), then removes the item at the captured index from the cart;
        // navigation starts before the removal.
        btnEditDesign.setOnClickListener((view) -> {
            createACardNavigator.editFromReview(CreateACardReviewActivity.this, 1, cartItem);
            shoppingCart.removeItem(cartItemIndex);
        });
        btnEditEmboss.setOnClickListener((view) -> {
            createACardNavigator.editFromReview(CreateACardReviewActivity.this, 2, cartItem);
            shoppingCart.removeItem(cartItemIndex);
        });
        btnEditValue.setOnClickListener((view) -> {
            createACardNavigator.editFromReview(CreateACardReviewActivity.this, 3, cartItem);
            shoppingCart.removeItem(cartItemIndex);
        });
        btnEditGreeting.setOnClickListener((view) -> {
            createACardNavigator.editFromReview(CreateACardReviewActivity.this, 4, cartItem);
            shoppingCart.removeItem(cartItemIndex);
        });
        btnEditMessage.setOnClickListener((view) -> {
            createACardNavigator.editFromReview(CreateACardReviewActivity.this, 5, cartItem);
            shoppingCart.removeItem(cartItemIndex);
        });
    }

    private void showVisaCard() {
        // monthYear is made INVISIBLE rather than GONE, so it keeps its space in the card layout.
        cardDebit.setVisibility(View.VISIBLE);
        monthYear.setVisibility(View.INVISIBLE);

        setCardNumber(getString(R.string.card_number_recipient));

        txtGoodThru.setText(getString(R.string.card_good_thru));
        // The logo load is posted to the view's queue, so it runs on a later pass of the main
        // thread.
        imgBugLogo.post(() -> Glide.with(CreateACardReviewActivity.this).load(R.drawable.ic_visa_oncard).into(imgBugLogo));
    }

    private void showMastercardCard() {
        // Mirror of showVisaCard: the visibilities of cardDebit and monthYear are swapped, and the
        // number, thru label and logo differ.
        cardDebit.setVisibility(View.INVISIBLE);
        monthYear.setVisibility(View.VISIBLE);

        setCardNumber(getString(R.string.mc_card_number));

        txtGoodThru.setText(getString(R.string.card_valid_thru));
        imgBugLogo.post(() -> Glide.with(CreateACardReviewActivity.this).load(R.drawable.ic_mc_oncard).into(imgBugLogo));
    }

    private void setCardNumber(String number) {
        // The number text gets letter spacing of 0.3 through CurrencyUtils before it is shown.
        txtCardNumber.setText(CurrencyUtils.applyLetterSpacing(number, 0.3f));
    }

    //endregion

    //region Actions.
    private void confirmOrder(int cartItemIndex) {
        GCDialog dialog = GCDialog.newInstance(getString(R.string.review_card_title),
                getString(R.string.review_card_body));
        dialog.setListener((whichButton) -> {

            // Only button value 1 deletes; any other button closes the dialog with the cart
            // unchanged.
            if (1 == whichButton) {

                shoppingCart.removeItem(cartItemIndex);

                // The session key is read before clear() is called, and the server submission is
                // deleted only when this removal left the cart empty.
                if (shoppingCart.getItemCount() == 0) {
                    submissionService.deleteSubmission(shoppingCart.getSessionKey());

                    shoppingCart.clear();
                }
                // The navigator is put back to page 1 and the session state is reset before home
                // is started as a new task.
                createACardNavigator.setCurrentPage(1);
                consumerInfoController.resetState();
                HomeActivity.startNewTask(this);
            }
        });
        dialog.show(getFragmentManager(), CreateACardReviewActivity.class.getSimpleName());
    }
    //endregion
}
