/*
 * Turns calendar sync on or off from a single toggle image. While Play Services is available, it
 * first picks or reuses a Google account and checks Calendar authorization before the toggle
 * flips. A click goes through chooseAccount and startSync to get an account. syncCalendar then
 * sends a one-event Calendar request on an IO thread as an authorization probe, and a successful
 * probe or a granted consent screen ends in toggleSync. toggleSync flips the toggle and the
 * persisted flag, and updateSyncState then either starts syncing or removes synced events. The
 * credential field is shared by these steps and must be set before startSync or syncCalendar runs.
 */
package com.ixrivel.ui.main.features.more.sync_calendar;

import bolts.Task;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.ExponentialBackOff;
import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.event.SyncCalendarOffEvent;
import com.ixrivel.model.event.SyncCalendarOnEvent;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SyncCalendarFragment extends BaseFragment implements SyncCalendarContract.View {

    /**
     * Request codes that let onActivityResult tell the account picker's result apart from the
     * Calendar consent screen's result.
     */
    private static final int REQUEST_GET_ACCOUNTS = 1000;
    private static final int REQUEST_AUTHORIZATION = 1001;

    /**
     * Created in onCreateView; this fragment only stores it and never calls it.
     */
    SyncCalendarContract.Presenter presenter;
    /**
     * Replaced by chooseAccount on every click while Play Services is available, and built in
     * onActivityResult if still null; startSync and syncCalendar read it without a null check.
     */
    GoogleAccountCredential credential;
    /**
     * Handle to the most recent authorization probe started by syncCalendar.
     */
    Disposable syncProbe;

    Unbinder unbinder;
    @BindView(R.id.iv_sync_calendar)
    ImageView iv_sync_calendar;


    public static Fragment newInstance() {
        return new SyncCalendarFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_sync_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new SyncCalendarPresenter(this);
        // The toggle's selected state mirrors the persisted sync flag, so a recreated view shows
        // the last saved choice.
        iv_sync_calendar.setSelected(UserSession.isCalendarSyncEnabled());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_GET_ACCOUNTS:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the account name in the result extras; a cancelled result
                    // or one without extras leaves sync unchanged.
                    if (data != null && data.getExtras() != null) {
                        String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                        if (accountName != null) {
                            // A fragment instance that receives this result without having run
                            // chooseAccount has no credential, so one is built with the same
                            // scopes and back-off that chooseAccount uses.
                            if (credential == null)
                                credential = GoogleAccountCredential.usingOAuth2(BaseApplication.getInstance(), Arrays.asList(AppConstants.CALENDAR_SCOPES)).setBackOff(new ExponentialBackOff());
                            credential.setSelectedAccountName(accountName);
                            // Saving the name lets startSync skip the picker on later clicks,
                            // until onViewClicked clears it again.
                            UserSession.setCalendarAccountName(accountName);
                            syncCalendar();
                        }
                    }
                }
                break;
            case REQUEST_AUTHORIZATION:
                if (resultCode == Activity.RESULT_OK) {
                    // Consent was granted, so the toggle flips right away without running the
                    // probe a second time.
                    SyncCalendarFragmentPermissionsDispatcher.toggleSyncWithPermissionCheck(this);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A probe still running ends with the screen: its result and errors are no longer delivered.
        if (syncProbe != null) syncProbe.dispose();
        unbinder.unbind();
    }

    /**
     * The binding class wires this to clicks on iv_sync_calendar.
     */
    @OnClick
    public void onViewClicked() {

        // Unselected means sync is off, so turning it on discards the old credential and saved
        // account and forces the picker. For example: sync is off, the user clicks, the name is
        // cleared, chooseAccount runs, startSync finds an empty name, and the picker opens.
        if (!iv_sync_calendar.isSelected()) {
            credential = null;
            UserSession.clearCalendarAccountName();
        }
        // Without Play Services there is no account choice and no Calendar probe; the toggle flips
        // directly behind the permission check.
        if (GoogleServiceUtil.isGooglePlayServicesAvailable()) {

            chooseAccount();
        } else {
            SyncCalendarFragmentPermissionsDispatcher.toggleSyncWithPermissionCheck(this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the grant results to the dispatcher that issued the WithPermissionCheck calls in
        // this class.
        SyncCalendarFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }


    public void turnOffSync() {
        Callable<Void> asyncToggleOff = new Callable<Void>() {
            // The removal runs off the main thread, reached through call() on a Bolts background
            // task.
            public Void removeEvents() {
                CalendarUtil.removeSyncedEvents(getBaseActivity());
                return null;
            }

            @Override
            public Void call() throws Exception {
                return removeEvents();
            }
        };
        // The removal is not awaited: the cache is cleared and SyncCalendarOffEvent is posted at
        // once, so subscribers can receive the event before the removal finishes.
        Task.callInBackground(asyncToggleOff);
        BaseApplication.getInstance().getCalendarCache().clear();
        EventBus.getDefault().post(new SyncCalendarOffEvent());

    }

    public void startSync() {
        // Needs credential to be set, as chooseAccount does before reaching here. A saved account
        // name skips the picker; an empty or null one opens it with REQUEST_GET_ACCOUNTS.
        String accountName = UserSession.getCalendarAccountName();
        if (!TextUtils.isEmpty(accountName)) {
            credential.setSelectedAccountName(accountName);
            syncCalendar();
        } else {
            startActivityForResult(credential.newChooseAccountIntent(), REQUEST_GET_ACCOUNTS);
        }

    }


    private void chooseAccount() {
        credential = GoogleAccountCredential.usingOAuth2(
                BaseApplication.getInstance(), Arrays.asList(AppConstants.CALENDAR_SCOPES))
                .setBackOff(new ExponentialBackOff());
        // A credential that already has an account goes straight to the probe. Otherwise startSync
        // runs behind the permission check, and it reuses a saved account name or opens the
        // picker.
        if (credential.getSelectedAccountName() == null) {
            SyncCalendarFragmentPermissionsDispatcher.startSyncWithPermissionCheck(this);
        } else {
            syncCalendar();

        }
    }

    public void syncCalendar() {

        // The emitted value is only a trigger: it passes through map unchanged, and the success
        // consumer ignores it.
        syncProbe = Observable.just("")
                .map(new Function<String, String>() {

                    @Override
                    public String apply(String accountName) throws Exception {
                        // A fresh Calendar client is built on the IO thread from the shared
                        // credential for each probe.
                        HttpTransport transport = AndroidHttp.newCompatibleTransport();
                        GsonFactory jsonFactory = GsonFactory.getDefaultInstance();
                        com.google.api.services.calendar.Calendar service =
                                new com.google.api.services.calendar.Calendar.Builder(transport, jsonFactory, credential)
                                        .setApplicationName(getString(R.string.evrarix_app_name))
                                        .build();
                        try {
                            // Fetches at most one upcoming event from the primary calendar only to
                            // test authorization, and the result is discarded. The Calendar API
                            // accepts orderBy startTime only together with singleEvents true.
                            service.events().list("primary").setMaxResults(1).setTimeMin(new DateTime(System.currentTimeMillis())).setOrderBy("startTime").setSingleEvents(true).execute();
                            // Only a request that succeeds reaches this line, so the toggle flips
                            // only after authorization works. toggleSync moves its work onto the
                            // UI thread because this line runs on an IO thread.
                            SyncCalendarFragmentPermissionsDispatcher.toggleSyncWithPermissionCheck(SyncCalendarFragment.this);
                        } catch (Exception e) {
                            LogUtil.log("OAuth2 exception : " + e.getMessage());
                            // A recoverable auth failure opens the consent screen, whose result
                            // comes back as REQUEST_AUTHORIZATION. Any other failure is only
                            // logged, and the toggle stays as it was.
                            if (e instanceof UserRecoverableAuthIOException) {
                                startActivityForResult(((UserRecoverableAuthIOException) e).getIntent(), REQUEST_AUTHORIZATION);
                            }
                        }

                        return accountName;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String accountName) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Reached only for failures outside the try block, such as building the client,
                // because map catches request errors itself.
                LogUtil.log("OAuth2 exception : " + e.getMessage());
            }
        });
    }

    public void toggleSync() {


        // The state is read and flipped inside the Runnable, so updateSyncState acts on the same
        // value that the toggle shows.
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, if the toggle is selected, syncEnabled is true; the toggle and the
                // stored flag become false, and updateSyncState(false) turns sync off.
                final boolean syncEnabled = iv_sync_calendar.isSelected();
                iv_sync_calendar.setSelected(!iv_sync_calendar.isSelected());
                UserSession.setCalendarSyncEnabled(iv_sync_calendar.isSelected());
                // EventBus subscribers get a CalendarEventMessage before the sync state work runs.
                EventBus.getDefault().post(new CalendarEventMessage(null, false, 2));
                updateSyncState(!syncEnabled);
            }
        });


    }

    public void updateSyncState(boolean syncEnabled) {
        // Turning off clears the calendar cache and runs turnOffSync behind the permission check;
        // turning on asks the base activity to start syncing.
        if (!syncEnabled) {
            BaseApplication.getInstance().getCalendarCache().clear();
            SyncCalendarFragmentPermissionsDispatcher.turnOffSyncWithPermissionCheck(this);
        } else {
            getBaseActivity().startCalendarSync();
            // the Events tab merges the phone's events, as turnOffSync's twin takes them out
            EventBus.getDefault().post(new SyncCalendarOnEvent());
        }
    }
}
