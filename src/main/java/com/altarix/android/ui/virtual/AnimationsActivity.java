/*
 * Shows animation designs in a paginated grid and returns the one the user confirms to the calling
 * activity. On each start it rebuilds the content and either reuses a held first page or asks
 * DesignApi for one. Pages arrive as bus events: page 1 replaces the grid's adapter and later
 * pages are appended. Tapping a cell stores that animation and opens a selectable AnimationDialog,
 * whose confirmation calls onAnimationSelected. That callback hands the stored animation to the
 * presenter and finishes with its video URI. Bus registration spans onStart to onStop.
 */
package com.altarix.android.ui.virtual;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.DesignApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.entities.ContactInfo;
import com.altarix.android.network.entities.MerchantArray;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.utils.views.pagination.PaginableListener;
import com.altarix.android.utils.views.pagination.PagingGridView;
import com.altarix.android.utils.views.pagination.PaginatedAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class AnimationsActivity extends BaseActivity implements
        PaginableListener,
        AnimationDialog.AnimationSelectedListener {
    public static final String TAG = AnimationsActivity.class.getSimpleName();

    @Inject EventSink bus;
    @Inject DesignApi eGiftNetworkService;
    @Inject VirtualGiftsPresenter virtualGiftsPresenter;

    /**
     * This holds the last page received; its paging decides what onLoadMore does and whether
     * onStart can reuse it.
     */
    private MerchantArray response;
    private PagingGridView gridView;
    /**
     * Set when a cell is tapped, read by onAnimationSelected, and kept across recreation through
     * the saved state.
     */
    private ContactInfo selectedAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A selection dialog restored after recreation confirms the animation kept here.
        if (savedInstanceState != null) {
            selectedAnimation = (ContactInfo) savedInstanceState.getSerializable("selected_animation");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("selected_animation", selectedAnimation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop clears the content view, so every start inflates the layout again and looks up a
        // fresh gridView.
        initViews(this);
        inflateWithTitleRes(R.layout.activity_egift_animations, R.string.label_egifts_animation);
        gridView = (PagingGridView) findViewById(R.id.grid_egift_experience);
        // Paired with bus.unregister(this) in onStop.
        bus.register(this);
        loadAnimations();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
        bus.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // 98: nothing was picked
        setResult(98);
        finish();
    }

    @Override
    public void onLoadMore() {
        // Ignored until the first page arrives. For example, page 2 of 3 fetches nextHref, while
        // index 3 of 3 tells the grid there is no more.
        if (null != response) {
            if (response.paging.page < response.paging.pageCount)
                eGiftNetworkService.getVirtualDesign(response.paging.nextHref);
            else
                gridView.onFinishLoading(false, null);
        }
    }

    @Subscribe
    public void busEvent(NetworkResponse response) {
        // An ApiError shows a connection dialog and a MerchantArray is handled as a page of
        // animations; other responses on the bus are ignored.
        if (response instanceof ApiError) SimpleDialog.showConnectionError(this);
        if (response instanceof MerchantArray) handleResponse((MerchantArray) response);
    }

    @Override
    public void onAnimationSelected() {
        ContactInfo info = this.selectedAnimation;
        virtualGiftsPresenter.setCartItemFromInfo(info);
        // 629 is also the request code VirtualGiftsActivity starts this activity with, and the
        // returned data carries the chosen video's URL.
        setResult(629, new Intent().setData(Uri.parse(info.getVideoUrl())));
        finish();
    }

    private void handleResponse(MerchantArray res) {
        // The page is stored before branching, so the next onLoadMore reads this page's paging.
        this.response = res;

        // The first page fills the grid, later pages are appended
        if (res.paging.page == 1) showGrid(res);
        else appendPage(res);
    }

    private void loadAnimations() {
        // A held first page is shown without a request. A held later page leads to a fresh
        // request, which restarts paging at page 1; for example, after scrolling to page 3 and
        // restarting, page 1 loads again.
        if (null != response) {
            if (response.paging.page == 1) showGrid(response);
            else {
                showLoading();
                eGiftNetworkService.getVirtualDesigns();
            }
        } else {
            showLoading();
            eGiftNetworkService.getVirtualDesigns();
        }
    }

    private void showGrid(MerchantArray res) {
        // Paging is switched on only when more than one page exists; with pageCount 1 this call
        // registers no listener.
        gridView.setHasMoreItems(res.paging.pageCount > 1);
        if (gridView.hasMoreItems()) gridView.setPaginableListener(this);
        gridView.setAdapter(new AnimationsAdapter(toAnimationList(res)));
        showContent();
    }

    private void appendPage(MerchantArray res) {
        gridView.onFinishLoading(true, toAnimationList(res));
    }

    private ArrayList<ContactInfo> toAnimationList(MerchantArray res) {
        // The items go into a new ArrayList, because Arrays.asList alone gives only a fixed-size
        // view of the array.
        return new ArrayList<>(Arrays.asList(res.items));
    }

    /**
     * getCount and getView read the same list object that is handed to PaginatedAdapter.
     */
    class AnimationsAdapter extends PaginatedAdapter {
        private ArrayList<ContactInfo> animations;

        public AnimationsAdapter(ArrayList<ContactInfo> animations) {
            super(animations);
            this.animations = animations;
        }

        @Override
        public int getCount() {
            return animations.size();
        }

        @Override
        public Object getItem(int pos) {
            return getAnimation(pos);
        }

        public ContactInfo getAnimation(int pos) {
            return animations.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return 0;
        }

        @Override
        public View getView(int pos, View view, final ViewGroup parent) {
            AnimationViewHolder holder;
            // Cells are reused: a new view stores its holder as its tag, and a recycled view reads
            // that holder back.
            if (view == null) {
                view = LayoutInflater.from(AnimationsActivity.this)
                        .inflate(R.layout.grid_animation, parent, false);

                holder = new AnimationViewHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.img_anim_grid);
                holder.nameView = (TextView) view.findViewById(R.id.txt_anim_name);
                view.setTag(holder);
            } else {
                holder = (AnimationViewHolder) view.getTag();
            }

            ContactInfo anim = animations.get(pos);
            holder.nameView.setText(anim.getName());

            // A TextView's marquee scrolls only while the view is selected, so this lets long
            // names scroll when the layout uses marquee.
            holder.nameView.setSelected(true);
            Glide.with(AnimationsActivity.this).load(anim.getThumbnailUrl()).into(holder.imageView);

            // The listener is replaced on every bind, so a recycled cell always opens the
            // animation at its current position.
            view.setOnClickListener(v -> {
                AnimationsActivity.this.selectedAnimation = anim;
                AnimationDialog.showSelectable(getFragmentManager(), anim.getVideoUrl(), anim.getName());
            });
            return view;
        }

        class AnimationViewHolder {
            ImageView imageView;
            TextView nameView;
        }
    }
}
