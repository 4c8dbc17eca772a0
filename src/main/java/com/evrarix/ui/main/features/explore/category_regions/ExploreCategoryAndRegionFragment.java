/*
 * Shows the explore screen's grid of categories and regions plus a region chooser in the top bar,
 * and writes the user's choice into the shared AppState fields before stepping back. onCreateView
 * creates the presenter, binds the views and asks the presenter to load, and the presenter then
 * drives the screen through showRegionPicker and showRegionsAndCategories. The region chooser
 * saves the picked id through SessionManager and hands the item to the presenter. A grid tap makes
 * one region or one category active and resets the other to its default. ReactionSelectingEvent
 * posts switch the grid's scrolling, which needs the layout manager that showRegionsAndCategories
 * sets.
 */
package com.evrarix.ui.main.features.explore.category_regions;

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
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.bus.events.ReactionSelectingEvent;
import com.evrarix.helper.AppState;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.ListItem;
import com.evrarix.model.ListItems;
import com.evrarix.model.remote.response.Category;
import com.evrarix.model.remote.response.Region;
import com.evrarix.model.remote.response.RegionGroup;
import com.evrarix.model.remote.response.RegionItem;
import com.evrarix.ui.main.adapter.ExploreCategoryAndRegionRecyclerViewAdapter;
import com.evrarix.view.topbar.TopBarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreCategoryAndRegionFragment extends BaseFragment implements CategoryRegionContract.CategoryRegionView{
    /**
     * Set in onCreateView and released in onDestroyView, where unbinding nulls view_topbar and
     * rv_cate_n_region.
     */
    Unbinder unbinder;
    static String TAG = ExploreCategoryAndRegionFragment.class.getSimpleName();

    private CategoryRegionContract.CategoryRegionPresenter presenter;

    @BindView(R.id.view_topbar)
    TopBarView view_topbar;

    @BindView(R.id.rv_cate_n_region)
    RecyclerView rv_cate_n_region;

    /**
     * Both stay null until showRegionsAndCategories runs, and onMessageEvent reads layoutManager.
     */
    ExploreCategoryAndRegionRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;

    public static ExploreCategoryAndRegionFragment newInstance() {
        return new ExploreCategoryAndRegionFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_explore_category_n_region, container, false);
        // The presenter is built before loadData, which calls into it, and the views are bound
        // before loadData so the top bar and list exist if the presenter answers through the view
        // methods.
        presenter = new CategoryRegionPresenterImpl(this);
        unbinder = ButterKnife.bind(this, rootView);
        loadData();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // After this call both bound view fields are null, so nothing may touch them once the view
        // is destroyed.
        unbinder.unbind();
    }

    private void loadData() {
        presenter.loadData();
    }

    /**
     * ThreadMode.POSTING delivers on whichever thread posted the event. The cast needs
     * layoutManager to be the CustomGridLayoutManager that showRegionsAndCategories gets from
     * RecyclerViewUtil, so this handler relies on that method having run first. The event's
     * reaction type is passed straight to setScrollEnabled.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionSelectingEvent reactionEvent) {
        Logger.log("ReactionSelectingEvent:" + reactionEvent.getReactionType());
        ((RecyclerViewUtil.CustomGridLayoutManager) layoutManager).setScrollEnabled(reactionEvent.getReactionType());
    }

    /**
     * Sets the top bar title to the saved region, or to a prompt, and makes the title open a
     * single-choice dialog over regionGroup's items.
     */
    @Override
    public void showRegionPicker(final RegionGroup regionGroup) {

        String currentSelected = null;
        int cpt = 0;
        int selectedIndex = 0;
        // Looks for the first item whose id matches the saved region id. On a match it also hands
        // that item to the presenter and stops, leaving cpt at its index. Example: ids 5, 8, 9
        // with saved id 8 give cpt 1, so the title shows the second name and the dialog opens with
        // index 1 checked.
        for (RegionItem item : regionGroup.getRegionItems()) {
            if (item.getId() == SessionManager.getSavedRegionId().intValue()) {
                currentSelected = item.getName();
                presenter.selectRegion(item);
                break;
            }
            cpt++;
        }
        // With no match the title falls back to the prompt string and selectedIndex stays 0, so
        // the first region is pre-checked even though none is saved.
        if (currentSelected == null) {
            currentSelected = getString(R.string.select_region_title);
        } else {
            selectedIndex = cpt;
        }

        view_topbar.setTitle(currentSelected);
        view_topbar.setTitleDrawable(getHostActivity(), R.drawable.topbar_arrow_expend);
        // The pre-checked index is captured once per call of showRegionPicker, and picks made in
        // the dialog do not change it.
        final int finalSelectedIndex = selectedIndex;
        view_topbar.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Names are rebuilt from regionGroup on each tap, in list order, so the index
                // 'which' below maps straight back to getRegionItems().
                CharSequence[] regionItemNames = new CharSequence[regionGroup.getRegionItems().size()];
                for (int i =0; i < regionItemNames.length ; i++) {
                    regionItemNames[i] = regionGroup.getRegionItems().get(i).getName();
                }
                builder.setSingleChoiceItems(regionItemNames, finalSelectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // user checked an item
                        AppState.selectedRegionId = regionGroup.getRegionItems().get(which).getId();
                        // Persisting the id lets the next showRegionPicker call match it.
                        // resetSelection then puts the active region and category ids back to
                        // their defaults before the dialog closes and the host steps back.
                        SessionManager.saveRegionId(AppState.selectedRegionId);
                        view_topbar.setTitle(regionGroup.getRegionItems().get(which).getName());
                        presenter.selectRegion(regionGroup.getRegionItems().get(which));
                        resetSelection();
                        dialog.dismiss();
                        if (getHostActivity() != null) getHostActivity().onBackPressed();
                    }
                });

                // create and show the alert dialog
                builder.setTitle(getString(R.string.select_region_title));
                // A null listener means Cancel only closes the dialog, and every saved value stays
                // as it was.
                builder.setNegativeButton(getString(R.string.general_dialog_cancel), null);
                AlertDialog dialog = builder.create();
                dialog.show();


                DialogUtils.adjustDialogSize(dialog);

            }
        });

    }


    /**
     * Builds the grid from one RegionItem: its regions and categories become tappable rows under
     * two header rows. Each call replaces both the adapter and the layout manager.
     */
    @Override
    public void showRegionsAndCategories(RegionItem regionGroup) {


        adapter = new ExploreCategoryAndRegionRecyclerViewAdapter(getHostActivity(), new CategoryRegionCallback() {
            @Override
            public void onCloseRequested() {
                resetSelection();
                getHostActivity().onBackPressed();
            }

            // Position indexes the combined list built below, so header rows also reach here.
            // Their type HEADER matches neither branch, and the tap does nothing. Picking a region
            // resets the category to its default and clears activeCategory, and picking a category
            // does the reverse, so only one of the two is active.
            @Override
            public void onItemClicked(int position) {
                Logger.log("onItemClicked called , type = " + adapter.getItems().get(position).getListItem().getType());
                if (adapter.getItems().get(position).getListItem().getType().equals("REGION")) {
                    AppState.activeRegionId = adapter.getItems().get(position).getListItem().getRegion().getId();
                    AppState.activeRegion = adapter.getItems().get(position).getListItem().getRegion();

                    AppState.activeCategoryId = AppState.defaultCategoryId;
                    AppState.activeCategory = null;


                    getHostActivity().onBackPressed();
                } else if (adapter.getItems().get(position).getListItem().getType().equals("CATEGORY")) {
                    AppState.activeCategoryId = adapter.getItems().get(position).getListItem().getCategory().getId();
                    AppState.activeCategory = adapter.getItems().get(position).getListItem().getCategory();

                    AppState.activeRegionId = AppState.defaultRegionId;
                    AppState.activeRegion = null;


                    getHostActivity().onBackPressed();
                }
            }
        });

        ArrayList<ListItems.ExploreListItem> exploreListItems = new ArrayList<>();
        ArrayList<ListItem> regionItems = new ArrayList<>();
        ArrayList<ListItem> categoryItems = new ArrayList<>();


        ListItem regionTitleItem = new ListItem();
        regionTitleItem.setIconRes(R.drawable.ic_add);
        regionTitleItem.setTitle(getString(R.string.explore_regions));
        regionTitleItem.setType("HEADER");

        ListItem categoryTitleItem = new ListItem();
        categoryTitleItem.setIconRes(R.drawable.ic_add);
        categoryTitleItem.setTitle(getString(R.string.explore_categories));
        categoryTitleItem.setType("HEADER");



        // Each entry is wrapped in a ListItem tagged with the type string that onItemClicked
        // compares against. The casts expect getRegions and getCategories to hold Region and
        // Category objects.
        for (int i = 0; i < regionGroup.getRegions().size(); i++) {
            ListItem listItem = new ListItem();
            listItem.setRegion((Region) regionGroup.getRegions().get(i));
            Logger.log("setRegion:" + new Gson().toJson(regionGroup.getRegions().get(i)));

            listItem.setType("REGION");
            regionItems.add(listItem);
        }

        for (int i = 0; i < regionGroup.getCategories().size(); i++) {
            ListItem listItem = new ListItem();
            listItem.setCategory((Category) regionGroup.getCategories().get(i));
            listItem.setType("CATEGORY");
            categoryItems.add(listItem);
        }

        // Categories come first even though the region rows are built first. Example: 2 categories
        // and 3 regions give 7 rows, with the category header at 0, categories at 1–2, the region
        // header at 3 and regions at 4–6.
        exploreListItems.add(ListItems.toExploreListItem(categoryTitleItem));
        exploreListItems.addAll(ListItems.toExploreListItems(categoryItems));
        exploreListItems.add(ListItems.toExploreListItem(regionTitleItem));
        exploreListItems.addAll(ListItems.toExploreListItems(regionItems));

        // This is the instance that onMessageEvent later casts to CustomGridLayoutManager.
        layoutManager = RecyclerViewUtil.createGridLayoutManager(getHostActivity());
        adapter.setItems(exploreListItems);
        rv_cate_n_region.setAdapter(adapter);
        rv_cate_n_region.setLayoutManager(layoutManager);
    }

    /**
     * Only the ids go back to their defaults, and the activeRegion and activeCategory objects are
     * left as they are.
     */
    private void resetSelection() {
        AppState.activeRegionId = AppState.defaultRegionId;
        AppState.activeCategoryId = AppState.defaultCategoryId;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }
}
