/*
 * Runs the same pick-a-card flow with direct ExperienceCardsLoader callbacks instead of a bus.
 * Each onStart inflates and binds the layout and shows categories from the cached
 * CacModel.designList, or requests and caches them. It also requests the first cards for
 * localModel.network and localModel.cardInfo. Card answers from the initial load, a spinner pick,
 * a search or paging all go through showPage, while any loader error shows the same connection
 * dialog. Back ends the screen with result 11, and a tapped card ends it with 12 after the card is
 * stored in CacModel.
 */
package com.altarix.android.ui.cac.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.network.shopping.ExperienceCardsLoader;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.DesignList;
import com.altarix.android.ui.cac.model.DesignItem;
import com.altarix.android.ui.cac.model.CardDesign2;
import com.altarix.android.ui.cac.model.ValueList;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.model.CardDesign;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.utils.views.RetryView;
import com.altarix.android.utils.views.pagination.PaginableListener;
import com.altarix.android.utils.views.pagination.PaginatedAdapter;
import com.altarix.android.utils.views.pagination.Pagination;
import com.altarix.android.utils.views.pagination.PagingGridView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Picker for standard greeting designs. It shows a category spinner, search and a paged grid; the
 * pick is reported back through CacModel and the result codes 12 and 11.
 */
public class StandardGreetingsActivity extends BaseActivity implements PaginableListener {

    public static final String TAG = StandardGreetingsActivity.class.getSimpleName();
    @BindView(R.id.grid_greeting_cards)
    PagingGridView gridGreetingCards;
    @BindView(R.id.loader_greeting_categories)
    ProgressBar loaderGreetingCategories;

    @BindView(R.id.spinner_greeting_categories)
    Spinner spinnerGreetingCategories;
    @BindView(R.id.search_greeting_designs)
    SearchView searchView;
    @BindView(R.id.parent_search_greetings)
    View parentGreetingsSearch;
    @BindView(R.id.greeting_search_divider)
    View dividerSearch;
    /**
     * Holds the paging info of the current paged list. It is null whenever resetPagination has
     * run, which makes onLoadMore a no-op.
     */
    private Pagination pagingState;

    @Inject
    CacModel localModel;
    @Inject
    RetryView retryView;
    @Inject
    ExperienceCardsLoader standardGreetingExperienceProvider;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate here, so the injected fields are already set during
        // the base class's onCreate.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViews(this);
        inflateWithTitleRes(R.layout.activity_standard_greetings, R.string.label_standard_greetings);
        ButterKnife.bind(this);
        // The network field is passed as the category argument. Loading repeats on every start
        // because onStop clears the content.
        loadGreetings( localModel.network, localModel.cardInfo);
        setupSearch();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
        // Hiding the retry view keeps a no-results message from surviving into the next start.
        retryView.hide();
    }

    @Override
    public void onBackPressed() {
        // Result 11 marks leaving without a pick. The no-results retry view also routes its second
        // action here.
        setResult(11);
        finish();
    }


    /**
     * Pagination callback. It loads nextHref while page < pageCount and otherwise tells the grid
     * there is nothing more to load.
     */
    @Override
    public void onLoadMore() {
        if (pagingState != null) {
            if (pagingState.page < pagingState.pageCount)
                standardGreetingExperienceProvider.loadExperiences(createExperiencesCallback(), pagingState.nextHref);
            else
                gridGreetingCards.onPageLoaded(false, null);
        }
    }

    /**
     * A new callback is made for each request, for both paging and category reloads. The response
     * is expected to be a ValueList.
     */
    @NonNull
    private ExperienceCardsLoader.ExperiencesCallback createExperiencesCallback() {
        return new ExperienceCardsLoader.ExperiencesCallback() {
            @Override
            public void onError(ApiError error) {
                StandardGreetingsActivity.this.showDialog(error);
            }

            @Override
            public void onResponse(NetworkResponse data) {
                showPage((ValueList) data);
            }
        };
    }

    private void setupSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String paramString) {
                // A submitted query is lower-cased and searched within the current network and
                // card info. Its answer replaces the grid through showPage, and returning false
                // keeps SearchView's default submit handling.
                paramString = paramString.toLowerCase();
                showLoading();
                standardGreetingExperienceProvider.searchCards(new ExperienceCardsLoader.CardsCallback() {
                    @Override
                    public void onError(ApiError error) {
                        StandardGreetingsActivity.this.showDialog(error);
                    }

                    @Override
                    public void onResponse(NetworkResponse data) {
                        showPage((ValueList) data);
                    }
                },  paramString, localModel.network, localModel.cardInfo);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String paramString) {
                return false;
            }
        });
        // Tapping anywhere in the search row expands the SearchView, not only its icon.
        parentGreetingsSearch.setOnClickListener(v -> searchView.setIconified(false));
    }



    public void onGreetingSelected(CardDesign2 card) {
        // The pick is handed back through CacModel and marked as not free before result 12 closes
        // the screen.
        localModel.isFree = false;
        localModel.selectedDesign = card;
        setResult(12);
        finish();
    }

    private void loadGreetings(@NonNull String category, @Nullable CardDesign m_card) {
        showLoading();
        // A cached DesignList skips the category request, but the cards are requested on every
        // call.
        if (localModel.designList != null)
            showCategories(localModel.designList);
        else
            standardGreetingExperienceProvider.loadDesignCategories(new ExperienceCardsLoader.DesignCategoriesCallback() {
                @Override
                public void onError(ApiError error) {
                    StandardGreetingsActivity.this.showDialog(error);
                }

                @Override
                public void onResponse(NetworkResponse data) {
                    // Caching here lets later starts and retries fill the spinner without the
                    // network.
                    localModel.designList = (DesignList) data;
                    showCategories((DesignList) data);
                }
            });
        standardGreetingExperienceProvider.loadCards(new ExperienceCardsLoader.CardsCallback() {
            @Override
            public void onError(ApiError error) {
                StandardGreetingsActivity.this.showDialog(error);
            }

            @Override
            public void onResponse(NetworkResponse data) {
                showPage((ValueList) data);
            }
        }, category, m_card);
    }

    private void showDialog(NetworkResponse data) {
        // The error argument is not read; every failure shows the same connection-error dialog.
        SimpleDialog.showConnectionError(this);
    }


    /**
     * Handles three cases. With pagination, page 1 sets a new adapter and page 2 onward is
     * appended; for example, page 1 of 4 with 12 values keeps paging on. Without pagination and
     * with no values, the no-results retry view offers reload or back and returns before
     * showContent. Otherwise the values replace the grid with paging off.
     */
    private void showPage(ValueList valueList) {
        if (valueList.pagination != null) {
            pagingState = valueList.pagination;
            gridGreetingCards.setHasMoreItems(pagingState.pageCount > 1);
            if (gridGreetingCards.needsPaginableListener())
                gridGreetingCards.setPaginableListener(this);
            gridGreetingCards.setVisibility(View.VISIBLE);
            if (pagingState.page == 1) {
                // A first page with fewer than 12 values switches paging off: 8 values on page 1
                // of 3 still fill the grid, but onLoadMore then does nothing.
                if (valueList.values.size() < 12)
                    resetPagination();
                gridGreetingCards.setAdapter(new GreetingGridAdapter(valueList.values));
            } else
                gridGreetingCards.onPageLoaded(true, valueList.values);
        } else if (valueList.values == null || valueList.values.size() == 0) {
            // The no-results view stays: the content is shown for the other answers only.
            showRetryWithAction(retryView, () -> loadGreetings(localModel.network, localModel.cardInfo), this::onBackPressed, R.string.cac_no_results);
            return;
        } else {
            resetPagination();
            gridGreetingCards.setVisibility(View.VISIBLE);
            gridGreetingCards.setAdapter(new GreetingGridAdapter(valueList.values));

        }
        showContent();
    }

    /**
     * Clears every trace of paging: the state, the grid's more-items flag and its listener.
     */
    private void resetPagination() {
        pagingState = null;
        gridGreetingCards.setHasMoreItems(false);
        gridGreetingCards.setPaginableListener(null);
    }

    private void showCategories(@NonNull DesignList designList) {
        // Reveals the spinner, search and divider in place of the category loader. Spinner names
        // come from designList.networks, while a pick at position n loads designs[n - 1]. Position
        // 0 therefore does nothing, and position 2 reloads from designs[1].
        loaderGreetingCategories.setVisibility(View.GONE);
        spinnerGreetingCategories.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
        dividerSearch.setVisibility(View.VISIBLE);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, designList.networks);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerGreetingCategories.setAdapter(spinnerAdapter);
        spinnerGreetingCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0 && localModel.designList != null)
                    reloadGrid(designList.designs.get(position - 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void reloadGrid(DesignItem category) {
        // The grid is hidden and emptied until the new page arrives. The category's description is
        // the URL the experiences are loaded from.
        showLoading();
        gridGreetingCards.setVisibility(View.GONE);
        gridGreetingCards.setAdapter(null);
        standardGreetingExperienceProvider.loadExperiences(createExperiencesCallback(), category.description);
    }

    class GreetingGridAdapter extends PaginatedAdapter {

        private ArrayList<CardDesign2> items;

        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }

        /**
         * Inserts localModel.value at index 0 of the passed list itself, after handing that list
         * to super: 12 values become 13 items with the stored value first. Pages appended later
         * through onPageLoaded do not pass through this constructor, so they get no extra item.
         */
        public GreetingGridAdapter(ArrayList<CardDesign2> items) {
            super(items);
            if (localModel.value != null)
                items.add(0, localModel.value);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public CardDesign2 getItemAt(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CardDesign2 greeting = items.get(i);
            GreetingViewHolder holder;
            // The brand comparison decides the cell layout and needs a non-null brand.
            boolean isAg = greeting.brand.equals("American Greetings");
            if (view == null || ((GreetingViewHolder) view.getTag()).isAg != isAg) {
                // The layout is picked from the card's brand. A recycled cell is reused only when
                // its layout matches that brand.
                if (isAg)
                    view = LayoutInflater.from(StandardGreetingsActivity.this)
                            .inflate(R.layout.grid_card_ag, viewGroup, false);
                else
                    view = LayoutInflater.from(StandardGreetingsActivity.this)
                            .inflate(R.layout.grid_card, viewGroup, false);

                holder = new GreetingViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.img_greeting_card);
                holder.title = (TextView) view.findViewById(R.id.txt_greeting_name);
                holder.isAg = isAg;
                view.setTag(holder);
            } else {
                // cached view
                holder = (GreetingViewHolder) view.getTag();
            }
            holder.title.setText(greeting.name);
            holder.title.setSelected(true);
            Glide.with(StandardGreetingsActivity.this)
                    .load(greeting.imageUrl).into(holder.image);
            // Each bind replaces the click listener, so a recycled cell always selects the card it
            // currently shows.
            view.setOnClickListener(v -> onGreetingSelected(greeting));
            return view;
        }
    }

    class GreetingViewHolder {
        ImageView image;
        TextView title;
        /**
         * Records which layout the cell was inflated from, so getView can tell whether a recycled
         * cell fits.
         */
        boolean isAg;
    }

}
