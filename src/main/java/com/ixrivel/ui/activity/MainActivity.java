/*
 * Hosts the main tabbed screen: a non-swipeable pager of tab fragments driven by a bottom menu,
 * plus a right-hand drawer. On creation it opens the detail screen for a tapped launch
 * advertisement, requests the app version, builds the pager, registers a network receiver, probes
 * Google reachability, selects a starting tab and installs a RongIM connection listener. selectTab
 * and onBackPressed share tabHistory, so back steps through earlier tabs before sending the app to
 * the home screen. The version check compares a fixed version with the server's and shows a forced
 * or optional update dialog.
 */
package com.ixrivel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixrivel.R;
import com.ixrivel.presenter.NoOpPresenter;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.AdvertisementBean;
import com.ixrivel.model.api.GetAppVersionResponse;
import com.ixrivel.model.event.RefreshOrderListEvent;
import com.ixrivel.model.event.SetMainPositionEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.MainPagerAdapter;
import com.ixrivel.ui.contract.RefreshPresenter;
import com.ixrivel.ui.contract.PageView;
import com.ixrivel.ui.view.BottomMenuBarLayout;
import com.ixrivel.ui.view.NonSwipeableViewPager;
import com.ixrivel.utils.AppInitializer;
import com.ixrivel.utils.DialogUtils;
import com.ixrivel.utils.FragmentSwitcher;
import com.ixrivel.utils.GoogleReachability;
import com.ixrivel.utils.DisplayUtils;
import com.ixrivel.utils.SpotlightManager;
import com.ixrivel.wxapi.WXPayEntryActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

public class MainActivity extends BaseActivity implements PageView {

    NonSwipeableViewPager vp_main;
    BottomMenuBarLayout layout_bottom_menu;
    DrawerLayout drawerLayout;
    RelativeLayout rl_root;

    /**
     * Holds text describing the Google check outcome and starts empty; in this class it is set
     * only on the path where Play services are unavailable.
     */
    String googleServiceStatus = "";

    private MainPagerAdapter pagerAdapter;
    /**
     * Holds the visited tab indices in recency order with no duplicates; the last entry is the
     * current tab, and onBackPressed steps back from the end.
     */
    private ArrayList<Integer> tabHistory = new ArrayList<>();
    RefreshPresenter presenter;
    /**
     * Created with the field, so it exists before registerNetworkReceiver runs; onDestroy
     * unregisters it and nulls it so the unregister happens only once.
     */
    BroadcastReceiver networkReceiver = new NetworkStateReceiver(this);
    private MainConnectionStatusListener connectionStatusListener;
    /**
     * Static, so it is shared across instances and overwritten by each onCreate; it records whose
     * listener RongIM currently holds.
     */
    private static MainConnectionStatusListener activeStatusListener;

    /**
     * These are launch extras: the advertisement passed in and whether it was tapped. Both are
     * read once, in handleAdvertisementClick.
     */
    AdvertisementBean advertisement;
    boolean clickAdver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Runs before the pager is built, so the detail screen for a tapped advertisement starts
        // on top of this one as it opens.
        handleAdvertisementClick();
        loadAppVersion();
        presenter = new NoOpPresenter(this);
        initView();
        registerNetworkReceiver();

        checkGoogleServices();  //谷歌服务检测

        // After a language change the screen opens on tab 4, otherwise on tab 0. Because
        // tabHistory is still empty, selectTab takes its switching branch even when the pager
        // already sits on that item, so the tab is recorded and its menu entry highlighted.
        if (getIntent().getBooleanExtra("changedLanguage", false)) {
            selectTab(4);
        } else {
            //初始状态下选择第一个tab
            selectTab(0);
        }
        AppInitializer.init();
        connectionStatusListener = new MainConnectionStatusListener(this);
        // The listener is stored both per instance and in the static field before it is handed to
        // RongIM, so onDestroy can later tell whether it is still the installed one.
        activeStatusListener = connectionStatusListener;
        RongIM.setConnectionStatusListener(connectionStatusListener);
    }

    private void loadAppVersion() {
        // The version request is sent during onCreate, and MainVersionCallback receives the
        // response.
        APIManager.getInstance().getAppVersion(new MainVersionCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        // A newer MainActivity may already have set its own listener; only this one's is removed.
        if (activeStatusListener == connectionStatusListener) {
            RongIM.setConnectionStatusListener(null);
            activeStatusListener = null;
        }
    }

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for connectivity, Wi-Fi and Ethernet state broadcasts and delivers them to the
        // NetworkStateReceiver built in the field initializer.
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");//以太网
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
    }

    private void handleAdvertisementClick() {

        clickAdver = getIntent().getBooleanExtra("clickAdver", false);
        advertisement = getIntent().getParcelableExtra("AdvertisementBean");

        // The type picks the target screen and the extra it needs. Type 1 opens event detail by
        // id, 2 opens hotel detail, 3 opens the feature screen with a default title when the name
        // is empty, 4 opens city detail, and 5 opens an article by URL. Any other type opens
        // nothing.
        if (clickAdver) {
            int type = advertisement.getType();
            if (type == 1) { //活动界面
                Intent intent = new Intent(getBaseContext(), EventDetailActivity.class);
                intent.putExtra("id", advertisement.getJump_id());
                startActivity(intent);
            } else if (type == 2) { //酒店
                Intent intent = new Intent(getBaseContext(), HotelDetailActivity.class);
                intent.putExtra("hotel_id", advertisement.getJump_id());
                startActivity(intent);
            } else if (type == 3) { //特色好玩
                Intent intent = new Intent(getBaseContext(), CharacterisActivity.class);
                intent.putExtra("feature_id", advertisement.getJump_id());
                intent.putExtra("title", TextUtils.isEmpty(advertisement.getName()) ? "特色好玩" : advertisement.getName());
                startActivity(intent);
            } else if (type == 4) { //城市
                Intent intent = new Intent(getBaseContext(), CityDetailActivity.class);
                intent.putExtra("city_id", advertisement.getJump_id());
                startActivity(intent);
            } else if (type == 5) { //网页
                Intent intent = new Intent(getBaseContext(), ArticleActivity.class);
                intent.putExtra("url", advertisement.getJump_url());
                startActivity(intent);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are handed to MainPermissionHelper, which decides
        // what each request leads to.
        MainPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears two static flags of the shared pay result each time this screen returns to the
        // foreground.
        WXPayEntryActivity.payResult.isIntoPayResult = false;
        WXPayEntryActivity.payResult.hasOrderList = false;
    }

    final void checkGoogleServices() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getBaseActivity2());

        // Having Play services installed is not treated as enough: a request with a 3-second
        // connect timeout is sent asynchronously, and MainGoogleCheckCallback handles the outcome
        // on OkHttp's background thread.
        if (status == ConnectionResult.SUCCESS) {
            // 谷歌服务可用
            // 尝试连接Google服务器
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(3L, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://www.google.com.hk");
            client.newCall(requestBuilder.build()).enqueue(new MainGoogleCheckCallback(this));
        } else {
            // 谷歌服务不可用
            GoogleReachability.setReachable(false);
            googleServiceStatus = "不支持Google服务_false";
        }
    }

    private void openPlayStore() {
        try {
            // Opens the store listing by URI without naming a store package; if no app can handle
            // it, a message dialog asks the user to download from the store instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixrivel")));
        } catch (Exception e) {
            DialogUtils.showMessage(MainActivity.this, "請透過 Google Play Store 進行下載，體驗Tripora行書。");
            e.printStackTrace();
        }
    }

    private void showUpdateDialog(boolean check) {
        //强制升级 check = false
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update_loading, null);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        FrameLayout fl_content = (FrameLayout) view.findViewById(R.id.fl_content);
        // The dialog is not cancelable, so neither back nor an outside tap can dismiss it.
        dialog.setCancelable(false);
        // The content box is 80dp narrower than the screen and 25dp taller than it is wide. For
        // example, a 1080px screen with dpToPx(80)=240 and dpToPx(25)=75 gives a box of 840 by 915
        // px.
        int screenWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(80);
        ViewGroup.LayoutParams lp = fl_content.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenWidth + DisplayUtils.dpToPx(25);
        fl_content.setLayoutParams(lp);

        TextView tv_cannel = (TextView) view.findViewById(R.id.tv_cannel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_confirm_2 = (TextView) view.findViewById(R.id.tv_confirm_2);

        // check false (forced) shows only tv_confirm_2. check true shows the cancel and confirm pair.
        if (!check) {
            tv_confirm_2.setVisibility(View.VISIBLE);
        } else {
            tv_cannel.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
        }

        // Listeners are attached to all three buttons whatever the mode; only the visibility set
        // above differs between the forced and optional cases.
        tv_cannel.setOnClickListener(new MainDialogDismissListener(this, dialog));
        tv_confirm.setOnClickListener(new MainRefreshClickListener(this));
        tv_confirm_2.setOnClickListener(new MainCloseClickListener(this));
        dialog.show();
    }

    private void initView() {
        pagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so tab fragments and their
        // child back stacks survive switching between tabs.
        vp_main.setOffscreenPageLimit(4);
        vp_main.setAdapter(pagerAdapter);
        vp_main.addOnPageChangeListener(new MainPageChangeListener(this));
    }

    public void syncContacts() {
        // The contacts permission is requested only while the first-login flag is set; otherwise
        // this does nothing.
        if (AppPreferences.isFirstTimeLogin()) {
            MainPermissionHelper.requestContactsPermission(this);
        }
    }

    public void refreshCurrentFragment()
    {
        if (vp_main.getCurrentItem() == 0)
        {
            Fragment fragment = null;
            List<Fragment> fragments = currentFragment().getChildFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                fragment = fragments.get(fragments.size() - 1);
            }
        }
    }

    public void closeDrawer()
    {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    public Fragment currentFragment() {
        // Maps the pager's current item to its tab fragment through the adapter.
        return pagerAdapter.getFragment(vp_main.getCurrentItem());
    }

    public void openMarketApp() {
        try {
            Uri uri = Uri.parse("market://details?id=com.ixrivel");
            Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Targets the store app package directly with NEW_TASK. If that app is missing,
            // startActivity throws and openPlayStore retries without a package.
            shareIntent.setPackage("com.android.vending");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);
        } catch (Exception ex) {
            openPlayStore();
            ex.printStackTrace();
        }
    }

    public void checkContactsPermission() {
        // With contacts permission already granted, syncContacts runs, and it acts only on first
        // login. Otherwise the first-login flag is cleared, so no request is made from here.
        if (PermissionUtils.hasSelfPermissions(this, new String[]{Manifest.permission.READ_CONTACTS})) {
            syncContacts();
        } else {
            AppPreferences.setFirstTimeLogin(false);
        }
    }

    public void showContactsPermissionDialog() {
        // The flag is cleared before the dialog appears, so the dialog is offered only once
        // whatever the user answers.
        AppPreferences.setFirstTimeLogin(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity2());
        builder.setMessage(getString(R.string.add_friends_from_contact_msg))
                .setPositiveButton(getString(R.string.dialog_sync_calendar_ok), new MainLogoutDialogListener(this))
                .setNegativeButton(getString(R.string.dialog_sync_calendar_do_not_allow), new MainDismissDialogListener(this));

        // 创建AlertDialog
        AlertDialog dialog = builder.create();
        // 显示Dialog
        dialog.show();
        // Fonts are applied after show(), once AlertDialog has built its message and button views.
        DialogUtils.applyFonts(dialog);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(SetMainPositionEvent event)
    {
        selectTab(event.position);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in priority order: an open right drawer closes first, then an active
        // spotlight is dismissed, then the current tab's child back stack pops, then the previous
        // tab in tabHistory is restored, and finally the home screen is shown.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawer();
            return;
        }

        if (SpotlightManager.getInstance().getSpotlight() == null) {
            hideKeyboard();
            FragmentManager fragmentManager = currentFragment().getChildFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // 有页面，优先出栈
                fragmentManager.popBackStack();
            } else if (tabHistory.size() > 1) {
                // 没有页面，则切换回上一个Tab
                int targetTab = tabHistory.get(tabHistory.size() - 2);
                tabHistory.remove(tabHistory.size() - 1);
                vp_main.setCurrentItem(targetTab);
                // The tab is switched through the pager directly rather than through selectTab, so
                // tabHistory is not reordered and the tab-specific steps in selectTab, such as the
                // order refresh, do not run.
                updateBottomMenu(targetTab);
                refreshCurrentFragment();
            } else {
                // 直接返回到手机主屏幕.不要退出APP
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
        } else {
            try {
                // If fadeOut() throws, finish() is used instead.
                SpotlightManager.getInstance().getSpotlight().fadeOut();
            } catch (Exception e) {
                SpotlightManager.getInstance().getSpotlight().finish();
            }
        }
    }

    @Override
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // When nothing has focus, a fresh unattached View supplies the window token; any
            // exception is caught and only logged.
            imm.hideSoftInputFromWindow(
                    (getCurrentFocus() == null ? new View(MainActivity.this) : getCurrentFocus())
                            .getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换到相应标签页，如果和当前标签页相同则清除页面栈
     */
    public void selectTab(int tab) {
        // Re-selecting the current tab clears its child back stack instead of switching. The
        // tabHistory.size() > 0 test keeps the very first call on the switching path.
        if (vp_main.getCurrentItem() == tab && tabHistory.size() > 0) {
            if (currentFragment() != null && currentFragment().getChildFragmentManager().getBackStackEntryCount() > 0) {
                // 清空页面栈，回到首页
                FragmentSwitcher.clearChildBackStack(currentFragment());
            }
        } else {
            vp_main.setCurrentItem(tab);
            // Moving the tab to the end keeps one entry per tab: with history [0, 2, 3], selecting
            // 0 gives [2, 3, 0]. Because indexOf returns an int, remove(int index) is the overload
            // called.
            if (tabHistory.contains(tab)) {
                tabHistory.remove(tabHistory.indexOf(tab));
            }
            tabHistory.add(tab);
            updateBottomMenu(tab);

            if (tab == 0) {
                // For tab 0 the bottom menu follows the top child fragment's flags. isFooterHidden
                // is passed as show and isHeaderHidden as flag, and the cast requires that
                // fragment to be a BaseFragment.
                if (pagerAdapter != null && pagerAdapter.getFragment(0) != null) {
                    List<Fragment> fragments = pagerAdapter.getFragment(0).getChildFragmentManager().getFragments();
                    Fragment fragment = fragments.get(fragments.size() - 1);
                    if (fragments.get(fragments.size() - 1) != null) {
                        fragment = fragments.get(fragments.size() - 1);
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        setBottomMenuVisibility(baseFragment.isFooterHidden(), baseFragment.isHeaderHidden());
                    }
                }
            }

            if (tab == 3) {
                //刷新订单列表
                EventBus.getDefault().post(new RefreshOrderListEvent());
            }
        }
    }

    public void updateBottomMenu(int tab) {
        // The menu is always made visible before highlighting, which undoes an earlier
        // setBottomMenuVisibility. Menu indices differ from tab indices: tab 0 highlights menu 4
        // and tab 4 highlights menu 1. A tab outside 0–4 only makes the menu visible.
        layout_bottom_menu.setVisibility(View.VISIBLE);
        switch (tab) {
            case 0:
                layout_bottom_menu.selectMenu(4);
                break;
            case 1:
                layout_bottom_menu.selectMenu(2);
                break;
            case 2:
                layout_bottom_menu.selectMenu(3);
                break;
            case 3: //order
                layout_bottom_menu.selectMenu(5);
                break;
            case 4:
                layout_bottom_menu.selectMenu(1);
                break;
        }
    }

    public void setBottomMenuVisibility(boolean show, boolean flag) {
        // flag takes precedence: when true the menu is INVISIBLE and keeps its space. Otherwise
        // show picks VISIBLE or GONE, and GONE also frees the space.
        if (flag)
            layout_bottom_menu.setVisibility(View.INVISIBLE);
        else
            layout_bottom_menu.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public void doNothing() {

    }

    private void showVersionDialog(GetAppVersionResponse appVersionResponse) {
        // A forced update maps to showUpdateDialog(false), the variant without a cancel button;
        // otherwise the optional dialog with cancel and confirm is shown.
        if (!appVersionResponse.isAndroid_force_update()) {
            showUpdateDialog(true);
        } else {
            showUpdateDialog(false);
        }

    }

    public void checkAppVersion(GetAppVersionResponse appVersionResponse) {
        // The running version is the fixed string "2.2.4". The dialog appears only when the
        // server's Android version compares greater, which makes num -1.
        int num = compareVersion("2.2.4", appVersionResponse.getAndroid_version());
        if (num < 0) {
            showVersionDialog(appVersionResponse);
        }
    }

    /**
     * Returns -1, 0 or 1 by walking the dot-separated parts from left to right.
     */
    private int compareVersion(String v1, String v2) {
        String[] v1Arr = v1.split("\\.");
        String[] v2Arr = v2.split("\\.");
        int i = 0;

        // Parts are compared as strings to find the first difference, and only that part is parsed
        // as an integer. For example, "2.2.4" against "2.10.0" stops at index 1 and compares 2
        // with 10, giving -1. A non-numeric differing part makes Integer.valueOf throw
        // NumberFormatException.
        for (; i < v1Arr.length && i < v2Arr.length; ++i)
            if (!v1Arr[i].equals(v2Arr[i])) break;

        if (i < v1Arr.length && i < v2Arr.length)
            return Integer.signum(Integer.valueOf(v1Arr[i]).compareTo(Integer.valueOf(v2Arr[i])));
        else
            return Integer.signum(v1Arr.length - v2Arr.length);
    }

}
