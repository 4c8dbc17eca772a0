/*
 * ButterKnife binding for BusinessQrCodeToShowFragment. The constructor finds fifteen views in the
 * inflated root and writes each into the fragment field of the same name: an ImageView, a
 * LinearLayout and thirteen SourceSansTextViews. unbind reverses this and can run only once.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class BusinessQrCodeToShowFragment_ViewBinding implements Unbinder {
  private BusinessQrCodeToShowFragment target;

  /**
   * The fragment attaches click listeners to tv_back_tickets and ll_business_account right after
   * binding, so these assignments must complete first. A missing id, or a view that is not a
   * SourceSansTextView where one is requested, throws IllegalStateException.
   */
  @UiThread
  public BusinessQrCodeToShowFragment_ViewBinding(BusinessQrCodeToShowFragment target,
      View source) {
    this.target = target;

    // Views are looked up by the id named after the field, so renaming a field in the layout or
    // the fragment without the other breaks the binding at creation.
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.tv_tickets_id = Utils.findRequiredViewAsType(source, R.id.tv_tickets_id, "field 'tv_tickets_id'", SourceSansTextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", SourceSansTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SourceSansTextView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", SourceSansTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", SourceSansTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", SourceSansTextView.class);
    target.tv_value_time = Utils.findRequiredViewAsType(source, R.id.tv_value_time, "field 'tv_value_time'", SourceSansTextView.class);
    target.tv_back_tickets = Utils.findRequiredViewAsType(source, R.id.tv_back_tickets, "field 'tv_back_tickets'", SourceSansTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SourceSansTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", SourceSansTextView.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tv_business_name'", SourceSansTextView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", SourceSansTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", SourceSansTextView.class);
    target.ll_business_account = Utils.findRequiredViewAsType(source, R.id.ll_business_account, "field 'll_business_account'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessQrCodeToShowFragment target = this.target;
    // A binding can be released only once. Later calls throw, because target was already nulled on
    // the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, every bound view field of the fragment reads as null to any code
    // that runs later, including callbacks that arrive after unbind.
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
