/*
 * Single-element enum factory whose get() and createHelper build a new OrderHistoryHelper on every
 * call.
 */
package com.altarix.android.ui.order_history;

import dagger.internal.Factory;

public enum OrderHistoryHelper_Factory implements Factory<OrderHistoryHelper> {
  INSTANCE;

  @Override
  public OrderHistoryHelper get() {
    return createHelper();
  }

  public static Factory<OrderHistoryHelper> create() {
    return INSTANCE;
  }

  public OrderHistoryHelper createHelper() {
    return new OrderHistoryHelper();
  }
}
