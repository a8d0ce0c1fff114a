/*
 * Lets the user pick a predesigned card from a category spinner, a search box and a paged grid.
 * Each onStart inflates and binds the layout, registers on the event bus, and requests the
 * categories and the first preview page. The answers arrive as BaseResult events and fill the
 * spinner and the grid; content appears only once both have adapters. Paging info from the last
 * full page drives onLoadMore, and onStop drops it along with the content view and the bus
 * registration. A tapped card is written into the shared CacModel and returned with RESULT_OK to
 * the caller that used start.
 */
package com.altarix.android.ui.cac.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.model.CardDesign;
import com.altarix.android.ui.cac.model.CategoryList;
import com.altarix.android.ui.cac.model.ErrorInfo;
import com.altarix.android.ui.cac.model.CardPage;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.utils.views.RetryView;
import com.altarix.android.utils.views.pagination.PaginableListener;
import com.altarix.android.utils.views.pagination.PaginatedAdapter;
import com.altarix.android.utils.views.pagination.Pagination;
import com.altarix.android.utils.views.pagination.PagingGridView;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PredesignSelectionActivity extends BaseActivity implements PaginableListener{

    public static final String TAG = PredesignSelectionActivity.class.getSimpleName();
    @BindView(R.id.frame_predesigns_spinner)
    View spinnerFrame;
    @BindView(R.id.grid_predesigns)
    PagingGridView gridPredesigns;
    @BindView(R.id.spinner_predesign_categories)
    Spinner spinnerPredesignsCategories;
    @BindView(R.id.search_predesign_images)
    SearchView searchPredesigns;

    @Inject
    CacModel localModel;
    @Inject
    RetryView retryView;
    @Inject
    ShoppingApi createACardNetworkService;
    @Inject
    EventSink bus;
    @Inject
    AnalyticsTracker analyticsModule;

    /**
     * Holds the paging info of the last full page. It is null when the grid is not paged, which
     * makes onLoadMore a no-op.
     */
    private Pagination pagingState;

    public static void start(Activity activity) {
        // The caller receives 52 as the request code in onActivityResult, together with RESULT_OK
        // and the pid and purl extras set when a card is tapped.
        activity.startActivityForResult(new Intent(activity, PredesignSelectionActivity.class), 52);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate and comes before onStart, where the injected bus, model
        // and services are first used.
        getInjectionComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are rebuilt on every start rather than once in onCreate. The layout must be
        // inflated before ButterKnife.bind so the bound ids exist, and the bus is registered
        // before loadPredesigns so the answers to its requests reach event.
        initViews(this);
        inflateWithTitle(R.layout.activity_predesigns, getString(R.string.label_predesigns));
        ButterKnife.bind(this);
        bus.register(this);
        loadPredesigns();
        setupSearch();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the paging state means a restarted screen pages only from the answers to its
        // fresh load.
        pagingState = null;
        clearContentView();
        // Unregistering stops bus events from reaching this activity while it is stopped.
        bus.unregister(this);
    }


    /**
     * Called by the grid when it wants more items. Example: page 2 of 5 requests nextHref; page 5
     * of 5 tells the grid nothing is left. A null state means the list is not paged, so nothing
     * happens.
     */
    @Override
    public void onLoadMore() {
        if (pagingState != null) {
            if (pagingState.page < pagingState.pageCount)
                createACardNetworkService.getCatalog(pagingState.nextHref);
            else
                gridPredesigns.onPageLoaded(false, null);
        }
    }


    /**
     * Receives every BaseResult posted on the bus, using separate if checks for each type. An
     * ApiError, a CategoryList without items, or a CardPage with null cards whose pagination is
     * not missing shows the retry view. A CardPage without cards whose pagination is missing gets
     * a no-results dialog, and its action reloads everything.
     */
    @Subscribe
    public void event(BaseResult result) {
        if (result instanceof ApiError)
            showError();
        if (result instanceof CategoryList)
            if (((CategoryList) result).categoryItems != null)
                showCategories((CategoryList) result);
            else
                showError();
        if (result instanceof CardPage) {
            CardPage cardPage = (CardPage) result;
            if (cardPage.cards != null)
                showPage((CardPage) result);
            else if(cardPage.isPaginationMissing()){
                GCDialog dialog = GCDialog.newInstance(getString(R.string.cac_predesign_no_results),
                        getString(R.string.cac_predesign_no_results_body));
                dialog.setListener(v -> {
                    showLoading();
                    loadPredesigns();
                });
                dialog.show(getFragmentManager(), TAG);
            }
            else
                showError();
        }
    }

    private void loadPredesigns() {
        showLoading();
        // Categories and previews are requested together and can be answered in any order through
        // event. checkDataLoaded keeps the loading state until both adapters are set.
        fetchCategories("https://www.storefront.example/api/shopping-experiences/categories/predesign/categories");
        fetchPreviews("https://www.storefront.example/api/shopping-experiences/categories/predesign/experience-previews");
    }

    private void fetchPreviews(String url) {
        createACardNetworkService.getCatalog(url);
    }

    private void fetchCategories(String url) {
        createACardNetworkService.getCatalogPage(url);
    }

    private void showError() {
        // Retry shows the loading state again and repeats both requests, not only the one that
        // failed.
        showRetry(retryView, () -> {
            showLoading();
            loadPredesigns();
        }, R.string.cac_predesign_error);
    }


    /**
     * The null fallback gives a single placeholder label. CategorySelectedListener ignores
     * position 0 and maps position n to categoryItems[n - 1], so the names list is read as a
     * leading entry followed by one name per item: position 3 opens categoryItems[2].
     */
    private void showCategories(CategoryList categoryList) {
        List namesList = categoryList != null ? categoryList.categoryNames :
                Collections.singletonList(getString(R.string.label_predesigns_categories));
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, namesList);

        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerPredesignsCategories.setOnItemSelectedListener(new CategorySelectedListener(categoryList));
        spinnerPredesignsCategories.setAdapter(spinnerAdapter);
        checkDataLoaded();
    }


    private void setupSearch() {
        searchPredesigns.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String paramString) {
                // Only a submitted query is searched, lower-cased and scoped to
                // localModel.network. Typing alone does nothing, and returning false leaves
                // SearchView's default submit handling in place.
                paramString = paramString.toLowerCase();
                showLoading();
                createACardNetworkService.searchDesigns(paramString, localModel.network);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String paramString) {
                return false;
            }
        });
    }

    private void showPreviewsReset(ErrorInfo category) {
        // Switching category hides and clears the grid, so checkDataLoaded keeps the loading state
        // until the new previews arrive. The category's subtitle is the URL they are fetched from.
        showLoading();
        gridPredesigns.setVisibility(View.GONE);
        gridPredesigns.setAdapter(null);
        fetchPreviews(category.subtitle);
    }


    /**
     * A page counts as paged only if it holds exactly pageSize cards. With pageSize 20 and 3
     * pages, page 1 with 20 cards sets a new adapter and enables more items, and page 2 with 20 is
     * appended. Page 3 with 7 cards falls to the else branch and is appended as the last page. A
     * page 1 with 7 cards also takes the else branch and replaces the adapter with paging off.
     */
    private void showPage(CardPage valueList) {
        Pagination pagination = valueList.pagination;
        List<CardDesign> cards = valueList.cards;
        if (pagination != null && cards != null && cards.size() == pagination.pageSize) {
            pagingState = pagination;
            gridPredesigns.setHasMoreItems(pagingState.pageCount > 1);
            // The listener is attached only when the grid reports that it needs one, so later
            // pages do not set it again.
            if (gridPredesigns.needsPaginableListener())
                gridPredesigns.setPaginableListener(this);
            gridPredesigns.setVisibility(View.VISIBLE);
            if (pagingState.page == 1)
                gridPredesigns.setAdapter(new PredesignGridAdapter(cards));
            else
                gridPredesigns.onPageLoaded(true, cards);
        } else {
            pagingState = null;
            gridPredesigns.setHasMoreItems(false);
            gridPredesigns.setPaginableListener(null);
            gridPredesigns.setVisibility(View.VISIBLE);
            // A short later page is the last one of a paged list, so it is appended.
            if (pagination != null && pagination.page > 1 && cards != null)
                gridPredesigns.onPageLoaded(false, cards);
            else
                gridPredesigns.setAdapter(new PredesignGridAdapter(cards));
        }
        // Runs after both branches, so the first page of previews can reveal the content once the
        // spinner is also filled.
        checkDataLoaded();
    }

    private void checkDataLoaded() {
        if (spinnerPredesignsCategories.getAdapter() != null && gridPredesigns.getAdapter() != null)
            showContent();
    }

    class PredesignGridAdapter extends PaginatedAdapter {

        private List<CardDesign> items;

        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }

        public PredesignGridAdapter(List<CardDesign> items) {
            super(items);
            this.items = items;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        public CardDesign getItemAt(int i) {
            return items.get(i);
        }


        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CardDesign design = getItemAt(i);
            PredesignViewHolder holder;
            // A new cell is inflated once and its views are cached in a holder on the tag.
            // Recycled cells reuse the holder, and only their text, image and click target change.
            if (view == null) {
                view = LayoutInflater.from(PredesignSelectionActivity.this)
                        .inflate(R.layout.predesign_grid_card, viewGroup, false);
                holder = new PredesignViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.img_greeting_card);
                holder.title = (TextView) view.findViewById(R.id.txt_greeting_name);
                view.setTag(holder);
            } else {
                // cached view
                holder = (PredesignViewHolder) view.getTag();
            }
            holder.title.setText(design.name);
            holder.title.setSelected(true);
            // Glide replaces any earlier load on a recycled ImageView, so a scrolled cell does not
            // keep showing the previous design's image.
            Glide.with(PredesignSelectionActivity.this)
                    .load(design.imageUrl).into(holder.image);

            view.setOnClickListener(v -> {
                // The choice reaches the caller twice: through the shared CacModel, and as
                // "pid"/"purl" extras with RESULT_OK.
                localModel.value = design.value;
                localModel.cardInfo = design;
                Bundle b = new Bundle();
                b.putInt("pid", design.id);
                b.putString("purl", design.description);
                // The result is set before finish so that it reaches the activity that called
                // start.
                setResult(Activity.RESULT_OK,new Intent().putExtras(b));
                finish();
            });
            return view;
        }

    }

    static class PredesignViewHolder {
        ImageView image;
        TextView title;
    }

    /**
     * Is built per CategoryList, so the selected position indexes the same list whose names fill
     * the spinner.
     */
    class CategorySelectedListener implements AdapterView.OnItemSelectedListener {

        private final CategoryList categoryModel;

        public CategorySelectedListener(CategoryList categoryModel) {
            this.categoryModel = categoryModel;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            if (position > 0 && categoryModel != null)
                showPreviewsReset(categoryModel.categoryItems.get(position - 1));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
