/*
 * Shows cardholder terms in a BottomAwareWebView and accepts agreement only after the user has
 * scrolled to the bottom. Dependencies are injected on first attach and views are bound in
 * onViewCreated. The terms come from the shopping cart's card model or, when that is null, from a
 * getTerms request whose ItemList answer arrives on the bus. The fragment hears the bus only
 * between onStart and onStop. A ScrollBottomEvent from the web view sets a flag, after which the
 * agree button posts TermsAgreedEvent(true); before that it shows a dialog asking the user to
 * scroll.
 */
package com.altarix.android.ui.billing.terms;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.ItemList;
import com.altarix.android.ui.cac.model.TextFlag;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.fragments.BaseFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.utils.CurrencyUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class CardHolderTermsFragment extends BaseFragment {

    @BindView(R.id.bottom_aware_scroller) BottomAwareWebView webView;
    @BindView(R.id.btn_agree_terms) View btnAgreedTerms;

    @Inject EventSink bus;

    @Inject ShoppingCart shoppingCart;

    @Inject SubmissionApi submissionService;

    @Inject SessionState consumerInfoController;

    /**
     * Prevents a second injection if the same instance is attached again after being detached.
     */
    private boolean needsInjection = true;

    /**
     * Set by ScrollBottomEvent and never cleared, so once the bottom is reached every later click
     * posts the agreement.
     */
    private boolean scrolledToBottom;

    public static CardHolderTermsFragment newInstance() {
        CardHolderTermsFragment fragment = new CardHolderTermsFragment();
        return fragment;
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The flag is cleared before inject runs, so a failing inject is not retried on the next
        // attach.
        if (needsInjection) {
            needsInjection = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against a throwaway LinearLayout with attachToRoot false, so the root gets
        // LinearLayout layout params rather than the container's. The container argument is
        // ignored.
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_meta_terms, new LinearLayout(getActivity()), false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the web view fetch resources fresh instead of reusing cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // enable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The flag is read at click time, so the dialog keeps appearing until a ScrollBottomEvent
        // has arrived while the fragment was registered.
        btnAgreedTerms.setOnClickListener((v) -> {
            if (!scrolledToBottom) {
                SimpleDialog.showMessage(getActivity().getFragmentManager(), getString(R.string.meta_terms_scroll));
            } else {
                bus.post(new TermsAgreedEvent(true));
            }
        });
        // A null card model makes showTerms send a getTerms request instead of rendering; the
        // result is then rendered from busEvent.
        showTerms(shoppingCart.getCardModel());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so a terms ItemList or ScrollBottomEvent posted
        // while the fragment is stopped is not delivered here.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * Receives every BaseResult posted while registered and sorts it by runtime type. The checks
     * are separate ifs, so an object matching more than one type is handled by each branch.
     */
    @Subscribe
    public void busEvent(BaseResult result) {
        if (result instanceof ApiError) {
            // Any ApiError on the bus, whatever call produced it, sends another getTerms request
            // for the cart's current request id. The reply comes back through this same handler.
            submissionService.getTerms(shoppingCart.getRequest().getId());
        }
        if (result instanceof ScrollBottomEvent) {
            scrolledToBottom = true;
        }
        if (result instanceof ItemList) {
            showTerms((ItemList) result);
        }
    }

    private void showTerms(@Nullable ItemList itemList) {
        if (itemList == null) {
            submissionService.getTerms(shoppingCart.getRequest().getId());
        } else {
            ArrayList<TextFlag> list = itemList.getItems();
            // A null or empty list leaves the web view as it was.
            if(list!=null && list.size() > 0) {
                String terms = "";
                for (TextFlag term : list) {
                    // Only flagged items with non-empty text are joined, separated by a break, a
                    // rule and another break. For example, flagged A, unflagged B and flagged C
                    // give A<br><hr><br>C.
                    if (term.isFlagged() && !CurrencyUtils.isNullOrEmpty(term.getText())) {
                        if (TextUtils.isEmpty(terms)) {
                            terms += term.getText();
                        } else {
                            terms += "<br><hr><br>" + term.getText();
                        }
                    }
                }
                // The joined text goes in as a format argument, so a percent sign in the terms is
                // not treated as a format code. With a null base URL the page has no origin for
                // relative links. If no item qualified, the styled page loads with an empty body.
                webView.loadDataWithBaseURL(null, String.format("<!DOCTYPE html><html lang=\"en-US\"><style>sup {\n  vertical-align: baseline;\n  position: relative;\n  top: -0.4em;\n}\ntable{\n   border-collapse:collapse;\n}\n.terms-center {\n   text-align: center;\n}\n\nol{\n   list-style: initial;\n   list-style-type: decimal;\n}    \n\nol ol{\n   list-style-type: lower-alpha;\n}\n\nol ol ol{\n   list-style-type: decimal;\n}\n\ntd {\n   border: 1px solid #ccc;\n   padding: .5em;\n}</style>%s</html>",
                        terms), "text/html", "UTF-8", null);
            }
        }
    }
}
