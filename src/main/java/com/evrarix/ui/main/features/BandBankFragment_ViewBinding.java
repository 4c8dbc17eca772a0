/*
 * Connects BandBankFragment's four EditText fields and its commit TextView to the views in the
 * inflated layout. unbind nulls them again so the fragment holds no view references after its view
 * is destroyed.
 */
package com.evrarix.ui.main.features;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BandBankFragment_ViewBinding implements Unbinder {
  private BandBankFragment target;

  @UiThread
  public BandBankFragment_ViewBinding(BandBankFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present with the given type, and throws otherwise, so all
    // five fields are set or the constructor fails.
    target.edt_bankcard = Utils.findRequiredViewAsType(source, R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
    target.edt_realname = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edt_realname'", EditText.class);
    target.edt_idcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
    target.det_mobile = Utils.findRequiredViewAsType(source, R.id.det_mobile, "field 'det_mobile'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BandBankFragment target = this.target;
    // Allows only one unbind per binding; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_bankcard = null;
    target.edt_realname = null;
    target.edt_idcard = null;
    target.det_mobile = null;
    target.tv_commit = null;
  }
}
