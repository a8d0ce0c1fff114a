/*
 * Hosts the create-a-card screen: it shows a card preview built from the shared CacModel and lets
 * the user add a photo by camera, gallery or predesign. It also moves the shared
 * CreateACardNavigator through the flow's pages. Photo choices come from a bottom-sheet dialog
 * whose clicks pass through runtime permission checks to handlePhotoOption. Results return through
 * onActivityResult and the event bus, where busEvent reacts to upload, design, recipient, message
 * and network events. Those events update the model and either step to page 2 or advance from page
 * 5. The activity listens on the bus only between onStart and onStop, so events posted while it is
 * stopped are not seen here.
 */
package com.altarix.android.ui.cac.views;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.ImageApi;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.ContactInfo;
import com.altarix.android.network.bus.request.ProfileInfo;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.CameraIntentActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.model.RangeFlag;
import com.altarix.android.ui.cac.model.TextValue;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cac.navigation.event.MessageEvent;
import com.altarix.android.ui.cac.navigation.event.RecipientEvent;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.utils.DialogUtils;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DateUtils;
import com.altarix.android.utils.ImageUploader;
import com.altarix.android.utils.ImagePicker;
import com.altarix.android.utils.permissions.PermissionUtils;
import com.altarix.android.utils.views.RoundedImageView;
import com.google.gson.Gson;

import javax.inject.Inject;

public class CreateACardActivity extends CameraIntentActivity implements DialogInterface.OnClickListener {

    @BindView(R.id.card_cac)
    View cacCard;
    @BindView(R.id.txt_card_debit)
    View viewDebit;
    @BindView(R.id.month_year)
    View viewMonthYear;
    @BindView(R.id.container_add_photo)
    View containerAddPhoto;
    @BindView(R.id.img_create_add)
    ImageView imgAddPhoto;
    @BindView(R.id.img_cac_cropped)
    RoundedImageView imgCac;
    @BindView(R.id.txt_card_expire)
    TextView txtExpiration;
    @BindView(R.id.txt_card_recipient)
    TextView txtRecipient;
    @BindView(R.id.txt_card_message)
    TextView txtMessage;
    @BindView(R.id.img_logo_mc)
    ImageView ivMastercard;
    @BindView(R.id.img_logo_visa)
    ImageView ivVisa;
    @BindView(R.id.good_thru)
    TextView txtGoodThru;
    @BindView(R.id.txt_card_number)
    TextView txtCardNumber;

    @Inject
    CacModel localModel;
    @Inject
    EventSink bus;
    @Inject
    Gson gson;
    @Inject
    ShoppingApi createACardNetworkService;
    @Inject
    SubmissionApi submissionService;
    @Inject
    ImageApi imageUploadService;
    @Inject
    ShoppingCart shoppingCart;
    @Inject
    ImageUploader bitmapCompressor;
    @Inject
    CreateACardNavigator createACardNavigator;
    @Inject
    AnalyticsTracker analyticsModule;

    /**
     * Remembers which bottom-sheet option asked for permission, so a grant under request 777 can
     * replay it; it stays -1 until an option is chosen.
     */
    private int pendingPermissionAction = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate and before any of the view setup below reads
        // them.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, so a restored instance skips the screen tracking and does
        // not reopen the media sheet.
        if (savedInstanceState == null) {
            analyticsModule.trackScreen(getString(R.string.screen_cac));
            showMediaSheet();
        }
        initViews(this);
        inflateWithTitleRes(R.layout.activity_cac, R.string.label_create_card);
        ButterKnife.bind(this);
        try {
            // The tab fragment opens at the navigator's current page, which is shared with other
            // screens because the navigator is a single injected instance. If the transaction
            // throws, the user is sent to the home screen in a new task.
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.cac_content_fragment, CreateACardTabFragment.newInstance(createACardNavigator.getCurrentPage())).commitAllowingStateLoss();
        } catch (Exception ex) {
            HomeActivity.startNewTask(CreateACardActivity.this);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // editFromReview sets this extra. It restores the cart item's photo, recipient and
        // message, and for index 1 it also reopens the media sheet.
        if (intent != null && intent.hasExtra("launch_index")) {
            // -23 is only the fallback value. With the extra present, it comes back only if the
            // stored value is -23 or is not an int, and that case sends the user home with a cart
            // failure.
            int index = intent.getIntExtra("launch_index", -23);
            if (index != -23) {
                if (index == 1) {
                    showMediaSheet();
                }
                if (localModel.cartItem != null) {
                    showCardImage(localModel.cartItem.getPhotoUri());
                    if (!TextUtils.isEmpty(localModel.cartItem.getRecipientName()))
                        showRecipient(localModel.cartItem.getRecipientName());
                    if (!TextUtils.isEmpty(localModel.cartItem.gift.embossMessage)) {
                        showMessage(localModel.cartItem.gift.embossMessage);
                    } else
                        showMessage("");
                }
                // Replacing the intent drops the extra, so a later onResume falls through to the
                // model-based branches instead of reloading the cart item.
                setIntent(new Intent());
            } else HomeActivity.startWithCartFailure(this);
        } else if (localModel.photoUri == null && localModel.cartItem == null) {
            // With neither a photo nor a cart item, the screen shows the add-photo placeholder and
            // requests carrier fees.
            showAddPhotoPlaceholder();
            createACardNetworkService.getCarrierFees();
        } else if (createACardNavigator.isInCheckout() && localModel.photoUri != null) {
            // In checkout with a photo, page 1 leaves the flow for the cart, while other pages
            // show the cart item's photo.
            if (createACardNavigator.getCurrentPage() == 1)
                createACardNavigator.exitFlow(CreateACardActivity.this);
            else {
                showCardImage(localModel.cartItem.getPhotoUri());
            }
        } else if (localModel.photoUri == null) {
            // The earlier branch caught the case with neither photo nor item, so a cart item
            // exists here and supplies the photo.
            showCardImage(localModel.cartItem.getPhotoUri());
        } else {
            // A model photo is present outside checkout, so it is shown along with the recipient,
            // message and network saved in the model.
            showCardImage(localModel.photoUri);
            restoreCardDetails();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with bus.unregister(this) in onStop.
        bus.register(this);
        setupAbandonButton();
    }

    private void showAddPhotoPlaceholder() {
        cacCard.setVisibility(View.GONE);
        containerAddPhoto.setVisibility(View.VISIBLE);
        loadAddPhotoIcon();
        imgAddPhoto.setOnClickListener(v -> showMediaSheet());

    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
        // Removing dialog 999 drops the media sheet on stop, so onCreateDialog builds it again the
        // next time it is shown.
        removeDialog(999);
    }

    @Override
    public void onBackPressed() {
        // Back always leaves the flow for the home screen in a new task, sliding in from the left,
        // rather than returning to an earlier page.
        HomeActivity.startNewTask(CreateACardActivity.this);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Without result data only resultCode 12 acts, selecting page 5 after 200 ms; nothing else
        // in this method runs.
        if (result == null) {
            if (12 == resultCode) {
                txtCardNumber.postDelayed(() -> createACardNavigator.setCurrentPage(5), 200);
            }
            return;
        }

        switch (requestCode) {
            case 52:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = result.getExtras();
                    // The chosen image's URI arrives as the "purl" string extra.
                    localModel.photoUri = Uri.parse(bundle.getString("purl"));
                    // When the model allows only one card network, the preview and model.network
                    // switch to it. If neither check passes, network keeps its previous value.
                    if (localModel.isSingleMastercard()) {
                        showMastercardCard();
                        localModel.network = "mastercard";
                    }
                    if (localModel.isSingleVisa()) {
                        showVisaCard();
                        localModel.network = "visa";
                    }
                    // In checkout the new image ends the flow. Otherwise the preview updates, and
                    // 200 ms later the sheet closes and the flow moves to page 2.
                    if (createACardNavigator.isInCheckout()) {
                        createACardNavigator.exitFlow(this);
                    } else {
                        showCardImage(localModel.photoUri);
                        txtCardNumber.postDelayed(() -> {
                            removeDialog(999);
                            createACardNavigator.setCurrentPage(2);
                        }, 200);
                    }
                }
                break;

            // photo taken with the camera
            case 65:
                onPhotoPicked(ImagePicker.getCameraImageUri());
                break;

            // image picked from the gallery
            case 55:
                ImagePicker.handleImageResult(this, resultCode, result.getData());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0) {
            // Request 777 replays the option stored in pendingPermissionAction, while request 901
            // is made only for the camera option, so it launches that. Each acts only if every
            // requested permission is now held.
            if (requestCode == 777 && PermissionUtils.hasPermissions(this, permissions))
                handlePhotoOption(pendingPermissionAction);
            if (requestCode == 901 && PermissionUtils.hasPermissions(this, permissions))
                handlePhotoOption(R.id.txt_add_photo);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case R.id.txt_add_photo:
            case R.id.txt_add_predesign:
            case R.id.txt_camera_roll:
                // On Android 6.0 and later, the camera option needs storage and camera permissions
                // and the other two options need storage. If a permission is missing, the option
                // is remembered and permissions are requested, and handlePhotoOption then runs
                // from onRequestPermissionsResult. Older versions grant these permissions at
                // install, so the option runs at once.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (which == R.id.txt_add_photo) {
                        if (PermissionUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
                            handlePhotoOption(R.id.txt_add_photo);
                        } else {
                            pendingPermissionAction = which;
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 901);
                        }
                    } else {
                        if (PermissionUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            handlePhotoOption(which);
                        } else {
                            pendingPermissionAction = which;
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 777);
                        }
                    }
                } else {
                    handlePhotoOption(which);
                }
                break;
            case R.id.txt_image_guidelines:
                showImageGuidelines();
                break;
        }
    }

    /**
     * Each type test is independent, so an event matching several types runs every matching branch
     * in order.
     */
    @com.squareup.otto.Subscribe
    public void busEvent(final BaseResult event) {
        if (event instanceof ApiError) {
            LoadingFragment.dismiss(getFragmentManager());
            SimpleDialog.showConnectionError(this);
        }

        // A TextValue's text is wrapped in a ProfileInfo and posted as JSON to the image service.
        // Off page 5 the preview is first refreshed from the model photo; on page 5 the loading
        // dialog is closed instead.
        if (event instanceof TextValue) {
            if (createACardNavigator.getCurrentPage() != 5) {
                showCardImage(localModel.photoUri);
                imageUploadService.postImage(gson.toJson(new ProfileInfo(((TextValue) event).text)));
            } else {
                LoadingFragment.dismiss(getFragmentManager());
                imageUploadService.postImage(gson.toJson(new ProfileInfo(((TextValue) event).text)));
            }
        }

        if (event instanceof RangeFlag) {
            localModel.predesignId = (RangeFlag) event;
        }

        // On page 5 a ProfileInfo's name is stored as panel3ImageId and the navigator advances. On
        // other pages the name becomes the design, cached cardInfo is cleared, page 2 follows
        // after 200 ms, and public matches for the design are requested.
        if (event instanceof ProfileInfo) {
            if (createACardNavigator.getCurrentPage() == 5) {
                localModel.panel3ImageId = ((ProfileInfo) event).getName();
                createACardNavigator.advance(this);
            } else {
                LoadingFragment.dismiss(getFragmentManager());
                localModel.design = ((ProfileInfo) event).getName();
                localModel.cardInfo = null;
                txtCardNumber.postDelayed(() -> {
                    removeDialog(999);
                    createACardNavigator.setCurrentPage(2);
                }, 200);

                imageUploadService.getPublicMatches(localModel.design);
            }

        }

        if (event instanceof RecipientEvent) {
            if (((RecipientEvent) event).recipient != null)
                showRecipient(((RecipientEvent) event).recipient);
        }

        if (event instanceof MessageEvent) {
            if (((MessageEvent) event).message != null)
                showMessage(((MessageEvent) event).message);
        }

        if (event instanceof ContactInfo) {
            localModel.setNetworkInfo((ContactInfo) event);
        }
    }

    /**
     * The camera and gallery choices also record the device-image label in panel3Text, while the
     * predesign choice leaves panel3Text unchanged.
     */
    private void handlePhotoOption(int flag) {
        switch (flag) {
            case R.id.txt_add_photo:
                launchCamera();
                localModel.panel3Text = getString(R.string.gtm_device_image);
                break;

            case R.id.txt_add_predesign:
                PredesignSelectionActivity.start(this);
                break;

            case R.id.txt_camera_roll:
                ImagePicker.pickImage(this);
                localModel.panel3Text = getString(R.string.gtm_device_image);
                break;
        }
    }

    /**
     * A null URI is ignored. Otherwise the loading dialog shown here is closed by busEvent on an
     * API error, on a TextValue at page 5, or on a ProfileInfo off page 5.
     */
    private void onPhotoPicked(Uri uri) {
        if (uri != null) {
            LoadingFragment.show(getFragmentManager());
            localModel.photoUri = uri;
            bitmapCompressor.uploadImage(uri);
        }
    }

    @Nullable
    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 999 is the only dialog this activity builds: a bottom sheet from the media menu whose
        // clicks go to onClick. Any other id gets null.
        return id == 999 ? new com.cocosw.bottomsheet.BottomSheet.Builder(this).sheet(R.menu.media_bottomsheet).listener(this).build() : null;
    }


    private void setupAbandonButton() {
        getDeleteView(this).setOnClickListener(v -> {
            final GCDialog dialog = GCDialog.newInstance(getString(R.string.confirm_abandon), getString(R.string.confirm_abandon_body));
            dialog.setListener(positiveButton -> {
                // Only a positive answer of 1 abandons the card. Home opens in a new task, the
                // submission for the cart session is deleted, the cart and navigator are cleared,
                // this activity finishes, and the model resets 250 ms later.
                if (positiveButton == 1) {
                    HomeActivity.startNewTask(CreateACardActivity.this);
                    // REMOVE CART
                    submissionService.deleteSubmission(shoppingCart.getSessionKey());
                    shoppingCart.clear();
                    createACardNavigator.reset();
                    finish();
                    // RESET REPO
                    new Handler().postDelayed(() -> localModel.reset(), 250);
                }
            });
            dialog.show(getFragmentManager(), CreateACardActivity.class.getSimpleName());
        });
    }

    private void loadAddPhotoIcon() {
        Glide.with(this)
                .load(R.drawable.add_photo)
                .into(new ImageViewTarget<GlideDrawable>(imgAddPhoto) {
                    @Override
                    protected void setResource(GlideDrawable resource) {
                        imgAddPhoto.setImageDrawable(resource);
                    }
                });
    }

    private void showCardImage(@NonNull Uri uri) {
        cacCard.setVisibility(View.VISIBLE);
        // Posted so the width is computed after layout has measured the card: width is 1.5625
        // times height, so a 320 px tall card becomes 500 px wide. localModel.network must be
        // non-null when this runs, as equals is called on it.
        cacCard.post(() -> {
            // resize to fit height
            cacCard.getLayoutParams().width = (int) (cacCard.getMeasuredHeight() * 1.5625f);

            if (localModel.network.equals("visa"))
                showVisaCard();
            else showMastercardCard();
        });

        containerAddPhoto.setVisibility(View.GONE);

        Glide.with(this)
                .load(uri)
                .centerCrop()
                .crossFade()
                .into(imgCac);

        String expiration = DateUtils.getCardExpiry();

        txtExpiration.setText(expiration);
    }

    public void showMediaSheet() {
        showDialog(999);
    }

    public void showImageGuidelines() {
        final GCDialog dialog = GCDialog.newOneButtonInstance(getString(R.string.title_image_guidelines), getString(R.string.image_guidelines));
        dialog.setListener(which -> showMediaSheet());
        DialogUtils.showDialogSafely(getFragmentManager(), dialog, CreateACardActivity.class.getSimpleName());
    }

    /**
     * Restores the preview from the model: emboss.firstName fills the recipient line and
     * emboss.lastName the message line. Any network other than visa shows the Mastercard layout.
     */
    public void restoreCardDetails() {
        if (localModel.emboss != null) {
            showRecipient(localModel.emboss.firstName);
            showMessage(localModel.emboss.lastName);
        }
        if (localModel.network != null) {
            if (localModel.network.equals("visa"))
                showVisaCard();
            else showMastercardCard();
        }
    }

    /**
     * Redraws the network layout and advances the navigator, but only once a network is set; with
     * none, nothing happens.
     */
    public void refreshCardDesign() {
        if (localModel.network != null) {
            if (localModel.network.equals("visa"))
                showVisaCard();
            else showMastercardCard();
            createACardNavigator.advance(this);
        }
    }

    private void showMessage(String message) {
        txtMessage.setText(message);
    }

    private void showRecipient(String recipient) {
        txtRecipient.setText(recipient);
    }

    /**
     * Visa layout: the debit label is shown, month/year is hidden but keeps its space, and only
     * the Visa logo appears. It uses the recipient number and good-thru text.
     */
    public void showVisaCard() {
        viewDebit.setVisibility(View.VISIBLE);
        viewMonthYear.setVisibility(View.INVISIBLE);
        showRecipientNumber();
        txtGoodThru.setText(getString(R.string.card_good_thru));
        viewDebit.setVisibility(View.VISIBLE);
        ivVisa.setVisibility(View.VISIBLE);
        ivMastercard.setVisibility(View.GONE);
    }

    /**
     * Mirrors showVisaCard. The debit label ends up GONE because the later call overrides
     * INVISIBLE, month/year is shown, and only the Mastercard logo appears.
     */
    public void showMastercardCard() {
        viewDebit.setVisibility(View.INVISIBLE);
        viewMonthYear.setVisibility(View.VISIBLE);
        showMastercardNumber();
        txtGoodThru.setText(getString(R.string.card_valid_thru));
        viewDebit.setVisibility(View.GONE);
        ivVisa.setVisibility(View.GONE);
        ivMastercard.setVisibility(View.VISIBLE);
    }

    private void showCardNumber(String cardNumber) {
        CharSequence number = CurrencyUtils.applyLetterSpacing(cardNumber, .30f);
        txtCardNumber.setText(number);
    }

    private void showMastercardNumber() {
        showCardNumber(getString(R.string.mc_card_number));
    }

    private void showRecipientNumber() {
        showCardNumber(getString(R.string.card_number_recipient));
    }

}
