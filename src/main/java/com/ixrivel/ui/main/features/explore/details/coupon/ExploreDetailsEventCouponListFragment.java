/*
 * Lists the coupons of one event. The caller sets eventsResponse. onCreateView creates a presenter
 * with this fragment as its view, binds the views, takes the event back from saved state and asks
 * the presenter for coupons. The presenter answers through onCouponsLoaded, which builds the
 * adapter, puts the coupon count in the title and attaches the list. A tapped row opens the
 * details fragment for that coupon through the host's navigation target.
 */
package com.ixrivel.ui.main.features.explore.details.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.ListCouponsResponse;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.ui.main.adapter.ExploreDetailEventCouponRecyclerViewAdapter;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ExploreDetailsEventCouponListFragment extends BaseFragment implements CouponListContract.CouponListView {
    static String logTag = "ExploreDetailsEventCouponListFragment";
    Unbinder unbinder;
    ExploreDetailEventCouponRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Must be set before onCreateView, because loadCoupons reads its event type and id straight
     * away.
     */
    public ListEventsDetailsResponse eventsResponse;

    private CouponListContract.CouponListPresenter presenter;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.rv_coupon_list)
    RecyclerView rv_coupon_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_explore_details_event_coupon_list, container, false);

        // Created before the fetch, so it exists when loadCoupons calls it.
        presenter = new CouponListPresenterImpl(this);

        unbinder = ButterKnife.bind(this, view);

        // A fragment the system made again (rotation, process restore) gets its event back here.
        if (savedInstanceState != null) {
            eventsResponse = savedInstanceState.getParcelable("eventsResponse");
        }
        loadCoupons();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Parcelable under the key that onCreateView reads back.
        outState.putParcelable("eventsResponse", eventsResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean isToolbarHidden() {
        return false;
    }

    public void loadCoupons() {
        // The last two arguments are fixed, so every call sends the same request for this event.
        presenter.fetchCoupons(eventsResponse.getEvent_type(), eventsResponse.getEvent_id(), 1, "10");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void showCoupons(ListCouponsResponse couponListResponse) {
        // The click handler reads the coupon by position from the same response list the adapter
        // shows, so a row index maps to its coupon.
        adapter = new ExploreDetailEventCouponRecyclerViewAdapter(getHostActivity(), couponListResponse.getCoupons(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ExploreDetailsEventCouponDetailsFragment detailFragment = ExploreDetailsEventCouponDetailsFragment.newInstance();
                detailFragment.coupon = couponListResponse.getCoupons().get(position);
                FragmentNavigator.open(getHostController().getNavigationTarget(), detailFragment);
            }
        });

        // A null coupon list counts as zero. For example, a null list titles the screen with 0,
        // and three coupons with 3.
        int countCoupon = couponListResponse.getCoupons() != null ? couponListResponse.getCoupons().size() : 0;
        view_topbar.setTitle(String.format(getString(R.string.event_coupon_list_title), countCoupon));

        // Each call makes a new layout manager and sets the adapter and manager again, replacing
        // the ones from any earlier response.
        layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_coupon_list.setAdapter(adapter);
        rv_coupon_list.setLayoutManager(layoutManager);
        RecyclerViewUtil.initRecyclerView(rv_coupon_list, layoutManager);
    }

    @Override
    public void onCouponsLoaded(ListCouponsResponse response) {
        // The response can arrive after the view is gone. unbind nulls view_topbar, so a null here
        // means there is nothing to fill and the result is dropped.
        if (view_topbar == null) {
            return;
        }
        showCoupons(response);
    }
}
