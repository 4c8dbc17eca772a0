/*
 * Shows an event's participants in tabs for going, not going and pending, with a requesting tab
 * first when the participant list asks for one. The participant list comes in through the
 * arguments; it supplies the tab titles and is passed to each UserListFragment page, while the
 * requesting page is an ActivityRequestListFragment. While the requesting tab is selected, the top
 * bar offers a select action that opens ActivityRequestSelectFragment with request code 5300. The
 * result comes back through onActivityResult, which reloads the requests and, after an approval,
 * the participant lists. The public show...Count methods update the tab titles, moving each index
 * up by one when the requesting tab exists.
 */
package com.ixrivel.ui.main.features.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.EventParticipantList;
import com.ixrivel.ui.main.features.activity.detail.request.list.ActivityRequestListFragment;
import com.ixrivel.ui.main.features.activity.detail.request.select.ActivityRequestSelectFragment;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

public class EventParticipantListFragment extends BaseFragment implements AssigneesContract.AssigneesView {
    Unbinder unbinder;
    @BindView(R.id.tl_GuestList)
    SourceSansTabLayout tl_GuestList;
    @BindView(R.id.view_topbar)
    BusinessTopBarView viewTopbar;
    @BindView(R.id.vp_guestList)
    ViewPager vpGuestList;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private AssigneesContract.Presenter presenter;
    private EventParticipantList participantList;
    /**
     * Kept as a field so that results and count updates can reach the request list page and the
     * user list page after setup.
     */
    private TabPagerAdapter pagerAdapter;

    public static Fragment newInstance(EventParticipantList participantList) {
        Fragment fragment = new EventParticipantListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("participantList", participantList);
        fragment.setArguments(bundle);
        return fragment;
    }

    public EventParticipantListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_guest_list, container, false);
        presenter = new AssigneesPresenterImpl(this);
        unbinder = ButterKnife.bind(this, v);
        // setupView reads this list, so it has to be read before setupView runs.
        participantList = (EventParticipantList) getArguments().getSerializable("participantList");
        setupView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5300 is the request code given to the select screen in setupRequestingTopBar, and only
        // an OK result is handled. The request list reloads on every OK result. The participant
        // tabs refresh only when the isApprove extra is true; it defaults to false.
        if (requestCode == 5300 && resultCode == Activity.RESULT_OK) {
            pagerAdapter.getRequestListFragment().getRequestListView().loadRequests();
            boolean isApprove = data.getBooleanExtra("isApprove", false);
            if (isApprove) {
                refreshParticipants();
            }
        }
    }

    private void setupView() {
        setupTabs();
    }

    /**
     * The tab order is fixed: requesting (when shown), then going, not going and pending. The
     * count setters below depend on this order.
     */
    private void setupTabs() {
        String goingTitle = String.format(this.getString(R.string.participant_list_going), participantList.getGoingList().size());
        String notGoingTitle = String.format(this.getString(R.string.participant_list_not_going), participantList.getNotGoingList().size());
        String pendingTitle = String.format(this.getString(R.string.participant_list_pending), participantList.getPendingList().size());

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        if (participantList.isShowRequestingList()) {
            ActivityRequestListFragment requestListFragment = ActivityRequestListFragment.newInstance(participantList.getEvent_id());
            pagerAdapter.addFragment(requestListFragment,
                    String.format(this.getString(R.string.activity_participant_list_requesting), 0));
            requestListFragment.setParticipantListFragment(this);
            // The page listener and the select action are set up only when a requesting tab
            // exists, because the listener treats page 0 as that tab.
            setupPageListener();
            setupRequestingTopBar();
        }

        // Each UserListFragment gets the whole participant list; only the second argument (10, 11
        // or 12) differs between the three tabs.
        pagerAdapter.addFragment(UserListFragment.newInstance(participantList, 10), goingTitle);
        pagerAdapter.addFragment(UserListFragment.newInstance(participantList, 11), notGoingTitle);
        pagerAdapter.addFragment(UserListFragment.newInstance(participantList, 12), pendingTitle);

        vpGuestList.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every page alive, so none is destroyed
        // while other tabs are shown.
        vpGuestList.setOffscreenPageLimit(pagerAdapter.getCount());
        // setupWithViewPager creates the tabs from the adapter's titles; setTabTitle later reads
        // those tabs with getTabAt.
        tl_GuestList.setupWithViewPager(vpGuestList);
    }

    private void setupPageListener() {
        vpGuestList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The top bar's select action only applies to the requesting tab
                if (i == 0) {
                    setupRequestingTopBar();
                } else {
                    // Every other tab gets a plain top bar with no right text and no click
                    // handler.
                    viewTopbar.clearRightText();
                    viewTopbar.setTopBarOnClickListener(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setupRequestingTopBar() {
        viewTopbar.setRightText(getString(R.string.activity_notification_select));
        viewTopbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View view) {
                // Passes the request page's current data list to the select screen. Setting this
                // fragment as the target with 5300 makes the result come back to onActivityResult.
                Fragment fragment = ActivityRequestSelectFragment.newInstance(participantList.getEvent_id(),
                        pagerAdapter.getRequestListFragment().getRequestListView().getDataList());
                fragment.setTargetFragment(EventParticipantListFragment.this, 5300);
                FragmentNavigator.navigate(getMainActivity().getCurrentFragment(), fragment);
            }
        });
    }

    public void showRequestingCount(int count) {
        setTabTitle(0, R.string.activity_participant_list_requesting, count);
    }

    /**
     * When the requesting tab sits at index 0, going moves to index 1; otherwise it is at 0. Not
     * going and pending shift in the same way.
     */
    public void showGoingCount(int count) {
        setTabTitle(participantList.isShowRequestingList() ? 1 : 0, R.string.participant_list_going, count);
    }

    public void showNotGoingCount(int count) {
        setTabTitle(participantList.isShowRequestingList() ? 2 : 1, R.string.participant_list_not_going, count);
    }

    public void showPendingCount(int count) {
        setTabTitle(participantList.isShowRequestingList() ? 3 : 2, R.string.participant_list_pending, count);
    }

    private void setTabTitle(int index, int titleResId, int count) {
        TabLayout.Tab tab = tl_GuestList.getTabAt(index);
        // An index with no tab, such as one past the last tab, is skipped without an error.
        if (tab == null) {
            return;
        }

        tab.setText(String.format(this.getString(titleResId), count));
    }

    /**
     * Reloads the participants through the adapter's user list fragment; onActivityResult calls
     * this after an approval.
     */
    public void refreshParticipants() {
        pagerAdapter.getUserListFragment().reload();
    }
}
