/*
 * Shows one coupon passed in by the caller. The caller sets the public coupon field before the
 * fragment is added. onCreateView binds the views, takes the coupon back from saved state when the
 * system recreates the fragment, and fills the screen in populateViews. The redeem button's text,
 * background and clickability come from the coupon's redeemed, active and quota state. A tap on
 * that button opens a QR code dialog for the same coupon, and the host controller is told when the
 * dialog opens and closes.
 */
package com.ixrivel.ui.main.features.explore.details.coupon;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.Coupon;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ExploreDetailsEventCouponDetailsFragment extends BaseFragment {
    static String logTag = "ExploreDetailsEventCouponDetailsFragment";
    Unbinder unbinder;

    /**
     * Must be set between newInstance and onCreateView, because populateViews reads it directly
     * when the view is built.
     */
    public Coupon coupon;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.iv_coupon)
    ImageView iv_coupon;

    @BindView(R.id.tv_coupon_name)
    SourceSansTextView tv_coupon_name;

    @BindView(R.id.tv_desc)
    SourceSansTextView tv_desc;

    @BindView(R.id.tv_tnc)
    SourceSansTextView tv_tnc;

    @BindView(R.id.tv_qr_code)
    SourceSansTextView tv_qr_code;

    public static ExploreDetailsEventCouponDetailsFragment newInstance() {
        return new ExploreDetailsEventCouponDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_explore_details_event_coupon_details, container, false);

        // Binding has to come before populateViews, because every view field it touches is filled
        // by this call. The returned Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        // A fragment the system made again (rotation, process restore) gets its coupon back here.
        if (savedInstanceState != null) {
            coupon = (Coupon) savedInstanceState.getSerializable("coupon");
        }
        populateViews();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "coupon" key that onCreateView reads back, so the two must stay in
        // step.
        outState.putSerializable("coupon", coupon);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the button's click listener. The next
        // onCreateView binds again.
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

    @Override
    public boolean isToolbarHidden() {
        return false;
    }

    /**
     * Description and terms are parsed as HTML and made visible only when non-empty. Otherwise
     * those views keep whatever visibility the layout gives them.
     */
    private void populateViews() {

        view_topbar.setTitle(coupon.getName());

        ImageLoader.loadWideImage(iv_coupon, coupon.getHorizontal_image_url());

        tv_coupon_name.setText(coupon.getName());

        if (!TextUtils.isEmpty(coupon.getDescription())) {
            tv_desc.setText(Html.fromHtml(coupon.getDescription()));
            tv_desc.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(coupon.getTnc())) {
            tv_tnc.setText(Html.fromHtml(coupon.getTnc()));
            tv_tnc.setVisibility(View.VISIBLE);
        }

        // The order decides which state wins. Redeemed is checked first, so a redeemed coupon with
        // no quota still shows "redeemed". Next, an inactive coupon, or a limited one with quota 0
        // or less, shows "out of quota". For example, active, limited and quota 0 gives out of
        // quota, while unlimited with quota 0 gives redeem.
        if(coupon.isRedeemed()) {
            // This runs after binding has set a click listener, and setting a listener makes a
            // view clickable, so clickability has to be set again here.
            tv_qr_code.setClickable(false);
            tv_qr_code.setText(R.string.event_coupon_detail_redeemed);
            tv_qr_code.setBackgroundResource(R.drawable.btn_bg_grey);
        }
        else if(!coupon.isActive() || (!coupon.isIs_unlimited() && coupon.getAvailable_quota() <= 0)) {
            tv_qr_code.setClickable(false);
            tv_qr_code.setText(R.string.event_coupon_detail_out_of_quota);
            tv_qr_code.setBackgroundResource(R.drawable.btn_bg_grey);
        }
        else {
            tv_qr_code.setClickable(true);
            tv_qr_code.setText(R.string.event_coupon_detail_redeem);
            tv_qr_code.setBackgroundResource(R.drawable.sign_in_bg);
        }
    }

    @OnClick(R.id.tv_qr_code)
    public void qrCodeOnClick() {
        // Uses the activity's fragment manager, not this fragment's child manager, so the dialog
        // is attached to the activity.
        FragmentManager fm = getHostActivity().getSupportFragmentManager();

        // Each open is paired with onDialogClosed through the dismiss callback below, so the host
        // sees both calls while it stays.
        getHostController().onDialogOpened();

        // The dialog receives the coupon through its field in the same way this fragment does, and
        // it must be set before show.
        QRCodeDialogFragment qrCodeDialogFragment = new QRCodeDialogFragment();
        qrCodeDialogFragment.coupon = coupon;
        qrCodeDialogFragment.setDismissListener(new QRCodeDialogFragment.DismissCallback() {
            @Override
            public void onDismissed() {
                // A dialog closed as the system takes the screen down (rotation) has no host left
                // to tell.
                if (isAdded())
                    getHostController().onDialogClosed();
            }
        });
        qrCodeDialogFragment.show(fm, "");
    }
}
