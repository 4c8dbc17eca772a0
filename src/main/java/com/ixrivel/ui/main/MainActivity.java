/*
 * Hosts the main screen: a pager of five tabs, a bottom menu kept in step with the current page, a
 * right-side drawer, and the routes that open chat rooms or links from incoming intents.
 * tabHistory records visited pages so back presses step through them once the current tab's child
 * back stack is empty. The activity owns the RongIM connection-status listener, recorded in a
 * static so onDestroy clears only its own. It also drives contact sync: Google account choice, a
 * Calendar API token check, then a background upload.
 */
package com.ixrivel.ui.main;

import bolts.Task;

import android.Manifest;
import android.accounts.AccountManager;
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
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.calendar.Calendar;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.event.MainTabExploreEvent;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.GuideHelper;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.ContactSyncUtil;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.MarketUtil;
import com.ixrivel.model.event.UpdateActivityCountEvent;
import com.ixrivel.model.event.UpdateFriendRequestCountEvent;
import com.ixrivel.ui.main.features.business.event.BackEvent;
import com.ixrivel.ui.main.features.chat.chatroom.ChatRoomFragment;
import com.ixrivel.view.NonSwipeableViewPager;
import com.ixrivel.view.menu.BottomMenuBarLayout;

import io.reactivex.Observable;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

public class MainActivity extends BaseActivity implements MainContract.MainView{
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.layout_bottom_menu)
    BottomMenuBarLayout layout_bottom_menu;

    @BindView(R.id.vp_main)
    NonSwipeableViewPager vp_main;

    /**
     * Created in setupViewPager during onCreate; getCurrentFragment and every page lookup depend
     * on it, so none may run before that.
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * Visited page indexes, oldest first, each at most once, the last being the current page.
     * Example: switching to 0, then 3, then 0 leaves [3, 0]; a back press then shows page 3 and
     * leaves [3].
     */
    private ArrayList<Integer> tabHistory = new ArrayList<>();
    /**
     * Assigned only in authorizeGoogleAccount, and only when Google services are available;
     * pickGoogleAccount, fetchAccessToken and the request 1000 result all read it afterwards.
     */
    private GoogleAccountCredential credential;
    private MainContract.MainPresenter presenter;
    private RongIMClient.ConnectionStatusListener connectionStatusListener;
    /**
     * Shared by all MainActivity instances: the listener most recently handed to RongIM, so the
     * onDestroy of an older instance can tell whether its own is still the one set.
     */
    private static RongIMClient.ConnectionStatusListener activeStatusListener;

    /**
     * rong notification route
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents without data are ignored, and the activity's current intent stays as it was.
        if (intent != null && intent.getData() != null) {

            // Any other scheme is stored with setIntent so handleEvrarixIntent can read it from
            // getIntent().
            if (intent.getData().getScheme().equals("rong")) {
                // Unlike the route in onCreate, this launches at once rather than posting to
                // vp_main, and it passes the intent's own extras.
                ConversationLauncher.launch(this, intent, intent.getExtras());
            } else {
                // Any other custom intent has happened
                setIntent(intent);
                handleEvrarixIntent();
            }
        }
    }

    /**
     * Opens an evrarix link taken from the current intent, once; intents without data or with
     * another scheme are left in place.
     */
    private void handleEvrarixIntent(){
        final Intent intent = getIntent();

        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("evrarix")) {
            // Clearing the intent first means the link fires once even though onResume calls this
            // every time; the final local keeps the data for the delayed run.
            setIntent(null);
            // The Handler is created on the main thread, since this runs from onNewIntent or
            // onResume, and the link opens 800 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MarketUtil.openUri(MainActivity.this, intent.getData());
                }
            }, 800);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not open "evrarix" links itself; they open here on each resume. After
        // onNewIntent has consumed one, this call finds nothing.
        handleEvrarixIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_events);
        Log.e("test_the_time", "MainActivity");
        ButterKnife.bind(this);

        presenter = new MainPresenterImpl(this);
        // setup viewpager
        setupViewPager();

        // notification route
        if (getIntent().getData() != null && getIntent().getData().getScheme().equals("rong")) {
            // indexMessageTime is only logged here; ConversationLauncher receives the whole
            // intent.
            LogUtil.log("MainActivity indexMessageTime : " + getIntent().getLongExtra("indexMessageTime", 0));
            // the tabs are made at the pager's first layout; the room opens on the tab in sight then
            vp_main.post(new Runnable() {
                @Override
                public void run() {
                    ConversationLauncher.launch(MainActivity.this, getIntent(), new Bundle());
                }
            });
        } else {
            // A restart after a language change lands on page 4, the same page getCalendarFragment
            // returns; every other start opens page 0.
            if (getIntent().getBooleanExtra("changedLanguage", false)) {
                switchToPage(4);
            } else {
                // switch to chat tab
                switchToPage(0);
            }
        }

        // Connects only from DISCONNECTED; other states, including a connection in progress, are
        // left alone. An incorrect token triggers UserSession.refreshRongToken, while onError and
        // handleConnected do nothing.
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            // reconnect Rong IM
            RongIM.connect(UserSession.getRongToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    handleConnected(s);
                }

                @Override
                public void onTokenIncorrect() {
                    LogUtil.log("Rong_IM", "RongIM token incorrect");
                    UserSession.refreshRongToken();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }

                public void handleConnected(String userId){

                }
            });
        }

        // Only a kick-off by another client is acted on; the callback may arrive off the main
        // thread, so the dialog goes through runOnUiThread.
        connectionStatusListener = new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlertDialog(getString(R.string.rc_notice_tick), false, false);
                        }
                    });
                }
            }
        };
        // Recorded before registering so onDestroy can compare identities; a newer instance's
        // onCreate overwrites both the static and RongIM's listener.
        activeStatusListener = connectionStatusListener;
        RongIM.setConnectionStatusListener(connectionStatusListener);
    }

    @Override
    protected void onDestroy() {
        // A newer MainActivity may already have set its own listener; only this one's is removed.
        if (activeStatusListener == connectionStatusListener) {
            RongIM.setConnectionStatusListener(null);
            activeStatusListener = null;
        }
        super.onDestroy();
    }

    /**
     * The drawer is the one at the right edge; openDrawer and onBackPressed use the same gravity.
     */
    public void closeDrawer(){
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    public void openDrawer(){
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onLoginComplete() {

    }

    @Override
    public void onBackPressed() {
        // Back presses go in priority order: an open drawer closes; else a showing guide finishes;
        // else the current tab's child back stack pops; else the previous page in tabHistory
        // returns; else the home screen shows. super is never called, so this activity is not
        // finished.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawer();
        } else if (GuideHelper.getInstance().getCurrentGuide() != null) {
            try {
                // If finish throws, the guide fades out instead; either way the press goes no
                // further.
                GuideHelper.getInstance().getCurrentGuide().finish();
                return;
            } catch (Exception e) {
                GuideHelper.getInstance().getCurrentGuide().fadeOut();
            }
        } else {
            hideKeyboard();
            // fragment container
            FragmentManager fragmMain = getCurrentFragment().getChildFragmentManager();

            if (fragmMain.getBackStackEntryCount() > 0) {
                fragmMain.popBackStack();
            } else {
                if (tabHistory.size() > 1) {
                    // Steps back one entry: the second-last page becomes current and the last is
                    // dropped. The pager is set directly, not through switchToPage, so the history
                    // is not reordered.
                    int newPage = tabHistory.get(tabHistory.size() - 2);
                    tabHistory.remove(tabHistory.size() - 1);
                    vp_main.setCurrentItem(newPage);
                    selectBottomMenuItem(newPage);
                    // On page 0 with a chat room on top, this hides the bottom menu again after
                    // selectBottomMenuItem made it visible.
                    updateBottomMenuForChatRoom();
                } else {
                    // go to the home screen
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // A home launch from an activity context needs FLAG_ACTIVITY_NEW_TASK; this
                    // activity stays in its task underneath.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                }
            }
        }
    }

    private void setupViewPager(){
        // setup viewpager
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // A limit of 4 on each side keeps all five pages alive from any page, so switching tabs
        // does not recreate their fragments.
        vp_main.setOffscreenPageLimit(4);
        vp_main.setAdapter(pagerAdapter);
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0, 3 and 4 post events so their screens reload counts when shown; pages 1
                // and 2 post nothing. ViewPager calls this only when the page actually changes, so
                // re-selecting the current page posts nothing.
                switch(position) {
                    // load friend request count
                    case 0:
                        EventBus.getDefault().post(new UpdateFriendRequestCountEvent());
                        break;

                    // load explore tab unread count
                    case 3:
                        EventBus.getDefault().post(new MainTabExploreEvent());
                        break;

                    case 4:
                        // load activity list count
                        EventBus.getDefault().post(new UpdateActivityCountEvent());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * holdSlot takes precedence over visable: the menu turns INVISIBLE and keeps its space in the
     * layout; otherwise it is VISIBLE or GONE, and GONE gives the space up.
     */
    public void setBottomMenuVisible(boolean visable, boolean holdSlot){
        if (holdSlot){
            layout_bottom_menu.setVisibility(View.INVISIBLE);
        }
        else {
            layout_bottom_menu.setVisibility(visable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only ever hides the menu, and only when page 0 is current and its last child fragment is a
     * ChatRoomFragment.
     */
    public void updateBottomMenuForChatRoom(){
        // check if holding slot
        if (vp_main.getCurrentItem() == 0){
            List<Fragment> temp = getCurrentFragment().getChildFragmentManager().getFragments();
            if (temp != null && temp.size() > 0){
                Fragment f = temp.get(temp.size() - 1);
                if (f instanceof ChatRoomFragment){
                    setBottomMenuVisible(false, false);
                }
            }
        }
    }

    /**
     * Pager pages and menu tabs are numbered differently: page 0 selects tab 4, 1 selects 2, 2
     * selects 3, 3 selects 5, and 4 selects 1; any other index only makes the menu visible.
     */
    public void selectBottomMenuItem(int index){
        layout_bottom_menu.setVisibility(View.VISIBLE);
        switch (index){
            case 0:
                layout_bottom_menu.selectTab(4);
                break;
            case 1:
                layout_bottom_menu.selectTab(2);
                break;
            case 2:
                layout_bottom_menu.selectTab(3);
                break;
            case 3:
                layout_bottom_menu.selectTab(5);
                break;
            case 4:
                layout_bottom_menu.selectTab(1);
                break;
        }

    }

    /**
     * Re-selecting the current page resets it instead: a tab with a child back stack pops to its
     * root, and any other tab except page 0 refreshes its root. The history check lets the first
     * call from onCreate take the switch path although page 0 is already current.
     */
    public void switchToPage(int newPageIndex){
        if (vp_main.getCurrentItem() == newPageIndex && tabHistory.size() > 0){
            // only reset root fragment back stack for non-chat tabs
            if(getCurrentFragment() != null && getCurrentFragment().getChildFragmentManager().getBackStackEntryCount() > 0){
                FragmentNavigator.popToRoot(getCurrentFragment());
            }
            else if (newPageIndex != 0){
                FragmentNavigator.refreshRoot(this, getCurrentFragment());
            }
        }
        else{
            vp_main.setCurrentItem(newPageIndex);

            // add to history
            if (tabHistory.contains(newPageIndex)){
                int oldIndex = tabHistory.indexOf(newPageIndex);
                tabHistory.remove(oldIndex);
            }
            tabHistory.add(newPageIndex);

            selectBottomMenuItem(newPageIndex);

            // update bottom menu visability
            if (newPageIndex == 0 && pagerAdapter != null && pagerAdapter.getFragment(0) != null)
            {
                List<Fragment> temp = pagerAdapter.getFragment(0).getChildFragmentManager().getFragments();

                if (temp.get(temp.size() - 1) != null) {
                    BaseFragment f = (BaseFragment) temp.get(temp.size() - 1);
                    setBottomMenuVisible(f.isBottomMenuVisible(), f.isBottomMenuSlotHeld());
                }
            }
        }
    }

    /**
     * Reads pagerAdapter, so it must not be called before setupViewPager; callers such as
     * getChatRoomFragment still check the result for null.
     */
    public Fragment getCurrentFragment(){
        return pagerAdapter.getFragment(vp_main.getCurrentItem());
    }

    public void hideKeyboard(){
        // Any failure is printed and swallowed, so callers such as onBackPressed carry on.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(this);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // region pass permission request results to the fragments
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request 14 reaches every ChatRoomFragment child of the current
        // tab as onResultOk(1).
        if (requestCode == 14 && resultCode == RESULT_OK){
            Fragment currentTab = getCurrentFragment();
            List<Fragment> temp = currentTab.getChildFragmentManager().getFragments();
            for (Fragment f : temp){
                if (f instanceof ChatRoomFragment){
                    ((ChatRoomFragment) f).onResultOk(1);
                }
            }
        }

        // 1000 is the account chooser started by pickGoogleAccount; 1001 is the consent screen
        // started by fetchAccessToken.
        switch (requestCode) {
            case 1000:
                // A chosen account is stored in both the credential and UserSession, so later
                // pickGoogleAccount calls skip the chooser; a cancelled result or one without
                // extras still moves on to checkContactPermission.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    LogUtil.log("accountName : " + accountName);
                    if (accountName != null) {
                        credential.setSelectedAccountName(accountName);
                        UserSession.setGoogleAccountName(accountName);
                        fetchAccessToken();
                        checkContactPermission();
                    }
                }
                else {
                    checkContactPermission();
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    // Only an OK result retries; a refused consent screen leaves contact sync
                    // stopped.
                    retryAuthorization();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher finish the WithCheck calls once the user answers the
        // system permission prompt.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    // endregion

    public void showBottomMenu(){
        layout_bottom_menu.setVisibility(View.VISIBLE);
    }


    // region request contact permission
    public void retryAuthorization(){
        MainActivityPermissionsDispatcher.retryAuthorizationWithCheck(this);
    }

    public void reauthorize(){
        authorizeGoogleAccount();
    }

    /**
     * Syncs contacts in the background.
     */
    public void syncContacts(){
        // The syncing flag is set only before the first sync; pickGoogleAccount clears it before
        // showing the chooser.
        if (!UserSession.hasSyncedContacts()){
            presenter.setSyncing(true);
        }
        Task.callInBackground(new Callable() {
            public Void runSync(){
                // skip when a sync is already running
                synchronized (ContactSyncUtil.class) {
                    if (ContactSyncUtil.isSyncing) return null;
                    ContactSyncUtil.isSyncing = true;
                }
                try {
                    // Phone contacts load first, then account contacts, then the upload runs.
                    ContactSyncUtil.loadPhoneContacts(MainActivity.this);

                    ContactSyncUtil.loadAccountContacts(MainActivity.this, true);

                    ContactSyncUtil.uploadContacts(MainActivity.this);
                } finally {
                    ContactSyncUtil.isSyncing = false;
                }
                return null;
            }

            // Task.callInBackground runs call on a background executor; the returned Task is not
            // kept, so nothing waits on the result.
            @Override
            public Object call() throws Exception {
                return runSync();
            }
        });
    }

    public void checkContactPermission(){
        // Nothing happens unless UserSession reports a sync is due; the dispatcher call asks for
        // the permission when it is missing.
        if (UserSession.shouldSyncContacts()) {
            MainActivityPermissionsDispatcher.checkContactPermissionWithCheck(this);
        }
    }

    public void showAddFriendsDialog()
    {
        // The read-contacts flag is cleared when the dialog is built, whichever button the user
        // later picks.
        UserSession.setReadContactsFlag(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.add_friends_from_contact_msg))
                .setPositiveButton(getString(R.string.dialog_sync_calendar_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        presenter.addFriendsFromContacts();
                    }
                })
                .setNegativeButton(getString(R.string.dialog_sync_calendar_do_not_allow), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        Dialog dlg = builder.create();
        dlg.show();

        // Styling runs after show, once the dialog's views exist.
        DialogUtil.styleDialog(dlg);
    }
    // endregion

    // region reload page change events
    public void checkReadContactsPermission(){
        // Without READ_CONTACTS the flag is cleared and no sync is attempted; with it, sync still
        // depends on shouldSyncContacts.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_CONTACTS)) {
            checkContactPermission();
        }
        else{
            UserSession.setReadContactsFlag(false);
        }
    }

    /**
     * Chain: build the credential, pick an account if none is selected, check the token in
     * fetchAccessToken, then syncContacts. Without Google services, contacts sync directly with no
     * account step.
     */
    private void authorizeGoogleAccount(){
        if (GoogleServiceUtil.isAvailable()) {
            // A new credential is built on every call, with exponential back-off for its token
            // requests.
            credential = GoogleAccountCredential.usingOAuth2(BaseApplication.getInstance(),
                    Arrays.asList(AppConstants.SCOPES)).setBackOff(
                    new ExponentialBackOff());

            if (credential.getSelectedAccountName() == null)
            {
                pickGoogleAccount();
            }
            else{
                fetchAccessToken();
            }
        }
        else{
            syncContacts();
        }
    }

    /**
     * Needs credential, which authorizeGoogleAccount sets. A saved account name skips the chooser;
     * otherwise its result returns to onActivityResult under request code 1000.
     */
    public void pickGoogleAccount() {
        String accountName = UserSession.getGoogleAccountName();
        if (!TextUtils.isEmpty(accountName)){
            credential.setSelectedAccountName(accountName);
            fetchAccessToken();
        }
        else{
            presenter.setSyncing(false);
            startActivityForResult(credential.newChooseAccountIntent(), 1000);
        }
    }

    public void fetchAccessToken(){
        // The empty string only starts the chain, and the Calendar call runs on an io thread.
        // Listing one upcoming event from the primary calendar tests the token: success syncs
        // contacts, and a recoverable auth error opens its consent screen under 1001, whose OK
        // result retries.
        Observable.just("").map(new Function<String, String>() {
            @Override
            public String apply(String mail) throws Exception {
                HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
                JsonFactory jsonFactory = GsonFactory.getDefaultInstance();

                Calendar mService =
                        new Calendar.Builder(httpTransport, jsonFactory, credential)
                                .setApplicationName(getString(R.string.evrarix_app_name)).build();
                try {
                    mService.events()
                            .list("primary")
                            .setMaxResults(1)
                            .setTimeMin(new DateTime(System.currentTimeMillis()))
                            .setOrderBy("startTime")
                            .setSingleEvents(true)
                            .execute();
                    syncContacts();
                } catch (Exception e) {
                    // Errors other than UserRecoverableAuthIOException are only logged, so
                    // contacts do not sync for them.
                    LogUtil.log("OAuth2 exception : " + e.getMessage());
                    if (e instanceof UserRecoverableAuthIOException) {
                        UserRecoverableAuthIOException exception = (UserRecoverableAuthIOException) e;
                        Intent authIntent = exception.getIntent();
                        startActivityForResult(authIntent, 1001);
                    }
                }
                // The value passes through unchanged and the subscriber ignores it; exceptions are
                // caught inside, so the stream does not fail from them.
                return mail;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String mail) throws Exception {

            }
        });
    }

    // endregion

    public void refreshChatRoom(){
        if (getChatRoomFragment() != null){
            getChatRoomFragment().refresh();
        }
    }

    /**
     * True only when the current tab has a chat room child and that room reports itself active.
     */
    public boolean hasActiveChatRoom(){
        return (getChatRoomFragment() != null &&
                getChatRoomFragment().isChatActive());
    }

    /**
     * Runs on the main thread; any BackEvent moves to page 0, and resets page 0 if it is already
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent event) {
        switchToPage(0);
    }

    public void updateChatBadge(int unread){
        layout_bottom_menu.setChatBadge(unread);
    }

    public void updateActivityBadge(int unread){
        layout_bottom_menu.setActivityBadge(unread);
    }

    public void setMoreBadgeCircle(boolean more){
        layout_bottom_menu.setMoreBadgeCircle(more);
    }

    /**
     * The same lookup serves refreshChatRoom and hasActiveChatRoom, which each call it per check.
     */
    public ChatRoomFragment getChatRoomFragment(){
        // Returns the first chat room among the current tab's children (rooms open on the tab in
        // sight), or null if that tab has not been created.
        if (getCurrentFragment() != null) {
            List<Fragment> tempFrags = getCurrentFragment().getChildFragmentManager().getFragments();
            for (Fragment f : tempFrags) {
                if (f instanceof ChatRoomFragment) {
                    return (ChatRoomFragment) f;
                }
            }
        }
        return null;
    }

    public View getCurrentFragmentView(){
        // Returns the view of the top child fragment of the current tab, or null when the tab has
        // no children; the current tab fragment must already exist.
        List<Fragment> temp = getCurrentFragment().getChildFragmentManager().getFragments();
        if (temp != null && temp.size() > 0) {
            Fragment f = temp.get(temp.size() - 1);
            return f.getView();
        }
        return null;
    }

    // the hooks of BaseActivity that the tabs' screens call on their host

    @Override
    public void selectTab(int index) {
        // Goes through switchToPage, so history and the menu update, and re-selecting the current
        // tab resets it.
        switchToPage(index);
    }

    @Override
    public Fragment getCalendarFragment() {
        // Returns page 4's fragment, the page a language-change restart also lands on.
        return pagerAdapter.getFragment(4);
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        // Never holds the slot, so false means GONE.
        setBottomMenuVisible(visible, false);
    }

    @Override
    public void refreshBars(boolean visible, boolean holdSlot) {
        setBottomMenuVisible(visible, holdSlot);
    }

    @Override
    public void showMenuBadge(boolean show) {
        setMoreBadgeCircle(show);
    }

    @Override
    public void setUnreadCount(int unread) {
        updateChatBadge(unread);
    }

    @Override
    public void refresh() {
        refreshChatRoom();
    }

    @Override
    public void startCalendarSync() {
        // Restarts the whole chain in authorizeGoogleAccount, which ends in syncContacts; the
        // Calendar API serves only as the token check in fetchAccessToken.
        reauthorize();
    }
}
