package com.ixrivel.base;

/** A fragment of the events screens that the MVP views extend; adds the hooks they override. */
public class BaseFragment2 extends BaseFragment {

    /** The screen that answers this fragment's events: its host activity. */
    public BaseActivity getEventHost() {
        return getBaseActivity();
    }

    public BaseFragment2 getMvpView() {
        return this;
    }

    public boolean handleBackPressed() {
        return isBackHandled();
    }

    public boolean shouldShowToolbar() {
        return false;
    }

    public boolean isViewAttached() {
        return isActive();
    }

    /** Whether Google Play services (maps, places) can be used here; else the AMap services are. */
    public boolean isGoogleServiceAvailable() {
        return com.ixrivel.helper.util.GoogleServiceUtil.isAvailable();
    }

    /** chat: the host whose stack a finished flow returns to the root of. */
    public android.support.v4.app.Fragment getNavigation() {
        return getBaseActivity() == null ? null : getBaseActivity().getNavigationHost();
    }
}
