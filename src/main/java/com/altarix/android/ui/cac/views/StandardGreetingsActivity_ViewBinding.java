/*
 * Binds the six views of the greetings picker by resource id onto the activity's package-private
 * fields and clears them on unbind. During construction, the ButterKnife required lookups fail if
 * a view is absent or, for typed fields, of the wrong type, naming the field in the message.
 * unbind must follow a successful bind.
 */
package com.altarix.android.ui.cac.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.pagination.PagingGridView;

public class StandardGreetingsActivity_ViewBinding implements Unbinder {
  private StandardGreetingsActivity target;

  @UiThread
  public StandardGreetingsActivity_ViewBinding(StandardGreetingsActivity target, View source) {
    this.target = target;

    // parentGreetingsSearch and dividerSearch are bound as plain Views, so only their presence is
    // checked.
    target.parentGreetingsSearch = Utils.findRequiredView(source, R.id.parent_search_greetings, "field 'parentGreetingsSearch'");
    target.gridGreetingCards = Utils.findRequiredViewAsType(source, R.id.grid_greeting_cards, "field 'gridGreetingCards'", PagingGridView.class);
    target.loaderGreetingCategories = Utils.findRequiredViewAsType(source, R.id.loader_greeting_categories, "field 'loaderGreetingCategories'", ProgressBar.class);
    target.spinnerGreetingCategories = Utils.findRequiredViewAsType(source, R.id.spinner_greeting_categories, "field 'spinnerGreetingCategories'", Spinner.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_greeting_designs, "field 'searchView'", SearchView.class);
    target.dividerSearch = Utils.findRequiredView(source, R.id.greeting_search_divider, "field 'dividerSearch'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardGreetingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a second unbind throw at the check above instead
    // of clearing the fields twice.
    this.target = null;

    target.parentGreetingsSearch = null;
    target.gridGreetingCards = null;
    target.loaderGreetingCategories = null;
    target.spinnerGreetingCategories = null;
    target.searchView = null;
    target.dividerSearch = null;
  }
}
