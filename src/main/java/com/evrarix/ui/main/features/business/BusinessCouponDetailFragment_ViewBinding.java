/*
 * Connects BusinessCouponDetailFragment to its layout: each annotated view is looked up by id and
 * cast to its declared type, and the redeem button also gets a click listener that calls
 * confirmRedeem. The constructor runs on the UI thread against the inflated root. unbind nulls
 * every field, detaches that listener and clears both stored references, and a second unbind
 * throws IllegalStateException.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessCouponDetailFragment_ViewBinding implements Unbinder {
  private BusinessCouponDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener attached here; the fragment's own
   * tv_btn_redeem field is nulled separately.
   */
  private View redeemView;

  @UiThread
  public BusinessCouponDetailFragment_ViewBinding(final BusinessCouponDetailFragment target,
      View source) {
    this.target = target;

    // Holds the untyped redeem view between lookup and cast.
    View view;
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", CustomTextView.class);
    target.ll_event_info = Utils.findRequiredViewAsType(source, R.id.ll_event_info, "field 'll_event_info'", LinearLayout.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    target.tv_event_date_time = Utils.findRequiredViewAsType(source, R.id.tv_event_date_time, "field 'tv_event_date_time'", CustomTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", CustomTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
    target.tv_tnc_header = Utils.findRequiredViewAsType(source, R.id.tv_tnc_header, "field 'tv_tnc_header'", CustomTextView.class);
    target.tv_tnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc, "field 'tv_tnc'", CustomTextView.class);
    // The redeem view is found once untyped because it serves both the field and the click
    // binding; castView then checks that it is a CustomTextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_redeem, "field 'tv_btn_redeem' and method 'confirmRedeem'");
    target.tv_btn_redeem = Utils.castView(view, R.id.tv_btn_redeem, "field 'tv_btn_redeem'", CustomTextView.class);
    redeemView = view;
    // Debounced so that rapid repeated taps do not each reach confirmRedeem; the fragment's
    // redeeming flag also blocks repeats once a request has started.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmRedeem();
      }
    });
    target.ll_redeem_success = Utils.findRequiredViewAsType(source, R.id.ll_redeem_success, "field 'll_redeem_success'", LinearLayout.class);
    target.ll_redeem_fail = Utils.findRequiredViewAsType(source, R.id.ll_redeem_fail, "field 'll_redeem_fail'", LinearLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.tv_fail_result_msg = Utils.findRequiredViewAsType(source, R.id.tv_fail_result_msg, "field 'tv_fail_result_msg'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCouponDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Without clearing it, the view would keep a reference to the fragment through the anonymous
    // listener after unbind.
    redeemView.setOnClickListener(null);
    redeemView = null;
  }
}
