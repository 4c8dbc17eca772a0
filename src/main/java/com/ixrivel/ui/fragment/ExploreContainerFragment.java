/*
 * Hosts the explore tab as a container fragment. It inflates an empty frame and places an
 * ExploreMainFragment inside it through FragmentSwitcher whenever its view is created.
 */
package com.ixrivel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.FragmentHost;
import com.ixrivel.utils.FragmentSwitcher;

public class ExploreContainerFragment extends BaseFragment implements FragmentHost {

    /**
     * Factory for the tab owner; it takes no arguments, so the fragment carries no bundle state.
     */
    public static Fragment newInstance() {
        return new ExploreContainerFragment();
    }

    private void showExploreMainFragment() {
        Fragment exploreMainFrag = ExploreMainFragment.newInstance();
        FragmentSwitcher.showFragment(this, exploreMainFrag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore_container, container, false);
        // Runs on every onCreateView, so a recreated view gets a child from a new
        // ExploreMainFragment.newInstance call rather than an earlier instance.
        showExploreMainFragment();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reacts only when the tab becomes visible and isActive reports true; a hidden or inactive
        // container does nothing beyond super.
        if (isVisibleToUser && isActive()) {
            Fragment childFragment = FragmentSwitcher.getCurrentChild(this);
            if (childFragment != null && childFragment instanceof ExploreMainFragment) {
                ((ExploreMainFragment) childFragment).isActive();
            }
        }
    }
}
