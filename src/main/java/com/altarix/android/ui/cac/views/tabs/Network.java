/*
 * Fragment tab that lets the user choose the card network, Visa or Mastercard, and keeps the
 * choice in the injected CacModel. onAttach injects dependencies and onCreateView binds the three
 * buttons. onRefresh wires the click handlers, then highlights a network taken from the cart item
 * or from the model. A selection writes "visa" or "mastercard" into localModel.network, puts a
 * border on the chosen button, turns both buttons into no-ops and asks the hosting
 * CreateACardActivity to refresh the card design.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cac.views.CreateACardActivity;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.utils.CurrencyUtils;

import javax.inject.Inject;

public class Network extends BaseV4Fragment implements TabListener {

    @BindView(R.id.btn_bug_mc)
    View btnMc;

    @BindView(R.id.btn_bug_visa)
    View btnVisa;

    @BindView(R.id.img_info_bug)
    View btnInfo;

    @Inject
    CreateACardNavigator createACardNavigator;

    @Inject
    CacModel localModel;

    public static Network newInstance() {
        return new Network();
    }

    @Override
    public void onAttach(Context context) {
        // Injection reads the component from the host, so the activity must be a BaseActivity; the
        // fields are filled before onCreateView runs.
        super.onAttach(context);
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_cac_network, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onRefresh() {
        // Clicks are rebound on every refresh, which re-enables buttons that a previous selection
        // turned into no-ops.
        bindClicks();
        if (localModel.cartItem != null) {
            selectNetwork(localModel.cartItem.gift.network);
        } else {
            selectNetwork(localModel.network);
        }
    }

    @Override
    public void onClear() {
        //nothing to clear
    }

    @Override
    public void onReset() {
        //nothing to reset
    }

    /**
     * Chooses the display from localModel.network and uses the argument only as a gate. An empty
     * argument shows Visa. Otherwise a stored "visa" shows Visa, any other stored value shows
     * Mastercard, and an empty stored value is set to "visa". Example: argument "mastercard" with
     * localModel.network null ends on Visa.
     */
    private void selectNetwork(String network) {
        if (!TextUtils.isEmpty(network)) {
            if (!CurrencyUtils.isNullOrEmpty(localModel.network)) {
                if (localModel.network.equals("visa")) {
                    showVisa();
                } else {
                    ((CreateACardActivity) getActivity()).showMastercardCard();
                    btnVisa.setBackgroundResource(0);
                    btnMc.setBackgroundResource(R.drawable.cool_blue_border);
                }
            } else {
                localModel.network = "visa";
                showVisa();
            }
        } else {
            showVisa();
        }
    }

    private void showVisa() {
        ((CreateACardActivity) getActivity()).showVisaCard();
        btnVisa.setBackgroundResource(R.drawable.cool_blue_border);
        btnMc.setBackgroundResource(0);
    }

    private void bindClicks() {
        btnMc.setOnClickListener(v -> selectMastercard());
        btnVisa.setOnClickListener(v -> selectVisa());
        btnInfo.setOnClickListener(v -> SimpleDialog.showTitledMessage(getActivity().getFragmentManager(), getString(R.string.cac_bug_title), getString(R.string.cac_bug_body)));
    }

    private void selectMastercard() {
        localModel.network = "mastercard";
        btnMc.setBackgroundResource(R.drawable.cool_blue_border);
        btnVisa.setBackgroundResource(0);

        // Both buttons stay no-ops until the next onRefresh calls bindClicks; the model is updated
        // before the host redraws the card.
        btnVisa.setOnClickListener(v -> {
        });
        btnMc.setOnClickListener(v -> {
        });
        ((CreateACardActivity) getActivity()).refreshCardDesign();
    }

    private void selectVisa() {
        localModel.network = "visa";
        btnVisa.setBackgroundResource(R.drawable.cool_blue_border);
        btnMc.setBackgroundResource(0);

        btnVisa.setOnClickListener(v -> {
        });
        btnMc.setOnClickListener(v -> {
        });

        ((CreateACardActivity) getActivity()).refreshCardDesign();
    }
}
