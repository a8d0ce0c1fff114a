/*
 * Loads merchant previews through the presenter and shows them in a paging list with a filtering
 * search box. Once the activity exists, loadMerchants shows the activity's loading state, posts a
 * position event and asks the presenter for previews. The presenter answers through onLoaded with
 * an adapter, or through onFailure. onLoaded wires the list and the search to that adapter, and
 * later pages arrive through onLoadMore. Failures end in showRetry, whose action repeats the
 * preview request, while a null adapter or a missing activity restarts the home activity as a new
 * task.
 */
package com.altarix.android.ui.virtual.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.subscribers.shopping.ResultListener;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.network.entities.MerchantPage;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.virtual.events.eventtypes.PositionEvent;
import com.altarix.android.utils.views.RetryView;
import com.altarix.android.utils.views.pagination.PagingListView;
import com.altarix.android.utils.views.pagination.Pagination;
import com.altarix.android.utils.views.pagination.PaginableListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Fragment which loads available merchants/brands
 * and presents a list of them on screen along with a search option.
 *
 * When an item is clicked, it starts the purchase flow (or shows a retry option when the item is missing).
 *
 */

public class MerchantsFragment extends BaseV4Fragment
        implements AdapterView.OnItemClickListener,
        VirtualGiftsPresenter.PreviewCallback, PaginableListener {

    public static final String fragmentTag = MerchantsFragment.class.getSimpleName();

    @BindView(R.id.frame_egift_search)
    View frameSearchView;
    @BindView(R.id.search_egift_brands)
    SearchView searchView;
    @BindView(R.id.list_egift_merchants)
    PagingListView brandsListView;

    @Inject
    VirtualGiftsPresenter virtualGiftsPresenter;
    @Inject
    RetryView retryView;
    @Inject
    EventSink busImplementation;
    @Inject
    Context app;

    /**
     * Limits injection to the first attach of this instance; the host must be a BaseActivity.
     */
    private boolean needsInjection = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (needsInjection) {
            needsInjection = false;
            ((BaseActivity)getActivity()).getInjectionComponent().inject(this);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_egift_merchants, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View rootView, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Views are bound here, right after inflation, so they are set before onActivityCreated
        // starts the load.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadMerchants();
    }

    /**
     * The loading state shown here is replaced with content by onLoaded or onFailure, which the
     * presenter calls on this fragment as its PreviewCallback.
     */
    private void loadMerchants() {
        ((BaseActivity)getActivity()).showLoading();
        busImplementation.post(new PositionEvent(2));
        virtualGiftsPresenter.loadPreviews(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item straight from the list adapter at the clicked position. A null item falls
        // back to the retry view instead of starting a purchase.
        MerchantItem merchantItem = (MerchantItem) brandsListView.getAdapter()
                .getItem(position);
        if (merchantItem != null) {
            busImplementation.post(new PositionEvent(2));
            virtualGiftsPresenter.startPurchase(getActivity(), merchantItem);
        } else {
            showRetry((BaseActivity)getActivity());//show merchants again
        }
    }

    @Override
    public void onLoadMore() {
        // This fragment is registered as the list's pageable listener in setupList and registered
        // again after each finished page.
        virtualGiftsPresenter.loadPreviewPage(new ResultListener() {
            @Override
            public void onPreviews(MerchantPage page) {
                Pagination paging = page.paging;
                ArrayList<MerchantItem> itemList = page.items;
                // Skips the list update if the list field is not bound.
                if(brandsListView != null) {
                    // More items are flagged whenever the result reports more than one page.
                    // onFinishLoading gets whether the returned page comes before the last one:
                    // for page 2 of 3 it gets true, for page 3 of 3 false.
                    brandsListView.setHasMoreItems(paging.pageCount > 1);
                    if (brandsListView.isPagingEnabled()) {
                        brandsListView.setPagingableListener(MerchantsFragment.this);
                    }
                    brandsListView.onFinishLoading(paging.page < paging.pageCount, itemList);
                }
            }

            @Override
            public void onResult(ApiError error) {
                // Any page error replaces the list with the retry view.
                showRetry((BaseActivity)getActivity());
            }
        });
    }

    @Override
    public void onLoaded(ItemListAdapter adapter) {
        // Content is shown before the adapter is checked, so the loading state clears in both
        // branches.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showContent();
        }
        if (adapter != null) {
            busImplementation.post(new PositionEvent(0));
            setupList(adapter);
            setupSearch(adapter);
        } else {
            // A null adapter cannot be recovered from here, so the home activity restarts as a new
            // task.
            HomeActivity.startNewTask(getContext());//restart app
        }
    }

    @Override
    public void onFailure() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showContent();
        }
        showRetry((BaseActivity)getActivity());
    }

    private void setupList(ItemListAdapter adapter) {
        if(brandsListView != null) {
            brandsListView.setAdapter(adapter);
            // The initial paging state comes from the adapter; later pages update it in
            // onLoadMore.
            brandsListView.setHasMoreItems(adapter.hasMorePages());
            brandsListView.setOnItemClickListener(this);
            if (brandsListView.isPagingEnabled()) {
                brandsListView.setPagingableListener(this);
            }
        }
    }

    private void setupSearch(ItemListAdapter adapter) {
        if(brandsListView != null) {
            // Turns on the list's text filter; the search box then filters through the same
            // adapter.
            brandsListView.setTextFilterEnabled(true);
            searchView.setOnQueryTextListener(createQueryListener(adapter));
            // Closing the search reloads the full merchant list from the presenter. Returning
            // false lets the SearchView carry on with its default close handling.
            searchView.setOnCloseListener(() -> {
                loadMerchants();
                return false;
            });
            // Tapping the surrounding frame expands the search box.
            frameSearchView.setOnClickListener(v -> searchView.setIconified(false));
        }
    }

    @NonNull
    private SearchView.OnQueryTextListener createQueryListener(ItemListAdapter adapter) {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Queries are lowercased before filtering. Returning false leaves the default
                // submit behaviour to the SearchView.
                query = query.toLowerCase();
                adapter.getFilter().filter(query);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Paging is switched off while filtering, so a filtered list requests no more
                // pages. Closing the search reloads the list, and setupList then sets the paging
                // state again.
                brandsListView.setHasMoreItems(false);
                query = query.toLowerCase();
                adapter.getFilter().filter(query);
                return false;

            }
        };
    }

    private void showRetry(BaseActivity activity) {
        // Without an activity the retry view cannot be shown, so the app restarts through the
        // injected context. The retry action posts the same position event as loadMerchants and
        // requests previews again, without showing the loading state.
        if (activity != null) {
            activity.showRetry(retryView, new Runnable() {
                @Override
                public void run() {
                    busImplementation.post(new PositionEvent(2));
                    virtualGiftsPresenter.loadPreviews(MerchantsFragment.this);

                }
            }, R.string.egift_retry_merchants);
        } else {
            HomeActivity.startNewTask(app);
        }
    }

}
