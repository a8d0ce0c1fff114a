/*
 * Wires invoiceProductsList of an InvoiceDetailsActivity to the view with id list_invoice_details;
 * findRequiredViewAsType fails if that view is absent or is not a PagingListView. unbind nulls
 * both the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.altarix.android.ui.order_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.pagination.PagingListView;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceDetailsActivity target;

  @UiThread
  public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target, View source) {
    this.target = target;

    target.invoiceProductsList = Utils.findRequiredViewAsType(source, R.id.list_invoice_details, "field 'invoiceProductsList'", PagingListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceProductsList = null;
  }
}
