/*
 * Shows the business profile tab: logo, name and event count, plus entries that open wallet,
 * message, refund and promotion screens. onCreateView binds the views, creates the presenter and
 * starts loading with the host activity's business id. The presenter answers through
 * showBusinessInfo, which fills the views and passes the account up to the activity. The load runs
 * again each time the fragment becomes visible.
 */
package com.ixrivel.ui.main.features.business;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.BusinessAccountBean;
import com.ixrivel.ui.main.features.business.presenter.BusinessMoreContract;
import com.ixrivel.ui.main.features.business.presenter.BusinessMorePresenter;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessMoreFragment extends BaseMvpFragment implements BusinessMoreContract.View {

    /**
     * Set in onCreateView and used in onDestroyView, so the view must have been created before it
     * is destroyed.
     */
    Unbinder unbinder;

    @BindView(R.id.topBarView)
    BusinessTopBarView topBarView;
    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;
    @BindView(R.id.tv_business_name)
    SourceSansTextView tv_business_name;
    @BindView(R.id.tv_event_count)
    SourceSansTextView tv_event_count;
    @BindView(R.id.tv_switch)
    SourceSansTextView tv_switch;

    /**
     * Created in onCreateView; stays null until then, which onHiddenChanged checks for.
     */
    BusinessMoreContract.Presenter presenter;

    public static Fragment newInstance() {
        return new BusinessMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Created after binding, so its callbacks into this view find the bound fields.
        presenter = new BusinessMorePresenter(this);

        topBarView.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int clickFlag, View clickView) {
                BackStackNavigator.goBack(BusinessMoreFragment.this);
            }
        });

        presenter.loadBusinessInfo(getMainActivity().getBusinessId());

        return view;
    }


    /** Shown again (its tab picked, or a screen above it closed): the business as it is now, e.g. a new event counted. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged can be called before onCreateView has made the presenter, so the reload
        // is skipped in that case.
        if (!hidden && presenter != null) {
            presenter.loadBusinessInfo(getMainActivity().getBusinessId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is what showBusinessInfo checks to ignore late results.
        unbinder.unbind();
    }

    @Override
    public boolean isTabRoot() {
        // Marks this fragment as a tab's root screen for the navigation helpers.
        return true;
    }

    @OnClick({R.id.tv_switch, R.id.ll_wallet, R.id.ll_leave_message, R.id.ll_refund_manager, R.id.ll_promote})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet:
                FragmentNavigator.showFragment(getActivity(), BusinessWalletFragment.newInstance(""));
                break;
            case R.id.ll_leave_message:
                FragmentNavigator.showFragment(getActivity(), BusinessLeaveMessageFragment.newInstance());
                break;
            case R.id.ll_refund_manager:
                FragmentNavigator.showFragment(getActivity(), BackTicketsDealListFragment.newInstance(""));
                break;
            case R.id.ll_promote:
                FragmentNavigator.showFragment(getActivity(), PromoteCooperationFragment.newInstance(""));
                break;
            case R.id.tv_switch:
                // Hands the switch to the host's back handling. In BusinessMainActivity that first
                // pops the current tab's child stack and only then leaves.
                getHostActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    public void openQrCodeScanner() {
        Intent intent = new Intent(getActivity(), QrCodeScanActivity.class);
        // The scanner screen receives the business id under the "business_id" key.
        intent.putExtra("business_id", getMainActivity().getBusinessId());
        getActivity().startActivity(intent);
    }

    @Override
    public void showBusinessInfo(BusinessAccountBean account) {
        // The field is null after unbind, so a result arriving after onDestroyView is dropped
        // rather than touching views that have gone.
        if (iv_profile_pic == null) {
            return;
        }
        ImageLoader.loadImage(iv_profile_pic, account.logo_image_url);
        tv_business_name.setText(account.account_name);
        // The text is the label, a separator character, then the count, e.g. label + separator + 3
        // for three events.
        tv_event_count.setText(getString(R.string.business_event_number) + "\uff1a" + account.activity_count);

        // Shares the loaded account with the activity so other screens can read it without loading
        // it again.
        getMainActivity().setAccount(account);
    }
}
