/*
 * Looks up PlasticListFragment's list, empty-state view and add button by id in the given view and
 * assigns them to the fragment. unbind nulls all three fields again.
 */
package com.altarix.android.ui.wallet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class PlasticListFragment_ViewBinding implements Unbinder {
  private PlasticListFragment target;

  @UiThread
  public PlasticListFragment_ViewBinding(PlasticListFragment target, View source) {
    this.target = target;

    // The list must be a ListView, while the other two views are accepted as any View. A missing
    // view, or a list of another type, makes the binding fail with the field name in the message.
    target.plasticList = Utils.findRequiredViewAsType(source, R.id.list_wallet_plastics, "field 'plasticList'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.txt_empty_plastics, "field 'emptyView'");
    target.addView = Utils.findRequiredView(source, R.id.fab_add_wallet, "field 'addView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlasticListFragment target = this.target;
    // Clearing target on the first unbind makes any later call throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plasticList = null;
    target.emptyView = null;
    target.addView = null;
  }
}
