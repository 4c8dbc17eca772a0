/*
 * Runs the app's main screen: a view pager of tab fragments with a bottom menu, a right-side
 * drawer and a blurred background layer. onCreate binds views, builds the pager and picks the
 * first tab from the launch intent. It also connects the RongIM client when it is disconnected and
 * registers a listener for being kicked offline. tabHistory records visited tabs, so back
 * navigation walks through them once a tab's own child back stack is empty. Google calendar sync
 * is a chain: setupGoogleCredential finds or asks for an account, fetchOAuthToken probes the
 * Calendar API, and runBackgroundSync runs the CalendarUtils steps, with onActivityResult resuming
 * the chain after the account picker or an authorization screen.
 */
package com.evrarix.ui.main;

import a.h;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.calendar.Calendar;
import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseActivity;
import com.evrarix.base.BaseFragment;
import com.evrarix.event.TabExploreEvent;
import com.evrarix.helper.CallbackManager;
import com.evrarix.helper.Constants;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.CalendarUtils;
import com.evrarix.helper.util.ConversationUtil;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.GoogleMapAvailability;
import com.evrarix.helper.util.IntentUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.event.TabChatEvent;
import com.evrarix.model.event.TabSettingsEvent;
import com.evrarix.ui.main.features.chat.chatroom.ChatRoomFragment;
import com.evrarix.ui.sign_in.SignInActivity;
import com.evrarix.view.CustomViewPager2;
import com.evrarix.view.menu.BottomMenuBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionUtils;

public class MainActivity extends BaseActivity implements MainContract.TransactionView
{
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.layout_bottom_menu)
    BottomMenuBarLayout layout_bottom_menu;
    @BindView(R.id.vp_main)
    CustomViewPager2 vp_main;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;
    @BindView(R.id.iv_yue_bg)
    ImageView iv_yue_bg;

    /**
     * Built in setupViews. getFragment(index) is how every method here reaches a tab's fragment
     * and its child fragment manager.
     */
    private MainPagerAdapter pagerAdapter;

    /**
     * Tabs in the order they were visited, most recent last, each index at most once. Example:
     * visiting 0, 3, 1, 3 leaves [0, 1, 3]. Pressing back then shows tab 1 and leaves [0, 1].
     */
    private ArrayList<Integer> tabHistory = new ArrayList<>();

    private MainContract.TransactionPresenter presenter;
    private RongIMClient.ConnectionStatusListener connectionStatusListener;
    /**
     * Static, so it outlives a single activity instance. onDestroy compares it with this
     * instance's listener before unregistering.
     */
    private static RongIMClient.ConnectionStatusListener activeStatusListener;
    /**
     * Set only in setupGoogleCredential, and only when GoogleMapAvailability.isAvailable() is
     * true. chooseAccount, fetchOAuthToken and the 1000 result all read it.
     */
    private GoogleAccountCredential credential;

    @Override
    protected void onNewIntent(Intent intent)
    {
        Log.d("handleUrlIntent", "Main onNewIntent");

        super.onNewIntent(intent);
        Logger.log("onNewIntent");

        // Links with the "rong" scheme go straight to a conversation, using the intent's extras.
        // Any other link replaces the stored intent first, because handleIntent reads getIntent()
        // rather than taking a parameter.
        if (intent != null && intent.getData() != null)
        {
            if (intent.getData().getScheme().equals("rong"))
            {
                ConversationUtil.openConversation(this, intent, intent.getExtras());
            }
            else
            {
                setIntent(intent);
                handleIntent();
            }
        }
    }

    private void handleIntent()
    {
        final Intent intent = getIntent();
        Log.d("handleUrlIntent", "Main handleIntent getIntent()=" + intent);

        // Both onNewIntent and onResume call this. After the first call clears the intent,
        // getIntent() returns null and the null check stops a second handling.
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("evrarix"))
        {
            // The deep link is consumed once and opened after a short delay
            setIntent(null);
            // The local final intent still holds the URI after setIntent(null), so the runnable
            // can use it 800 ms later.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    IntentUtil.handleUri(MainActivity.this, intent.getData());
                }
            }, 800);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.d("handleUrlIntent", "Main onResume");
        // Handles a deep link that came with the launching intent, and also one set by onNewIntent
        // just before resuming.
        handleIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d("handleUrlIntent", "Main onCreate");
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Two presenter calls are used in this class: startSync, from runBackgroundSync and
        // chooseAccount, and addFriendsFromContacts, from the contacts dialog.
        presenter = new AlbumSelectionListener(this);

        // Must run before switchTab below, which reads vp_main's current item and pagerAdapter.
        setupViews();

        // Picks the starting screen: a "rong" link opens its conversation, a language change
        // returns to tab 4, and anything else starts on tab 0. In the "rong" branch switchTab is
        // never called, so tabHistory stays empty and back goes straight to the home screen.
        if (getIntent().getData() != null && getIntent().getData().getScheme().equals("rong"))
        {

            Logger.log("MainActivity indexMessageTime : " + getIntent().getLongExtra("indexMessageTime", 0));

            // Unlike onNewIntent, this path passes an empty Bundle instead of the intent's extras.
            ConversationUtil.openConversation(this, getIntent(), new Bundle());
        }
        else if (getIntent().getBooleanExtra("changedLanguage", false))
        {
            switchTab(4);
        }
        else
        {
            switchTab(0);
        }

        // Connects only in the DISCONNECTED state; any other state is left alone. An incorrect
        // token logs the user out and opens sign-in. Success and other errors are ignored.
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)
        {
            RongIM.connect(SessionManager.getRongToken(), new RongIMClient.ConnectCallback()
            {
                @Override
                public void onSuccess(String userId)
                {
                }

                @Override
                public void onTokenIncorrect()
                {
                    Logger.log("Rong_IM", "RongIM token incorrect");
                    SessionManager.logout();
                    startActivity(buildIntent(SignInActivity.class, false));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode)
                {
                }
            });
        }

        connectionStatusListener = new RongIMClient.ConnectionStatusListener()
        {
            @Override
            public void onChanged(ConnectionStatus connectionStatus)
            {
                // Only KICKED_OFFLINE_BY_OTHER_CLIENT is acted on. The message is posted with
                // runOnUiThread so showMessage runs on the UI thread, whatever thread RongIM calls
                // back on.
                if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
                {
                    MainActivity.this.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            showMessage(getString(R.string.rc_notice_tick));
                        }
                    });
                }
            }
        };
        // Recorded before registering, so onDestroy can tell whether this instance's listener is
        // still the one RongIM holds.
        activeStatusListener = connectionStatusListener;
        RongIM.setConnectionStatusListener(connectionStatusListener);
    }

    @Override
    protected void onDestroy()
    {
        // A newer MainActivity may already have set its own listener; only this one's is removed.
        if (activeStatusListener == connectionStatusListener)
        {
            RongIM.setConnectionStatusListener(null);
            activeStatusListener = null;
        }
        super.onDestroy();
    }

    public void closeDrawer()
    {
        // 5 is Gravity.RIGHT, the same edge openDrawer and onBackPressed use, so all three act on
        // the right-side drawer.
        drawerLayout.closeDrawer(5);
    }

    /**
     * ドロワーを開く.
     *
     */
    public void openDrawer()
    {
        drawerLayout.openDrawer(5);
    }

    @Override
    public void onBackPressed()
    {
        // Back is resolved in order. First, an open drawer is closed. Next, a registered back
        // callback handles it. Then the current tab's child back stack is popped. After that,
        // tabHistory steps back. With one or no history entries, the home screen is launched and
        // this activity stays alive in the background.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(5))
        {
            closeDrawer();
            return;
        }

        if (CallbackManager.getInstance().getBackCallback() != null)
        {
            try
            {
                CallbackManager.getInstance().getBackCallback().onBack();
            }
            catch (Exception e)
            {
                // If onBack throws, the same callback's onBackFailed runs, and the exception
                // itself is dropped.
                CallbackManager.getInstance().getBackCallback().onBackFailed();
            }
        }
        else
        {
            hideKeyboard();
            FragmentManager fm = getCurrentFragment().getChildFragmentManager();
            if (fm.getBackStackEntryCount() > 0)
            {
                fm.popBackStack();
            }
            else
            {
                if (tabHistory.size() > 1)
                {
                    // Example: with tabHistory [0, 3, 1], position 1 holds tab 3. The last entry
                    // (tab 1) is removed and the pager moves to tab 3.
                    int currentIndex = tabHistory.size() - 2;
                    final int selectedTab = tabHistory.get(currentIndex);
                    tabHistory.remove(tabHistory.size() - 1);
                    vp_main.setCurrentItem(selectedTab);
                    selectBottomMenu(selectedTab);
                    // selectBottomMenu just made the menu visible, so this hides it again when tab
                    // 0 is showing a chat room.
                    updateMenuBarForChat();
                }
                else
                {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                }
            }
        }
    }

    private void setupViews()
    {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        // ViewPager keeps up to this many pages on each side of the current one, so switching tabs
        // does not tear down their fragments or child back stacks.
        vp_main.setOffscreenPageLimit(5);
        vp_main.setAdapter(pagerAdapter);

        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                Logger.log("MainActivity : " + i);
                // Only pages 0, 3 and 4 create an event (chat, explore and settings). Pages 1 and
                // 2 only produce the log line.
                switch (i)
                {
                    case 3:
                        EventBus.getDefault().d(new TabExploreEvent());
                        break;
                    case 0:
                        EventBus.getDefault().d(new TabChatEvent());
                        break;
                    case 4:
                        EventBus.getDefault().d(new TabSettingsEvent());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {
            }
        });


        iv_yue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Exceptions from building or showing the dialog are printed and ignored, so a
                // failed dialog leaves the screen as it was.
                try
                {
                    DialogUtils.showYueDialog(MainActivity.this);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * hideBottomMenu takes priority and makes the menu INVISIBLE, which keeps its space in the
     * layout. Otherwise showBottomMenu picks VISIBLE or GONE, and GONE frees the space. switchTab
     * passes a fragment's isBlur() as the second argument, matching the log label.
     */
    public void updateMenuBarVisibility(boolean showBottomMenu, boolean hideBottomMenu)
    {
        Log.d("Tim", "updateMenuBarVisibility called , show : " + showBottomMenu + " , isBlur : " + hideBottomMenu);
        if (hideBottomMenu)
        {
            layout_bottom_menu.setVisibility(View.INVISIBLE);
        }
        else
        {
            layout_bottom_menu.setVisibility(showBottomMenu ? View.VISIBLE : View.GONE);
        }
    }

    public void updateMenuBarForChat()
    {
        // Only the chat tab (page 0) is checked. When the last child fragment there is a
        // ChatRoomFragment, the menu becomes GONE; otherwise its visibility is left unchanged.
        if (vp_main.getCurrentItem() == 0)
        {
            Fragment currentFragment = getCurrentFragment();
            FragmentManager fm = currentFragment.getChildFragmentManager();

            List<Fragment> list = fm.getFragments();
            if (list != null && list.size() > 0)
            {
                Fragment backStackedFragment = list.get(list.size() - 1);
                if (backStackedFragment instanceof ChatRoomFragment)
                {
                    updateMenuBarVisibility(false, false);
                }
            }
        }
    }

    public void selectBottomMenu(int index)
    {
        // The menu is made visible first for every index, including ones the switch ignores.
        layout_bottom_menu.setVisibility(View.VISIBLE);

        // Page indices and menu positions differ: page 0 maps to menu 4, 1 to 2, 2 to 3, 3 to 5
        // and 4 to 1. Any other index leaves the menu selection unchanged.
        switch (index)
        {
            case 0:
                layout_bottom_menu.selectMenu(4);
                break;
            case 1:
                layout_bottom_menu.selectMenu(2);
                break;
            case 2:
                layout_bottom_menu.selectMenu(3);
                break;
            case 3:
                layout_bottom_menu.selectMenu(5);
                break;
            case 4:
                layout_bottom_menu.selectMenu(1);
                break;
            default:
                break;
        }
    }

    public void switchTab(int index)
    {
        // Re-tapping the tab already shown pops its child stack to the root if it has one.
        // Otherwise it scrolls to the top, except on tab 0, which does neither. The size check
        // sends onCreate's first switchTab(0) to the else branch even though the pager already
        // shows page 0, so that tab still gets recorded and selected.
        if (vp_main.getCurrentItem() == index && tabHistory.size() > 0)
        {
            if (getCurrentFragment() != null && getCurrentFragment().getChildFragmentManager().getBackStackEntryCount() > 0)
            {
                FragmentNavigator.popToRoot(getCurrentFragment());
            }
            else
            {
                if (index != 0)
                {
                    FragmentNavigator.scrollToTop(this, getCurrentFragment());
                }
            }
        }
        else
        {
            vp_main.setCurrentItem(index);

            // indexOf followed by remove(int) deletes the entry by its position. Passing the tab
            // number itself to remove would treat it as a position and delete the wrong entry.
            if (tabHistory.contains(index))
            {
                int indexOfItem = tabHistory.indexOf(index);
                tabHistory.remove(indexOfItem);
            }
            tabHistory.add(index);

            selectBottomMenu(index);

            // Entering the chat tab lets its last child fragment decide the menu, through
            // shouldShowBottomMenu and isBlur. That child must be a BaseFragment for the cast.
            if (index == 0 && pagerAdapter != null &&
                pagerAdapter.getFragment(0) != null)
            {
                List<Fragment> fragments = pagerAdapter.getFragment(0)
                                                       .getChildFragmentManager().getFragments();
                BaseFragment backStackedFragment =
                    fragments.get(fragments.size() - 1) != null
                    ? (BaseFragment) fragments.get(fragments.size() - 1)
                    : null;
                if (backStackedFragment != null)
                {
                    updateMenuBarVisibility(backStackedFragment.shouldShowBottomMenu(), backStackedFragment.isBlur());
                }
            }
        }
    }

    public Fragment getCurrentFragment()
    {
        // Resolved from the pager's current item each call. onBackPressed, updateMenuBarForChat
        // and getCurrentFragmentView use its child fragment manager directly.
        return pagerAdapter.getFragment(vp_main.getCurrentItem());
    }

    public void hideKeyboard()
    {
        try
        {
            InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = this.getCurrentFocus();
            // With nothing focused, a new View stands in so a window token can still be requested.
            // Any exception is printed and ignored.
            if (view == null) view = new View(this);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 14 with RESULT_OK switches every ChatRoomFragment among the current tab's child
        // fragments to its tab 1.
        if (requestCode == 14 && resultCode == android.app.Activity.RESULT_OK)
        {
            List<Fragment> fragments =
                getCurrentFragment().getChildFragmentManager().getFragments();

            for (Fragment backStackedFragment : fragments)
            {
                if (backStackedFragment instanceof ChatRoomFragment)
                {
                    ((ChatRoomFragment) backStackedFragment).selectTab(1);
                }
            }
        }

        // 1000 is the account picker started by chooseAccount. 1001 is the authorization screen
        // started by fetchOAuthToken.
        switch (requestCode)
        {
            case 1000:
                {
                    if (resultCode == RESULT_OK &&
                        data != null && data.getExtras() != null)
                    {
                        // "authAccount" is the standard account-manager key for the chosen name.
                        // Saving it lets a later chooseAccount reuse the name without showing the
                        // picker.
                        String accountName = data.getStringExtra("authAccount");
                        Logger.log("accountName : " + accountName);
                        if (accountName != null)
                        {
                            credential.setSelectedAccountName(accountName);
                            SessionManager.setAccountName(accountName);
                            fetchOAuthToken();

                            requestContactsIfEnabled();
                        }
                    }
                    else
                    {
                        // A cancelled or empty result turns calendar sync off, but contact sync is
                        // still requested. An OK result with no account name does neither.
                        SessionManager.setCalendarSyncEnabled(false);
                        requestContactsIfEnabled();
                    }
                    break;
                }
            case 1001:
                {
                    if (resultCode == RESULT_OK)
                    {
                        // Once authorization is granted, the calendar permission is requested
                        // next. A refused authorization turns calendar sync off.
                        requestPermissions();
                    }
                    else
                    {
                        SessionManager.setCalendarSyncEnabled(false);
                    }
                    break;
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to MediaPicker, which also starts the calendar and contacts requests used
        // here.
        MediaPicker.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void hideBlurBackground()
    {
        // Unlike hideBackgroundImage, this also brings the bottom menu back.
        iv_background.setVisibility(View.GONE);
        layout_bottom_menu.setVisibility(View.VISIBLE);
    }

    public void showBlurBackground()
    {
        Blurry.with(this).a(rl_root).a(iv_background);
        iv_background.setVisibility(View.VISIBLE);
    }

    public void hideBackgroundImage()
    {
        iv_background.setVisibility(View.GONE);
    }

    public void requestPermissions()
    {
        MediaPicker.requestCalendarWithPermissionCheck(this);
    }

    /**
     * Entry point of the calendar sync chain. The rest continues through callbacks and
     * onActivityResult.
     */
    public void initCredentialAndSync()
    {
        setupGoogleCredential();
    }

    public void runBackgroundSync()
    {
        // startSync(true) runs only before the first completed sync. The CalendarUtils run below
        // is queued either way.
        if (!SessionManager.hasSynced())
        {
            presenter.startSync(true);
        }

        h.a(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                // The flag keeps a second sync from starting while one is running
                synchronized (CalendarUtils.class)
                {
                    // The test and the set happen in one synchronized block, so two callers cannot
                    // both read false before either writes true.
                    if (CalendarUtils.isSyncing)
                    {
                        return null;
                    }
                    CalendarUtils.isSyncing = true;
                }
                // The order is calendars, then events, then local changes uploaded. The finally
                // block resets the flag even when a step throws; without it every later sync would
                // return early.
                try
                {
                    CalendarUtils.syncCalendars(MainActivity.this);
                    CalendarUtils.syncEvents(MainActivity.this, true);
                    CalendarUtils.uploadChanges(MainActivity.this);
                }
                finally
                {
                    synchronized (CalendarUtils.class)
                    {
                        CalendarUtils.isSyncing = false;
                    }
                }
                return null;
            }
        });
    }

    public void requestContactsIfEnabled()
    {
        // Contacts are requested only when the user has enabled contact sync.
        if (SessionManager.isContactSyncEnabled())
        {
            MediaPicker.requestContactsWithPermissionCheck(this);
        }
    }

    public void showAddFriendsDialog()
    {

        // The flag is switched off before the dialog appears, so it is off whichever button is
        // pressed. Only the positive button adds friends.
        SessionManager.setContactSyncEnabled(false);

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage(getString(R.string.add_friends_from_contact_msg));

        alert.setPositiveButton(getString(R.string.dialog_sync_calendar_ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                presenter.addFriendsFromContacts();
            }
        });

        alert.setNegativeButton(getString(R.string.dialog_sync_calendar_do_not_allow), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.dismiss();
            }
        });

        Dialog dialog = alert.create();
        dialog.show();
        DialogUtils.styleDialog(dialog);
    }

    public void checkContactsPermission()
    {
        if (PermissionUtils.a(this, new String[]{Manifest.permission.READ_CONTACTS}))
        {
            requestContactsIfEnabled();
        }
        else
        {
            SessionManager.setContactSyncEnabled(false);
        }
    }

    private void setupGoogleCredential()
    {

        // Without availability, no credential is created and runBackgroundSync runs straight away,
        // so credential stays null on this path.
        if (GoogleMapAvailability.isAvailable())
        {

            // Initialize credentials.
            credential = GoogleAccountCredential.usingOAuth2(
                AppContext.getContext(), Arrays.asList(Constants.SCOPES))
                                .setBackOff(new ExponentialBackOff());

            // When credential.a() returns null, chooseAccount settles the account; otherwise the
            // token check runs directly.
            if (credential.a() == null)
            {
                chooseAccount();
            }
            else
            {
                fetchOAuthToken();
            }
        }
        else
        {
            runBackgroundSync();
        }
    }

    public void chooseAccount()
    {
        // A saved account name skips the picker. Otherwise startSync(false) runs and the picker
        // result comes back to onActivityResult as 1000.
        String accountName = SessionManager.getAccountName();
        if (!TextUtils.isEmpty(accountName))
        {
            credential.setSelectedAccountName(accountName);
            fetchOAuthToken();
        }
        else
        {
            presenter.startSync(false);
            startActivityForResult(
                credential.b(),
                1000);
        }
    }

    public void fetchOAuthToken()
    {
        // The empty string is only a carrier: apply returns it unchanged and the final Consumer
        // ignores it, so all the work is the Calendar request inside apply.
        io.reactivex.c_2.a("").c(new Function<String, String>()
        {
            @Override
            public String apply(String s) throws Exception
            {
                HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
                com.google.a.a.d.a.a_2 jsonFactory = com.google.a.a.d.a.a_2.a();
                Calendar mService = new Calendar.Builder(
                    httpTransport, jsonFactory, credential)
                    .k(getString(R.string.evrarix_app_name))
                    .a();

                try
                {
                    // If this one-item request on the "primary" calendar completes without
                    // throwing, the credential works and runBackgroundSync follows.
                    mService.h().a("primary")
                                .a(1)
                                .a(new DateTime(System.currentTimeMillis()))
                                .a("startTime")
                                .a(true)
                                .e();

                    runBackgroundSync();
                }
                catch (final Exception e)
                {
                    Logger.log("OAuth2 exception : " + e.getMessage());
                    // A recoverable auth error starts the exception's intent as request 1001,
                    // which resumes the chain in onActivityResult. Any other exception is only
                    // logged and ends this attempt.
                    if (e instanceof UserRecoverableAuthIOException)
                    {
                        startActivityForResult(((UserRecoverableAuthIOException) e).d(), 1001);
                    }
                }

                return s;
            }
        }).b(Schedulers.c())
          .a(AndroidSchedulers.mainThread())
          .a(new Consumer<String>()
          {
              @Override
              public void accept(String s) throws Exception
              {
              }
          });
    }

    public void refreshChatFragment()
    {
        // Tab 0 is searched twice, once for the check and again for the call.
        if (getChatRoomFragment() != null)
        {
            getChatRoomFragment().refreshMessageList();
        }
    }

    public boolean isChatRoomActive()
    {
        // True only when tab 0 holds a ChatRoomFragment that reports isJoinedGroup.
        return getChatRoomFragment() != null && getChatRoomFragment().isJoinedGroup();
    }

    public void updateChatBadge(int count)
    {
        layout_bottom_menu.setChatBadge(count);
    }

    public void updateActivityBadge(int count)
    {
        layout_bottom_menu.setActivityBadge(count);
    }

    public void updateMoreBadge(boolean show)
    {
        layout_bottom_menu.setMoreBadgeCircle(show);
    }

    public ChatRoomFragment getChatRoomFragment()
    {
        // Scans tab 0's child fragments in list order and returns the first ChatRoomFragment.
        // Returns null when tab 0 has no fragment or no chat room.
        if (pagerAdapter.getFragment(0) != null)
        {
            List<Fragment> fragments = pagerAdapter.getFragment(0)
                                                   .getChildFragmentManager().getFragments();

            for (Fragment backStackedFragment : fragments)
            {
                if (backStackedFragment instanceof ChatRoomFragment)
                {
                    ChatRoomFragment chatRoomFragment = (ChatRoomFragment) backStackedFragment;
                    return chatRoomFragment;
                }
            }
        }
        return null;
    }

    public View getCurrentFragmentView()
    {
        Fragment currentFragment = getCurrentFragment();
        FragmentManager fm = currentFragment.getChildFragmentManager();

        // Returns the view of the current tab's last child fragment. Returns null when the list is
        // null or empty, or when that fragment has no view.
        List<Fragment> list = fm.getFragments();
        if (list != null && list.size() > 0)
        {
            Fragment backStackedFragment = list.get(list.size() - 1);
            return backStackedFragment.getView();
        }
        return null;
    }
}
