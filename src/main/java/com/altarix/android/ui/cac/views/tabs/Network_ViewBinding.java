/*
 * Assigns the three Network buttons from the inflated view by id and nulls them in unbind. A
 * missing id throws during construction, and unbind clears the target first, so a second call
 * throws.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class Network_ViewBinding implements Unbinder {
  private Network target;

  @UiThread
  public Network_ViewBinding(Network target, View source) {
    this.target = target;

    // Plain View lookups, so only the presence of each id is checked.
    target.btnInfo = Utils.findRequiredView(source, R.id.img_info_bug, "field 'btnInfo'");
    target.btnMc = Utils.findRequiredView(source, R.id.btn_bug_mc, "field 'btnMc'");
    target.btnVisa = Utils.findRequiredView(source, R.id.btn_bug_visa, "field 'btnVisa'");
  }

  @Override
  @CallSuper public void unbind() {
    Network target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInfo = null;
    target.btnMc = null;
    target.btnVisa = null;
  }
}
