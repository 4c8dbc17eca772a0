/*
 * Blank placeholder fragment; newInstance builds one with no arguments, and it also serves as a
 * FragmentHost.
 */
package com.ixrivel.ui.fragment;

import android.support.v4.app.Fragment;

import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.FragmentHost;

/**
 * 空白占位页
 */
public class EmptyFragment extends BaseFragment implements FragmentHost {

    public static Fragment newInstance() {
        return new EmptyFragment();
    }

}
