package com.ixrivel.base;

/** A fragment of the calendar screens; adds the root-page hook. */
public class BaseRootPageFragment extends BaseFragment {

    public boolean isRootPage() {
        return isTabRoot();
    }
}
