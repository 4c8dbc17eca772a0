/*
 * Binds CheckBankFragment's eight view fields to the given layout and nulls them on unbind. These
 * are the name, bank and card text views, the mobile and ID inputs, the agreement and bind views,
 * and the ID-card row. Every lookup is required, so a missing id or a view of the wrong type fails
 * at bind time. unbind may run once per binding and throws IllegalStateException if called again.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;

public class CheckBankFragment_ViewBinding implements Unbinder {
  private CheckBankFragment target;

  @UiThread
  public CheckBankFragment_ViewBinding(CheckBankFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the lookup fails.
    target.tv_user_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_bank_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.edt_mobile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_id_card = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edt_id_card'", EditText.class);
    target.tv_agreement = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_band = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_band, "field 'tv_band'", TextView.class);
    // The row the fragment shows or hides according to the account's real-name flag.
    target.ll_id_card = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'll_id_card'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBankFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The click listeners on tv_agreement and tv_band were set by the fragment, not here, so
    // unbinding leaves them on the views and only drops the fields.
    target.tv_user_name = null;
    target.tv_bank_name = null;
    target.tv_bank_card = null;
    target.edt_mobile = null;
    target.edt_id_card = null;
    target.tv_agreement = null;
    target.tv_band = null;
    target.ll_id_card = null;
  }
}
