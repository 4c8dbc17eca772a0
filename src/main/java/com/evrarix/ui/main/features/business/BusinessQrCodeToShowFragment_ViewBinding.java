/*
 * Binds the views of the QR code display fragment: the constructor looks up fifteen required views
 * in the inflated layout and assigns each to the matching field of the fragment, and unbind()
 * clears those same fields. Both methods run on the UI thread. unbind() may be called only once
 * per binding.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class BusinessQrCodeToShowFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), so a null value means this binding has already
   * been released.
   */
  private BusinessQrCodeToShowFragment target;

  @UiThread
  public BusinessQrCodeToShowFragment_ViewBinding(BusinessQrCodeToShowFragment target, View source) {
    this.target = target;

    // Each lookup is by resource id and expected class. If a view is missing or has another type,
    // ButterKnife throws, and the quoted field name appears in its message, so construction either
    // fills every field or fails.
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.tv_tickets_id = Utils.findRequiredViewAsType(source, R.id.tv_tickets_id, "field 'tv_tickets_id'", CustomTextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", CustomTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    target.tv_value_time = Utils.findRequiredViewAsType(source, R.id.tv_value_time, "field 'tv_value_time'", CustomTextView.class);
    target.tv_back_tickets = Utils.findRequiredViewAsType(source, R.id.tv_back_tickets, "field 'tv_back_tickets'", CustomTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", CustomTextView.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tv_business_name'", CustomTextView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", CustomTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", CustomTextView.class);
    // The only field bound as a LinearLayout rather than a text or image view, so the layout must
    // declare ll_business_account with that type.
    target.ll_business_account = Utils.findRequiredViewAsType(source, R.id.ll_business_account, "field 'll_business_account'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field reset below still
    // reaches the fragment.
    BusinessQrCodeToShowFragment target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the destroyed view tree, and the
    // order matches the constructor.
    target.iv_qrcode = null;
    target.tv_tickets_id = null;
    target.tv_copy = null;
    target.tv_desc = null;
    target.tv_event_title = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_value_time = null;
    target.tv_back_tickets = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_business_name = null;
    target.tv_option = null;
    target.tv_detail = null;
    target.ll_business_account = null;
  }
}
