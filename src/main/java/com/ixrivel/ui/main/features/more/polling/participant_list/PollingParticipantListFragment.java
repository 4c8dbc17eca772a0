/*
 * Shows one tab per participant status, each tab holding a PollingParticipantFragment built from
 * that status's users. The statuses arrive serialized in the arguments and are read in
 * onCreateView before setupViewPager builds the pager. Tab titles come from each status's
 * getStatus value, and the tab layout follows the pager through setupWithViewPager.
 */
package com.ixrivel.ui.main.features.more.polling.participant_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.model.ParticipantStatus;
import com.ixrivel.ui.main.features.event.TabPagerAdapter;
import com.ixrivel.view.font.SourceSansTabLayout;

import java.util.ArrayList;

public class PollingParticipantListFragment extends BaseFragment implements ScreenView{

    private ArrayList<ParticipantStatus> participantStatuses = new ArrayList<>();

    @BindView(R.id.tl_status)
    SourceSansTabLayout tl_status;
    @BindView(R.id.vp_participant)
    ViewPager vp_participant;
    Unbinder unbinder;

    public static Fragment newInstance(ArrayList<ParticipantStatus> participantStatuses){
        Fragment fragment = new PollingParticipantListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("participantStatusList", participantStatuses);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_polling_participant_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        participantStatuses = (ArrayList<ParticipantStatus>) getArguments().getSerializable("participantStatusList");
        setupViewPager();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViewPager() {

        // The child fragment manager is used because the page fragments live inside this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        for (ParticipantStatus status : participantStatuses) {
            // Tabs appear in list order, and each page gets only its own status's user list.
            tabPagerAdapter.addFragment(PollingParticipantFragment.newInstance(status.getUserList()), status.getStatus());
        }

        vp_participant.setAdapter(tabPagerAdapter);
        // A limit equal to the number of statuses keeps every page alive; with three statuses, all
        // three pages stay created while the user switches tabs.
        vp_participant.setOffscreenPageLimit(participantStatuses.size());

        // This runs after the adapter is set so the tabs are built from its pages and titles.
        tl_status.setupWithViewPager(vp_participant);

    }
}
