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

/**
 * Holds the third tab. The travel shell has no screen for it (its menu item opens the orders
 * tab), so it shows the blank EmptyFragment.
 */
public class EventContainerFragment extends BaseFragment implements FragmentHost {

    public static Fragment newInstance() {
        return new EventContainerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_container, container, false);
        FragmentSwitcher.showFragment(this, EmptyFragment.newInstance());
        return view;
    }
}
