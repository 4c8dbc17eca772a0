/*
 * Connects BusinessCouponDetailFragment's view fields to the views of its inflated layout by id,
 * and routes clicks on the redeem button to confirmRedeem. The constructor resolves every field
 * from source through ButterKnife's Utils, which fails with a message naming the field when an id
 * is missing or has the wrong type. The redeem button view is also kept in its own field so unbind
 * can later detach its listener. unbind nulls every field it set and may run only once per
 * binding.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessCouponDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private BusinessCouponDetailFragment target;
  /**
   * The redeem button, kept only so unbind can remove its click listener.
   */
  private View view;

  @UiThread
  public BusinessCouponDetailFragment_ViewBinding(final BusinessCouponDetailFragment target, View source) {
    this.target = target;
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", SourceSansTextView.class);
    target.ll_event_info = Utils.findRequiredViewAsType(source, R.id.ll_event_info, "field 'll_event_info'", LinearLayout.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
    target.tv_event_date_time = Utils.findRequiredViewAsType(source, R.id.tv_event_date_time, "field 'tv_event_date_time'", SourceSansTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", SourceSansTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SourceSansTextView.class);
    target.tv_tnc_header = Utils.findRequiredViewAsType(source, R.id.tv_tnc_header, "field 'tv_tnc_header'", SourceSansTextView.class);
    target.tv_tnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc, "field 'tv_tnc'", SourceSansTextView.class);
    // One lookup serves both the field and the click method; the description names both so a
    // failure message points at either use.
    view = Utils.findRequiredView(source, R.id.tv_btn_redeem, "field 'tv_btn_redeem' and method 'confirmRedeem'");
    target.tv_btn_redeem = Utils.castView(view, R.id.tv_btn_redeem, "field 'tv_btn_redeem'", SourceSansTextView.class);
    // ButterKnife's debouncing listener drops extra clicks that come in quick succession, on top
    // of the isRedeeming check in confirmRedeem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmRedeem();
      }
    });
    target.ll_redeem_success = Utils.findRequiredViewAsType(source, R.id.ll_redeem_success, "field 'll_redeem_success'", LinearLayout.class);
    target.ll_redeem_fail = Utils.findRequiredViewAsType(source, R.id.ll_redeem_fail, "field 'll_redeem_fail'", LinearLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.tv_fail_result_msg = Utils.findRequiredViewAsType(source, R.id.tv_fail_result_msg, "field 'tv_fail_result_msg'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCouponDetailFragment target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topBar = null;
    target.tv_coupon_name = null;
    target.ll_event_info = null;
    target.tv_event_name = null;
    target.tv_event_date_time = null;
    target.tv_event_location = null;
    target.tv_desc = null;
    target.tv_tnc_header = null;
    target.tv_tnc = null;
    target.tv_btn_redeem = null;
    target.ll_redeem_success = null;
    target.ll_redeem_fail = null;
    target.rlBottomBar = null;
    target.tv_fail_result_msg = null;

    // Detaching the listener stops the view from holding a reference back to the fragment through
    // the anonymous class.
    view.setOnClickListener(null);
    view = null;
  }
}
