/*
 * Binds the agree button and the BottomAwareWebView of a CardHolderTermsFragment from a root view,
 * and clears both on unbind.
 */
package com.altarix.android.ui.billing.terms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class CardHolderTermsFragment_ViewBinding implements Unbinder {
  private CardHolderTermsFragment target;

  @UiThread
  public CardHolderTermsFragment_ViewBinding(CardHolderTermsFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, naming the field in its
    // message. The typed lookup also fails if the view found is not a BottomAwareWebView.
    target.btnAgreedTerms = Utils.findRequiredView(source, R.id.btn_agree_terms, "field 'btnAgreedTerms'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.bottom_aware_scroller, "field 'webView'", BottomAwareWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHolderTermsFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAgreedTerms = null;
    target.webView = null;
  }
}
