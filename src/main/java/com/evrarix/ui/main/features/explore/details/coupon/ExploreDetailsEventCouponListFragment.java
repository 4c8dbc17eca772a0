/*
 * Lists the coupons of one event in a grid and opens the details screen for a tapped coupon.
 * couponQuery must be set before the view is created: onCreateView builds a CouponListPresenter,
 * binds the views and asks it for coupons by business and event id. The presenter answers through
 * onCouponsLoaded, which puts the coupon count in the title and installs the adapter, layout
 * manager and divider. A result that arrives after onDestroyView is ignored.
 */
package com.evrarix.ui.main.features.explore.details.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.network.response.CouponList;
import com.evrarix.model.network.response.EventInfo;
import com.evrarix.ui.main.adapter.ExploreDetailEventCouponRecyclerViewAdapter;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ExploreDetailsEventCouponListFragment extends BaseFragment implements CouponListContract.View2 {
    static String TAG = "ExploreDetailsEventCouponListFragment";

    Unbinder unbinder;
    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.rv_coupon_list) RecyclerView rv_coupon_list;


    private CouponListContract.Presenter presenter;
    public EventInfo couponQuery;
    ExploreDetailEventCouponRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_explore_details_event_coupon_list, container, false);
        // The presenter is created first because loadCoupons, called a few lines later, uses it
        // immediately.
        presenter = new CouponListPresenter(this);
        unbinder = ButterKnife.bind(this, root);
        loadCoupons();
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

    public void loadCoupons() {

        presenter.fetchCoupons(couponQuery.getBusinessId(), couponQuery.getEventId(), 1, "10");

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    private void bindCoupons(final CouponList couponList) {
        adapter = new ExploreDetailEventCouponRecyclerViewAdapter(getBaseActivity(), couponList.getCoupons(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ExploreDetailsEventCouponDetailsFragment fragment = ExploreDetailsEventCouponDetailsFragment.newInstance();
                // The coupon is looked up by position when the item is tapped and is assigned
                // before replaceFragment, since the details fragment reads it as soon as its view
                // is created.
                fragment.coupon = couponList.getCoupons().get(position);
                FragmentNavigator.replaceFragment(getMainActivity().getContentFragmentManager(), fragment);

            }
        });


        // The count falls back to 0 when the list is null; with 3 coupons, 3 is formatted into the
        // event_coupon_list_title string.
        int num = couponList.getCoupons() != null ? couponList.getCoupons().size() : 0;
        view_topbar.setTitle(String.format(getString(R.string.event_coupon_list_title), num));

        layoutManager = RecyclerViewUtil.createGridLayoutManager(getBaseActivity());
        rv_coupon_list.setAdapter(adapter);
        rv_coupon_list.setLayoutManager(layoutManager);
        // The divider helper receives the same layout manager that was set on the list.
        RecyclerViewUtil.addDivider(rv_coupon_list, layoutManager);
    }

    @Override
    public void onCouponsLoaded(CouponList couponList) {
        // unbind in onDestroyView sets view_topbar to null, so a response that arrives after the
        // view is gone is dropped instead of touching released views.
        if (view_topbar == null) {
            return;
        }
        bindCoupons(couponList);
    }
}
