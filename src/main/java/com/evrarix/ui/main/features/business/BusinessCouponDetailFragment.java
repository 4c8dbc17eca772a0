/*
 * Shows one coupon that a business user can redeem, then reports the result. onCreateView creates
 * a CouponDetailPresenter with this fragment as its view, binds the layout, reads couponId and
 * qrUserId from the arguments and asks the presenter to load them. The presenter calls back into
 * showCouponDetail, showEventInfo and the two redeem result methods. The redeem button starts a
 * redeem through the presenter, guarded by the redeeming flag, and the result replaces the bottom
 * bar with a success or failure panel and recolours the top bar.
 */
package com.evrarix.ui.main.features.business;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.EventInfo;
import com.evrarix.model.entity.response.EventCoupon;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessCouponDetailFragment extends BaseFragment implements CouponContract.CouponContractView {
    static String TAG = "BusinessCouponDetailFragment";

    /**
     * Both come from the fragment arguments and are passed unchanged to load and redeem.
     */
    private int couponId;
    private String qrUserId;
    /**
     * Set when a redeem request starts and cleared only in showRedeemFail, so taps are ignored
     * while a request is pending and after a success.
     */
    private boolean redeeming;


    private CouponDetailPresenter presenter;

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;
    Unbinder unbinder;

    @BindView(R.id.tv_coupon_name)
    CustomTextView tv_coupon_name;
    @BindView(R.id.ll_event_info)
    LinearLayout ll_event_info;
    @BindView(R.id.tv_event_name)
    CustomTextView tv_event_name;
    @BindView(R.id.tv_event_date_time)
    CustomTextView tv_event_date_time;
    @BindView(R.id.tv_event_location)
    CustomTextView tv_event_location;
    @BindView(R.id.tv_desc)
    CustomTextView tv_desc;
    @BindView(R.id.tv_tnc_header)
    CustomTextView tv_tnc_header;
    @BindView(R.id.tv_tnc)
    CustomTextView tv_tnc;
    @BindView(R.id.tv_btn_redeem)
    CustomTextView tv_btn_redeem;
    @BindView(R.id.ll_redeem_success)
    LinearLayout ll_redeem_success;
    @BindView(R.id.ll_redeem_fail)
    LinearLayout ll_redeem_fail;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.tv_fail_result_msg)
    CustomTextView tv_fail_result_msg;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_business_coupon_detail, container, false);

        presenter = new CouponDetailPresenter(this);


        unbinder = ButterKnife.bind(this, view);

        // getArguments() must be non-null here; getInt returns 0 and getString returns null when
        // the key is absent.
        couponId = getArguments().getInt("couponId");
        qrUserId = getArguments().getString("qrUserId");


        presenter.load(couponId, qrUserId);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void showCouponDetail(EventCoupon coupon) {
        tv_coupon_name.setText(coupon.getName());


        //tv_desc
        if (!TextUtils.isEmpty(coupon.getDescription())) {
            tv_desc.setText(coupon.getDescription());
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            tv_desc.setVisibility(View.GONE);
        }

        //tv_tnc
        if (!TextUtils.isEmpty(coupon.getTnc())) {
            // The terms are parsed as HTML, so their markup is rendered rather than shown as text.
            tv_tnc.setText(Html.fromHtml(coupon.getTnc()));
            tv_tnc_header.setVisibility(View.VISIBLE);
            tv_tnc.setVisibility(View.VISIBLE);
        } else {
            tv_tnc_header.setVisibility(View.GONE);
            tv_tnc.setVisibility(View.GONE);
        }


        // The value -1 means the button keeps its current text. For example, status 3 disables the
        // button with the used label, 4 with the suspended label, and any other status except 1,
        // such as 2, disables it with the text unchanged.
        int textRes = -1;
        if (1 == coupon.getStatus()) {
            updateRedeemButton(true, textRes);
        } else {
            if (3 == coupon.getStatus()) {
                textRes = R.string.business_scan_coupon_btn_redeem_used;
            } else if (4 == coupon.getStatus()) {
                textRes = R.string.business_scan_coupon_btn_redeem_suspended;
            }

            updateRedeemButton(false, textRes);
        }

    }

    /**
     * Enabled means clickable with the blue background, and disabled means not clickable with the
     * grey one; textRes is applied only when disabled and only when it is not -1.
     */
    private void updateRedeemButton(boolean enabled, int textRes) {
        if (enabled) {
            tv_btn_redeem.setClickable(true);
            tv_btn_redeem.setBackground(getResources().getDrawable(R.drawable.btn_bg_blue));
        } else {
            tv_btn_redeem.setClickable(false);
            tv_btn_redeem.setBackground(getResources().getDrawable(R.drawable.btn_bg_grey));

            if (textRes != -1)
                tv_btn_redeem.setText(textRes);
        }
    }

    @Override
    public boolean isCouponLocked() {
        return false;
    }

    @Override
    public void showEventInfo(EventInfo eventInfo) {
        // Each of the three rows is hidden when its data is empty, and the container is shown only
        // if at least one row got text. For example, empty name and location with both times set
        // leaves a single visible row and a visible container.
        boolean hasEventInfo = false;
        if (!TextUtils.isEmpty(eventInfo.getName())) {
            tv_event_name.setText(eventInfo.getName());
            hasEventInfo = true;
        } else {
            tv_event_name.setVisibility(View.GONE);
        }

        // Both start and end are required; with only one of them the date row is hidden.
        if (!TextUtils.isEmpty(eventInfo.getStartTime()) && !TextUtils.isEmpty(eventInfo.getEndTime())) {

            tv_event_date_time.setText(DateUtil.formatDateRange(getContext(), eventInfo.getStartTime(), eventInfo.getEndTime(), 4));
            hasEventInfo = true;
        } else {
            tv_event_date_time.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(eventInfo.getLocation())) {
            tv_event_location.setText(eventInfo.getLocation());
            hasEventInfo = true;
        } else {
            tv_event_location.setVisibility(View.GONE);
        }

        ll_event_info.setVisibility(hasEventInfo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRedeemSuccess() {

        // Hides the bottom bar and any failure panel left by an earlier attempt before the success
        // panel is shown.
        rlBottomBar.setVisibility(View.GONE);
        ll_redeem_fail.setVisibility(View.GONE);

        view_topBar.setTitle("");
        // Clears the title and recolours the top bar for success; showRedeemFail does the same
        // with the failure colour.
        view_topBar.setTopBarLayoutColor(R.color.business_use_ticket_coupon_success);

        ll_redeem_success.setVisibility(View.VISIBLE);


    }

    @Override
    public void showRedeemFail(String message) {
        // Resetting the flag here is what lets confirmRedeem send again after a failure.
        redeeming = false;
        view_topBar.setTitle("");
        view_topBar.setTopBarLayoutColor(R.color.business_use_ticket_coupon_fail);

        rlBottomBar.setVisibility(View.GONE);
        ll_redeem_success.setVisibility(View.GONE);

        // A null message is shown as an empty string.
        tv_fail_result_msg.setText(message != null ? message : "");

        ll_redeem_fail.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_btn_redeem)
    public void confirmRedeem() {
        if (!redeeming) {
            redeeming = true;
            presenter.redeem(couponId, qrUserId);
        }
    }

}
