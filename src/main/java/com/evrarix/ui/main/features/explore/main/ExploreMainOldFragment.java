/*
 * Drives the older explore tab. It resets the shared AppState filter to defaults and asks a
 * presenter for filter options, regions and categories. It builds a tabbed ViewPager once both the
 * region and the category results have arrived. Events are reloaded only when the AppState filter
 * differs from the snapshot kept in this fragment's fields. When no region is saved, a
 * non-cancelable region dialog must be answered before events load; if the tab is not on top when
 * regions arrive, the dialog waits for a TabExploreEvent. EventBus handlers for list items open
 * reaction, comment and detail screens or send event actions through the presenter.
 */
package com.evrarix.ui.main.features.explore.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.evrarix.events.TabExploreEvent;
import com.evrarix.events.item.CommentsEvent;
import com.evrarix.events.item.EventClickEvent;
import com.evrarix.events.item.ReactionDetailsEvent;
import com.evrarix.events.item.ReactionEvent;
import com.evrarix.events.item.ReactionEvent2;
import com.evrarix.helper.AppState;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.api.response.CategoryListModel;
import com.evrarix.model.api.response.CommentSettings;
import com.evrarix.model.api.response.Event;
import com.evrarix.model.api.response.EventList;
import com.evrarix.model.api.response.RegionItem;
import com.evrarix.ui.main.home.HomeTabFragment;
import com.evrarix.ui.main.adapter.ExplorePagerAdapter;
import com.evrarix.ui.main.features.explore.BookmarkEventFragment;
import com.evrarix.ui.main.features.explore.EventSortAndFilterFragment;
import com.evrarix.ui.main.features.explore.ReactionFragment;
import com.evrarix.ui.main.features.explore.category_regions.ExploreCategoryAndRegionFragment;
import com.evrarix.ui.main.reaction.CommentsFragment;
import com.evrarix.ui.main.reaction.EventReactionDetailsFragment;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.widget.BusinessTabLayout;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays the View2 role of ExploreMainContract: the presenter reports results back through the
 * on...Loaded methods and showRegionDialog here.
 */
public class ExploreMainOldFragment extends BaseFragment implements ExploreMainContract.View2 {

    @BindView(R.id.rl_root)
    LinearLayout rl_root;
    Unbinder unbinder;
    /**
     * Created in onCreateView with this fragment as its view. Every loading request in this class
     * goes through it.
     */
    private ExploreMainContract.Presenter presenter;
    /**
     * Latest category and region results. setupPager runs only once both are non-null; later
     * results replace them and refresh the existing pager.
     */
    CategoryListModel categoryList;
    EventList regionList;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    ExplorePagerAdapter pagerAdapter;
    @BindView(R.id.tl_explore)
    BusinessTabLayout tl_explore;
    @BindView(R.id.vp_explore)
    CustomViewPager vp_explore;
    /**
     * Snapshot of the filter last sent to the presenter. applyFilterChange compares it with
     * AppState to decide whether to reload, and sortOnClick and the single-event reloads reuse
     * these values.
     */
    public int selectedCategory;
    public int sortOrder;
    public int regionId;
    public int periodId;
    @BindView(R.id.fab_sort)
    FloatingActionButton fab_sort;
    static String TAG = "ExploreMainFragment";
    private boolean reactionPending;
    /**
     * needsCitySelection blocks event loading until the region dialog is answered. dataLoading
     * stays true while filter options are still loading, so a dialog answer in that window leaves
     * the loading to onFilterOptionsLoaded.
     */
    private boolean needsCitySelection;
    private boolean dataLoading;
    /**
     * Regions held for a dialog that could not be shown because something else was on top of this
     * tab.
     */
    private boolean regionDialogPending;
    private ArrayList<RegionItem> pendingRegions;

    @BindView(R.id.it_titil)
    CustomTextView it_titil;

    @BindView(R.id.iv_category)
    ImageView iv_category;

    @BindView(R.id.iv_bookmark)
    ImageView iv_bookmark;

    /**
     * -1 means no reaction is outstanding. The ReactionEvent handler sets it, and onHiddenChanged
     * resets it after the reload.
     */
    public long pendingReactionEventId = -1;
    public int timeFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_explore_old_main, container, false);
        presenter = new ExploreMainPresenterImpl(this);
        // Binding must come before setupViews and the click listeners below, which use the bound
        // views. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        // set the defaults
        AppState.timeFilter = AppState.defaultTimeFilter;
        // A region saved in the session carries over. If it is -1, onActivityCreated asks for
        // regions and the region dialog.
        AppState.regionId = SessionManager.getSavedRegionId();
        AppState.periodId = AppState.defaultPeriodId;
        // Category -1 also means the first applyFilterChange on a new instance sees a change,
        // because selectedCategory starts at 0.
        AppState.categoryId = -1;

        setupViews();

        // handle category switch
        iv_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.presentFragment(getHostActivity().getCurrentFragment(), ExploreCategoryAndRegionFragment.newInstance());
            }
        });

        // handle bookmarks
        iv_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.openInActivity(getActivity(), BookmarkEventFragment.newInstance(), 2);
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "ExploreMainFragment");
        // Set before any request so that a region picked before filter options arrive does not
        // load events early.
        dataLoading = true;

        if (AppState.regionId == -1) {
            // no region chosen yet
            needsCitySelection = true;
            // Region loading is requested only when no region is saved. Events then wait on the
            // dialog answer.
            presenter.loadRegions();
        }

        // Filter options are requested on every activity creation. Their arrival in
        // onFilterOptionsLoaded is what starts event loading.
        presenter.loadFilterOptions(FragmentNavigator.needsRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the adapter makes the next setupPager build a fresh one for the new ViewPager,
        // instead of updating one tied to the destroyed view.
        pagerAdapter = null;
    }

    @OnClick(R.id.fab_sort)
    public void sortOnClick() {
        // switch to filter and sort fragment
        EventSortAndFilterFragment fragment = EventSortAndFilterFragment.newInstance(regionId, periodId, timeFilter);
        // The sort screen gets the applied snapshot rather than AppState, so it opens with the
        // filter that is actually shown.
        FragmentNavigator.overlayFragment(getHostActivity().getCurrentFragment(), fragment);
    }

    @Override
    public boolean isTopLevelTab() {
        return true;
    }

    @Override
    public void showRegionDialog(final ArrayList<RegionItem> regions) {

        // The dialog is only shown while this tab is on top. Otherwise the regions are parked, and
        // onMainTabExploreEvent replays this call later.
        if (!isCurrentFragment()) {
            // save this data for showing later when this fragment is selected
            regionDialogPending = true;
            pendingRegions = regions;
            return;
        }
        // reset flag
        regionDialogPending = false;

        // Null or empty regions show an error instead, since the dialog needs at least one choice.
        if (regions != null && regions.size() != 0) {
            // dialog select first region
            if (getActivity() != null) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                final CharSequence[] regionNames = new CharSequence[regions.size()];
                for (int idx = 0; idx < regionNames.length; idx++) {
                    regionNames[idx] = regions.get(idx).getName();
                }
                // Item 0 is only pre-checked; nothing is saved until the user taps an item.
                // Because the dialog cannot be cancelled, the user must pick one to close it.
                builder.setSingleChoiceItems(regionNames, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // save the selected region id
                        AppState.regionId = regions.get(which).getId();
                        // persist the selected region id
                        SessionManager.saveRegionId(AppState.regionId);
                        dialog.dismiss();
                        needsCitySelection = false;
                        // don't perform refresh if data is still loading
                        if (!dataLoading) {
                            applyFilterChange();
                        }
                    }
                });
                builder.setTitle(getString(R.string.select_region_title));
                builder.setCancelable(false);
                final AlertDialog alert11 = builder.create();
                alert11.show();
                DialogUtils.styleDialog(alert11);
            }

        } else {
            showErrorMessage(getString(R.string.explore_error_no_city));
        }
    }

    /**
     * True only when the host's current fragment is a HomeTabFragment whose child back stack is
     * empty, meaning nothing is pushed over this tab. Any exception counts as not current.
     */
    private boolean isCurrentFragment() {
        try {
            if (getActivity() != null) {
                Fragment fragment = getHostActivity().getCurrentFragment();
                if (fragment != null && fragment instanceof HomeTabFragment) {
                    // home fragment portal is active
                    if (fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;

    }

    @Override
    public void onCategoryLoaded(CategoryListModel result) {
        categoryList = result;
        // Each load callback checks both results, so whichever arrives second builds the pager.
        // onRegionLoaded also requires the fragment to be attached.
        if (regionList != null && categoryList != null) {
            setupPager();
        }

    }

    @Override
    public void onRegionLoaded(EventList result) {
        regionList = result;
        if (regionList != null && categoryList != null && isAdded()) {
            setupPager();
        }

    }

    @Override
    public void onFilterOptionsLoaded(ArrayList<CommentSettings> result) {
        SessionManager.saveCommentSettings(result);
        // The arrival of filter options ends the loading phase. Events load now unless a region is
        // still required, in which case the dialog click loads them.
        dataLoading = false;
        // load the events
        if (needsCitySelection) {
            // region selection must be done before loading events
            return;
        }
        applyFilterChange();
    }

    private void applyFilterChange() {
        // Example: a fresh instance holds selectedCategory 0 while onCreateView set
        // AppState.categoryId to -1. The first call therefore copies the snapshot and loads, and
        // an identical later call does nothing.
        if (selectedCategory != AppState.categoryId || sortOrder != AppState.sortOrder
                || regionId != AppState.regionId || periodId != AppState.periodId || timeFilter != AppState.timeFilter) {
            // data filter has changed
            selectedCategory = AppState.categoryId;
            sortOrder = AppState.sortOrder;
            regionId = AppState.regionId;
            periodId = AppState.periodId;
            timeFilter = AppState.timeFilter;
            // when filter has changed, update this in the event list
            updateTopBarTitle();
            // Values are sent as strings. Events and categories load with the same filter and no
            // event number.
            presenter.loadEvents(selectedCategory + "", sortOrder + "", regionId + "", periodId + "", timeFilter + "", null);
            presenter.loadCategories(selectedCategory + "", sortOrder + "", regionId + "", periodId + "", timeFilter + "");
            // flag refresh
            FragmentNavigator.needsRefresh = true;
        }
    }

    @Override
    public void onItemSelected(Object category, String eventNumber) {
        // Looks up the list index for eventNumber in the event list page, then reloads through the
        // presenter with that index as the second argument and eventNumber last.
        if (pagerAdapter.getEventListFragment() != null) {
            long eventId = pagerAdapter.getEventListFragment().getEventIndex(eventNumber);
            presenter.loadEvents(selectedCategory + "", eventId + "", regionId + "", periodId + "", timeFilter + "", eventNumber);
        }
    }

    @Override
    public void onEventDetailLoaded(Event result) {
        // Both checks matter: no pager exists before both results arrive or after onDestroyView.
        if (pagerAdapter != null && pagerAdapter.getEventListFragment() != null) {
            pagerAdapter.getEventListFragment().updateEvent(result);
        }
    }

    private void setupViews() {
        // hide the FAB for explore main
        fab_sort.hide();
        // Passing true keeps the tabs in step when setupPager later sets or changes the adapter.
        tl_explore.setupWithViewPager(vp_explore, true);

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int itemLocation, View view) {
                // Slot 0 opens bookmarks and slot 1 the category and region screen; other slots
                // are ignored.
                switch (itemLocation) {
                    case 0:
                        // bookmarks
                        FragmentNavigator.pushFragment(getHostActivity().getCurrentFragment(), BookmarkEventFragment.newInstance());
                        break;
                    case 1:
                        // regions filter menu
                        FragmentNavigator.presentFragment(getHostActivity().getCurrentFragment(), ExploreCategoryAndRegionFragment.newInstance());
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabExploreEvent(TabExploreEvent event) {
        Log.d(TAG, "onMainTabExploreEvent");
        // check if this fragment is visible
        if (getActivity() != null) {
            // Runs on the main thread, so a replayed dialog is built on the UI thread. It replays
            // only when this tab is now on top and a dialog is waiting.
            if (isCurrentFragment()) {
                if (regionDialogPending) {
                    Log.d(TAG, "onMainTabExploreEvent isCurrentFragment && isPending");
                    showRegionDialog(pendingRegions);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing a hidden fragment does not trigger onResume, so it is called here to reload
            // filter options as a normal resume would.
            onResume();
            // ReactionFragment.reacted is a shared static flag, so it is cleared here to keep the
            // reload from repeating on the next show.
            if (ReactionFragment.reacted || reactionPending) {
                // reset global static flag
                ReactionFragment.reacted = false;
                reactionPending = false;
                // event updated,pending for refresh
                if (pendingReactionEventId != -1 && pagerAdapter != null && pagerAdapter.getEventListFragment() != null) {
                    long eventId = pagerAdapter.getEventListFragment().getEventIndex(String.valueOf(pendingReactionEventId));
                    presenter.loadEvents(selectedCategory + "", eventId + "", regionId + "", periodId + "", timeFilter + "", String.valueOf(pendingReactionEventId));
                }
                pendingReactionEventId = -1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filter options reload only while the home tab container is the current fragment.
        if (getHostActivity().getCurrentFragment() instanceof HomeTabFragment) {
            presenter.loadFilterOptions(FragmentNavigator.needsRefresh);
        }
    }

    private void updateTopBarTitle() {
        if (isViewAvailable()) {
            // Title priority is a non-default period first, then a non-default time filter, and
            // otherwise the plain explore title.
            if (AppState.selectedPeriod != null && AppState.periodId != AppState.defaultPeriodId) {
                view_topbar.setTitle(AppState.selectedPeriod.getName());
            } else if (AppState.selectedTimeFilter != null && AppState.timeFilter != AppState.defaultTimeFilter) {
                view_topbar.setTitle(AppState.selectedTimeFilter.getName());
            } else {
                view_topbar.setTitle(getString(R.string.main_menu_explore));
            }
        }

    }

    public void setupPager() {
        // The first call builds the adapter and attaches it to the pager. Later calls push the new
        // lists into the existing adapter and refresh its child pages before notifying it.
        if (pagerAdapter == null) {
            pagerAdapter = new ExplorePagerAdapter(getAppContext(), getChildFragmentManager());
            pagerAdapter.eventList = regionList;
            pagerAdapter.categoryList = categoryList;
            vp_explore.setAdapter(pagerAdapter);
            vp_explore.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            pagerAdapter.eventList = regionList;
            pagerAdapter.categoryList = categoryList;
            if (pagerAdapter.getCategoryFragment() != null) {
                pagerAdapter.getCategoryFragment().refresh();
            }
            if (pagerAdapter.getEventListFragment() != null) {
                pagerAdapter.getEventListFragment().refresh();
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * POSTING handlers run on the thread that posted the event, so these view and fragment calls
     * require that the events be posted on the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionEvent2 event) {
        // Paging and tab taps are switched together, so tabs cannot change pages while swiping is
        // disabled.
        vp_explore.setPagingEnabled(event.isPagingEnabled());
        tl_explore.setClickable(event.isPagingEnabled());
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventClickEvent event) {
        // An item that already has a reaction sends one action with its reaction id and code "3".
        // Otherwise one action with code "1" is sent for each enabled comment setting, so nothing
        // is sent when no setting is enabled.
        if (event.getEventItem().getReaction()!= null){
            presenter.sendEventAction(event.getEventItem().getType()+"",event.getEventItem().getId()+"",event.getEventItem().getReaction().getId()+"","3");
        }else {
            if (SessionManager.getCommentSettings().size()>0){
                for(int i=0;i<SessionManager.getCommentSettings().size();i++){
                    if (SessionManager.getCommentSettings().get(i).isEnabled()){
                        presenter.sendEventAction(event.getEventItem().getType()+"",event.getEventItem().getId()+"",SessionManager.getCommentSettings().get(i).getId()+"","1");
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionEvent event) {
        // create and add the reaction panel
        ReactionFragment reactionFragment = ReactionFragment.newInstance(true);
        // Stored so that onHiddenChanged can reload this event when the tab is shown again.
        pendingReactionEventId = event.getEventItem().getId();
        // The root is captured before the panel is pushed, so the image shows this screen as it
        // looks now.
        reactionFragment.backgroundImage = ImageLoader.captureView(rl_root);
        reactionFragment.eventId = event.getEventItem().getId();
        reactionFragment.eventType = event.getEventItem().getType();
        reactionFragment.currentReaction = event.getEventItem().getReaction();

        FragmentNavigator.pushFragment(getHostActivity().getCurrentFragment(), reactionFragment);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionDetailsEvent event) {
        EventReactionDetailsFragment fragment = new EventReactionDetailsFragment();
        // The details screen receives the item's counts, type and id directly through its fields.
        fragment.reactionCounts = event.getEventItem().getReactionCounts();
        fragment.eventType = event.getEventItem().getType();
        fragment.eventId = event.getEventItem().getId();
        FragmentNavigator.pushFragment(getHostActivity().getCurrentFragment(), fragment);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentsEvent event) {
        CommentsFragment fragment = new CommentsFragment();
        // Comments are keyed by the item's type and id.
        fragment.postType = event.getEventItem().getType();
        fragment.postId = event.getEventItem().getId();
        FragmentNavigator.pushFragment(getHostActivity().getCurrentFragment(), fragment);
    }


}
