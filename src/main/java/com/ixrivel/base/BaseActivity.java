package com.ixrivel.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixrivel.session.AppPreferences;

import java.util.List;

/**
 * The base of the app's activities: EventBus registration for the subclasses that subscribe,
 * the loading indicator that APIManager drives, dialogs and toasts, intents, and the fragment
 * container that the fragments navigate in.
 */
public class BaseActivity extends AppCompatActivity implements ActivityHost {
    private ProgressDialog loadingDialog;
    private boolean alive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        alive = false;
        hideLoading();
        unregisterEventBus();
        super.onDestroy();
    }

    /** Registers this activity with EventBus when it has @Subscribe methods (see EventBusPauseActivity). */
    protected void registerEventBus() {
        BaseApplication.registerSubscriber(this);
    }

    protected void unregisterEventBus() {
        BaseApplication.unregisterSubscriber(this);
    }

    // --- the activity under its many names

    @Override
    public BaseActivity getBaseActivity2() {
        return this;
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public BaseActivity getNavigator() {
        return this;
    }

    public BaseActivity getActivityHelper() {
        return this;
    }

    public BaseActivity getActivityComponent() {
        return this;
    }

    public Gson getGson() {
        return BaseApplication.getInstance().getGson();
    }

    @Override
    public boolean isActive() {
        return alive && !isFinishing();
    }

    public boolean isActivityAlive() {
        return isActive();
    }

    /** Hook: whether a swipe from the edge closes this screen. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean canSwipeBack() {
        return isSwipeBackEnabled();
    }

    // --- intents

    /** An intent for the given screen; noAnimation opens it without the system transition. */
    public Intent createIntent(Class<?> cls, boolean noAnimation) {
        Intent intent = new Intent(this, cls);
        if (noAnimation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        return intent;
    }

    public Intent newIntent(Class<?> cls, boolean noAnimation) {
        return createIntent(cls, noAnimation);
    }

    public Intent buildIntent(Class<?> cls, boolean noAnimation) {
        return createIntent(cls, noAnimation);
    }

    // --- loading indicator (APIManager shows it while a request runs)

    public void showLoading() {
        if (!isActive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    // --- messages and dialogs

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showAlertDialog(String message) {
        showAlertDialog(message, true, false);
    }

    /** A message with an OK button; showCancel adds a Cancel button. */
    public AlertDialog showAlertDialog(String message, boolean cancelable, boolean showCancel) {
        return showDialog(message, null, cancelable, showCancel);
    }

    /** events-account: void, as SignInActivity overrides it with its force-sign-in dialog. */
    public void showMessageDialog(String message) {
        showMessageDialog(message, null);
    }

    public AlertDialog showMessageDialog(String message, DialogInterface.OnClickListener onOk) {
        return showDialog(message, onOk, true, false);
    }

    public AlertDialog showMessageDialogWithAction(String message, DialogInterface.OnClickListener onOk) {
        return showMessageDialog(message, onOk);
    }

    public AlertDialog showDialog(String message, DialogInterface.OnClickListener onOk) {
        return showMessageDialog(message, onOk);
    }

    /** A question with OK and Cancel; onOk runs on OK. */
    public AlertDialog showConfirmDialog(String message, DialogInterface.OnClickListener onOk) {
        return showDialog(message, onOk, true, true);
    }

    public AlertDialog showConfirm(String message, DialogInterface.OnClickListener onOk) {
        return showConfirmDialog(message, onOk);
    }

    private AlertDialog showDialog(String message, DialogInterface.OnClickListener onOk, boolean cancelable, boolean showCancel) {
        if (!isActive()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, onOk);
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.show();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // --- the fragment container the screens navigate in

    /** The id of the view that holds this activity's fragments. */
    public int getContainerId() {
        return android.R.id.content;
    }

    /** The fragment shown on top of this activity's container, or null. */
    public Fragment getCurrentFragment() {
        Fragment shown = getSupportFragmentManager().findFragmentById(getContainerId());
        if (shown != null) {
            return shown;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) != null && fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public Fragment getContainerFragment() {
        return getCurrentFragment();
    }

    public Fragment getCurrentContainerFragment() {
        return getContainerFragment();
    }

    public Fragment getCurrentMainFragment() {
        return getContainerFragment();
    }

    public Fragment getMainFragment() {
        return getContainerFragment();
    }

    public Fragment getFragmentHost() {
        return getContainerFragment();
    }

    public Fragment getFragmentContainer() {
        return getContainerFragment();
    }

    public Fragment getNavigationContainer() {
        return getContainerFragment();
    }

    public Fragment getFragmentController() {
        return getContainerFragment();
    }

    public Fragment getNavigationHost() {
        return getContainerFragment();
    }

    /** The fragment manager that screens are pushed on: the container fragment's own, else the activity's. */
    public FragmentManager getNavigationFragmentManager() {
        Fragment container = getContainerFragment();
        return container != null && container.isAdded() ? container.getChildFragmentManager() : getSupportFragmentManager();
    }

    public FragmentManager getContentFragmentManager() {
        return getNavigationFragmentManager();
    }

    public FragmentManager getContainerFragmentManager() {
        return getNavigationFragmentManager();
    }

    public FragmentManager getMainFragmentManager() {
        return getNavigationFragmentManager();
    }

    public FragmentManager getNavigationManager() {
        return getNavigationFragmentManager();
    }

    /** Goes back one screen: pops the container's stack, else acts as the back key. */
    public void popFragment() {
        FragmentManager fm = getNavigationFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            onBackPressed();
        }
    }

    public void goBack() {
        popFragment();
    }

    // --- the session

    /** Asks the user to sign in; OK opens the travel shell's sign-in screen. */
    public AlertDialog showLoginDialog(String message, boolean cancelable, boolean showCancel) {
        return showDialog(message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent().setClassName(BaseActivity.this, "com.ixrivel.ui.activity.login.SeleteSignInActivity"));
            }
        }, cancelable, showCancel);
    }

    /** Signs out of the events shell: clears the session, leaves the chat and returns to its welcome screen. */
    public void handleLogout() {
        AppPreferences.clearAll();
        io.rong.imkit.RongIM.getInstance().logout();
        startActivity(new Intent().setClassName(this, "com.ixrivel.ui.welcome.WelcomeActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
    // travel-account: the travel screens' sign-in gate, the "context" they hand to callbacks, sign-out
    public BaseActivity getContext() {
        return this;
    }

    /** True when no one is signed in; the travel sign-in hub is then opened. */
    public boolean checkLoginAndPrompt() {
        if (com.ixrivel.session.AppPreferences.getAppUser() != null) {
            return false;
        }
        startActivity(new Intent().setClassName(this, "com.ixrivel.ui.activity.login.SeleteSignInActivity"));
        return true;
    }

    /** Signs the user out on this device and opens the travel sign-in hub. */
    public void travelLogout() {
        com.ixrivel.session.AppPreferences.clearApiToken();
        com.ixrivel.session.AppPreferences.clearAppUser();
        startActivity(new Intent().setClassName(this, "com.ixrivel.ui.activity.login.SeleteSignInActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** events-account: the bottom menu's sign-in prompt; OK opens the events shell's welcome screen. */
    public void showMessage(String message, boolean cancelable, boolean showCancel) {
        showDialog(message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent().setClassName(BaseActivity.this, "com.ixrivel.ui.welcome.WelcomeActivity"));
            }
        }, cancelable, showCancel);
    }

    // travel-shell: the travel shell's "signed in elsewhere" notice
    /** Shows the message; OK signs the user out on this device (travelLogout). */
    public AlertDialog showLogoutDialog(String message, boolean cancelable, boolean showCancel) {
        return showDialog(message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                travelLogout();
            }
        }, cancelable, showCancel);
    }

    // events-shell: the members the events and business screens call on their host. The events
    // shell's MainActivity and the business portal's BusinessMainActivity override the hooks.

    /** The view that holds the screens, for the blurred snapshots taken before a new screen opens. */
    public View getContentLayout() {
        View content = findViewById(getContainerId());
        return content != null ? content : getWindow().getDecorView();
    }

    public View getContentRootView() {
        return getContentLayout();
    }

    /** The id of the container that fragments are pushed into. */
    public int getFragmentContainerId() {
        return getContainerId();
    }

    /** The activity that fragments are opened over. */
    public BaseActivity getNavigationTarget() {
        return this;
    }

    /** The screen on top of the container. */
    public Fragment getTopFragment() {
        return getCurrentFragment();
    }

    /** A QR code is shown full brightness, so a scanner reads it; dismissing it restores the brightness. */
    public void onQRCodeShown() {
        setScreenBrightness(android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    public void onQRCodeDismissed() {
        setScreenBrightness(android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    public void onDialogOpened() {
        onQRCodeShown();
    }

    public void onDialogClosed() {
        onQRCodeDismissed();
    }

    private void setScreenBrightness(float brightness) {
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = brightness;
        getWindow().setAttributes(params);
    }

    // hooks of the tabbed hosts (MainActivity, BusinessMainActivity)

    /** Shows the tab at the index. */
    public void selectTab(int index) {
    }

    /** The calendar tab's fragment, or null when this host has none. */
    public Fragment getCalendarFragment() {
        return null;
    }

    /** Shows or hides the bottom tab bar. */
    public void setBottomBarVisible(boolean visible) {
    }

    public void setTabBarHidden(boolean hidden) {
        setBottomBarVisible(!hidden);
    }

    /** Lays out the bars for the screen on top: the bottom bar shown or not, its slot held or not. */
    public void refreshBars(boolean visible, boolean holdSlot) {
        setBottomBarVisible(visible);
    }

    public void showMenuBadge(boolean show) {
    }

    public void updateActivityBadge(int unread) {
    }

    public void setUnreadCount(int unread) {
    }

    public void setBusinessMode(boolean business) {
    }

    /** Reloads what the host shows after a screen changed data (events, albums). */
    public void refresh() {
    }

    public void refreshContent() {
        refresh();
    }

    public void onEventUpdated() {
        refresh();
    }

    public void onEventSubmitted() {
        refresh();
    }

    public void startCalendarSync() {
    }

    // the signed-in account as the business screens read it

    private com.ixrivel.model.api.response.BusinessAccountBean account;

    public void setAccount(com.ixrivel.model.api.response.BusinessAccountBean account) {
        this.account = account;
    }

    /** The business account loaded last (BusinessMoreFragment loads it). */
    public com.ixrivel.model.api.response.BusinessAccountBean getAccount() {
        return account;
    }

    public void setBusinessAccount(com.ixrivel.model.api.response.BusinessAccountBean account) {
        setAccount(account);
    }

    public com.ixrivel.model.api.response.BusinessAccountBean getBusinessAccount() {
        return getAccount();
    }

    public com.ixrivel.model.api.response.BusinessAccountBean getUserInfo() {
        return getAccount();
    }

    /** The business of the loaded account, or null before it is loaded. */
    public String getBusinessId() {
        return account == null ? null : String.valueOf(account.business_id);
    }
}
