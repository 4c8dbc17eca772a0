/*
 * Shows a grid menu of sort options, followed by either categories or regions, for a given city,
 * region and category. newInstance stores the three ids as arguments; onCreateView reads them and
 * asks the presenter for the full menu or a filtered one, and onMenuItemsLoaded builds the list.
 * Which section is appended depends on the global filter values in AppConstants, not on this
 * fragment's own ids. A ScrollEnableEvent switches grid scrolling on or off.
 */
package com.ixrivel.ui.main.features.explore;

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
import com.ixrivel.model.event.ScrollEnableEvent;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.ExploreMenuCity;
import com.ixrivel.model.api.response.ListMenuItemsResponse;
import com.ixrivel.ui.main.adapter.SortnFilterRecyclerViewAdapter;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.ixrivel.helper.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventSortAndFilterFragment extends BaseFragment implements EventSortAndFilterContract.View {

    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.rv_sort_n_filter)
    RecyclerView rv_sort_n_filter;

    private EventSortAndFilterContract.Presenter presenter;
    SortnFilterRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * The defaults are overwritten from the arguments in onCreateView.
     */
    private int cityId = AppConstants.DEFAULT_ID , categoryId = AppConstants.DEFAULT_ID, regionId = AppConstants.DEFAULT_REGION_ID;

    /**
     * The ids go into arguments so they are there when onCreateView reads them.
     */
    public static EventSortAndFilterFragment newInstance(int cityId, int regionId, int categoryId) {

        Bundle bundle = new Bundle();
        bundle.putInt("city_id", cityId);
        bundle.putInt("region_id", regionId);
        bundle.putInt("category_id", categoryId);
        EventSortAndFilterFragment fragment = new EventSortAndFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_sort_n_filter, container, false);
        // Requires arguments, so the fragment must be created through newInstance.
        cityId = getArguments().getInt("city_id");
        regionId = getArguments().getInt("region_id");
        categoryId = getArguments().getInt("category_id");
        presenter = new SortFilterPresenter(this);
        unbinder = ButterKnife.bind(this, rootView);
        // Without a category or region filter, load the full menu
        if (categoryId == AppConstants.DEFAULT_ID &&
                regionId == AppConstants.DEFAULT_REGION_ID)
            presenter.loadAllMenuItems();
        else
            presenter.loadMenuItems(String.valueOf(cityId), String.valueOf(categoryId), String.valueOf(regionId));
        setupTopBar();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    private void setupTopBar() {
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                // The adapter exists only once the menu has loaded, so taps before then do
                // nothing.
                if (adapter != null)
                    adapter.clearSelection();
            }
        });


    }

    private void showMenuItems(ListMenuItemsResponse response) {

        adapter = new SortnFilterRecyclerViewAdapter(getFragmentContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's selection state is not changed here; the tap only redraws every
                // row.
                adapter.notifyDataSetChanged();
            }
        });
        // Header strings and menu entries share one untyped list, each header placed just before
        // its entries.
        ArrayList items = new ArrayList();
        items.add(getString(R.string.explore_sort_and_filter_sorting));
        items.addAll(response.getSorting());

        ArrayList categories = new ArrayList();
        ArrayList regions = new ArrayList();

        // Categories and regions from all cities are merged into single lists, skipping cities
        // where either is null.
        for (ExploreMenuCity city : response.getCities()) {
            if (city.getCategories() != null)
                categories.addAll(city.getCategories());
            if (city.getRegions() != null)
                regions.addAll(city.getRegions());
        }

        // Extra sections are added only when a global category or region filter differs from the
        // default.
        if (!(AppConstants.filterCategoryId == AppConstants.DEFAULT_ID &&
                AppConstants.filterRegionId == AppConstants.DEFAULT_REGION_ID)) {

            // With no category picked the categories are offered; once a category is picked but no
            // region, the regions are offered; with both picked neither section is added.
            if (AppConstants.filterCategory == null) {
                if (categories.size() > 0) {
                    items.add(getString(R.string.explore_sort_and_filter_categories));
                    items.addAll(categories);
                }
            } else if (AppConstants.filterRegion == null) {
                if (regions.size() > 0) {
                    items.add(getString(R.string.explore_sort_and_filter_region));
                    items.addAll(regions);
                }
            }
        }

        // onMessageEvent casts this manager to CustomGridLayoutManager, so it relies on the type
        // created here.
        layoutManager = RecyclerViewUtil.createGridLayoutManager(getFragmentContext());
        rv_sort_n_filter.setAdapter(adapter);
        rv_sort_n_filter.setLayoutManager(layoutManager);
        adapter.updateItems(adapter.getItems(), items);
        RecyclerViewUtil.disableItemAnimations(rv_sort_n_filter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ScrollEnableEvent event) {
        ((RecyclerViewUtil.CustomGridLayoutManager) layoutManager).setScrollEnabled(event.isScrollEnabled());
    }

    @Override
    public void onMenuItemsLoaded(ListMenuItemsResponse sortMenuResponse) {
        // The response can arrive after onDestroyView, when unbinding has nulled the list.
        if (rv_sort_n_filter == null) {
            return;
        }
        showMenuItems(sortMenuResponse);
    }
}
