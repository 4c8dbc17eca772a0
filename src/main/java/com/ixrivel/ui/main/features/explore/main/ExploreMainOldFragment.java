/*
 * Hosts the explore screen: a tab layout over a pager of featured and regular event lists, driven
 * by a presenter that reports cities, reactions, event lists and event updates back through the
 * view contract. Loading runs in a fixed order: onActivityCreated asks for reactions and, when no
 * city is stored, for cities. The event lists are requested only after reactions have arrived and
 * a city is chosen, and then only if the sort or filter values in AppConstants differ from the
 * saved ones. Both list responses are kept in fields, and the pager is built or refreshed once
 * both exist. Bus events from list items open the reaction, comment and detail screens or send
 * reactions.
 */
package com.ixrivel.ui.main.features.explore.main;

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

import com.ixrivel.R;
import com.ixrivel.model.event.CommentsOpenEvent;
import com.ixrivel.model.event.EventReactionEvent;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.model.event.ReactionDetailsEvent;
import com.ixrivel.model.event.ReactionOpenEvent;
import com.ixrivel.model.event.MainTabExploreEvent;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.ExploreMenuCity;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.ListFeaturedEventsResponse;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.model.api.response.Reaction;
import com.ixrivel.ui.main.tab.MainTabFragment;
import com.ixrivel.ui.main.adapter.ExplorePagerAdapter;
import com.ixrivel.ui.main.features.explore.BookmarkEventFragment;
import com.ixrivel.ui.main.features.explore.EventSortAndFilterFragment;
import com.ixrivel.ui.main.features.explore.ReactionFragment;
import com.ixrivel.ui.main.features.explore.category_regions.ExploreCategoryAndRegionFragment;
import com.ixrivel.ui.main.reaction.CommentsFragment;
import com.ixrivel.ui.main.reaction.EventReactionDetailsFragment;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreMainOldFragment extends BaseFragment implements ExploreMainContract.View {

    /**
     * Tag used by the bus handler's debug logs.
     */
    static String TAG = "ExploreMainFragment";
    @BindView(R.id.rl_root)
    LinearLayout rl_root;
    Unbinder unbinder;
    /**
     * The saved* fields hold the sort and filter values of the last list request; onFilterChanged
     * compares them with AppConstants to decide whether to reload, and the single-event reloads
     * and the sort overlay reuse them.
     */
    public int savedFilterType;
    public int savedCityId;
    public int savedRegionId;
    public int savedCategoryId;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tl_explore)
    SourceSansTabLayout tl_explore;
    @BindView(R.id.vp_explore)
    CustomViewPager vp_explore;
    ExplorePagerAdapter pagerAdapter;
    public int savedSortType;
    /**
     * -1 means no event is waiting; set when the reaction screen opens and consumed in
     * onHiddenChanged.
     */
    public long pendingReactionEventId = -1;
    /**
     * loadingReactions stays true from onActivityCreated until onReactionsLoaded;
     * needsCitySelection holds back the first list load until a city is picked; cityPickPending
     * records that the city dialog was deferred because this screen was not in front.
     */
    private boolean loadingReactions, needsCitySelection, cityPickPending;
    /**
     * Each response stays until the next one replaces it, so the pager can wait for both lists.
     */
    ListEventsResponse eventsResponse;
    ListFeaturedEventsResponse featuredEventsResponse;
    @BindView(R.id.fab_sort)
    FloatingActionButton fab_sort;
    @BindView(R.id.it_titil)
    SourceSansTextView it_titil;
    @BindView(R.id.iv_category)
    ImageView iv_category;
    @BindView(R.id.iv_bookmark)
    ImageView iv_bookmark;
    /**
     * Cities stored by a deferred showCities call, so onMainTabExploreEvent can show the dialog
     * later.
     */
    private ArrayList<ExploreMenuCity> cities;
    private ExploreMainContract.Presenter presenter;
    private boolean reactionUpdatePending;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.frag_explore_old_main, container, false);
        // The presenter gets this view so it can call the contract methods below with its results.
        presenter = new ExploreMainPresenter(this);
        unbinder = ButterKnife.bind(this, v);
        // Resets the shared selections each time the view is created: category and region to their
        // defaults, city from the stored session, sort to -1. On a fresh instance savedSortType
        // starts at 0, so the first onFilterChanged sees -1 != 0 and always issues a load.
        AppConstants.selectedCategoryId = AppConstants.defaultCategoryId;
        AppConstants.cityId = UserSession.getCityId();
        AppConstants.selectedRegionId = AppConstants.defaultRegionId;
        AppConstants.selectedSortValue = -1;
        setupViews();


        iv_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentNavigator.navigateSlide(getBaseActivity().getCurrentFragment(), ExploreCategoryAndRegionFragment.newInstance());
            }
        });

        iv_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentNavigator.openInActivity(ExploreMainOldFragment.this.getActivity(), BookmarkEventFragment.newInstance(), 2);
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("ExploreMainFragment", "ExploreMainFragment");
        loadingReactions = true;
        // -1 means no stored city, so the lists wait for the city dialog.
        if (AppConstants.cityId == -1) {
            needsCitySelection = true;
            presenter.loadCities();
        }

        // Reactions are requested in either case; their arrival is what starts the first list
        // load.
        presenter.loadReactions(FragmentNavigator.shouldRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the adapter makes updatePager build a new one for the next view, since this one
        // was attached to the unbound pager.
        pagerAdapter = null;
    }

    @OnClick(R.id.fab_sort)
    public void sortOnClick() {
        // The overlay receives the values of the last request, not the current AppConstants
        // values.
        EventSortAndFilterFragment eventSortAndFilterFragment = EventSortAndFilterFragment.newInstance(savedCityId, savedRegionId, savedCategoryId);
        FragmentNavigator.navigateOverlay(getBaseActivity().getCurrentFragment(), eventSortAndFilterFragment);
    }

    @Override
    public void showCities(final ArrayList<ExploreMenuCity> cities) {
        // When another screen is in front, the list is stored and the dialog waits for a
        // MainTabExploreEvent.
        if (!isCurrentFragment()) {
            cityPickPending = true;
            this.cities = cities;
            return;
        } else {
            cityPickPending = false;

            if (cities == null || cities.size() == 0)
                showError(getString(R.string.explore_error_no_city));
            else {
                if (getActivity() != null) {
                    AlertDialog.Builder popupBuilder = new AlertDialog.Builder(getActivity());
                    CharSequence[] cityNames = new CharSequence[cities.size()];

                    for (int i = 0; i < cityNames.length; i++)
                        cityNames[i] = cities.get(i).getName();

                    // The first city is preselected. Choosing one saves it to AppConstants and the
                    // session. If reactions have already arrived, the list load starts here;
                    // otherwise onReactionsLoaded starts it.
                    popupBuilder.setSingleChoiceItems(cityNames, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppConstants.cityId = cities.get(which).getCityId();
                            UserSession.setCityId(AppConstants.cityId);
                            dialog.dismiss();
                            needsCitySelection = false;

                            if (!loadingReactions)
                                onFilterChanged();
                        }
                    });

                    popupBuilder.setTitle(getString(R.string.select_region_title));
                    // Not cancelable, so the dialog closes only when a city is chosen.
                    popupBuilder.setCancelable(false);
                    AlertDialog popup = popupBuilder.create();
                    popup.show();
                    DialogUtil.applyStyle(popup);
                }
            }
        }
    }

    @Override
    public void onFeaturedEventsLoaded(ListFeaturedEventsResponse featuredEvents) {
        featuredEventsResponse = featuredEvents;

        // The pager is updated only once both responses exist. Because neither field is cleared
        // before a reload, after the first pair arrives each later response refreshes the pager on
        // its own, paired with the other's latest value.
        if (eventsResponse == null || this.featuredEventsResponse == null)
            return;

        updatePager();
    }

    @Override
    public void onEventsLoaded(ListEventsResponse events) {
        eventsResponse = events;

        // Also skips the update when the fragment is not attached.
        if (eventsResponse == null || featuredEventsResponse == null || !isAdded())
            return;

        updatePager();
    }


    @Override
    public void onReactionsLoaded(ArrayList<Reaction> reactions) {
        // Stored in the session, where the EventReactionEvent handler looks up the default
        // reaction.
        UserSession.setReactions(reactions);
        loadingReactions = false;

        // The city dialog calls onFilterChanged itself once a city is picked.
        if (needsCitySelection)
            return;

        onFilterChanged();
    }

    // Reloads the lists only when one of the sort or filter values changed since the last load.
    private void onFilterChanged() {
        // Example: only the category changed, so the check fails to return. All five values are
        // then copied, the title is updated and both lists are requested again. With nothing
        // changed, no request is made.
        if (!(savedSortType != AppConstants.selectedSortValue || savedFilterType != AppConstants.filterType || savedCityId != AppConstants.cityId ||
                savedRegionId != AppConstants.selectedRegionId || savedCategoryId != AppConstants.selectedCategoryId)) {
            return;
        }

        savedSortType = AppConstants.selectedSortValue;
        savedFilterType = AppConstants.filterType;
        savedCityId = AppConstants.cityId;
        savedRegionId = AppConstants.selectedRegionId;
        savedCategoryId = AppConstants.selectedCategoryId;
        updateTopBarTitle();

        presenter.loadEvents(savedSortType + "", savedFilterType + "", savedCityId + "", savedRegionId + "",
                savedCategoryId + "", null);
        presenter.loadFeaturedEvents(savedSortType + "", savedFilterType + "", savedCityId + "",
                savedRegionId + "", savedCategoryId + "");
        // Sets the shared flag that later loadReactions calls from onActivityCreated and onResume
        // pass on.
        FragmentNavigator.shouldRefresh = true;
    }

    @Override
    public void onReactionUpdated(final Object reaction, String eventId) {
        if (pagerAdapter.getEventsFragment() == null)
            return;

        // Reloads the page holding the changed event: findPageOfEvent gives its page number, which
        // is passed in the second argument together with the event id.
        long itemId = pagerAdapter.getEventsFragment().findPageOfEvent(eventId);
        presenter.loadEvents(savedSortType + "", "" + itemId, savedCityId + "",
                savedRegionId + "", savedCategoryId + "", eventId);
    }

    @Override
    public void onEventUpdated(PublicEvents eventsResponse) {
        // Replaces that single event in the events list in place, without a new request.
        if (pagerAdapter != null && pagerAdapter.getEventsFragment() != null) {
            pagerAdapter.getEventsFragment().updateEvent(eventsResponse);
        }
    }

    private void setupViews() {
        fab_sort.hide();
        // The tabs follow the pager's pages.
        tl_explore.setupWithViewPager(vp_explore, true);
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int iconIndex, View icon) {
                // Icon 0 opens bookmarks and icon 1 the category and region picker; any other
                // index is ignored.
                switch (iconIndex) {
                    case 0:
                        FragmentNavigator.navigate(getBaseActivity().getCurrentFragment(), BookmarkEventFragment.newInstance());
                        break;
                    case 1:
                        FragmentNavigator.navigateSlide(getBaseActivity().getCurrentFragment(), ExploreCategoryAndRegionFragment.newInstance());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabExploreEvent(MainTabExploreEvent event) {
        Log.d(TAG, "onMainTabExploreEvent");
        if(getActivity() == null)return;
        // Shows the deferred city dialog with the stored list once this screen is in front again.
        if (isCurrentFragment() && cityPickPending) {
            Log.d(TAG, "onMainTabExploreEvent isCurrentFragment && isPending");
            showCities(cities);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Show and hide transactions do not call onResume, so it is called here directly to
            // reload reactions.
            onResume();
            // After the reaction screen reports a change, the page holding the event opened there
            // is reloaded. The pending id is cleared even when no reload happens.
            if (ReactionFragment.reactionChanged || reactionUpdatePending) {
                ReactionFragment.reactionChanged = false;
                reactionUpdatePending = false;

                if (pendingReactionEventId != -1 && pagerAdapter != null && pagerAdapter.getEventsFragment() != null) {
                    long itemId = pagerAdapter.getEventsFragment().findPageOfEvent(pendingReactionEventId + "");
                    presenter.loadEvents(savedSortType + "", itemId + "", savedCityId + "",
                            savedRegionId + "", savedCategoryId + "", pendingReactionEventId + "");
                }
                pendingReactionEventId = -1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reactions are reloaded only while the main tab fragment is the current one.
        if (getBaseActivity().getCurrentFragment() instanceof MainTabFragment)
            presenter.loadReactions(FragmentNavigator.shouldRefresh);
    }

    private void updateTopBarTitle() {
        if (!canUpdateUi())
            return;

        // A chosen region wins over a chosen category: with both set, the region name is shown.
        // With neither set, the default explore title is shown.
        if (AppConstants.selectedRegion != null && AppConstants.selectedRegionId != AppConstants.defaultRegionId)
            view_topbar.setTitle(AppConstants.selectedRegion.getName());
        else if (AppConstants.selectedCategory != null && AppConstants.selectedCategoryId != AppConstants.defaultCategoryId)
            view_topbar.setTitle(AppConstants.selectedCategory.getName());
        else
            view_topbar.setTitle(getString(R.string.main_menu_explore));
    }

    public void updatePager() {
        // The first call builds the adapter with both responses. Later calls push the new
        // responses into it, refresh each existing page fragment, then notify the adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new ExplorePagerAdapter(getAppContext(), getChildFragmentManager());
            pagerAdapter.eventsResponse = eventsResponse;
            pagerAdapter.featuredResponse = featuredEventsResponse;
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
            pagerAdapter.eventsResponse = eventsResponse;
            pagerAdapter.featuredResponse = featuredEventsResponse;
            if (pagerAdapter.getFeaturedFragment() != null)
                pagerAdapter.getFeaturedFragment().refresh();
            if (pagerAdapter.getEventsFragment() != null)
                pagerAdapter.getEventsFragment().refresh();
            pagerAdapter.notifyDataSetChanged();
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {
        // Lets list items lock swiping; tab clicks are locked and unlocked together with it.
        vp_explore.setPagingEnabled(event.isPagingEnabled());
        tl_explore.setClickable(event.isPagingEnabled());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventReactionEvent event) {
        // If the event already has the user's reaction, its id is sent with "3". Otherwise every
        // reaction flagged default in the session is sent with "1", so nothing is sent when none
        // is flagged or the list is empty.
        if (event.getEvent().getUser_event_reaction() != null) {
            presenter.sendReaction(event.getEvent().getEvent_type() + "", event.getEvent().getEvent_id() + "",
                    event.getEvent().getUser_event_reaction().getReaction_id() + "", "3");
        } else {
            if (UserSession.getReactions().size() > 0) {
                for (int i = 0; i < UserSession.getReactions().size(); i++) {
                    if (UserSession.getReactions().get(i).is_default()) {
                        presenter.sendReaction(event.getEvent().getEvent_type() + "", event.getEvent().getEvent_id() + "",
                                UserSession.getReactions().get(i).getReaction_id() + "", "1");
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionOpenEvent event) {
        ReactionFragment reactionFragment = ReactionFragment.newInstance(true);
        // Remembered so onHiddenChanged can reload this event's page when the screen is shown
        // again.
        pendingReactionEventId = event.getEvent().getEvent_id();
        // Captures the current look of the root layout as a bitmap for the reaction screen.
        reactionFragment.blurBitmap = ImageLoader.captureView(rl_root);
        reactionFragment.eventId = event.getEvent().getEvent_id();
        reactionFragment.eventType = event.getEvent().getEvent_type();
        reactionFragment.userEventReaction = event.getEvent().getUser_event_reaction();
        FragmentNavigator.navigate(getBaseActivity().getCurrentFragment(), reactionFragment);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionDetailsEvent event) {
        // The details screen gets the event's name, type and id.
        EventReactionDetailsFragment eventReactionDetailsFragment = new EventReactionDetailsFragment();
        eventReactionDetailsFragment.extraInfo = event.getEvent().getName();
        eventReactionDetailsFragment.targetType = event.getEvent().getEvent_type();
        eventReactionDetailsFragment.targetId = event.getEvent().getEvent_id();
        FragmentNavigator.navigate(getBaseActivity().getCurrentFragment(), eventReactionDetailsFragment);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentsOpenEvent event) {
        CommentsFragment commentsFragment = new CommentsFragment();
        commentsFragment.targetType = event.getEvent().getEvent_type();
        commentsFragment.targetId = event.getEvent().getEvent_id();
        FragmentNavigator.navigate(getBaseActivity().getCurrentFragment(), commentsFragment);
    }

    /**
     * True only when an activity exists, the current fragment is a MainTabFragment, and that
     * fragment's child back stack is empty; any exception counts as false.
     */
    private boolean isCurrentFragment() {
        try {
            if (getActivity() == null)
                return false;

            Fragment temp = getBaseActivity().getCurrentFragment();
            return temp != null && temp instanceof MainTabFragment && temp.getChildFragmentManager().getBackStackEntryCount() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isRootFragment() {
        return true;
    }
}
