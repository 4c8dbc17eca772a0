package com.ixrivel.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Tab 2 of the travel shell's MainActivity (see MainPagerAdapter): the EventContainerFragment itself, so that
 * FragmentSwitcher finds its container.
 */
public class ThirdTabFragment extends EventContainerFragment {

    public static Fragment newInstance() {
        return new ThirdTabFragment();
    }
}
