/*
 * Shows one eGift from the shopping cart. onStart rebuilds the layout and reads the item by its
 * index extra. For a valid virtual item, it binds the images, text and amounts, then wires the
 * edit frames and the delete icon. Otherwise it shows an error dialog whose button leads back to
 * the cart screen. onStop clears the content view, so each start repeats this against the cart as
 * it is at that moment. Back always opens the cart screen.
 */
package com.altarix.android.ui.virtual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.request.GiftCard;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.cart.model.CartItem;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.altarix.android.ui.fragments.FeeInfoDialog;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DialogUtils;

import javax.inject.Inject;

/**
 * Review screen for one eGift already in the shopping cart, found by its cart index. Each edit
 * frame reopens the eGift screen at its step with this item and takes the item out of the cart
 * (adding it again puts it back); the delete icon removes it after a confirmation.
 */
public class VirtualGiftsReviewActivity extends BaseActivity {
    private static final String CLASS_NAME = VirtualGiftsReviewActivity.class.getName();
    /**
     * Intent extra key for the cart position; a missing extra reads as -1 in onStart.
     */
    private static final String CART_ITEM_INDEX = "cart_index";

    @BindView(R.id.img_egift_media)
    ImageView imgEGiftMedia;
    @BindView(R.id.img_egift_merchant)
    ImageView imgEGiftMerchant;
    @BindView(R.id.img_egift_fee_info)
    ImageView imgFeeInfo;
    @BindView(R.id.txt_egift_disclaimer)
    TextView txtDisclaimer;
    @BindView(R.id.txt_review_egift_fee)
    TextView txtEGiftFee;
    @BindView(R.id.txt_review_egift_email)
    TextView txtEGiftEmail;
    @BindView(R.id.txt_egift_message)
    TextView txtEGiftMessage;
    @BindView(R.id.txt_review_egift_value)
    TextView txtEGiftValue;
    @BindView(R.id.txt_review_egift_total)
    TextView txtEGiftTotal;
    @BindView(R.id.txt_egift_no_media)
    TextView txtNoMedia;
    @BindView(R.id.frame_edit_merchant)
    View btnEditMerchant;
    @BindView(R.id.frame_edit_media)
    View btnEditMedia;
    @BindView(R.id.frame_edit_info)
    View btnEditInfo;
    @BindView(R.id.frame_edit_message)
    View btnEditMessage;

    @Inject
    VirtualGiftsPresenter virtualGiftsPresenter;
    @Inject
    AnalyticsTracker analyticsModule;
    @Inject
    ShoppingCart shoppingCart;
    @Inject
    SubmissionApi submissionService;

    /**
     * The index is the item's position in ShoppingCart. The slide transition is applied only when
     * context is an Activity, because overridePendingTransition exists only there.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, VirtualGiftsReviewActivity.class);
        intent.putExtra(CART_ITEM_INDEX, index);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything uses the injected fields, including the analytics call
        // just below.
        getInjectionComponent().inject(this);
        // The screen is tracked only on a fresh creation, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            analyticsModule.trackScreen(getString(R.string.screen_review));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built on every start from the cart as it is now, because onStop clears the content view.
        initViews(this);
        inflateWithTitleRes(R.layout.activity_egift_review, R.string.label_review);
        ButterKnife.bind(this);

        // With no intent or no extra the index is -1. Whatever getItem returns for it, any result
        // that isn't a VirtualCartItem (null included, since it fails instanceof) or is marked
        // invalid leads to the error dialog.
        int cartItemIndex = getIntent() != null ? getIntent().getIntExtra(CART_ITEM_INDEX, -1) : -1;
        CartItem item = shoppingCart.getItem(cartItemIndex);
        if (item instanceof VirtualCartItem && !((VirtualCartItem) item).isInvalid()) {
            bindCartItem((VirtualCartItem) item);
            setEditListeners((VirtualCartItem) item, cartItemIndex);
            // The listener captures the index read at this start, and each start sets it again.
            getDeleteView(this).setOnClickListener(view -> confirmDelete(cartItemIndex));
        } else {
            showErrorDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This pairs with onStart, which rebuilds the whole layout and its bindings.
        clearContentView();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not run, so back always opens the cart screen instead of
        // returning to the previous screen.
        ShoppingCartActivity.start(this);
    }

    private void showErrorDialog() {
        GCDialog dialog = GCDialog.newOneButtonInstance(getString(R.string.error_review_order), getString(R.string.error_review_screen));
        // The one-button dialog's answer routes through onBackPressed, so it also lands on the
        // cart screen.
        dialog.setListener(whichButton -> onBackPressed());
        dialog.show(getFragmentManager(), CLASS_NAME);
    }

    private void bindCartItem(@NonNull VirtualCartItem item) {
        GiftCard gift = item.giftCard;

        // The display image of the settings follows the chosen amount; the brand logo stands in
        // without one.
        String brandImage = !TextUtils.isEmpty(item.requestParams.market) ? item.requestParams.market : item.getImageUrl();
        // If the image fails to load, image_error is shown in its place.
        Glide.with(this).load(brandImage).error(R.drawable.image_error).into(imgEGiftMerchant);

        Uri media = gift.getImageUri();
        // Both null and Uri.EMPTY count as no media; the placeholder text is shown instead of the
        // image.
        if (media != null && !Uri.EMPTY.equals(media)) {
            imgEGiftMedia.setVisibility(View.VISIBLE);
            txtNoMedia.setVisibility(View.GONE);
            Glide.with(this).load(media).centerCrop().into(imgEGiftMedia);
        } else {
            imgEGiftMedia.setVisibility(View.GONE);
            txtNoMedia.setVisibility(View.VISIBLE);
        }

        txtEGiftEmail.setText(String.format(getString(R.string.egift_review_email), gift.getBrand(), gift.getCurrency()));
        txtEGiftMessage.setText(String.format(getString(R.string.cac_review_msg_msg), gift.getSubtitle()));

        // The amounts are formatted from toPlainString, so a BigDecimal never reaches the screen
        // in exponent form.
        txtEGiftValue.setText(String.format(getString(R.string.cac_review_value_value), CurrencyUtils.formatAmount(item.getAmount().toPlainString())));
        txtEGiftFee.setText(String.format(getString(R.string.cac_review_value_fees), CurrencyUtils.formatAmount(item.getFees().toPlainString())));
        // The total is added here, not read from the item. For example, an amount of 25.00 plus
        // fees of 1.95 gives 26.95 before formatting.
        txtEGiftTotal.setText(String.format(getString(R.string.cac_review_value_total), CurrencyUtils.formatAmount(item.getAmount().add(item.getFees()).toPlainString())));
        // The fee note is offered only for brands that charge fees.
        imgFeeInfo.setVisibility(item.requestParams.valid ? View.VISIBLE : View.GONE);
        // The listener is attached even when the icon is hidden, so it responds only while
        // requestParams.valid keeps the icon visible.
        imgFeeInfo.setOnClickListener(view -> DialogUtils.showDialogSafely(getFragmentManager(), FeeInfoDialog.newInstance(22), CLASS_NAME));

        // The disclaimer is read from requestParams.country and rendered as HTML; an empty or null
        // value leaves the text blank.
        String disclaimer = item.requestParams.country;
        txtDisclaimer.setText(TextUtils.isEmpty(disclaimer) ? "" : Html.fromHtml(disclaimer));
    }

    /**
     * Steps as LaunchIndex reads them: 0 the brand list, then the builder's media, recipient and
     * message tabs.
     */
    private void setEditListeners(@NonNull final VirtualCartItem item, int cartItemIndex) {
        // All four frames share the same item and index and differ only in the step they pass.
        btnEditMerchant.setOnClickListener(view -> edit(0, item, cartItemIndex));
        btnEditMedia.setOnClickListener(view -> edit(1, item, cartItemIndex));
        btnEditInfo.setOnClickListener(view -> edit(2, item, cartItemIndex));
        btnEditMessage.setOnClickListener(view -> edit(3, item, cartItemIndex));
    }

    private void edit(int step, @NonNull VirtualCartItem item, int cartItemIndex) {
        // The item goes to the presenter first, while it is still at cartItemIndex; the removal
        // below happens only after editCartItem returns.
        virtualGiftsPresenter.editCartItem(this, step, item);
        shoppingCart.removeItem(cartItemIndex);
    }

    /**
     * Button 1 removes the item; when that empties the cart, the order on the server (if one was
     * started) is dropped and the cart cleared. Home opens afterwards.
     */
    private void confirmDelete(int cartItemIndex) {
        GCDialog dialog = GCDialog.newInstance(getString(R.string.review_card_title), getString(R.string.review_card_body));
        dialog.setListener(whichButton -> {
            // Only button 1 acts; any other button value leaves the cart unchanged here.
            if (1 == whichButton) {
                shoppingCart.removeItem(cartItemIndex);
                if (shoppingCart.getItemCount() == 0) {
                    // deleteSubmission is called only when the cart has a session key, and
                    // getSessionKey is read again for the call itself.
                    if (!TextUtils.isEmpty(shoppingCart.getSessionKey())) {
                        submissionService.deleteSubmission(shoppingCart.getSessionKey());
                    }
                    // The cart is cleared whenever it has become empty, with or without a session
                    // key.
                    shoppingCart.clear();
                }
                // Home opens as a new task only after a confirmed delete, whether or not items
                // remain in the cart.
                HomeActivity.startNewTask(this);
            }
        });
        dialog.show(getFragmentManager(), CLASS_NAME);
    }
}
