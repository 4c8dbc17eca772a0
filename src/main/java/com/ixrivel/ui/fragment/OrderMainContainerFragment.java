/*
 * Hosts the order tab as a container that inflates its frame layout and places an
 * OrderMainFragment in it through FragmentSwitcher on each view creation.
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

public class OrderMainContainerFragment extends BaseFragment implements FragmentHost {

    public static Fragment newInstance() {
        return new OrderMainContainerFragment();
    }

    private void showOrderMainFragment() {
        Fragment orderMainFrag = OrderMainFragment.newInstance();
        FragmentSwitcher.showFragment(this, orderMainFrag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_activity_container, container, false);
        // Runs before the view is returned, on every onCreateView, so a recreated view gets a
        // child from a new OrderMainFragment.newInstance call.
        showOrderMainFragment();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only passes visibility to the base class; unlike the explore container, it does not look
        // at its child.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
