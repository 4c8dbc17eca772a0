package com.ixrivel.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;

/**
 * The base of the app's fragments: EventBus registration for the subclasses that subscribe, the
 * host activity under the names the screens use, loading and messages, and the hooks that the
 * host activities read to lay out their bars.
 */
public class BaseFragment extends Fragment {

    /** Registers after onCreateView, so that a fragment that registers itself there is registered once. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (usesEventBus()) {
            BaseApplication.registerSubscriber(this);
        }
    }

    @Override
    public void onDestroy() {
        BaseApplication.unregisterSubscriber(this);
        super.onDestroy();
    }

    // --- the host activity under its many names

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public BaseActivity getBaseActivity2() {
        return getBaseActivity();
    }

    public BaseActivity getHostActivity() {
        return getBaseActivity();
    }

    /** The host: as ui.main.MainActivity where the caller takes one, else as BaseActivity (the business portal). */
    @SuppressWarnings("unchecked")
    public <T extends BaseActivity> T getMainActivity() {
        return (T) getBaseActivity();
    }

    public BaseActivity getRootActivity() {
        return getBaseActivity();
    }

    public BaseActivity getAttachedActivity() {
        return getBaseActivity();
    }

    public BaseActivity baseActivity() {
        return getBaseActivity();
    }

    public BaseActivity getActivityContext() {
        return getBaseActivity();
    }

    public BaseActivity getFragmentContext() {
        return getBaseActivity();
    }

    public BaseActivity getHostContext() {
        return getBaseActivity();
    }

    public BaseActivity getCallbackContext() {
        return getBaseActivity();
    }

    public BaseActivity getSafeContext() {
        return getBaseActivity();
    }

    public BaseActivity getCurrentContext() {
        return getBaseActivity();
    }

    public BaseActivity getBaseContext() {
        return getBaseActivity();
    }

    public BaseActivity getBaseView() {
        return getBaseActivity();
    }

    public BaseActivity getCallbackHost() {
        return getBaseActivity();
    }

    /** The fragment manager of the pages inside this fragment (view pagers). */
    public android.support.v4.app.FragmentManager getPagerFragmentManager() {
        return getChildFragmentManager();
    }

    /** The application context: usable after the fragment has left its activity. */
    public Context getAppContext() {
        return BaseApplication.getAppContext();
    }

    public Gson getGson() {
        return BaseApplication.getInstance().getGson();
    }

    // --- state

    /** True while the fragment is added to a live activity and has its view. */
    public boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing() && getView() != null;
    }

    public boolean isAlive() {
        return isActive();
    }

    public boolean isViewActive() {
        return isActive();
    }

    public boolean canUpdateUi() {
        return isActive();
    }

    public boolean isFragmentAlive() {
        return isActive();
    }

    /** True while the user can see it: added, not hidden, on the page in sight (a tab, a pager page), its parent too. */
    public boolean isFragmentVisible() {
        Fragment parent = getParentFragment();
        return isAdded() && !isHidden() && getUserVisibleHint()
                && (parent == null || parent.getUserVisibleHint() && !parent.isHidden());
    }

    // --- loading and messages

    public void showLoading() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
    }

    public void hideLoading() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideLoading();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void showMessage(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showMessage(message);
        }
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showAlertDialog(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showAlertDialog(message);
        }
    }

    // --- hooks the host activities read

    public boolean isBottomMenuVisible() {
        return !isFooterHidden();
    }

    public boolean isBottomMenuSlotHeld() {
        return false;
    }

    public boolean isBottomBarVisible() {
        return isBottomMenuVisible();
    }

    public boolean isFooterHidden() {
        return false;
    }

    public boolean isHeaderHidden() {
        return false;
    }

    public boolean isTopBarEnabled() {
        return true;
    }

    public boolean shouldShowTopBar() {
        return isTopBarEnabled();
    }

    public boolean showsTopBar() {
        return shouldShowTopBar();
    }

    public boolean isTopBarHidden() {
        return !shouldShowTopBar();
    }

    public boolean isToolbarHidden() {
        return isTopBarHidden();
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isHeaderChild() {
        return false;
    }

    public boolean isBlurMenu() {
        return false;
    }

    public boolean isSearchPage() {
        return false;
    }

    /** Hook: a root page of a tab (its back key leaves the tab). */
    public boolean isTabRoot() {
        return false;
    }

    public boolean isRootFragment() {
        return isTabRoot();
    }

    public boolean allowsPullRefresh() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return allowsPullRefresh();
    }

    public boolean isInterceptEnabled() {
        return true;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    /** Hook: true when the fragment took the back key itself. */
    public boolean isBackHandled() {
        return false;
    }

    public boolean shouldShowLoading() {
        return true;
    }

    /** Hook: whether this fragment takes EventBus events (it is registered when it has @Subscribe methods). */
    public boolean usesEventBus() {
        return true;
    }

    public boolean useEventBus() {
        return usesEventBus();
    }

    public boolean shouldShowMenu() {
        return false;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isOverlayEnabled() {
        return false;
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    /** Goes back one screen in the host. */
    public void goBack() {
        if (getBaseActivity() != null) {
            getBaseActivity().onBackPressed();
        }
    }

    // travel-account: EventBus registration on demand (MoreMenuListener, CameraPermissionHelper)
    public void registerEventBus() {
        BaseApplication.registerSubscriber(this);
    }

    public void unregisterEventBus() {
        BaseApplication.unregisterSubscriber(this);
    }

    // travel-shell: the travel tabs' sign-in gate and customer-service chat
    /** True, with the sign-in screen opened, when no one is signed in. */
    public boolean checkLoginAndPrompt() {
        return getBaseActivity() != null && getBaseActivity().checkLoginAndPrompt();
    }

    /** Opens the customer-service chat for the signed-in user (after the sign-in gate). */
    public void startCustomerService() {
        if (checkLoginAndPrompt()) {
            return;
        }
        io.rong.imlib.model.CSCustomServiceInfo info = new io.rong.imlib.model.CSCustomServiceInfo.Builder()
                .referrer("10001")
                .name(com.ixrivel.session.AppPreferences.getAppUser().getUsername())
                .nickName(getString(com.ixrivel.R.string.rc_name))
                .build();
        io.rong.imkit.RongIM.getInstance().startCustomerServiceChat(getActivity(), "peservice", getString(com.ixrivel.R.string.travel_online_service), info);
    }

    // events-shell: the host under the names the events and business screens use; the business
    // screens read the signed-in account and its token through an AccountSession

    public BaseActivity getBusinessNavigator() {
        return getBaseActivity();
    }

    public BaseActivity getBusinessMainActivity() {
        return getBaseActivity();
    }

    public BaseActivity getBusinessActivity() {
        return getBaseActivity();
    }

    public BaseActivity getSecondaryActivity() {
        return getBaseActivity();
    }

    public BaseActivity getHostController() {
        return getBaseActivity();
    }

    public BaseActivity getNavigationHost() {
        return getBaseActivity();
    }

    public BaseActivity getMessenger() {
        return getBaseActivity();
    }

    public AccountSession getUserManager() {
        return new AccountSession(getBaseActivity());
    }

    public AccountSession getAccountManager() {
        return new AccountSession(getBaseActivity());
    }

    public AccountSession getUserInfo() {
        return new AccountSession(getBaseActivity());
    }

    public AccountSession getAccount() {
        return new AccountSession(getBaseActivity());
    }

    public AccountSession getSession() {
        return new AccountSession(getBaseActivity());
    }

    public AccountSession getUserSession() {
        return new AccountSession(getBaseActivity());
    }

    /** The fragment this one is a page of, else itself. */
    public BaseFragment getParentHost() {
        return getParentFragment() instanceof BaseFragment ? (BaseFragment) getParentFragment() : this;
    }

    /** chat: whether this page takes its top bar's taps itself (the chat tab does). */
    public boolean consumesTopBarClick() {
        return false;
    }
}
