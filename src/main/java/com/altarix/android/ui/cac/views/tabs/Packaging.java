/*
 * Fragment tab for choosing between a standard greeting package and a carrier package, showing
 * each option's fee and preview image. onReset wires the clicks, loads the images and fills in the
 * fees, then highlights the choice from the cart item or from localModel.isFree. Fees come from
 * the model's cached ContactInfo. When nothing is cached, showFees shows a loading dialog,
 * registers on the event bus and requests the fees, and the carrierFees subscriber caches and
 * shows the reply. The shared loading flag keeps a second request from starting while one is
 * pending.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.ContactInfo;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cac.views.StandardGreetingsActivity;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;

import javax.inject.Inject;

public class Packaging extends BaseV4Fragment implements TabListener {

    @BindView(R.id.card_standard_greeting)
    View cardStandardGreeting;

    @BindView(R.id.img_standard_greeting)
    ImageView imgStandardGreeting;

    @BindView(R.id.card_standard_carrier)
    View cardStandardCarrier;

    @BindView(R.id.img_standard_carrier)
    ImageView imgStandardCarrier;

    @BindView(R.id.standard_package_label)
    TextView txtStandardGreeting;

    @BindView(R.id.carrier_package_label)
    TextView txtCarrier;

    @BindView(R.id.img_package_info)
    View btnPackageInfo;

    @Inject
    CacModel localModel;

    @Inject
    EventSink busImplementation;

    @Inject
    ShoppingApi createACardNetworkService;

    @Inject
    CreateACardNavigator createACardNavigator;

    public boolean validate() {
        return false;
    }

    /**
     * Set to true when a fee request is sent and cleared only when carrierFees handles the reply.
     */
    private boolean loading;

    public static Packaging newInstance() {
        return new Packaging();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClear() {
        //nothing to clear
    }

    @Override
    public void onReset() {
        bindClicks();
        if (localModel.cartItem != null) {
            // With a cart item the choice comes from isWithoutPanel3, otherwise from isFree; true
            // highlights the carrier card.
            highlightChoice(localModel.cartItem.gift.isWithoutPanel3());
        } else {
            highlightChoice(localModel.isFree);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_cac_package, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, whether or not showFees called register.
        busImplementation.unregister(this);
    }

    /**
     * Highlights the carrier card when carrier is true. Otherwise it highlights the greeting card
     * only if localModel.packages is set, and leaves both borders unchanged when packages is null.
     */
    private void highlightChoice(boolean carrier) {
        if (carrier) {
            cardStandardGreeting.setBackgroundResource(0);
            cardStandardCarrier.setBackgroundResource(R.drawable.cool_blue_border);
        } else if (localModel.packages != null) {
            cardStandardGreeting.setBackgroundResource(R.drawable.cool_blue_border);
            cardStandardCarrier.setBackgroundResource(0);
        }
    }

    private void bindClicks() {
        // Runs before the rest of the wiring, so with no cached fees the loading dialog and the
        // request start as soon as the tab is reset.
        showFees(localModel.getNetworkInfo());

        // Each preview shows a placeholder while loading, cross-fades in over 333 ms and falls
        // back to a local drawable on error.
        Glide.with(this).load("https://cdn.example/greeting/standard-preview.jpg").placeholder(R.drawable.image_placeholder).fitCenter().crossFade(333).error(R.drawable.ic_standard).into(imgStandardGreeting);
        Glide.with(this).load("https://cdn.example/greeting/carrier-preview.jpg").placeholder(R.drawable.image_placeholder).fitCenter().crossFade(333).error(R.drawable.ic_carrier).into(imgStandardCarrier);
        btnPackageInfo.setOnClickListener(v -> SimpleDialog.showTitledMessage(getActivity().getFragmentManager(), getString(R.string.cac_package_info_title), getString(R.string.cac_packaging_body)));

        // Picking the greeting marks the package as not free and opens StandardGreetingsActivity
        // for a result under request code 12.
        cardStandardGreeting.setOnClickListener(v -> {
            localModel.isFree = false;
            startActivityForResult(new Intent(getActivity(), StandardGreetingsActivity.class), 12);

            cardStandardGreeting.setBackgroundResource(R.drawable.cool_blue_border);
            cardStandardCarrier.setBackgroundResource(0);
        });

        // Picking the carrier marks the package as free and advances the creation flow through the
        // navigator.
        cardStandardCarrier.setOnClickListener(v -> {
            localModel.isFree = true;
            createACardNavigator.advance(getActivity());

            cardStandardGreeting.setBackgroundResource(0);
            cardStandardCarrier.setBackgroundResource(R.drawable.cool_blue_border);
        });
    }

    @Subscribe
    public void carrierFees(ContactInfo carrierFees) {
        // Dismisses the dialog shown by showFees and stores the fees in the model, so later resets
        // read the cache and skip the request.
        LoadingFragment.dismiss(getActivity().getFragmentManager());

        localModel.setNetworkInfo(carrierFees);
        showFees(carrierFees);

        loading = false;
    }

    private void showFees(@Nullable ContactInfo info) {
        if (info != null) {
            // getValue holds the greeting fee and getCode the carrier fee; a label keeps its
            // layout text when its value is empty.
            String greetingFee = info.getValue();
            String carrierFee = info.getCode();

            if (!TextUtils.isEmpty(greetingFee)) {
                txtStandardGreeting.setText(greetingFee);
            }

            if (!TextUtils.isEmpty(carrierFee)) {
                txtCarrier.setText(carrierFee);
            }
        } else {
            // A second call while a request is pending returns here without registering or
            // requesting again.
            if (!loading) {
                loading = true;
                LoadingFragment.show(getActivity().getFragmentManager());
            } else {
                return;
            }

            // no fees cached yet: listen for the result and request them
            busImplementation.register(this);
            createACardNetworkService.getCarrierFees();
        }
    }
}
