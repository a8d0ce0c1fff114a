/*
 * Copies views out of an inflated layout into the fields of a Messaging target, and clears them
 * again. The constructor looks up each resource id under the given source view and stores the
 * result in one field. unbind later sets the same fields to null and drops the target reference,
 * so both methods must cover the same field list. The views form three groups: a standard carrier
 * frame, a standard greeting frame with its panels and mini card, and an arroweye greeting frame
 * with matching panels, card and a message counter.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class Messaging_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards; unbind uses the null to detect a
   * second call.
   */
  private Messaging target;

  /**
   * Must run on the UI thread with a source view whose hierarchy holds every id below. A missing
   * id makes the lookup throw with the quoted field description, and findRequiredViewAsType also
   * fails when the view is not of the requested class.
   */
  @UiThread
  public Messaging_ViewBinding(Messaging target, View source) {
    this.target = target;

    // Lookups through findRequiredView only check that the view exists and store it as a plain
    // View; the others also cast it.
    target.frameStandardCarrier = Utils.findRequiredView(source, R.id.frame_standard_carrier, "field 'frameStandardCarrier'");
    // The id, not the field name, decides what each field receives: inputCarrierFrom gets
    // input_message_from, and further down inputMessage gets txt_panel_one and panelThreeCard gets
    // mini_card.
    target.inputCarrierFrom = Utils.findRequiredViewAsType(source, R.id.input_message_from, "field 'inputCarrierFrom'", TextInputEditText.class);
    target.inputCarrierMessage = Utils.findRequiredViewAsType(source, R.id.input_carrier_message, "field 'inputCarrierMessage'", TextInputEditText.class);
    target.tilCarrierMessage = Utils.findRequiredViewAsType(source, R.id.til_carrier_message, "field 'tilCarrierMessage'", TextInputLayout.class);
    target.btnInfo = Utils.findRequiredView(source, R.id.img_info_message, "field 'btnInfo'");
    target.frameStandardGreeting = Utils.findRequiredViewAsType(source, R.id.frame_standard_greeting, "field 'frameStandardGreeting'", RelativeLayout.class);
    target.imgPanel1 = Utils.findRequiredViewAsType(source, R.id.img_panel_one, "field 'imgPanel1'", ImageView.class);
    target.imgPanel2 = Utils.findRequiredViewAsType(source, R.id.img_panel_two, "field 'imgPanel2'", ImageView.class);
    target.imgMiniCard = Utils.findRequiredViewAsType(source, R.id.img_mini_card, "field 'imgMiniCard'", ImageView.class);
    target.imgMiniCardNetwork = Utils.findRequiredViewAsType(source, R.id.img_mini_card_bug, "field 'imgMiniCardNetwork'", ImageView.class);
    target.txtMiniCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_mini_card_number, "field 'txtMiniCardNumber'", TextView.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.txt_panel_one, "field 'inputMessage'", TextInputEditText.class);
    target.inputGhost = Utils.findRequiredViewAsType(source, R.id.ghost_box, "field 'inputGhost'", TextInputEditText.class);
    target.arroweyeInputGhost = Utils.findRequiredViewAsType(source, R.id.arroweye_ghost_box, "field 'arroweyeInputGhost'", TextInputEditText.class);
    target.panelThreeCard = Utils.findRequiredView(source, R.id.mini_card, "field 'panelThreeCard'");
    target.panelThreeInside = Utils.findRequiredView(source, R.id.inside_card_panel_three, "field 'panelThreeInside'");
    // The arroweye group mirrors the standard greeting group and adds a message counter;
    // panelArroweyeThreeInside is typed as an ImageView, while its standard counterpart is a plain
    // View.
    target.frameArroweyeGreeting = Utils.findRequiredViewAsType(source, R.id.frame_arroweye_greeting, "field 'frameArroweyeGreeting'", RelativeLayout.class);
    target.imgArroweyePanel1 = Utils.findRequiredViewAsType(source, R.id.img_arroweye_panel_one, "field 'imgArroweyePanel1'", ImageView.class);
    target.arroweyePanel2 = Utils.findRequiredView(source, R.id.arroweye_panel_two, "field 'arroweyePanel2'");
    target.imgArroweyeMiniCard = Utils.findRequiredViewAsType(source, R.id.img_arroweye_mini_card, "field 'imgArroweyeMiniCard'", ImageView.class);
    target.imgArroweyeMiniCardNetwork = Utils.findRequiredViewAsType(source, R.id.img_arroweye_mini_card_bug, "field 'imgArroweyeMiniCardNetwork'", ImageView.class);
    target.txtArroweyeMiniCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_arroweye_mini_card_number, "field 'txtArroweyeMiniCardNumber'", TextView.class);
    target.inputArroweyeMessage = Utils.findRequiredViewAsType(source, R.id.txt_arroweye_panel_one, "field 'inputArroweyeMessage'", TextInputEditText.class);
    target.txtArroweyeMessageCounter = Utils.findRequiredViewAsType(source, R.id.txt_arroweye_msg_counter, "field 'txtArroweyeMessageCounter'", TextView.class);
    target.panelArroweyeThreeCard = Utils.findRequiredView(source, R.id.arroweye_mini_card, "field 'panelArroweyeThreeCard'");
    target.panelArroweyeThreeInside = Utils.findRequiredViewAsType(source, R.id.img_arroweye_panel_three, "field 'panelArroweyeThreeInside'", ImageView.class);
  }

  /**
   * Clears the target reference before the fields, so a repeated call hits the null check and
   * throws instead of touching the target again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Messaging target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the target; a field added to the constructor
    // needs a matching line here.
    target.frameStandardCarrier = null;
    target.inputCarrierFrom = null;
    target.inputCarrierMessage = null;
    target.tilCarrierMessage = null;
    target.btnInfo = null;
    target.frameStandardGreeting = null;
    target.imgPanel1 = null;
    target.imgPanel2 = null;
    target.imgMiniCard = null;
    target.imgMiniCardNetwork = null;
    target.txtMiniCardNumber = null;
    target.inputMessage = null;
    target.inputGhost = null;
    target.arroweyeInputGhost = null;
    target.panelThreeCard = null;
    target.panelThreeInside = null;
    target.frameArroweyeGreeting = null;
    target.imgArroweyePanel1 = null;
    target.arroweyePanel2 = null;
    target.imgArroweyeMiniCard = null;
    target.imgArroweyeMiniCardNetwork = null;
    target.txtArroweyeMiniCardNumber = null;
    target.inputArroweyeMessage = null;
    target.txtArroweyeMessageCounter = null;
    target.panelArroweyeThreeCard = null;
    target.panelArroweyeThreeInside = null;
  }
}
