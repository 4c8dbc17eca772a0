/*
 * Shows the sort and filter choices for the explore list as one grid made of header strings and
 * option items. The city, region and category ids come in through the fragment arguments. The
 * fragment asks its presenter either for the defaults or for choices matching those ids, and it
 * builds the list when onSortFilterLoaded is called. Whether categories or regions are offered
 * depends on the selection held in AppState. A subscribed ReactionEvent2 turns the grid's
 * scrolling on or off.
 */
package com.evrarix.ui.main.features.explore;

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
import com.evrarix.bus.event.ReactionEvent2;
import com.evrarix.helper.AppState;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.api.response.RegionGroup;
import com.evrarix.model.api.response.RegionItem;
import com.evrarix.ui.main.adapter.SortnFilterRecyclerViewAdapter;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventSortAndFilterFragment extends BaseFragment implements DateTimeCalculator.TransactionView {

    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rv_sort_n_filter)
    RecyclerView rv_sort_n_filter;

    SortnFilterRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * These start at the AppState defaults, but onCreateView replaces them from the arguments.
     */
    private int cityId = AppState.defaultId;
    private int categoryId = AppState.defaultId;
    private int regionId = AppState.defaultRegionId;
    private DateTimeCalculator.TransactionPresenter presenter;

    public static EventSortAndFilterFragment newInstance(int cityId, int regionId, int categoryId) {
        EventSortAndFilterFragment fragment = new EventSortAndFilterFragment();
        Bundle args = new Bundle();
        args.putInt("city_id", cityId);
        args.putInt("region_id", regionId);
        args.putInt("category_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.frag_sort_n_filter, container, false);

        // Arguments must be present here, so the fragment has to be created through newInstance.
        cityId = getArguments().getInt("city_id");
        regionId = getArguments().getInt("region_id");
        categoryId = getArguments().getInt("category_id");
        presenter = new AlbumSelectionListener(this);
        unbinder = ButterKnife.bind(this, layout);


        // The city id is not checked. When category and region are both at their defaults the
        // presenter loads the defaults; otherwise all three ids are sent as strings. For example,
        // category 4 with the default region sends "4" along with the default region id.
        if( categoryId == AppState.defaultId && regionId == AppState.defaultRegionId){
            presenter.loadDefault();
        }else {
            presenter.loadSortAndFilter(String.valueOf(cityId),String.valueOf(categoryId),String.valueOf(regionId));
        }
        setupTopBar();

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupTopBar() {
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onClick(int type, View v) {
                // A top bar click clears the selection, and does nothing until the list has been
                // built.
                if(adapter!=null){
                    adapter.resetSelection();
                }
            }
        });

    }

    private void populateList(RegionGroup regionGroup) {
        adapter = new SortnFilterRecyclerViewAdapter(getAppContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Any tap redraws the whole grid rather than just the tapped row.
                adapter.notifyDataSetChanged();
            }
        });

        //just to add the header
        ArrayList sortFilter = new ArrayList<>();
        sortFilter.add(getString(R.string.explore_sort_and_filter_sorting));

        // The list mixes Strings and model objects, so it is a raw ArrayList; the sort options
        // always follow the first header.
        sortFilter.addAll(regionGroup.getSortOptions()); // sort
        ArrayList cat = new ArrayList<>();
        ArrayList regions = new ArrayList<>();
        // collect categories and regions from all groups
        for (RegionItem regionItem : regionGroup.getGroups()) {
            if (regionItem.getCategories() != null) {
                cat.addAll(regionItem.getCategories());
            }
            if (regionItem.getRegions() != null) {
                regions.addAll(regionItem.getRegions());
            }
        }

        // At most one filter section is added, and only when AppState holds a non-default category
        // or region id. Categories are added when no category object is selected, otherwise
        // regions when no region object is selected, otherwise neither. For example, with a
        // selected category and no selected region, the region header and all regions follow the
        // sort options, as long as at least one region exists.
        if ( AppState.selectedCategoryId  != AppState.defaultId || AppState.selectedRegionId != AppState.defaultRegionId){
            if ( AppState.selectedCategory == null ) {
                if (cat.size() > 0) {
                    sortFilter.add(getString(R.string.explore_sort_and_filter_categories));
                    sortFilter.addAll(cat);    // filter cat
                }
            }else if ( AppState.selectedRegion == null ){
                if (regions.size() > 0) {
                    sortFilter.add(getString(R.string.explore_sort_and_filter_region));
                    sortFilter.addAll(regions);    // filter region
                }
            }
        }


        // onMessageEvent casts this layout manager to CustomGridLayoutManager to switch scrolling.
        layoutManager = RecyclerViewUtil.createGridLayoutManager(getAppContext());
        rv_sort_n_filter.setAdapter(adapter);
        rv_sort_n_filter.setLayoutManager(layoutManager);
        adapter.setData(adapter.getData(), sortFilter);
        RecyclerViewUtil.disableItemAnimations(rv_sort_n_filter);



    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionEvent2 event) {
        // layoutManager is assigned only in populateList; with ThreadMode.POSTING the handler runs
        // on whichever thread posts the event.
        RecyclerViewUtil.CustomGridLayoutManager llm = (RecyclerViewUtil.CustomGridLayoutManager) layoutManager;
        llm.setScrollEnabled(event.isEnabled());
    }

    @Override
    public void onSortFilterLoaded(RegionGroup regionGroup) {
        // A result that arrives after onDestroyView finds the list unbound, and it is dropped.
        if (rv_sort_n_filter == null) {
            return;
        }
        populateList(regionGroup);
    }
}
