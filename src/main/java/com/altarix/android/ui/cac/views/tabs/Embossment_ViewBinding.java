/*
 * Assigns Embossment's annotated view fields by looking each id up in the source view.
 * ButterKnife.bind in Embossment.onCreateView builds it. Utils.findRequiredView and
 * findRequiredViewAsType fail when a view is missing or has the wrong type, and the quoted field
 * name appears in that error. unbind clears the same eight fields.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class Embossment_ViewBinding implements Unbinder {
  private Embossment target;

  @UiThread
  public Embossment_ViewBinding(Embossment target, View source) {
    this.target = target;

    target.viewEmbossInfo = Utils.findRequiredView(source, R.id.img_info_emboss, "field 'viewEmbossInfo'");
    target.tilRecipient = Utils.findRequiredViewAsType(source, R.id.input_wrapper_recipient, "field 'tilRecipient'", TextInputLayout.class);
    target.tilMessage = Utils.findRequiredViewAsType(source, R.id.input_wrapper_message, "field 'tilMessage'", TextInputLayout.class);
    target.inputRecipient = Utils.findRequiredViewAsType(source, R.id.input_recipient_card, "field 'inputRecipient'", TextInputEditText.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.input_message_card, "field 'inputMessage'", TextInputEditText.class);
    target.spinnerMessages = Utils.findRequiredViewAsType(source, R.id.spinner_standard_messages, "field 'spinnerMessages'", Spinner.class);
    target.messagesLoader = Utils.findRequiredView(source, R.id.frame_standard_messages_loader, "field 'messagesLoader'");
    target.messagesFrame = Utils.findRequiredView(source, R.id.frame_standard_messages, "field 'messagesFrame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Embossment target = this.target;
    // A second unbind throws because the first clears target; nulling the fields afterwards lets
    // Embossment's null checks on inputRecipient, inputMessage and spinnerMessages see the unbound
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmbossInfo = null;
    target.tilRecipient = null;
    target.tilMessage = null;
    target.inputRecipient = null;
    target.inputMessage = null;
    target.spinnerMessages = null;
    target.messagesLoader = null;
    target.messagesFrame = null;
  }
}
