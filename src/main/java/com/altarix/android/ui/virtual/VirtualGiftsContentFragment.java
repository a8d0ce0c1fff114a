package com.altarix.android.ui.virtual;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.ImageApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.network.subscribers.shopping.LanguageCheckListener;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.Recipient;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.virtual.events.eventtypes.CartUpdatedEvent;
import com.altarix.android.ui.virtual.events.eventtypes.ErrorEvent;
import com.altarix.android.ui.virtual.events.eventtypes.ExperienceLoadedEvent;
import com.altarix.android.ui.virtual.events.eventtypes.GiftRemovedEvent;
import com.altarix.android.ui.virtual.events.eventtypes.MessageEvent;
import com.altarix.android.ui.virtual.events.eventtypes.PositionEvent;
import com.altarix.android.ui.virtual.tabs.MerchantsFragment;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The eGift screen's content: page 0 is the brand list (MerchantsFragment), page 1 the gift
 * builder (VirtualGiftsTabFragment) with its add-to-cart button. A PositionEvent moves between
 * them (2 = loading), and a loaded brand opens the builder. Adding to the cart checks the message
 * first, then runs the recipient check (GiftRemovedEvent, answered by CartUpdatedEvent), then the
 * message tab's check and checkout (ErrorEvent). It is also the presenter's view for uploaded
 * images.
 */
public class VirtualGiftsContentFragment extends BaseV4Fragment implements VirtualGiftsPresenter.MediaView {
    private static final String KEY_PAGE = "li";

    @Inject Gson gson;
    @Inject EventSink bus;
    @Inject ImageApi imageUploadService;
    @Inject VirtualGiftsPresenter virtualGiftsPresenter;

    private View frameBrands;
    private View frameBuilder;
    private CharSequence message;

    private boolean needsInjection = true;

    /**
     * The page is 0 for the brand list and 1 for the builder, as LaunchIndex.resolve gives it.
     */
    public static VirtualGiftsContentFragment newInstance(int page) {
        VirtualGiftsContentFragment fragment = new VirtualGiftsContentFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (needsInjection) {
            needsInjection = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_egift_content, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frameBrands = view.findViewById(R.id.frame_egift_brands);
        frameBuilder = view.findViewById(R.id.frame_egift_builder);
        view.findViewById(R.id.btn_egift_checkout).setOnClickListener(v -> addToCart());

        int page = getArguments() != null ? getArguments().getInt(KEY_PAGE) : 0;
        // The builder is made at once, even under the brand list, so it is listening when the
        // chosen brand's settings arrive. The brand list is made only when it is the first page.
        if (savedInstanceState == null) {
            if (page == 0) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.frame_egift_brands, new MerchantsFragment(), MerchantsFragment.fragmentTag)
                        .commit();
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frame_egift_tabs, new VirtualGiftsTabFragment(), VirtualGiftsTabFragment.TAG)
                    .commit();
        }
        showPage(page);
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
        virtualGiftsPresenter.setView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
        if (virtualGiftsPresenter.getView() == this) {
            virtualGiftsPresenter.setView(null);
        }
    }

    @Subscribe
    public void onBusEvent(BaseResult event) {
        if (event instanceof MessageEvent) {
            message = ((MessageEvent) event).message;
        }

        if (event instanceof PositionEvent) {
            showPage(((PositionEvent) event).getPosition());
        }

        if (event instanceof ExperienceLoadedEvent) {
            showPage(1);
            ((BaseActivity) getActivity()).showContent();
        }

        // The recipient tab answers a valid form with CartUpdatedEvent; the message tab then
        // checks the message and checks out.
        if (event instanceof CartUpdatedEvent) {
            bus.post(new ErrorEvent());
        }
    }

    /**
     * The recipient tab empties its form once the recipient passes, so the message is checked
     * before that: a refused message leaves the recipient in place. An empty or refused message
     * goes to the message tab, which shows the error.
     */
    private void addToCart() {
        if (TextUtils.isEmpty(message)) {
            bus.post(new ErrorEvent());
            return;
        }
        LoadingFragment.show(getActivity().getFragmentManager());
        virtualGiftsPresenter.fetchPage(new LanguageCheckListener() {
            @Override
            public void onResult(ApiError e) {
                LoadingFragment.dismiss(getActivity().getFragmentManager());
            }

            @Override
            public void onLanguageCheck(Recipient recipient) {
                LoadingFragment.dismiss(getActivity().getFragmentManager());
                bus.post(recipient.enabled ? new GiftRemovedEvent() : new ErrorEvent());
            }
        }, message.toString());
    }

    /**
     * The uploaded image becomes the card's design.
     */
    @Override
    public void onImageUploaded(String url) {
        if (virtualGiftsPresenter.hasCartItem()) {
            virtualGiftsPresenter.getCartItem().setNotes(url);
        }
    }

    /**
     * 0 shows the brand list and 1 the builder. 2 shows the screen's loading view and keeps the
     * page as it is.
     */
    private void showPage(int page) {
        if (page == 2) {
            ((BaseActivity) getActivity()).showLoading();
        } else if (frameBrands != null && frameBuilder != null) {
            frameBrands.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
            frameBuilder.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
