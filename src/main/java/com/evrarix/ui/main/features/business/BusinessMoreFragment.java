/*
 * Shows the business profile screen. On view creation it binds views, makes a presenter with
 * itself as the view, and asks it to load info for the host activity's business id. The presenter
 * answers through showBusinessInfo, which fills the avatar, name and event count and hands the
 * model back to the host. A top bar tap goes through the permission dispatcher toward
 * startQrCodeScan, row taps open other business screens, and the switch label goes back. The
 * unbinder field also serves as a flag that the view still exists.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.response.business.EventModel;
import com.evrarix.ui.main.features.business.presenter.BusinessMoreContract;
import com.evrarix.ui.main.features.business.presenter.BusinessMorePresenter;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessMoreFragment extends BaseFragment2 implements BusinessMoreContract.View {

    Unbinder unbinder;

    /**
     * Recreated on every onCreateView and bound to this fragment as its view.
     */
    BusinessMoreContract.Presenter presenter;
    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;
    @BindView(R.id.tv_business_name)
    CustomTextView tv_business_name;
    @BindView(R.id.tv_event_count)
    CustomTextView tv_event_count;
    @BindView(R.id.tv_switch)
    CustomTextView tv_switch;

    public static Fragment newInstance() {

        return new BusinessMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_business, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new BusinessMorePresenter(this);
        // Any tap on the top bar starts the scan; targetId and the tapped view are not examined.
        topBarView.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int targetId, View view) {
                // start the QR code scan through the permission check
                BusinessMoreFragmentPermissionsDispatcher.startQrCodeScanWithPermissionCheck(BusinessMoreFragment.this);
            }
        });
        // The host must already supply the business id before the views exist; the reply arrives
        // later in showBusinessInfo.
        presenter.loadBusinessInfo(getBusinessActivity().getBusinessId());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check stops unbind from running twice, since the binding throws
        // IllegalStateException on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @OnClick({R.id.tv_switch, R.id.ll_wallet, R.id.ll_leave_message, R.id.ll_refund_manager, R.id.ll_promote})
    public void onBindClick(View view) {

        // Each destination is pushed through FragmentNavigator on the host activity; the wallet,
        // refund and promote screens get an empty string argument.
        switch (view.getId()) {
            case R.id.tv_switch:
                getHostActivity().onBackPressed();
                break;
            case R.id.ll_wallet:
                FragmentNavigator.startFragment((Activity) getActivity(), BusinessWalletFragment.newInstance(""));
                break;
            case R.id.ll_leave_message:
                FragmentNavigator.startFragment((Activity) getActivity(), BusinessLeaveMessageFragment.newInstance());
                break;
            case R.id.ll_refund_manager:
                FragmentNavigator.startFragment((Activity) getActivity(), (Fragment) BackTicketsDealListFragment.newInstance(""));
                break;
            case R.id.ll_promote:
                FragmentNavigator.startFragment((Activity) getActivity(), PromoteCooperationFragment.newInstance(""));
                break;


        }
    }


    /**
     * Passes the host's business id to QrCodeScanActivity under the "business_id" extra;
     * getActivity is used without a null check, so this must run while attached.
     */
    public void startQrCodeScan() {
        Intent scanIntent = new Intent(getActivity(), QrCodeScanActivity.class);
        scanIntent.putExtra("business_id", getBusinessActivity().getBusinessId());
        getActivity().startActivity(scanIntent);
    }

    @Override
    public void showBusinessInfo(EventModel info) {
        // A result arriving after onDestroyView finds unbinder null and is ignored, since the
        // bound views are gone.
        if (unbinder == null) {
            return;
        }
        ImageLoader.loadProfileImage(iv_profile_pic, info.imageUrl);
        tv_business_name.setText(info.businessName);
        // The label, a full-width colon, then the count: a count of 3 shows as the label followed
        // by "：3".
        tv_event_count.setText(getString(R.string.business_event_number) + "：" + info.eventCount);
        // hand the loaded info to the host activity
        getBusinessActivity().setBusinessInfo(info);
    }

}
