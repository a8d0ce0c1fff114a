/*
 * Connects AnimationDialog's fields to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the dialog, failing with the quoted field name when a view is
 * absent or of the wrong type. unbind clears every field exactly once.
 */
package com.altarix.android.ui.virtual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class AnimationDialog_ViewBinding implements Unbinder {
  private AnimationDialog target;

  @UiThread
  public AnimationDialog_ViewBinding(AnimationDialog target, View source) {
    this.target = target;

    target.frame = Utils.findRequiredView(source, R.id.animation_video_wrapper, "field 'frame'");
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_animation_select, "field 'btnSelect'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_animation_title, "field 'txtTitle'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_animation_cancel, "field 'btnCancel'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_egift_anim, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationDialog target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.btnSelect = null;
    target.txtTitle = null;
    target.btnCancel = null;
    target.videoView = null;
  }
}
