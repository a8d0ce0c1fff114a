/*
 * Binds a VirtualGiftsTabFragment's pager, two images and message text to views found under a
 * source view, and nulls them on unbind. The target is held only between binding and the single
 * allowed unbind.
 */
package com.altarix.android.ui.virtual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class VirtualGiftsTabFragment_ViewBinding implements Unbinder {
  private VirtualGiftsTabFragment target;

  @UiThread
  public VirtualGiftsTabFragment_ViewBinding(VirtualGiftsTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, so the layout must
    // contain all four views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.egifts_viewpager, "field 'viewPager'", ViewPager.class);
    target.imgMedia = Utils.findRequiredViewAsType(source, R.id.img_egift_media, "field 'imgMedia'", ImageView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_egift_merchant, "field 'imgBrand'", ImageView.class);
    target.txtGiftMessage = Utils.findRequiredViewAsType(source, R.id.txt_egift_message, "field 'txtGiftMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualGiftsTabFragment target = this.target;
    // A second unbind throws here, because the first call cleared the target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs later must not touch them.
    target.viewPager = null;
    target.imgMedia = null;
    target.imgBrand = null;
    target.txtGiftMessage = null;
  }
}
