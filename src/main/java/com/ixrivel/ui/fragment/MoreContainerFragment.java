/*
 * Container for the "My" tab: each time its view is created it inflates its layout and hands a new
 * MoreMainFragment to FragmentSwitcher as its child.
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

/**
 * Holds the "My" tab and shows MoreMainFragment as its child.
 */
public class MoreContainerFragment extends BaseFragment implements FragmentHost {

    public static Fragment newInstance() {
        return new MoreContainerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_container, container, false);
        // Runs on every onCreateView, so a recreated view gets a fresh MoreMainFragment.
        FragmentSwitcher.showFragment(this, MoreMainFragment.newInstance());
        return view;
    }
}
