/*
 * Shows the chosen gift's media, brand image and message above a pager of input tabs, and moves
 * the pager in answer to events on the bus. Presenter state drives the first display in onStart,
 * while bus events delivered to onResponse update the brand image, the current tab, the message
 * text and the activity title. Injection happens once in onAttach, which must come before onStart
 * because onStart reads the presenter. Bus registration spans from onViewCreated to onDestroyView,
 * so events only arrive while the bound views exist.
 */
package com.altarix.android.ui.virtual;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.entities.RequestParams;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.virtual.events.eventtypes.ExperienceLoadedEvent;
import com.altarix.android.ui.virtual.events.eventtypes.GiftAddedEvent;
import com.altarix.android.ui.virtual.events.eventtypes.MessageEvent;
import com.altarix.android.ui.virtual.events.eventtypes.NeedsAddressEvent;
import com.altarix.android.ui.virtual.events.eventtypes.NeedsRecipientEvent;
import com.altarix.android.ui.virtual.events.eventtypes.NeedsSenderEvent;
import com.altarix.android.ui.virtual.tabs.TabRegistry;
import com.altarix.android.ui.virtual.tabs.TabsAdapter;

import javax.inject.Inject;

/**
 * Shows the static eGift content (media, brand logo, message) plus a pager with the input steps.
 */
public class VirtualGiftsTabFragment extends BaseV4Fragment {

    public static final String TAG = VirtualGiftsTabFragment.class.getSimpleName();

    @BindView(R.id.egifts_viewpager) ViewPager viewPager;
    @BindView(R.id.img_egift_merchant) ImageView imgBrand;
    @BindView(R.id.img_egift_media) ImageView imgMedia;
    @BindView(R.id.txt_egift_message) TextView txtGiftMessage;

    @Inject VirtualGiftsPresenter virtualGiftsPresenter;
    @Inject EventSink busImplementation;

    /**
     * Guards the injection so that a fragment instance re-attached to an activity keeps its first
     * presenter and bus rather than being injected again.
     */
    private boolean needsInjection = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a BaseActivity; any other host throws ClassCastException on
        // the cast.
        if (needsInjection) {
            needsInjection = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_instant_gifts_viewpager, container, false);
        // Binding fills the four @BindView fields here, so they are usable from this point until
        // the view is destroyed.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The media image and its listener are set up only when the presenter reports media;
        // without it the image view keeps whatever it showed before.
        if (virtualGiftsPresenter.hasMedia()) {
            // show the media
            Glide.with(this)
                    .load(virtualGiftsPresenter.getMediaSource())
                    .into(imgMedia);

            if (virtualGiftsPresenter.hasAnimation()) {
                // A tap opens a view-only AnimationDialog built from the cart item's merchant
                // video URL and name, read at tap time rather than when the listener is set.
                imgMedia.setOnClickListener(v -> {
                    AnimationDialog.createViewOnly(virtualGiftsPresenter.getCartItem().getMerchant().getVideoUrl(), virtualGiftsPresenter.getCartItem().getMerchant().getName())
                            .show(getActivity().getFragmentManager(), TAG);
                });
            }
            else
                imgMedia.setOnClickListener(null);
        }

        // The message is only set when one exists; otherwise the text view keeps its earlier
        // contents, which a MessageEvent may have written.
        if (virtualGiftsPresenter.hasMessage()) {
            // show the message
            txtGiftMessage.setText(virtualGiftsPresenter.getMessage());
        }

        // For example, a selected tab number of 3 becomes pager index 2, the third page; a number
        // of 0 would give index -1.
        if (virtualGiftsPresenter.hasSelectedTab()) {
            // the tab number is 1-based
            viewPager.setCurrentItem(virtualGiftsPresenter.getSelectedTabNumber() - 1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here rather than in onStart means events reach onResponse even while the
        // fragment is stopped, as long as its view is alive.
        busImplementation.register(this);

        TabsAdapter pagerAdapter = new TabsAdapter(getChildFragmentManager(), TabRegistry.createTabs());
        viewPager.setAdapter(pagerAdapter);
        // All three tabs stay alive, so the recipient and message tabs hear the checkout events
        // whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view keeps onResponse from touching the pager or image views
        // after they are gone.
        busImplementation.unregister(this);
    }

    @Subscribe
    public void onResponse(BaseResult response) {
        // The brand image loads from the settings' market value only after an experience has
        // loaded or a gift has been added, and only if settings exist; a failed load shows the
        // error drawable.
        if ((response instanceof ExperienceLoadedEvent || response instanceof GiftAddedEvent)
            && virtualGiftsPresenter.getSettings() != null) {
            Glide.with(this).load(virtualGiftsPresenter.getSettings().market).error(R.drawable.image_error).into(imgBrand);
        }

        if (response instanceof NeedsAddressEvent) {
            // The three "needs" events map to pages 0, 1 and 2 in that order, and each one also
            // refreshes the title from the current settings.
            viewPager.setCurrentItem(0);
            setActivityTitle(virtualGiftsPresenter.getSettings());
        }

        if (response instanceof NeedsRecipientEvent) {
            viewPager.setCurrentItem(1);
            setActivityTitle(virtualGiftsPresenter.getSettings());
        }

        if (response instanceof NeedsSenderEvent) {
            viewPager.setCurrentItem(2);
            setActivityTitle(virtualGiftsPresenter.getSettings());
        }

        // The message text comes from the event itself, not the presenter, so it may differ from
        // what the presenter reported in onStart.
        if (response instanceof MessageEvent) {
            MessageEvent event = (MessageEvent) response;
            txtGiftMessage.setText(event.message);
            setActivityTitle(virtualGiftsPresenter.getSettings());
        }
    }

    private void setActivityTitle(@Nullable RequestParams requestParams) {
        // The title changes only when settings exist and their locale is non-empty, and only while
        // the fragment has an activity; in every other case it stays as it was.
        if (null != requestParams && !TextUtils.isEmpty(requestParams.locale)) {
            FragmentActivity act = getActivity();
            if (act != null)
                ((BaseActivity) act).showTitle(requestParams.locale);
        }
    }

}
