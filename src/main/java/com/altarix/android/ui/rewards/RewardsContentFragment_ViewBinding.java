/*
 * Binds RewardsContentFragment's list field to the list view in the inflated tab and clears it
 * again on unbind.
 */
package com.altarix.android.ui.rewards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class RewardsContentFragment_ViewBinding implements Unbinder {
  private RewardsContentFragment target;

  @UiThread
  public RewardsContentFragment_ViewBinding(RewardsContentFragment target, View source) {
    this.target = target;

    // This is a required lookup: the layout passed to newInstance must contain this list id, or
    // binding fails.
    target.rewardsList = Utils.findRequiredViewAsType(source, R.id.list_rewards, "field 'rewardsList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsContentFragment target = this.target;
    // A second unbind throws, because the target was already released on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardsList = null;
  }
}
