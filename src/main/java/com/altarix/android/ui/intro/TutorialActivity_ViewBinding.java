/*
 * ButterKnife binding for TutorialActivity. The constructor finds the pager, the instruction text,
 * the smile view and the four indicator views in the given root, and unbind clears them all.
 */
package com.altarix.android.ui.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tutorial, "field 'pager'", ViewPager.class);
    target.txtMakeEmSmile = Utils.findRequiredView(source, R.id.txt_tutorial_smile, "field 'txtMakeEmSmile'");
    target.txtInstructions = Utils.findRequiredViewAsType(source, R.id.txt_tutorial_instruction, "field 'txtInstructions'", TextView.class);
    // The indicators are collected in id order from one to four, so list index 0 is R.id.one;
    // showSlide indexes into this order.
    target.tutorialIndicator = Utils.listOf(
        Utils.findRequiredView(source, R.id.one, "field 'tutorialIndicator'"), 
        Utils.findRequiredView(source, R.id.two, "field 'tutorialIndicator'"), 
        Utils.findRequiredView(source, R.id.three, "field 'tutorialIndicator'"), 
        Utils.findRequiredView(source, R.id.four, "field 'tutorialIndicator'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.txtMakeEmSmile = null;
    target.txtInstructions = null;
    target.tutorialIndicator = null;
  }
}
