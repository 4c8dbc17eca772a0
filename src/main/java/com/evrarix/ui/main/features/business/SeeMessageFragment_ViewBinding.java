/*
 * Fills SeeMessageFragment's eight bound view fields, one per layout id, from the source view when
 * constructed, and sets them back to null in unbind. The fragment keeps the returned Unbinder and
 * calls unbind from onDestroyView, so the fields are usable only between onCreateView and that
 * point.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SeeMessageFragment_ViewBinding implements Unbinder {
  private SeeMessageFragment target;

  /**
   * Each field is assigned from Utils.b with its id, the field's description and the expected view
   * class.
   */
  @UiThread
  public SeeMessageFragment_ViewBinding(SeeMessageFragment target, View source) {
    this.target = target;

    target.iv_profile_pic = Utils.b(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    target.tv_name = Utils.b(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.b(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.b(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_not_pass = Utils.b(source, R.id.tv_not_pass, "field 'tv_not_pass'", TextView.class);
    target.tv_pass = Utils.b(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.tv_message = Utils.b(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.iv_call = Utils.b(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeMessageFragment target = this.target;
    // target is nulled before the fields are cleared, so any second call throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_profile_pic = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_not_pass = null;
    target.tv_pass = null;
    target.tv_message = null;
    target.iv_call = null;
  }
}
