/*
 * Drives the message step of a card-creation flow. A page event for page 5 makes updateCardView
 * show one of two things: carrier text inputs for a free card, or a greeting-card preview whose
 * two panels flip between a cover image and the message side, in a standard or an arroweye layout.
 * submitCard collects the typed text into localModel.carrier and sends it as JSON for a language
 * check, or skips the check when the text is empty. A Recipient arriving on the bus is handled as
 * the check result: failure clears the carrier, a free card advances, and a greeting card first
 * turns the message into an image and uploads it. The isArroweyeCard flag, set while rendering,
 * chooses which view set the later submit, compression and flip steps use. CarrierTextWatcher
 * clears the carrier's enabled flag on every edit, so edited text counts as unchecked.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacGift;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.model.Recipient;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cac.navigation.event.PageEvent;
import com.altarix.android.ui.cac.support.CardImageTask;
import com.altarix.android.ui.cac.support.ImageSaveListener;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.ImageUploader;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Tab page whose TabListener callbacks are all empty; its work starts from bus events, from
 * updateCardView and from submitCard, the public entry points.
 */
public class Messaging extends BaseV4Fragment implements TabListener {

    /**
     * Built by createFlipInAnimator and started by showBackPanel; it turns the message side away
     * and brings the cover panel back. Each renderCard call replaces it with one built for the
     * current layout.
     */
    private AnimatorSet backFlipAnimator;
    /**
     * Built by createFlipOutAnimator and started by showFrontPanel; it turns the cover panel away
     * and brings the message side in.
     */
    private AnimatorSet frontFlipAnimator;
    /**
     * False until renderCard runs, and set only there from the selected design. It decides which
     * message field submitCard and startImageCompression read and which views the flip code moves.
     */
    private boolean isArroweyeCard;

    // === butter knife ===
    @BindView(R.id.til_carrier_message) TextInputLayout tilCarrierMessage;
    /**
     * Carrier inputs used only for free cards; showCarrierInput makes their frame the only visible
     * one.
     */
    @BindView(R.id.input_message_from) TextInputEditText inputCarrierFrom;
    @BindView(R.id.input_carrier_message) TextInputEditText inputCarrierMessage;

    @BindView(R.id.txt_panel_one) TextInputEditText inputMessage;
    /**
     * Hidden copy of the standard message. startImageCompression writes the typed text into it and
     * hands this view to CardImageTask.
     */
    @BindView(R.id.ghost_box) TextInputEditText inputGhost;
    @BindView(R.id.img_panel_one) ImageView imgPanel1;
    @BindView(R.id.img_panel_two) ImageView imgPanel2;
    /**
     * Its click listener is set at the end of every updateCardView call.
     */
    @BindView(R.id.img_info_message) View btnInfo;
    @BindView(R.id.img_mini_card_bug) ImageView imgMiniCardNetwork;
    @BindView(R.id.txt_mini_card_number) TextView txtMiniCardNumber;
    @BindView(R.id.inside_card_panel_three) View panelThreeInside;
    @BindView(R.id.mini_card) View panelThreeCard;
    @BindView(R.id.img_mini_card) ImageView imgMiniCard;
    @BindView(R.id.frame_standard_carrier) View frameStandardCarrier;
    @BindView(R.id.frame_standard_greeting) RelativeLayout frameStandardGreeting;

    // === arroweye specific
    @BindView(R.id.arroweye_panel_two) View arroweyePanel2;
    @BindView(R.id.img_arroweye_panel_one) ImageView imgArroweyePanel1;
    @BindView(R.id.txt_arroweye_panel_one) TextInputEditText inputArroweyeMessage;
    @BindView(R.id.txt_arroweye_msg_counter) TextView txtArroweyeMessageCounter;

    @BindView(R.id.img_arroweye_panel_three) ImageView panelArroweyeThreeInside;
    @BindView(R.id.arroweye_mini_card) View panelArroweyeThreeCard;
    @BindView(R.id.img_arroweye_mini_card) ImageView imgArroweyeMiniCard;
    @BindView(R.id.txt_arroweye_mini_card_number) TextView txtArroweyeMiniCardNumber;
    @BindView(R.id.img_arroweye_mini_card_bug) ImageView imgArroweyeMiniCardNetwork;
    @BindView(R.id.frame_arroweye_greeting) RelativeLayout frameArroweyeGreeting;
    /**
     * Arroweye counterpart of inputGhost, given to CardImageTask when isArroweyeCard is true.
     */
    @BindView(R.id.arroweye_ghost_box) TextInputEditText arroweyeInputGhost;


    // == injected services ===
    @Inject EventSink    bus;
    @Inject Gson         gson;
    /**
     * Shared state of the card flow: isFree, cartItem, carrier, recipientName, selectedDesign and
     * the photo and network fields are all read or written here.
     */
    @Inject CacModel     localModel;
    /**
     * Receives the compressed image Uri in startImageCompression's success callback.
     */
    @Inject ImageUploader      bitmapCompressor;
    @Inject CreateACardNavigator createACardNavigator;
    @Inject ShoppingApi createACardNetworkService;

    public static Messaging newInstance() {
        return new Messaging();
    }

    /**
     * The five TabListener callbacks do nothing; the tab refreshes on the page-5 bus event
     * instead.
     */
    @Override
    public void onShow() {
        // do nothing
    }

    @Override
    public void onHide() {
        // do nothing
    }

    @Override
    public void onRefresh() {
        // do nothing
    }

    @Override
    public void onClear() {
        // do nothing
    }

    @Override
    public void onReset() {
        // do nothing
    }

    /**
     * Chooses between the free-card carrier form and the greeting preview. Source data comes from
     * the cart item being edited when there is one, and otherwise from the model. Example: with no
     * cart item, no carrier and a stored recipientName, only the from field is filled and the
     * message field keeps its text.
     */
    public void updateCardView() {

        // free card shows the carrier message input
        if (localModel.isFree) {

            showCarrierInput();

            // === if cart item fill in its data
            if (localModel.cartItem != null) {
                final CacGift gift = localModel.cartItem.gift;
                // Null strings become "", which fillCarrierFields treats as "leave this field
                // unchanged".
                fillCarrierFields(gift.carrierFrom == null ? "" : gift.carrierFrom, gift.carrierMessage == null ? "" : gift.carrierMessage);

            } else {
                if (localModel.carrier == null) {
                    // preload
                    fillCarrierFields(localModel.recipientName == null ? "" : localModel.recipientName, "");
                } else {
                    // The carrier message text is kept in the carrier's lastName field, as
                    // submitCard stores it.
                    fillCarrierFields(localModel.recipientName == null ? "" : localModel.recipientName, localModel.carrier.lastName == null ? "" : localModel.carrier.lastName);
                }
            }

        } else {

            Toast.makeText(getActivity(), getString(R.string.cac_greeting_direction), Toast.LENGTH_SHORT).show();

            if (localModel.cartItem != null) {
                // The cart item's message is wrapped in a Recipient, so renderCard can preload it
                // the same way as a stored carrier.
                renderCard(localModel.cartItem.gift.photoUri, localModel.cartItem.gift.network, new Recipient("", localModel.cartItem.gift.getMessageText() == null ? "" : localModel.cartItem.gift.getMessageText()));
            } else {
                renderCard(localModel.photoUri, localModel.network, localModel.carrier);
            }
        }

        // localModel.isFree is read when the button is tapped, not when the listener is set, so
        // the dialog text follows the current card type.
        btnInfo.setOnClickListener(v -> SimpleDialog.showTitledMessage(getActivity().getFragmentManager(), getString(R.string.cac_package_title), localModel.isFree ? getString(R.string.cac_info_standard) : getString(R.string.cac_info_greeting)));
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs here, before onCreateView, so the injected services exist when the views
        // are bound. The cast fails with ClassCastException if the host activity is not a
        // BaseActivity.
        super.onAttach(context);
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container; the framework adds it. The @BindView fields
        // are valid only after the bind on the next line.
        final View view = inflater.inflate(R.layout.fragment_cac_messaging, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The standard panels get hardware layers while the fragment is resumed, so their
        // rotationY flips draw from a cached layer; onPause returns them to no layer.
        imgPanel1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        imgPanel2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Paired with unregister in onPause, so page events and check results only arrive while this
        // tab is resumed.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        imgPanel1.setLayerType(View.LAYER_TYPE_NONE, null);
        imgPanel2.setLayerType(View.LAYER_TYPE_NONE, null);
        bus.unregister(this);
    }

    /**
     * Flips the preview back to the cover side when the fragment stops, so it does not stay open
     * on the message side.
     */
    @Override
    public void onStop() {
        super.onStop();
        resetPanels();
    }

    /**
     * Otto subscriber for every BaseResult. The two checks are independent: a page event for page
     * 5 re-renders the view, and any Recipient is taken as a language-check result.
     */
    @Subscribe
    public void event(BaseResult event) {
        if (event instanceof PageEvent && ((PageEvent) event).page == 5) {
            updateCardView();
        }

        if (event instanceof Recipient) {
            handleLanguageCheck((Recipient) event);
        }
    }

    /**
     * Called from the bus and also directly by submitCard with a locally built Recipient when
     * there is no text to check. Each path that ends here dismisses the loading dialog, except
     * image compression, which leaves the dialog to its callbacks.
     */
    private void handleLanguageCheck(@NonNull Recipient event) {
        // The page check comes before the loading dialog, so a result arriving off page 5 leaves
        // no dialog up.
        // failsafe
        if (createACardNavigator.getCurrentPage() != 5) {
            return;
        }

        LoadingFragment.show(getActivity().getFragmentManager());

        // store the check result
        localModel.carrier.enabled = event.enabled;

        // check failed: reset carrier and show error
        if (!event.enabled) {
            LoadingFragment.dismiss(getActivity().getFragmentManager());
            // Clearing the carrier forces the next submitCard to build a fresh one from the
            // inputs.
            localModel.carrier = null;
            SimpleDialog.showMessage(getActivity().getFragmentManager(), getString(R.string.error_language_check_msg));

            // check passed
        } else {

            // free card needs no image upload
            if (localModel.isFree) {
                LoadingFragment.dismiss(getActivity().getFragmentManager());
                // A free card has no greeting image, so a passed check moves straight to the next
                // page.
                createACardNavigator.advance(getActivity());

                // otherwise compress and upload the greeting image
            } else {
                startImageCompression();
            }
        }
    }

    /**
     * Shows the arroweye or standard greeting frame, hides the others, fills the mini card and the
     * message, builds the flip animators for that layout and starts the panel image load. Without
     * a selected design it only moves the navigator to page 4.
     */
    private void renderCard(Uri photoUri, String network, Recipient recipient) {
        if (localModel.selectedDesign != null) {

            // Recorded here because every later step reads this flag instead of asking the design
            // again.
            isArroweyeCard = localModel.selectedDesign.isArroweye();

            if (isArroweyeCard) {

                // fill arroweye back panel
                arroweyePanel2.getLayoutParams().width = panelArroweyeThreeInside.getMeasuredWidth();
                frameArroweyeGreeting.setVisibility(View.VISIBLE);
                frameStandardGreeting.setVisibility(View.GONE);
                frameStandardCarrier.setVisibility(View.GONE);
                // Posted so it runs after layout, when measured width, right and bottom are known.
                // Example: a panel one measured 1000 px wide gives a message box (int)(1000 ×
                // 0.6466) = 646 px high. The pivots give each panel a hinge for its rotationY
                // flip.
                imgArroweyePanel1.post(() -> {
                    inputArroweyeMessage.getLayoutParams().height = (int) (imgArroweyePanel1.getMeasuredWidth() * 0.6466);
                    imgArroweyePanel1.setPivotX(0);
                    arroweyePanel2.setPivotX(arroweyePanel2.getRight());
                    imgArroweyePanel1.setPivotY(imgArroweyePanel1.getBottom());
                    arroweyePanel2.setPivotY(arroweyePanel2.getBottom());
                });

                // photo
                if (photoUri != null) {
                    Glide.with(getActivity().getApplicationContext()).load(photoUri).into(imgArroweyeMiniCard);
                }

                // visa else mc
                if (network != null) {
                    // Only the exact lowercase string "visa" picks the visa number text and logo;
                    // any other non-null value picks the mc ones, and null leaves both as they
                    // are.
                    final boolean isVisa = network.equals("visa");
                    txtArroweyeMiniCardNumber.setText(isVisa ? getString(R.string.card_number_recipient) : getString(R.string.mc_card_number));
                    Glide.with(getActivity().getApplicationContext()).load(isVisa ? R.drawable.ic_visa_oncard : R.drawable.ic_mc_oncard).into(imgArroweyeMiniCardNetwork);
                }

                // preload existing message
                if (recipient != null && !TextUtils.isEmpty(recipient.lastName)) {
                    inputArroweyeMessage.setText(recipient.lastName);
                    // The watcher is attached only when a message was preloaded. Each render adds
                    // another watcher to the same field, and each one calls resetPendingFlag.
                    inputArroweyeMessage.addTextChangedListener(new CarrierTextWatcher());
                }

                // init flip animations
                backFlipAnimator = createFlipInAnimator(imgArroweyePanel1, arroweyePanel2);
                frontFlipAnimator = createFlipOutAnimator(imgArroweyePanel1, arroweyePanel2);

                // load panel images
                loadArroweyePanelImage();

            } else {
                // fill standard greeting views
                frameStandardGreeting.setVisibility(View.VISIBLE);
                frameArroweyeGreeting.setVisibility(View.GONE);
                frameStandardCarrier.setVisibility(View.GONE);
                // Same post-layout sizing and pivots as the arroweye branch, applied to the
                // standard panels.
                imgPanel1.post(() -> {
                    inputMessage.getLayoutParams().height = (int) (imgPanel1.getMeasuredWidth() * 0.6466);
                    imgPanel1.setPivotX(0);
                    imgPanel2.setPivotX(imgPanel2.getRight());
                    imgPanel1.setPivotY(imgPanel1.getBottom());
                    imgPanel2.setPivotY(imgPanel2.getBottom());
                });

                // photo
                if (photoUri != null) {
                    Glide.with(getActivity().getApplicationContext()).load(photoUri).into(imgMiniCard);
                }

                // visa else mc
                if (network != null) {
                    final boolean isVisa = network.equals("visa");
                    txtMiniCardNumber.setText(isVisa ? getString(R.string.card_number_recipient) : getString(R.string.mc_card_number));
                    Glide.with(getActivity().getApplicationContext()).load(isVisa ? R.drawable.ic_visa_oncard : R.drawable.ic_mc_oncard).into(imgMiniCardNetwork);
                }

                // preload existing message
                if (recipient != null) {
                    if (!TextUtils.isEmpty(recipient.lastName)) {
                        inputMessage.setText(recipient.lastName);
                        inputMessage.addTextChangedListener(new CarrierTextWatcher());
                    }
                }

                // init flip animations
                backFlipAnimator = createFlipInAnimator(imgPanel1, imgPanel2);
                // Built from the standard panels, so togglePanels flips these until the next
                // render.
                frontFlipAnimator = createFlipOutAnimator(imgPanel1, imgPanel2);

                // load panel one image
                loadPanelOneImage();
            }

            // no design selected, go back to the previous page
        } else {
            // With no design to show, the flow goes back to page 4.
            createACardNavigator.setCurrentPage(4);
        }
    }


    /**
     * Each call adds one more CarrierTextWatcher to the carrier message field. Text that
     * fillCarrierFields sets afterwards also fires it.
     */
    private void showCarrierInput() {
        // show carrier layout
        frameStandardGreeting.setVisibility(View.GONE);
        frameStandardCarrier.setVisibility(View.VISIBLE);
        frameArroweyeGreeting.setVisibility(View.GONE);
        inputCarrierFrom.requestFocus();

        // monitor text input
        inputCarrierMessage.addTextChangedListener(new CarrierTextWatcher());
    }

    /**
     * An empty or null argument leaves that field as it is, so a preload never wipes text the user
     * already typed.
     */
    private void fillCarrierFields(String from, String message) {
        if (!TextUtils.isEmpty(from)) {
            inputCarrierFrom.setText(from);
        }
        // The message is written only when it is non-empty. Otherwise the field keeps its
        // current text.
        if (!TextUtils.isEmpty(message)) {
            inputCarrierMessage.setText(message);
        }
    }


    /**
     * Copies the current message into the hidden ghost field of the active layout and lets
     * CardImageTask turn that view into an image. Success passes the resulting Uri to the
     * uploader; failure only dismisses the loading dialog.
     */
    private void startImageCompression() {
        if(isArroweyeCard){
            String label = inputArroweyeMessage.getText().toString();
            arroweyeInputGhost.setText(label);
            new CardImageTask(new ImageSaveListener() {
                @Override
                public void onSuccess(Uri compressedPath) {
                    // The compressed result goes straight to upload. The loading dialog stays up
                    // until the upload's answer arrives.
                    bitmapCompressor.uploadImage(compressedPath);
                }

                @Override
                public void onFailure() {
                    LoadingFragment.dismiss(getActivity().getFragmentManager());
                }
            }).execute(arroweyeInputGhost);
        }else{
            String label = inputMessage.getText().toString();
            inputGhost.setText(label);
            new CardImageTask(new ImageSaveListener() {
                @Override
                public void onSuccess(Uri compressedPath) {
                    bitmapCompressor.uploadImage(compressedPath);
                }

                @Override
                public void onFailure() {
                    LoadingFragment.dismiss(getActivity().getFragmentManager());
                }
            }).execute(inputGhost);
        }
    }


    /**
     * Hides the keyboard, then stores a new carrier in the model. Non-empty text is sent to
     * checkLanguage as JSON, and the result arrives later on the bus. Empty text skips the
     * request: a Recipient(true) with a blank message goes straight to handleLanguageCheck, whose
     * branch then depends on that object's enabled value and on the navigator being on page 5.
     */
    public void submitCard() {
        DisplayUtils.hideKeyboard(getActivity());

        if (localModel.isFree) { // free
            // check if msg to check
            final String msg = inputCarrierMessage.getText().toString();
            if (!TextUtils.isEmpty(msg)) {
                // The dialog stays up until handleLanguageCheck or the image callbacks dismiss it.
                LoadingFragment.show(getActivity().getFragmentManager());
                // The carrier must be stored before the request, because handleLanguageCheck writes
                // the result into localModel.carrier.
                localModel.carrier = buildCardInfo();
                createACardNetworkService.checkLanguage(gson.toJson(localModel.carrier));
            } else {
                // no text, skip check
                localModel.recipientName = inputCarrierFrom.getText().toString();
                localModel.carrier = new Recipient(true);
                localModel.carrier.lastName = msg;
                LoadingFragment.dismiss(getActivity().getFragmentManager());
                handleLanguageCheck(localModel.carrier);
            }

        } else { // greeting

            // get content for label
            String label = isArroweyeCard ? inputArroweyeMessage.getText().toString() : inputMessage.getText().toString();

            // has message, check language
            if (!TextUtils.isEmpty(label)) {
                LoadingFragment.show(getActivity().getFragmentManager());
                localModel.carrier = buildCardInfo();
                createACardNetworkService.checkLanguage(gson.toJson(localModel.carrier));

                // no message, skip check
            } else {
                // A greeting with no message clears panel3ImageId and stores a blank message
                // before the check is skipped.
                localModel.panel3ImageId = "";
                localModel.carrier = new Recipient(true);
                localModel.carrier.lastName = "";
                LoadingFragment.dismiss(getActivity().getFragmentManager());
                handleLanguageCheck(localModel.carrier);
            }
        }
    }


    /**
     * Loads panel one scaled with fitCenter into a custom target. 666 ms after it is ready, panel
     * two starts loading, the card flips once on its own and both panels get tap-to-flip
     * listeners. Taps before that flip do not toggle the card through these listeners.
     */
    private void loadPanelOneImage() {
        if (localModel.selectedDesign != null) {
            // Read now: leaving the flow resets the model before the delayed load below can run.
            final String panel2Url = localModel.selectedDesign.panel2Url;
            Glide.with(getActivity().getApplicationContext()).load(localModel.selectedDesign.panel1Url).fitCenter().into(new GlideDrawableImageViewTarget(imgPanel1) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);

                    // add slight pause
                    imgPanel1.postDelayed(() -> {

                        // load panel two image
                        Glide.with(imgPanel2.getContext().getApplicationContext()).load(panel2Url).fitCenter().into(imgPanel2);

                        // This first flip uses isShowingFront like a tap does, so which side opens
                        // depends on panel one's visibility at that moment.
                        togglePanels();

                        // add click handlers
                        imgPanel1.setOnClickListener(createPanelClickListener());
                        imgPanel2.setOnClickListener(createPanelClickListener());

                    }, 666);
                }
            });
        }
    }


    /**
     * Arroweye variant: after panel one is ready and the same 666 ms delay, it loads the
     * panel-three image instead of a panel-two image and sets the tap listeners on panel one and
     * the panel-three image.
     */
    private void loadArroweyePanelImage() {
        if (localModel.selectedDesign != null) {
            // Read now, as in loadPanelOneImage.
            final String panel3Url = localModel.selectedDesign.panel3Url;
            Glide.with(getActivity().getApplicationContext()).load(localModel.selectedDesign.panel1Url).fitCenter().into(new GlideDrawableImageViewTarget(imgArroweyePanel1) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);

                    // add slight pause
                    imgPanel1.postDelayed(() -> {

                        // load panel three image
                        Glide.with(panelArroweyeThreeInside.getContext().getApplicationContext()).load(panel3Url).fitCenter().into(panelArroweyeThreeInside);

                        togglePanels();

                        // add click handlers
                        imgArroweyePanel1.setOnClickListener(createPanelClickListener());
                        panelArroweyeThreeInside.setOnClickListener(createPanelClickListener());

                    }, 666);
                }
            });
        }
    }


    /**
     * For a free card it also saves the from field into localModel.recipientName as a side effect.
     * A greeting card gets an empty first argument and the message from whichever layout
     * isArroweyeCard selects.
     */
    private Recipient buildCardInfo() {
        Recipient model;
        if (localModel.isFree) {
            localModel.recipientName = inputCarrierFrom.getText().toString();
            model = new Recipient(localModel.recipientName, inputCarrierMessage.getText().toString());
        } else {
            model = new Recipient("", isArroweyeCard ? inputArroweyeMessage.getText().toString() : inputMessage.getText().toString());
        }

        return model;
    }

    /*
    below is flip animation handling, special layouts for arroweye cards
     */
    View.OnClickListener createPanelClickListener() {
        // A new listener on each call; every one just calls togglePanels.
        return v -> togglePanels();
    }

    /**
     * Flips to the side that is not showing, with isShowingFront deciding which that is.
     */
    private void togglePanels() {
        // check which panel is showing
        if (isShowingFront()) {
            showBackPanel();
        } else {
            showFrontPanel();
        }
    }

    /**
     * True means panel one is INVISIBLE, which the flip code leaves as the state when the message
     * side is up. The initial true is always overwritten.
     */
    private boolean isShowingFront() {
        boolean showing = true;
        if (isArroweyeCard) {
            showing = imgArroweyePanel1.getVisibility() == View.INVISIBLE;
        } else {
            showing = imgPanel1.getVisibility() == View.INVISIBLE;
        }

        return showing;
    }

    /**
     * If the message side is up, flips back to the cover. The standard panels then get listeners
     * that do nothing, so taps do not flip them until a new image load sets real listeners.
     */
    public void resetPanels() {
        if (isShowingFront()) {
            showBackPanel();
        }
        imgPanel1.setOnClickListener(v -> {
        });
        imgPanel2.setOnClickListener(v -> {
        });
    }

    /**
     * Panel one is made VISIBLE at once so it can be seen rotating to -90, and panel two is hidden
     * until its turn. The end listener of that first half swaps them and reveals the message
     * views.
     */
    private void showFrontPanel() {
        frontFlipAnimator.start();
        if (isArroweyeCard) {
            imgArroweyePanel1.setVisibility(View.VISIBLE);
            arroweyePanel2.setVisibility(View.INVISIBLE);
        } else {
            imgPanel1.setVisibility(View.VISIBLE);
            imgPanel2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides panel one and every message-side view at once and shows panel two, so panel two can
     * rotate out. After that half, the listener in createFlipInAnimator shows panel one and hides
     * panel two again before panel one rotates back in.
     */
    private void showBackPanel() {
        backFlipAnimator.start();
        if (isArroweyeCard) {
            imgArroweyePanel1.setVisibility(View.INVISIBLE);
            arroweyePanel2.setVisibility(View.VISIBLE);
            inputArroweyeMessage.setVisibility(View.INVISIBLE);
            txtArroweyeMessageCounter.setVisibility(View.INVISIBLE);
            panelArroweyeThreeCard.setVisibility(View.INVISIBLE);
            panelArroweyeThreeInside.setVisibility(View.INVISIBLE);
        } else {
            imgPanel1.setVisibility(View.INVISIBLE);
            imgPanel2.setVisibility(View.VISIBLE);
            inputMessage.setVisibility(View.INVISIBLE);
            panelThreeCard.setVisibility(View.INVISIBLE);
            panelThreeInside.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Two 150 ms halves played one after the other, 300 ms in total. imgView turns from 0 to -90
     * degrees, then frameMsg turns from 90 to 0. The views are swapped at the midpoint, when both
     * are edge-on.
     */
    private AnimatorSet createFlipOutAnimator(ImageView imgView, View frameMsg) {

        // out
        ObjectAnimator flipOutA = ObjectAnimator.ofFloat(imgView, "rotationY", 0, -90f);
        flipOutA.setDuration(150);
        flipOutA.setRepeatCount(0);
        flipOutA.setInterpolator(new AccelerateDecelerateInterpolator());

        // in
        ObjectAnimator flipInA = ObjectAnimator.ofFloat(frameMsg, "rotationY", 90f, 0f);
        flipInA.setDuration(150);
        flipInA.setRepeatCount(0);
        flipInA.setInterpolator(new AccelerateDecelerateInterpolator());

        flipOutA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Panel one is edge-on at -90 here, so hiding it and revealing the message views
                // is not seen before panel two turns in.
                imgView.setVisibility(View.INVISIBLE);

                if (!isArroweyeCard) {
                    inputMessage.setVisibility(View.VISIBLE);
                    panelThreeCard.setVisibility(View.VISIBLE);
                    panelThreeInside.setVisibility(View.VISIBLE);
                    frameMsg.setVisibility(View.VISIBLE);
                    inputMessage.requestFocus();
                } else {
                    inputArroweyeMessage.setVisibility(View.VISIBLE);
                    txtArroweyeMessageCounter.setVisibility(View.VISIBLE);
                    panelArroweyeThreeCard.setVisibility(View.VISIBLE);
                    panelArroweyeThreeInside.setVisibility(View.VISIBLE);
                    arroweyePanel2.setVisibility(View.VISIBLE);
                    inputArroweyeMessage.requestFocus();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(flipOutA).before(flipInA);

        return mAnimatorSet;
    }

    /**
     * Reverse of createFlipOutAnimator. frameMsg speeds up from 0 to 90 degrees, then imgView
     * slows from -90 to 0, each half taking 150 ms.
     */
    private AnimatorSet createFlipInAnimator(ImageView imgView, View frameMsg) {
        // in
        ObjectAnimator flipInA = ObjectAnimator.ofFloat(frameMsg, "rotationY", 0, 90f);
        flipInA.setDuration(150);
        flipInA.setRepeatCount(0);
        flipInA.setInterpolator(new AccelerateInterpolator());

        // out
        ObjectAnimator flipOutA = ObjectAnimator.ofFloat(imgView, "rotationY", -90f, 0);
        flipOutA.setDuration(150);
        flipOutA.setRepeatCount(0);
        flipOutA.setInterpolator(new DecelerateInterpolator());

        flipInA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (isArroweyeCard) {

                    // The null check covers only the arroweye branch; the standard branch uses the
                    // views passed in.
                    if (imgArroweyePanel1 != null) {
                        imgArroweyePanel1.setVisibility(View.VISIBLE);
                        arroweyePanel2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    imgView.setVisibility(View.VISIBLE);
                    frameMsg.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(flipInA).before(flipOutA);

        return mAnimatorSet;
    }

    /**
     * Marks the stored carrier as unchecked after an edit. Example: after a passing check sets
     * enabled to true, typing one character makes it false. With no carrier, or with enabled
     * already false, it does nothing.
     */
    private void resetPendingFlag() {
        // reset pending
        if (localModel.carrier != null && localModel.carrier.enabled) {
            localModel.carrier.enabled = false;
        }
    }

    /**
     * Only onTextChanged acts, once per edit. It also fires for setText calls made after the
     * watcher is attached.
     */
    class CarrierTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // text entered that hasn't been checked yet
            resetPendingFlag();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

}
