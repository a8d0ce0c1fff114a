/*
 * Holds the state of one virtual gift purchase across screens and turns user input into loads,
 * events and a cart entry. Preview pages come from the ShoppingExperienceLoader and are cached in
 * preview. startPurchase records the chosen item, stores the RequestParams the loader returns and
 * posts ExperienceLoadedEvent. The GiftCard being built is created on first use by setLink,
 * setCartItemFromInfo or setAmount and filled in by later calls. canCheckout, validateCart and the
 * amount limits read settings, so startPurchase, setSettings or editCartItem must have set it
 * first; checkout opens the cart and clears all state through reset shortly after.
 */
package com.altarix.android.ui.virtual;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.GiftCard;
import com.altarix.android.network.entities.ContactInfo;
import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.network.entities.MerchantPage;
import com.altarix.android.network.entities.RequestParams;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.subscribers.shopping.LanguageCheckListener;
import com.altarix.android.network.subscribers.shopping.ResultListener;
import com.altarix.android.network.subscribers.shopping.ShoppingExperienceLoader;
import com.altarix.android.network.subscribers.shopping.SubmissionCallback;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.altarix.android.ui.virtual.events.eventtypes.ExperienceLoadedEvent;
import com.altarix.android.ui.virtual.events.eventtypes.NeedsAddressEvent;
import com.altarix.android.ui.virtual.events.eventtypes.NeedsRecipientEvent;
import com.altarix.android.ui.virtual.events.eventtypes.NeedsSenderEvent;
import com.altarix.android.ui.virtual.tabs.ItemListAdapter;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.ImageUploader;
import com.altarix.android.utils.views.pagination.Pagination;

import java.math.BigDecimal;

public class VirtualGiftsPresenter {
    /**
     * Source of preview pages, language checks and purchase settings; every load here goes through
     * it except the image upload.
     */
    private final ShoppingExperienceLoader cardService;
    /**
     * Receives ExperienceLoadedEvent and the three Needs events that validateCart posts.
     */
    private final EventSink eventBus;
    private final AnalyticsTracker dataService;
    /**
     * Given each Uri passed to setLink, before the card records it.
     */
    private final ImageUploader uriParser;

    /**
     * Item being bought; set by startPurchase or editCartItem, cleared by reset, and required by
     * buildCartEntry.
     */
    private MerchantItem giftCardRequest;
    /**
     * Cached page of previews: the first from loadPreviews, then each later page from
     * loadPreviewPage; null until loaded and after reset.
     */
    private MerchantPage preview;
    /**
     * Purchase settings from the loader or an edited entry; canCheckout, validateCart and both
     * amount limits read it without a null check.
     */
    private RequestParams settings;

    /**
     * Card under construction, created on first use by setLink, setCartItemFromInfo or setAmount;
     * null means nothing has been entered yet.
     */
    private GiftCard cartItem;
    /**
     * Set together with index by editCartItem and cleared by reset.
     */
    private boolean editing;
    private int index;
    private MediaView view;

    /**
     * Told the outcome of loadPreviews: an adapter over the current page, or a bare failure with
     * the ApiError dropped.
     */
    public interface PreviewCallback {
        void onLoaded(ItemListAdapter adapter);

        void onFailure();
    }

    /**
     * The screen that is told the address of an image once its upload is done.
     */
    public interface MediaView {
        void onImageUploaded(String url);
    }

    public VirtualGiftsPresenter(final ShoppingExperienceLoader cardService, final EventSink eventBus, final AnalyticsTracker dataService, final ImageUploader uriParser) {
        this.cardService = cardService;
        this.eventBus = eventBus;
        this.dataService = dataService;
        this.uriParser = uriParser;
    }

    /**
     * Loads from the network only when nothing is cached; otherwise it answers at once, on the
     * caller's thread, with a fresh adapter over the cached page. Because loadPreviewPage replaces
     * the cache, a later call shows the last page loaded, not the first; reset forces a reload.
     */
    public void loadPreviews(PreviewCallback callback) {
        if (preview == null) {
            cardService.loadPreviews(new ResultListener() {
                @Override
                public void onPreviews(MerchantPage preview) {
                    VirtualGiftsPresenter.this.preview = preview;
                    callback.onLoaded(new ItemListAdapter(preview));
                }

                @Override
                public void onResult(ApiError error) {
                    callback.onFailure();
                }
            });
        } else {
            callback.onLoaded(new ItemListAdapter(preview));
        }
    }

    /**
     * Loads the page named by the cached page's nextHref and replaces the cache with it, so each
     * call advances one page. With no cached page, or an empty nextHref, the listener gets an error
     * instead. With a cached page but null paging, the listener is never called.
     */
    public void loadPreviewPage(ResultListener listener) {
        if (preview != null) {
            Pagination pagination = preview.paging;
            if (pagination != null) {
                if (!TextUtils.isEmpty(pagination.nextHref)) {
                    // The cache is replaced only on success, so a failed load leaves the current
                    // page in place for a retry.
                    cardService.loadDesigns(new ResultListener() {
                        @Override
                        public void onPreviews(MerchantPage page) {
                            VirtualGiftsPresenter.this.preview = page;
                            listener.onPreviews(page);
                        }

                        @Override
                        public void onResult(ApiError error) {
                            listener.onResult(error);
                        }
                    }, pagination.nextHref);
                } else {
                    listener.onResult(new ApiError("https://store.example/api/shopping-experiences/categories/virtual/experience-previews", new VolleyError()));
                }
            }
        } else {
            listener.onResult(new ApiError("https://store.example/api/shopping-experiences/categories/virtual/experience-previews", new VolleyError()));
        }
    }

    /**
     * Passes the code and listener through to checkLanguage unchanged; the presenter keeps nothing
     * from the result.
     */
    public void fetchPage(@NonNull LanguageCheckListener listener, @NonNull String code) {
        cardService.checkLanguage(listener, code);
    }

    /**
     * Records the item at once, then requests its submission settings from item.experienceUrl.
     * settings changes only when that load succeeds; a failure leaves the previous settings in
     * place. The analytics event is sent right after the request is made, without waiting for its
     * result, with the item's name, its id and a value of 0.
     */
    public void startPurchase(@NonNull Context context, @NonNull MerchantItem item) {
        giftCardRequest = item;
        cardService.loadSubmission(new SubmissionCallback() {
            @Override
            public void onSuccess(RequestParams params) {
                eventBus.post(new ExperienceLoadedEvent());
                VirtualGiftsPresenter.this.settings = params;
            }

            @Override
            public void onError() {
            }
        }, item.experienceUrl);

        dataService.trackEvent(context.getString(R.string.gtm_egift_started), giftCardRequest.name, giftCardRequest.id, 0L);
    }

    /**
     * Starts the purchase again for the item already recorded. Without one it does nothing.
     */
    public void startPurchase(@NonNull Context context) {
        if (giftCardRequest != null) {
            startPurchase(context, giftCardRequest);
        }
    }

    @Nullable
    public MediaView getView() {
        return view;
    }

    public void setView(@Nullable MediaView view) {
        this.view = view;
    }

    public RequestParams getSettings() {
        return settings;
    }

    public void setSettings(@NonNull final RequestParams settings) {
        this.settings = settings;
    }

    /**
     * Starts the upload before storing the Uri. It then either creates the card around the Uri or
     * replaces the image on the existing card, keeping the card's other fields.
     */
    public void setLink(@NonNull final Uri uri) {
        uriParser.uploadImage(uri);
        if (cartItem == null) {
            cartItem = new GiftCard(uri);
        } else {
            cartItem.setImageUri(uri);
        }
    }

    /**
     * Same create-or-update pattern as setLink, for the ContactInfo stored as the card's merchant,
     * with no upload.
     */
    public void setCartItemFromInfo(final ContactInfo info) {
        if (cartItem == null) {
            cartItem = new GiftCard(info);
        } else {
            cartItem.setMerchant(info);
        }
    }

    /**
     * Uri.EMPTY when there is no card; with a card, whatever the card holds is returned as is.
     */
    @NonNull
    public Uri getLink() {
        if (cartItem == null) {
            return Uri.EMPTY;
        }

        return cartItem.getImageUri();
    }

    /**
     * Sets Uri.EMPTY rather than null, so hasLink stays true and only hasMedia turns false; with
     * no card it does nothing.
     */
    public void clearLink() {
        if (cartItem != null) {
            cartItem.setImageUri(Uri.EMPTY);
        }
    }


    public boolean hasCartItem() {
        return cartItem != null;
    }

    public boolean hasLink() {
        return cartItem != null && cartItem.getImageUri() != null;
    }

    /**
     * Like hasLink, but a link cleared to Uri.EMPTY counts as no media.
     */
    public boolean hasMedia() {
        return hasLink() && !Uri.EMPTY.equals(cartItem.getImageUri());
    }

    /**
     * Same value as getLink.
     */
    @NonNull
    public Uri getMediaSource() {
        return getLink();
    }

    /**
     * True once an animation is chosen for the card.
     */
    public boolean hasAnimation() {
        return hasItemDetails();
    }


    /**
     * The message is the card's subtitle; null and empty both count as none.
     */
    public boolean hasMessage() {
        return cartItem != null && !TextUtils.isEmpty(cartItem.getSubtitle());
    }

    /**
     * Empty string when there is no card; otherwise the subtitle as stored.
     */
    public String getMessage() {
        return cartItem != null ? cartItem.getSubtitle() : "";
    }

    /**
     * True when the card has a merchant, as set through setCartItemFromInfo; hasAnimation returns
     * this same value.
     */
    public boolean hasItemDetails() {
        return cartItem != null && cartItem.getMerchant() != null;
    }

    @Nullable
    public GiftCard getCartItem() {
        return cartItem;
    }

    public void setCartItem(final GiftCard card) {
        cartItem = card;
    }

    /**
     * When settings.locked is true, the card also needs media or item details before its full
     * validity counts. For example, locked with no image and no merchant gives false even for a
     * fully valid card. When unlocked, only isFullyValid decides.
     */
    public boolean canCheckout() {
        return settings.locked ? (hasMedia() || hasItemDetails()) && cartItem.isFullyValid() : cartItem.isFullyValid();
    }


    /**
     * On success the cart screen opens at once, and reset runs 500 ms later on this thread's
     * Looper, so the state built here is still present while startAddVirtual runs. Otherwise
     * validateCart posts the first missing requirement.
     */
    public void checkout(Activity activity) {
        if (canCheckout()) {
            new Handler().postDelayed(this::reset, 500);
            ShoppingCartActivity.startAddVirtual(activity);
        } else {
            validateCart();
        }
    }

    /**
     * Checks in a fixed order and posts at most one event: address (only when locked), then
     * recipient through isValid, then sender through hasName. If all pass, nothing is posted.
     */
    public void validateCart() {
        if (settings.locked) {
            if (!hasMedia() && !hasItemDetails()) {
                eventBus.post(new NeedsAddressEvent());
                return;
            }
        }

        if (!cartItem.isValid()) {
            eventBus.post(new NeedsRecipientEvent());
            return;
        }

        if (!cartItem.hasName()) {
            eventBus.post(new NeedsSenderEvent());
        }
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Falls back to an empty VirtualCartItem when settings or the item is missing. Otherwise it
     * bundles card, settings and item with a zero BigDecimal, passing the card status only when
     * settings has options and -1 otherwise.
     */
    @NonNull
    public VirtualCartItem buildCartEntry() {
        if (settings == null || giftCardRequest == null) {
            return new VirtualCartItem();
        }

        VirtualCartItem result = new VirtualCartItem(
                cartItem,
                settings,
                giftCardRequest,
                settings.hasOptions() ? cartItem.getStatus() : -1,
                new BigDecimal(0)
        );

        return result;
    }

    /**
     * Loads an existing cart entry back into the presenter and opens the gift screen for it at
     * the step named by index (0 the brand list, 1 to 3 a builder tab, as LaunchIndex reads it).
     * The index is kept for getIndex(), and editing stays true until reset().
     */
    public void editCartItem(@NonNull Activity activity, int index, @Nullable VirtualCartItem virtualCartItem) {
        editing = true;
        giftCardRequest = virtualCartItem.merchantItem;
        settings = virtualCartItem.requestParams;
        cartItem = virtualCartItem.giftCard;
        this.index = index;
        VirtualGiftsActivity.launch(activity, index);
    }

    public int getIndex() {
        return index;
    }

    /**
     * While editing, a positive index is the builder tab to open, counted from 1.
     */
    public boolean hasSelectedTab() {
        return editing && index > 0;
    }

    /**
     * Returns index even when not editing, so it is a tab number only while hasSelectedTab is
     * true.
     */
    public int getSelectedTabNumber() {
        return index;
    }


    /**
     * Setting an amount clears the card's typed value and stores the amount as its status, which
     * getQuantity reads back.
     */
    public void setAmount(int i) {
        if (cartItem == null) {
            cartItem = new GiftCard();
        }
        cartItem.setTitle((String) null);
        cartItem.setStatus(i);
    }

    /**
     * 0 when there is no card.
     */
    public int getQuantity() {
        return cartItem == null ? 0 : cartItem.getStatus();
    }

    /**
     * Returns every field except the injected services and the view to its starting value, so the
     * next loadPreviews goes back to the network.
     */
    public void reset() {
        giftCardRequest = null;
        preview = null;
        settings = null;
        cartItem = null;
        editing = false;
        index = 0;
    }

    /**
     * Reads the lower limit from settings.language: an empty value or a bare "$" gives 20.0, and
     * anything else goes through CurrencyUtils.parseAmount.
     */
    public float getMinimumAmount() {
        String minimum = settings.language;
        return TextUtils.isEmpty(minimum) || minimum.equals("$") ? 20.0F : CurrencyUtils.parseAmount(minimum);
    }

    /**
     * Same rule for the upper limit, read from settings.scope, with 500.0 as the fallback.
     */
    public float getMaximumAmount() {
        String maximum = settings.scope;
        return TextUtils.isEmpty(maximum) || maximum.equals("$") ? 500.0F : CurrencyUtils.parseAmount(maximum);
    }
}
