/*
 * Binds the picker's four views by resource id onto the activity's package-private fields and
 * clears them on unbind. During construction, the ButterKnife required lookups fail if a view is
 * absent or of the wrong type, naming the field in the message.
 */
package com.altarix.android.ui.cac.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.pagination.PagingGridView;

public class PredesignSelectionActivity_ViewBinding implements Unbinder {
  private PredesignSelectionActivity target;

  @UiThread
  public PredesignSelectionActivity_ViewBinding(PredesignSelectionActivity target, View source) {
    this.target = target;

    // spinnerFrame is bound as a plain View, so no type check applies to it.
    target.spinnerFrame = Utils.findRequiredView(source, R.id.frame_predesigns_spinner, "field 'spinnerFrame'");
    target.gridPredesigns = Utils.findRequiredViewAsType(source, R.id.grid_predesigns, "field 'gridPredesigns'", PagingGridView.class);
    target.spinnerPredesignsCategories = Utils.findRequiredViewAsType(source, R.id.spinner_predesign_categories, "field 'spinnerPredesignsCategories'", Spinner.class);
    target.searchPredesigns = Utils.findRequiredViewAsType(source, R.id.search_predesign_images, "field 'searchPredesigns'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PredesignSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes unbind single-use: a second call finds null and throws
    // instead of clearing the fields twice.
    this.target = null;

    target.spinnerFrame = null;
    target.gridPredesigns = null;
    target.spinnerPredesignsCategories = null;
    target.searchPredesigns = null;
  }
}
