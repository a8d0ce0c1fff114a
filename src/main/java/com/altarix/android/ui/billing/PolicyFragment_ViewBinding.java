/*
 * Connects ten views of a PolicyFragment's layout to its fields and later clears them, following
 * ButterKnife's Unbinder contract. Only the web view is checked for type; the others are taken as
 * plain View. unbind works once per binding and throws IllegalStateException on a second call.
 */
package com.altarix.android.ui.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  /**
   * A missing id throws at the first absent view and leaves the later fields unset, and the
   * fragment's click setup reads these fields.
   */
  @UiThread
  public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.policy_webview, "field 'webView'", WebView.class);
    target.cardVisaPolicy = Utils.findRequiredView(source, R.id.card_policies_visa, "field 'cardVisaPolicy'");
    target.cardMCPolicy = Utils.findRequiredView(source, R.id.card_policies_mastercard, "field 'cardMCPolicy'");
    target.cardVirtualVisaPolicy = Utils.findRequiredView(source, R.id.card_policies_virtual_visa, "field 'cardVirtualVisaPolicy'");
    target.cardVirtualMcPolicy = Utils.findRequiredView(source, R.id.card_policies_virtual_mc, "field 'cardVirtualMcPolicy'");
    target.cardTNCPolicy = Utils.findRequiredView(source, R.id.card_policies_tncs, "field 'cardTNCPolicy'");
    target.cardElectronicPolicy = Utils.findRequiredView(source, R.id.card_policies_electronic, "field 'cardElectronicPolicy'");
    target.cardIssuingPolicy = Utils.findRequiredView(source, R.id.card_policies_issuing, "field 'cardIssuingPolicy'");
    target.framePolicies = Utils.findRequiredView(source, R.id.frame_policy_issuing, "field 'framePolicies'");
    target.backToBilling = Utils.findRequiredView(source, R.id.card_policies_back, "field 'backToBilling'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    PolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cardVisaPolicy = null;
    target.cardMCPolicy = null;
    target.cardVirtualVisaPolicy = null;
    target.cardVirtualMcPolicy = null;
    target.cardTNCPolicy = null;
    target.cardElectronicPolicy = null;
    target.cardIssuingPolicy = null;
    target.framePolicies = null;
    target.backToBilling = null;
  }
}
