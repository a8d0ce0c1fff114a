/*
 * Tracks the current page of the create-a-card flow in one shared instance and routes the user
 * between screens. Every page change goes through setCurrentPage, which posts a PageEvent on the
 * bus. ViewPager selections, advance, launchCreateCard and editFromReview all use that method. A
 * checkout flag set from the review screen changes how advance ends the flow. exitFlow opens the
 * cart, then clears navigator and model state 500 ms later.
 */
package com.altarix.android.ui.cac.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.event.PageEvent;
import com.altarix.android.ui.cac.views.CreateACardActivity;
import com.altarix.android.ui.cac.views.CreateACardReviewActivity;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.cart.model.CardCartItem;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CreateACardNavigator implements ViewPager.OnPageChangeListener {

    private int currentPage = 1;
    private boolean inCheckout;
    @Inject
    CacModel localModel;
    @Inject
    EventSink bus;

    @Inject
    CreateACardNavigator() {

    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Moving to a lower page while in checkout commits the model's step before the page changes.
     * The PageEvent is posted even when the page number is unchanged.
     */
    public void setCurrentPage(int currentPage) {
        if (currentPage < this.currentPage) {
            if (inCheckout)
                localModel.commitStep();
        }
        this.currentPage = currentPage;
        bus.post(new PageEvent(currentPage));
    }

    /**
     * Tab positions are the navigator's page numbers.
     */
    public int pageForIndex(int index) {
        return index;
    }

    public boolean isInCheckout() {
        return inCheckout;
    }

    /**
     * Clears state without posting a PageEvent, so listeners keep the old page until the next
     * setCurrentPage call.
     */
    public void reset() {
        inCheckout = false;
        currentPage = 1;
    }

    /**
     * In checkout, page 4 moves to 5 and any other page leaves the flow. Outside checkout, page 5
     * leaves and other pages step forward, e.g. 3 becomes 4. The field is bumped before
     * setCurrentPage, so that call never sees a backward move and never commits.
     */
    public void advance(final Activity activity) {
        if (inCheckout) {
            if (currentPage == 4) {
                currentPage++;
                setCurrentPage(currentPage);
            } else {
                exitFlow(activity);
            }
        } else if (currentPage == 5) {
            exitFlow(activity);
        } else {
            currentPage++;
            setCurrentPage(currentPage);
        }
    }

    public void launchCreateCard(Activity context, int position) {
        setCurrentPage(position);
        final Intent cacIntent = new Intent(context, CreateACardActivity.class);
        context.startActivity(cacIntent);
        applyTransition(context);
    }


    public void exitFlow(final Activity activity) {
        ShoppingCartActivity.startAddPlastic(activity);
        new Handler().postDelayed(() -> {
            reset();
            localModel.reset();
        }, 500);

    }

    private void applyTransition(Activity activity) {
        // slide from left when coming from the cart or the review screen
        if (activity instanceof ShoppingCartActivity || activity instanceof CreateACardReviewActivity) {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Positions 0 and 1 keep the current checkout flag, while any other position enters checkout
     * at model step 4. CreateACardActivity.onResume reads the launch_index extra.
     */
    public void editFromReview(CreateACardReviewActivity activity, int position, @NonNull CardCartItem cartItem) {
        if (position != 1 && position != 0) {
            this.inCheckout = true;
            localModel.selectStep(4);
        }
        setCurrentPage(position);

        localModel.loadFromCartItem(cartItem);

        Intent intent = new Intent(activity, CreateACardActivity.class);
        intent.putExtra("launch_index", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
