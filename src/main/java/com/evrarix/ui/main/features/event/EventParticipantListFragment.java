/*
 * Shows an event's participants in tabs for going, not going and pending, plus a leading
 * requesting tab when the list has requests; each tab title carries a count. The ParticipantList
 * arrives as a serializable argument. onCreateView creates a presenter, binds the views and builds
 * the pager adapter and tabs. When a requesting tab exists, the top bar offers a select action
 * only while that tab is showing. That action opens the request selection screen with this
 * fragment as its target; the screen's result refreshes the request list and, for approvals, the
 * going list. The count setters shift tab positions by one when the requesting tab is present.
 */
package com.evrarix.ui.main.features.event;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.ParticipantList;
import com.evrarix.ui.main.features.activity.detail.request.list.ActivityRequestListFragment;
import com.evrarix.ui.main.features.activity.detail.request.select.ActivityRequestSelectFragment;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;
import com.evrarix.view.widget.BusinessTabLayout;

public class EventParticipantListFragment extends BaseFragment implements EventContract.AssigneesView {

    Unbinder unbinder;
    /**
     * Created in onCreateView with this fragment as its view.
     */
    private EventContract.Presenter presenter;
    /**
     * Built in setupGuestTabs. onActivityResult and the top-bar action reach child fragments
     * through it, so they depend on that setup having run.
     */
    private ParticipantPagerAdapter pagerAdapter;
    private ParticipantList participantList;

    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.view_topbar) BusinessTopBarView viewTopbar;
    @BindView(R.id.tl_GuestList) BusinessTabLayout tl_GuestList;
    @BindView(R.id.vp_guestList) ViewPager vpGuestList;


    public static Fragment newInstance(ParticipantList participantList) {
        Fragment fragment = new EventParticipantListFragment();
        Bundle args = new Bundle();
        args.putSerializable("participantList",participantList);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_guest_list, container, false);
        presenter = new ParticipantPresenterImpl(this);
        unbinder = ButterKnife.bind(this, rootView);
        // The argument must be present, because setupViews reads from it at once.
        participantList = (ParticipantList) getArguments().getSerializable("participantList");

        setupViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5300: result of the request selection screen
        if(requestCode == 5300 && resultCode == -1) {
            pagerAdapter.getRequestListFragment().getAdapter().refreshData();
            // data must not be null on success. The going list is also refreshed only when the
            // isApprove extra is true; a missing extra counts as false.
            if(data.getBooleanExtra("isApprove",false)) {
                refreshGuestList();
            }
        }
    }

    private void setupViews() {

        setupGuestTabs();
    }

    private void setupGuestTabs() {
        // Initial titles use the list sizes, e.g. 3 going gives the format the value 3; presenter
        // callbacks may later replace them through setTabText.
        String tabTitleGoing = String.format(getString(R.string.participant_list_going),participantList.getGoingList().size());
        String tabTitleNotGoing = String.format(getString(R.string.participant_list_not_going),participantList.getNotGoingList().size());
        String tabTitlePending = String.format(getString(R.string.participant_list_pending),participantList.getPendingList().size());

        pagerAdapter = new ParticipantPagerAdapter(getChildFragmentManager());

        // The requesting tab is added first, so it takes position 0 and the other tabs move up by
        // one. Its title starts with a count of 0 until setRequestingCount updates it.
        if(participantList.hasRequestList()) {
            ActivityRequestListFragment activityRequestListFragment = ActivityRequestListFragment.newInstance(participantList.getActivityId());

            pagerAdapter.addFragment(activityRequestListFragment, String.format(getString(R.string.activity_participant_list_requesting),0));

            // This back-reference lets the request list fragment call back into this fragment.
            activityRequestListFragment.setParticipantListFragment(this);

            // The page listener and the select action are set up only when a requesting tab
            // exists; otherwise the top bar keeps its default state.
            setupPageListener();
            setupTopBarAction();

        }
        pagerAdapter.addFragment(UserListFragment.newInstance(participantList, 10),tabTitleGoing);
        pagerAdapter.addFragment(UserListFragment.newInstance(participantList, 11),tabTitleNotGoing);
        pagerAdapter.addFragment(UserListFragment.newInstance(participantList, 12),tabTitlePending);

        vpGuestList.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every tab's fragment alive, e.g. 4 pages means
        // 4 kept on each side, so no tab is destroyed while swiping.
        vpGuestList.setOffscreenPageLimit(pagerAdapter.getCount());

        tl_GuestList.setupWithViewPager(vpGuestList);
    }

    private void setupPageListener () {
        vpGuestList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the requesting tab, since this listener is only added when that
                // tab exists.
                if(position == 0) {
                    setupTopBarAction();
                } else  {
                    viewTopbar.clearRightText();
                    viewTopbar.setTopBarOnClickListener(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private void setupTopBarAction() {
        viewTopbar.setRightText(getString(R.string.activity_notification_select));
        viewTopbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int action, View v) {
                // Passes the request list's current data to the select screen; making this
                // fragment the target with code 5300 routes the result back to onActivityResult.
                Fragment fragment = ActivityRequestSelectFragment.newInstance(participantList.getActivityId(),pagerAdapter.getRequestListFragment().getAdapter().getDataList());
                fragment.setTargetFragment(EventParticipantListFragment.this, 5300);
                FragmentNavigator.openFragment(getMainActivity().getCurrentFragment(),fragment);
            }
        });
    }

    @Override
    public void setRequestingCount(int count) {
        // The requesting tab is always the first tab.
        setTabText(0, R.string.activity_participant_list_requesting, count);

    }

    @Override
    public void setGoingCount(int count) {
        // Example: with requests, the tabs are requesting, going, not going, pending, so going is
        // at 1; without requests it is at 0.
        int position = 0;
        if(participantList.hasRequestList()) {
            position = 1;
        }
        setTabText(position, R.string.participant_list_going, count);
    }

    @Override
    public void setNotGoingCount(int count) {
        int position = 1;
        if(participantList.hasRequestList()) {
            position = 2;
        }
        setTabText(position, R.string.participant_list_not_going, count);
    }

    @Override
    public void setPendingCount(int count) {
        int position = 2;
        if(participantList.hasRequestList()) {
            position = 3;
        }
        setTabText(position, R.string.participant_list_pending, count);

    }

    private void setTabText(int position, int resId, int count) {
        TabLayout.Tab tabAtr = tl_GuestList.getTabAt(position);
        // getTabAt returns null for a position out of range, so a count for a tab that does not
        // exist is ignored.
        if(tabAtr!=null) {
            tabAtr.setText(String.format(getString(resId),count));
        }
    }

    public void refreshGuestList() {
        // Only the going tab's fragment is reloaded.
        pagerAdapter.getGoingListFragment().refresh();
    }
}
