/*
 * Wires invoiceListView of an OrderHistoryActivity to the ListView with id list_order_history;
 * findRequiredViewAsType fails if it is absent or of another type. unbind nulls the field and its
 * target, so a second unbind throws IllegalStateException.
 */
package com.altarix.android.ui.order_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    target.invoiceListView = Utils.findRequiredViewAsType(source, R.id.list_order_history, "field 'invoiceListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceListView = null;
  }
}
