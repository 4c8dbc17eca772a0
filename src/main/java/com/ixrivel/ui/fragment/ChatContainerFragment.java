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
 * Holds the second tab (the menu's chat slot), which in the travel shell shows the destinations,
 * DestinationFragment, as its child; screens pushed with FragmentSwitcher stack above it.
 */
public class ChatContainerFragment extends BaseFragment implements FragmentHost {

    public static Fragment newInstance() {
        return new ChatContainerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_container, container, false);
        FragmentSwitcher.showFragment(this, DestinationFragment.newInstance("1"));
        return view;
    }
}
