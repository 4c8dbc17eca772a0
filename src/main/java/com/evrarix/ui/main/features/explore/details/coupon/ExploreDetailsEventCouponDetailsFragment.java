/*
 * Shows one event coupon in full: title bar, image, name, optional description and terms, and a
 * redeem button whose label, background and clickability follow the coupon's state. The caller
 * gets an instance from newInstance and must assign coupon before the view is created, because
 * onCreateView binds the views and reads coupon at once. Tapping an enabled button opens
 * QRCodeDialogFragment for the same coupon, and the main activity is told when that dialog appears
 * and when it is dismissed.
 */
package com.evrarix.ui.main.features.explore.details.coupon;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.network.response.EventCoupon;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ExploreDetailsEventCouponDetailsFragment extends BaseFragment {
    static String TAG = "ExploreDetailsEventCouponDetailsFragment";

    Unbinder unbinder;
    @BindView(R.id.ll_root) LinearLayout ll_root;
    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.iv_coupon) ImageView iv_coupon;
    @BindView(R.id.tv_coupon_name) CustomTextView tv_coupon_name;
    @BindView(R.id.tv_desc) CustomTextView tv_desc;
    @BindView(R.id.tv_tnc) CustomTextView tv_tnc;
    @BindView(R.id.tv_qr_code) CustomTextView tv_qr_code;

    /**
     * Must be non-null before onCreateView runs; nothing here checks it.
     */
    public EventCoupon coupon;



    public static ExploreDetailsEventCouponDetailsFragment newInstance() {
        return new ExploreDetailsEventCouponDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_explore_details_event_coupon_details, container, false);
        // Binding must come before bindViews, which uses the bound fields. Binding also attaches
        // the click listener, which makes the button clickable, so a later setClickable(false) in
        // bindViews is the setting that lasts.
        unbinder = ButterKnife.bind(this, root);
        bindViews();
        return root;
    }

    @Override
    public boolean isCustomTopBar() {
        return false;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    private void bindViews() {
        view_topbar.setTitle(coupon.getName());
        ImageLoader.displayImage(iv_coupon, coupon.getImageUrl());

        tv_coupon_name.setText(coupon.getName());
        // Description and terms are parsed as HTML and made visible only when non-empty; otherwise
        // their visibility stays as the layout sets it.
        if(!TextUtils.isEmpty(coupon.getDescription())) {
            tv_desc.setText(Html.fromHtml(coupon.getDescription()));
            tv_desc.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(coupon.getTermsAndConditions())) {
            tv_tnc.setText(Html.fromHtml(coupon.getTermsAndConditions()));
            tv_tnc.setVisibility(View.VISIBLE);
        }


        // A redeemed coupon always gets the grey redeemed state, whether or not it is still
        // available or has quota left.
        if(coupon.isRedeemed()) {
            tv_qr_code.setClickable(false);
            tv_qr_code.setText(R.string.event_coupon_detail_redeemed);
            tv_qr_code.setBackgroundResource(R.drawable.btn_bg_grey);
        } else {
            // Redeemable only while available and with unlimited or remaining quota
            if(!coupon.isAvailable() || (!coupon.isUnlimitedQuota() && coupon.getRemainingQuota() <= 0)) {
                // For example, an available coupon with limited quota and 0 remaining lands here,
                // while the same coupon with unlimited quota and 0 remaining goes to the redeem
                // branch.
                tv_qr_code.setClickable(false);
                tv_qr_code.setText(R.string.event_coupon_detail_out_of_quota);
                tv_qr_code.setBackgroundResource(R.drawable.btn_bg_grey);
            } else {
                tv_qr_code.setClickable(true);
                tv_qr_code.setText(R.string.event_coupon_detail_redeem);
                tv_qr_code.setBackgroundResource(R.drawable.sign_in_bg);
            }


        }
    }


    @OnClick(R.id.tv_qr_code)
    public void qrCodeOnClick() {
        FragmentManager fm = getBaseActivity().getSupportFragmentManager();
        // This notice is paired with onDialogDismissed, which the listener below sends when the
        // dialog's onDismiss runs.
        getMainActivity().onDialogShown();
        QRCodeDialogFragment dialog = new QRCodeDialogFragment();
        dialog.coupon = coupon;
        dialog.setDismissListener(new QRCodeDialogFragment.DismissListener() {
            @Override
            public void onDismissed() {
                getMainActivity().onDialogDismissed();
            }
        });
        // The empty tag has no effect: QRCodeDialogFragment.show adds the dialog with no tag.
        dialog.show(fm, "");
    }
}
