package com.ixrivel.base;

/** A fragment of the calendar screens; adds the root-page hook. */
public class BaseFragment3 extends BaseFragment {

    public boolean isRootPage() {
        return isTabRoot();
    }
}
