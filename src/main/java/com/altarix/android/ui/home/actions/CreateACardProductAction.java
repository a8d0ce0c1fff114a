/*
 * Click handler for the create-a-card home entry. On each click it injects its fields from the
 * hosting activity's component and then asks the navigator to launch card creation from the
 * navigator's own current page.
 */
package com.altarix.android.ui.home.actions;

import android.view.View;

import com.altarix.android.member.MemberStore;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;

import javax.inject.Inject;

public final class CreateACardProductAction implements View.OnClickListener {

    @Inject
    MemberStore memberSessionManager;

    @Inject
    CreateACardNavigator createACardNavigator;

    @Inject
    ShoppingCart shoppingCart;

    @Override
    public void onClick(View v) {
        // The view's context must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        final BaseActivity context = (BaseActivity) v.getContext();
        context.getInjectionComponent().inject(this);
        createACardNavigator.launchCreateCard(context,createACardNavigator.getCurrentPage());
    }
}
