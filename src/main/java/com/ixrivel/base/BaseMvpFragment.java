package com.ixrivel.base;

/** A fragment of the events screens that the MVP views extend; adds the hooks they override. */
public class BaseMvpFragment extends BaseFragment {

    /** The screen that answers this fragment's events: its host activity. */
    public BaseActivity getEventHost() {
        return getBaseActivity();
    }

    public BaseMvpFragment getMvpView() {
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

    /**
     * Whether the screen is still there to show a result (the event form's place guard, whose body
     * itself picks Google Maps or AMap).
     */
    public boolean isGoogleServiceAvailable() {
        return isFragmentAlive();
    }

    /** chat: the host whose stack a finished flow returns to the root of. */
    public android.support.v4.app.Fragment getNavigation() {
        return getBaseActivity() == null ? null : getBaseActivity().getNavigationHost();
    }
}
