/*
 * Shows a city picker and a grid of categories and regions for one city, and stores whatever the
 * user picks in AppConstants' static fields before going back. onCreateView creates the presenter,
 * binds the views and asks for menu items. The presenter answers through showMenuItems, which
 * finds the city whose id matches UserSession's selected id, titles the top bar with it and
 * attaches a dialog for choosing another city. showCategoriesAndRegions builds the grid for a
 * given city and fills the adapter. ReactionSelectingEvent locks or unlocks scrolling of that
 * grid.
 */
package com.ixrivel.ui.main.features.explore.category_regions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixrivel.R;
import com.ixrivel.model.event.ReactionSelectingEvent;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.ExploreCategorynRegionItem;
import com.ixrivel.model.ExploreCategorynRegionResponse;
import com.ixrivel.model.api.response.ExploreMenuCity;
import com.ixrivel.model.api.response.ListMenuItemsResponse;
import com.ixrivel.ui.main.adapter.ExploreCategoryAndRegionRecyclerViewAdapter;
import com.ixrivel.view.topbar.TopBarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreCategoryAndRegionFragment extends BaseFragment implements ExploreCategoryAndRegionContract.View {

    static String TAG = "ExploreCategoryAndRegionFragment";

    private ExploreCategoryAndRegionContract.Presenter presenter;
    /**
     * Set in onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    TopBarView view_topbar;
    @BindView(R.id.rv_cate_n_region)
    RecyclerView rv_cate_n_region;

    ExploreCategoryAndRegionRecyclerViewAdapter adapter;
    /**
     * Kept as a field so onMessageEvent can toggle scrolling on the current grid.
     */
    LinearLayoutManager layoutManager;


    public static ExploreCategoryAndRegionFragment newInstance() {
        return new ExploreCategoryAndRegionFragment();
    }


    @Override
    public boolean isRefreshEnabled() {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.frag_explore_category_n_region, viewGroup, false);
        // The presenter is created before loadData runs, and a new one is made each time the view
        // is recreated.
        presenter = new ExploreCategoryAndRegionPresenter(this);

        // Bind views
        unbinder = ButterKnife.bind(this, root);

        // Runs after binding, so view_topbar and rv_cate_n_region are already set if results come
        // back before this method returns.
        loadData();

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbind all views
        unbinder.unbind();
    }

    private void loadData() {
        presenter.loadMenuItems();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionSelectingEvent event) {
        LogUtil.log("ReactionSelectingEvent:" + event.isScrollEnabled());
        ((RecyclerViewUtil.CustomGridLayoutManager) layoutManager).setScrollEnabled(event.isScrollEnabled());
    }

    @Override
    public void showMenuItems(ListMenuItemsResponse menuItems) {

        String currCitySelectedName = null;
        // position counts the cities skipped before the match, so it ends as the matched city's
        // index. For example, if the selected city is third, the loop adds 1 twice and breaks,
        // leaving 2, which the dialog preselects.
        int position = 0;
        //Get Current City Selected


        for (ExploreMenuCity city: menuItems.getCities()) {

            if(city.getCityId()==UserSession.getSelectedCityId()){
                currCitySelectedName = city.getName();
                // Only the matching city is passed to the presenter here; when nothing matches, no
                // city is selected.
                presenter.selectCity(city);
                break;
            }

            position++;
        }

        // With no match, position equals the list size after the loop. It is reset to 0 so the
        // preselected index stays in range: 3 cities and no match give 3, which becomes 0.
        if(currCitySelectedName==null) {
            currCitySelectedName = getString(R.string.select_region_title);
            position = 0;
        }
        view_topbar.setTitle(currCitySelectedName);
        view_topbar.setTitleCompoundDrawable(getBaseActivity(), R.drawable.topbar_arrow_expend);

        // The anonymous listener needs an effectively final copy of position. The value is
        // captured once, so the preselected row stays the city found here on every later tap.
        final int finalPosition = position;
        view_topbar.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // City names are rebuilt in list order on each tap, so the dialog's which index
                // maps straight back to getCities().get(which).
                CharSequence characterSequence[] = new CharSequence[menuItems.getCities().size()];
                for(int i =0; i<characterSequence.length;i++){
                    characterSequence[i] = menuItems.getCities().get(i).getName();
                }
                builder.setSingleChoiceItems(characterSequence, finalPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is written to AppConstants and saved in UserSession. The
                        // title is updated, and the region and category ids are reset to their
                        // defaults before leaving the screen.
                        AppConstants.selectedCityId = menuItems.getCities().get(which).getCityId();
                        UserSession.setSelectedCityId(AppConstants.selectedCityId);
                        view_topbar.setTitle(menuItems.getCities().get(which).getName());
                        presenter.selectCity(menuItems.getCities().get(which));
                        resetSelection();
                        dialog.dismiss();
                        // The fragment may be detached by the time the user picks a city, and in
                        // that case the back press is skipped.
                        if(getBaseActivity()!=null)
                            getBaseActivity().onBackPressed();
                    }
                });
                builder.setTitle(getString(R.string.select_region_title));
                // A null listener means Cancel only closes the dialog, with no change.
                builder.setNegativeButton(getString(R.string.general_dialog_cancel), null);

                AlertDialog dialog = builder.create();
                dialog.show();
                DialogUtil.styleDialog(dialog);
            }
        });

    }

    @Override
    public void showCategoriesAndRegions(ExploreMenuCity city) {
        // A new adapter is built on each call and replaces the previous one.
        adapter = new ExploreCategoryAndRegionRecyclerViewAdapter(getBaseActivity(),
                new AdapterCallback() {
                    @Override
                    public void onBackRequested() {
                        resetSelection();
                        // Resets only the ids, then leaves through the activity's back handling.
                        getBaseActivity().onBackPressed();
                    }

                    @Override
                    public void onItemClicked(int position) {
                        // An item's type is HEADER, REGION or CATEGORY, as set below. Only REGION
                        // and CATEGORY act; any other type falls through with no change.
                        LogUtil.log("onItemClicked called , type = "+adapter.getItems().get(position).getResponse().getType());

                        if(adapter.getItems().get(position).getResponse().getType().equals("REGION")){
                            // Picking a region resets the category to its default, and picking a
                            // category resets the region, so only one filter is set at a time.
                            AppConstants.selectedRegionId = adapter.getItems().get(position).getResponse().getRegion().getRegion_id();
                            AppConstants.selectedRegion = adapter.getItems().get(position).getResponse().getRegion();
                            AppConstants.selectedCategoryId = AppConstants.defaultCategoryId;
                            AppConstants.selectedCategory = null;
                            getBaseActivity().onBackPressed();
                        } else if(adapter.getItems().get(position).getResponse().getType().equals("CATEGORY")) {
                            AppConstants.selectedCategoryId =  adapter.getItems().get(position).getResponse().getCategory().getCategory_id();
                            AppConstants.selectedCategory = adapter.getItems().get(position).getResponse().getCategory();
                            AppConstants.selectedRegionId = AppConstants.defaultRegionId;
                            AppConstants.selectedRegion = null;
                            getBaseActivity().onBackPressed();
                        }

                    }
                }
        );


        // Regions and categories go into separate lists so that each group sits under its own
        // header.
        ArrayList<ExploreCategorynRegionItem.Item> items = new ArrayList<>();

        ArrayList<ExploreCategorynRegionResponse> regionResponsesList = new ArrayList<ExploreCategorynRegionResponse>();
        ArrayList<ExploreCategorynRegionResponse> categoryResponsesList = new ArrayList<ExploreCategorynRegionResponse>();

        // headerData heads the regions, and headerData2 heads the categories.
        ExploreCategorynRegionResponse headerData = new ExploreCategorynRegionResponse();
        headerData.setImage(R.drawable.ic_add);
        headerData.setTitle(getString(R.string.explore_regions));
        headerData.setType("HEADER");


        ExploreCategorynRegionResponse headerData2 = new ExploreCategorynRegionResponse();
        headerData2.setImage(R.drawable.ic_add);
        headerData2.setTitle(getString(R.string.explore_categories));
        headerData2.setType("HEADER");

        for(int i = 0;i<city.getRegions().size();i++){
            ExploreCategorynRegionResponse exploreCategorynRegionResponse = new ExploreCategorynRegionResponse();
            exploreCategorynRegionResponse.setRegion(city.getRegions().get(i));

            // Each region is turned into JSON with Gson only for this log line.
            LogUtil.log("setRegion:"+new Gson().toJson(city.getRegions().get(i)));

            exploreCategorynRegionResponse.setType("REGION");
            regionResponsesList.add(exploreCategorynRegionResponse);
        }



        for(int i = 0;i<city.getCategories().size();i++){
            ExploreCategorynRegionResponse exploreCategorynRegionResponse = new ExploreCategorynRegionResponse();
            exploreCategorynRegionResponse.setCategory(city.getCategories().get(i));
            exploreCategorynRegionResponse.setType("CATEGORY");
            categoryResponsesList.add(exploreCategorynRegionResponse);
        }

        // Categories come first in the final list even though regions are built first: header,
        // categories, header, regions. For example, 2 categories and 3 regions give 7 items.
        items.add(ExploreCategorynRegionItem.createSection(headerData2));
        items.addAll(ExploreCategorynRegionItem.createRows(categoryResponsesList));
        items.add(ExploreCategorynRegionItem.createSection(headerData));
        items.addAll(ExploreCategorynRegionItem.createRows(regionResponsesList));


        // set layout manager


        layoutManager = RecyclerViewUtil.createGridLayoutManager(getBaseActivity());

        //finally Set items in adapter
        adapter.setItems(items);

        rv_cate_n_region.setAdapter(adapter);
        rv_cate_n_region.setLayoutManager(layoutManager);
    }


    /**
     * Resets only the ids; selectedRegion and selectedCategory keep their values.
     */
    private void resetSelection(){
        AppConstants.selectedRegionId = AppConstants.defaultRegionId;
        AppConstants.selectedCategoryId = AppConstants.defaultCategoryId;
    }
}
