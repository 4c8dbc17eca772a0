/*
 * Shows one coupon's details on a business screen and lets the user redeem it. onCreateView reads
 * couponId and qrUserId from the arguments and asks the presenter to load the coupon. showCoupon
 * fills the texts, sets the redeem button from the coupon status and requests the linked event,
 * whose details arrive in showEventInfo. A redeem click sends the same two ids to the presenter.
 * showRedeemSuccess and showRedeemFailure each hide the bottom bar, recolour the top bar and show
 * one result panel, while isRedeeming blocks a second request in between.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.Coupon;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessCouponDetailFragment extends BaseFragment implements CouponDetailContract.View {
  /**
   * Prefix for this class's log lines.
   */
  static String TAG = "BusinessCouponDetailFragment";

  @BindView(R.id.view_topBar)
  BusinessTopBarView view_topBar;
  @BindView(R.id.tv_coupon_name)
  SourceSansTextView tv_coupon_name;
  @BindView(R.id.ll_event_info)
  LinearLayout ll_event_info;
  @BindView(R.id.tv_event_name)
  SourceSansTextView tv_event_name;
  @BindView(R.id.tv_event_date_time)
  SourceSansTextView tv_event_date_time;
  @BindView(R.id.tv_event_location)
  SourceSansTextView tv_event_location;
  @BindView(R.id.tv_desc)
  SourceSansTextView tv_desc;
  @BindView(R.id.tv_tnc_header)
  SourceSansTextView tv_tnc_header;
  @BindView(R.id.tv_tnc)
  SourceSansTextView tv_tnc;
  @BindView(R.id.tv_btn_redeem)
  SourceSansTextView tv_btn_redeem;
  @BindView(R.id.ll_redeem_success)
  LinearLayout ll_redeem_success;
  @BindView(R.id.ll_redeem_fail)
  LinearLayout ll_redeem_fail;
  @BindView(R.id.rlBottomBar)
  RelativeLayout rlBottomBar;
  @BindView(R.id.tv_fail_result_msg)
  SourceSansTextView tv_fail_result_msg;
  /**
   * Holds the binding made in onCreateView so onDestroyView can release it.
   */
  Unbinder unbinder;
  private CouponDetailPresenter presenter;
  /**
   * Read once from the arguments and reused by confirmRedeem, so load and redeem always target the
   * same coupon and user.
   */
  private int couponId;
  private String qrUserId;
  /**
   * Set on the first redeem click and cleared only in showRedeemFailure, so after a success every
   * later click is ignored.
   */
  private boolean isRedeeming;

  /**
   * Active makes the button clickable and blue and leaves its label alone; inactive makes it
   * unclickable and grey, and replaces the label only when tvResId is not -1.
   */
  private void setRedeemButtonState(boolean isActive, int tvResId) {
    if (isActive) {
      tv_btn_redeem.setClickable(true);
      tv_btn_redeem.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue));
    } else {
      tv_btn_redeem.setClickable(false);
      tv_btn_redeem.setBackground(getResources().getDrawable(R.drawable.btn_bg_grey));
      if (tvResId != -1)
        tv_btn_redeem.setText(tvResId);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_business_coupon_detail, container, false);
    // Binding happens before loadCoupon so the views already exist if the presenter answers before
    // onCreateView returns.
    presenter = new CouponDetailPresenter(this);
    unbinder = ButterKnife.bind(this, view);
    // Bundle defaults apply when a key is absent: couponId reads as 0 and qrUserId as null.
    couponId = getArguments().getInt("couponId");
    qrUserId = getArguments().getString("qrUserId");
    presenter.loadCoupon(couponId, qrUserId);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    LogUtil.log(TAG + " onCreateView");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view references bound in onCreateView.
    unbinder.unbind();
  }

  @Override
  public void showCoupon(Coupon coupon) {
    // The event lookup is only started here; its result comes back separately through
    // showEventInfo.
    presenter.loadEventInfo(coupon.getEvent_type(), coupon.getEvent_id());
    tv_coupon_name.setText(coupon.getName());
    if (!TextUtils.isEmpty(coupon.getDescription())) {
      tv_desc.setText(coupon.getDescription());
      tv_desc.setVisibility(View.VISIBLE);
    } else {
      tv_desc.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(coupon.getTnc())) {
      // Terms are rendered as HTML, so tags in the text become formatting rather than showing
      // literally.
      tv_tnc.setText(Html.fromHtml(coupon.getTnc()));
      tv_tnc_header.setVisibility(View.VISIBLE);
      tv_tnc.setVisibility(View.VISIBLE);
    } else {
      tv_tnc_header.setVisibility(View.GONE);
      tv_tnc.setVisibility(View.GONE);
    }
    // status 1: redeemable, 3: used, 4: suspended
    if (1 == coupon.getStatus()) {
      setRedeemButtonState(true, -1);
    } else {
      int notifyTvResId = -1;
      if (3 == coupon.getStatus()) {
        notifyTvResId = R.string.business_scan_coupon_btn_redeem_used;
      } else if (4 == coupon.getStatus()) {
        notifyTvResId = R.string.business_scan_coupon_btn_redeem_suspended;
      }
      setRedeemButtonState(false, notifyTvResId);
    }
  }

  @Override
  public boolean isTopBarHidden() {
    return false;
  }

  @Override
  public void showEventInfo(EventInfo eventInfo) {
    // Counts the fields hidden below. With a name present but no dates and no location it ends at
    // 2 and the block stays shown; only all three missing (3) hides the block.
    int visible = 0;

    if (!TextUtils.isEmpty(eventInfo.getName())) {
      tv_event_name.setText(eventInfo.getName());
    } else {
      tv_event_name.setVisibility(View.GONE);
      visible++;
    }

    // Both ends are required; a start without an end hides the date line.
    if (!TextUtils.isEmpty(eventInfo.getStart_datetime()) && !TextUtils.isEmpty(eventInfo.getEnd_datetime())) {
      String formatStr = DateUtil.formatDateRange(getContext(), eventInfo.getStart_datetime(), eventInfo.getEnd_datetime(), 4);
      tv_event_date_time.setText(formatStr);
    } else {
      tv_event_date_time.setVisibility(View.GONE);
      visible++;
    }

    if (!TextUtils.isEmpty(eventInfo.getLocation_title())) {
      tv_event_location.setText(eventInfo.getLocation_title());
    } else {
      tv_event_location.setVisibility(View.GONE);
      visible++;
    }
    ll_event_info.setVisibility(visible == 3 ? View.GONE : View.VISIBLE);

  }

  @Override
  public void showRedeemSuccess() {
    rlBottomBar.setVisibility(View.GONE);
    ll_redeem_fail.setVisibility(View.GONE);
    // Clears the title and switches the top bar to the success colour.
    view_topBar.setTitle("");
    view_topBar.setTopBarLayoutColor(R.color.business_use_ticket_coupon_success);
    ll_redeem_success.setVisibility(View.VISIBLE);
  }

  @Override
  public void showRedeemFailure(String message) {
    // Clearing the flag lets confirmRedeem accept another request.
    isRedeeming = false;
    view_topBar.setTitle("");
    view_topBar.setTopBarLayoutColor(R.color.business_use_ticket_coupon_fail);
    rlBottomBar.setVisibility(View.GONE);
    ll_redeem_success.setVisibility(View.GONE);
    // A null message shows as empty text instead of reaching setText as null.
    tv_fail_result_msg.setText((message == null) ? "" : message);
    ll_redeem_fail.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.tv_btn_redeem)
  public void confirmRedeem() {
    // Ignores clicks while a redeem request is pending.
    if (isRedeeming) return;
    isRedeeming = true;
    presenter.redeemCoupon(couponId, qrUserId);
  }
}
