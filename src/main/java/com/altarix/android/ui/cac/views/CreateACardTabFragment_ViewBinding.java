/*
 * Connects CreateACardTabFragment's four @BindView fields to views in its inflated tree, and
 * unbind sets them back to null. Each lookup throws when the id is absent or the view has another
 * type. unbind clears the stored target first, so a second call throws.
 */
package com.altarix.android.ui.cac.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.LockedViewPager;

public class CreateACardTabFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private CreateACardTabFragment target;

  @UiThread
  public CreateACardTabFragment_ViewBinding(CreateACardTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_cac, "field 'tabLayout'", TabLayout.class);
    // The pager field is typed as LockedViewPager, so the view with this id must be one.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.cac_viewpager, "field 'viewPager'", LockedViewPager.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_cac_next, "field 'imgNext'", ImageView.class);
    target.imgCheckout = Utils.findRequiredViewAsType(source, R.id.img_cac_checkout, "field 'imgCheckout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target before the fields makes a repeated unbind fail at the null check.
    CreateACardTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imgNext = null;
    target.imgCheckout = null;
  }
}
