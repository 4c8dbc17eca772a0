/*
 * Connects a CheckBankFragment to the views of its inflated layout and later lets them go. The
 * constructor looks up each view by id under the given root, checks it against the named class and
 * stores it in the fragment's matching field. unbind nulls those fields again and may run only
 * once per binding.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class CheckBankFragment_ViewBinding implements Unbinder {
  private CheckBankFragment target;

  /**
   * Each lookup throws if source lacks the id or the view has another class. The layout must
   * therefore hold all eight ids with these widget types.
   */
  @UiThread
  public CheckBankFragment_ViewBinding(CheckBankFragment target, View source) {
    this.target = target;

    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_id_card = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edt_id_card'", EditText.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_band = Utils.findRequiredViewAsType(source, R.id.tv_band, "field 'tv_band'", TextView.class);
    target.ll_id_card = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'll_id_card'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBankFragment target = this.target;
    // Because target is cleared right after this check, a second call throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
