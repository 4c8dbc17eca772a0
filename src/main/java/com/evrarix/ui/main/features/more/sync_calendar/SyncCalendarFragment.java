/*
 * Runs the calendar sync switch: a tap on iv_sync_calendar either goes through a Google OAuth2
 * credential for the calendar scopes or, when GoogleMapAvailability.isAvailable() is false,
 * straight to the toggle. The credential path picks an account, either the one saved in
 * SessionManager or one chosen in the account picker under request code 1000. syncCalendar then
 * makes one calendar request: success leads to the toggle, and a UserRecoverableAuthIOException
 * opens a consent screen under request code 1001 that also leads there on RESULT_OK. toggleSync
 * flips the switch, saves it, posts a refresh event and tells the presenter. onSyncStateChanged
 * then either clears stored and calendar events or asks the activity to reload them.
 */
package com.evrarix.ui.main.features.more.sync_calendar;

import a.h;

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
import com.google.api.client.util.DateTime;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.calendar.Calendar;
import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.AppState;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.CalendarUtils;
import com.evrarix.helper.util.GoogleMapAvailability;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.event.CalendarSyncEvent;
import com.evrarix.ui.main.features.event.calendarview_event.CalendarRefreshEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class SyncCalendarFragment extends BaseFragment implements BusinessRegisterContract.BusinessRegisterView {

    Unbinder unbinder;

    @BindView(R.id.iv_sync_calendar)
    ImageView iv_sync_calendar;

    /**
     * Shared by the account and sync steps; it is null until initCredential or an account-picker
     * result creates it, and it is reset to null when the switch is off and tapped.
     */
    GoogleAccountCredential credential;
    /**
     * Handle to the latest syncCalendar chain; each call overwrites it, so onDestroyView disposes
     * only the most recent one.
     */
    Disposable syncProbe;

    BusinessRegisterContract.BusinessRegisterPresenter presenter;

    public static Fragment newInstance() {
        return new SyncCalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sync_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new SyncCalendarPresenter(this);
        // The switch state comes from SessionManager, which toggleSync writes, so it survives
        // leaving and reopening the screen.
        iv_sync_calendar.setSelected(SessionManager.isCalendarSyncEnabled());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // Result of the account picker that chooseAccount opens. Cancelling, or a result with
            // no extras or no account name, changes nothing, so the switch keeps its state.
            case 1000:
                if (resultCode == Activity.RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        // The credential is built here if the field is null, so the picked account
                        // always has a credential to attach to.
                        if (credential == null)
                            credential = GoogleAccountCredential.usingOAuth2(AppContext.getInstance(), Arrays.asList(AppState.CALENDAR_SCOPES)).setBackOff(new ExponentialBackOff());
                        credential.setSelectedAccountName(accountName);
                        // Saving the name lets the next chooseAccount skip the picker and reuse
                        // this account.
                        SessionManager.saveAccountName(accountName);
                        syncCalendar();
                    }
                }
                break;

            // Result of the consent screen opened from syncCalendar; only RESULT_OK moves on to
            // the toggle, otherwise the switch stays as it was.
            case 1001:
                if(resultCode == Activity.RESULT_OK)
                {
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
        // unbind nulls iv_sync_calendar and removes its click listener, so the view must not be
        // touched after this.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_sync_calendar)
    public void onViewClicked() {

        // Not selected means the user is turning sync on: the old credential and saved account are
        // dropped so the account is chosen afresh.
        if(!iv_sync_calendar.isSelected())
        {
            credential = null;
            SessionManager.clearAccountName();
        }

        if(GoogleMapAvailability.isAvailable())
            initCredential();
        else
            SyncCalendarFragmentPermissionsDispatcher.toggleSyncWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        SyncCalendarFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void clearSyncData() {
        // The Callable removes events through CalendarUtils.deleteEvents and fetches the activity
        // only when call runs; it is passed to h.a rather than run here.
        h.a(new Callable<Void>(){

            @Override
            public Void call() {
                CalendarUtils.deleteEvents(getBaseActivity());
                return null;
            }
        });

        //Delete evrarix events.
        AppContext.getInstance().getEventRepository().deleteAll();

        //Publish Calendar Delete Event.
        EventBus.getDefault().post(new CalendarSyncEvent());
    }

    /**
     * Needs credential already set, as initCredential does. A non-empty saved account name is
     * reused and synced at once; otherwise the picker opens with request code 1000, which
     * onActivityResult answers.
     */
    public void chooseAccount()
    {
        String accountName = SessionManager.getAccountName();

        if(!TextUtils.isEmpty(accountName))
        {
            credential.setSelectedAccountName(accountName);
            syncCalendar();
        }
        else
            startActivityForResult(credential.newChooseAccountIntent(), 1000);
    }

    private void initCredential(){
        credential = GoogleAccountCredential.usingOAuth2(AppContext.getInstance(), Arrays.asList(AppState.CALENDAR_SCOPES)).setBackOff(new ExponentialBackOff());

        // When credential.a() returns null, the account is chosen through the permission-checked
        // chooseAccount path; otherwise the sync request starts at once.
        if(credential.a() == null) {
            SyncCalendarFragmentPermissionsDispatcher.chooseAccountWithPermissionCheck(this);
        }
        else syncCalendar();
    }

    public void syncCalendar()
    {
        // The chain's handle goes into syncProbe so onDestroyView can dispose it; the string
        // passed through is never used.
        syncProbe = io.reactivex.c_2.a("").c(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                //Build a new authorized API client service.
                HttpTransport transport = AndroidHttp.newCompatibleTransport();
                com.google.a.a.d.a.a_2 jsonFactory = com.google.a.a.d.a.a_2.a();
                // A new client is built on every call from the current credential, so an account
                // selected just before is the one used.
                Calendar service = new Calendar.Builder(
                        transport, jsonFactory, credential)
                        .k(getString(R.string.evrarix_app_name))
                        .build();

                // Only whether the request throws matters; its response is discarded.
                try
                {
                    service.h().a("primary")
                            .a(1)
                            .a(new DateTime(System.currentTimeMillis()))
                            .a("startTime")
                            .a(Boolean.TRUE)
                            .e();

                    //If error doesnt get thrown from here, it means that the process has successfuly been authorized.

                    SyncCalendarFragmentPermissionsDispatcher.toggleSyncWithPermissionCheck(SyncCalendarFragment.this);
                }
                catch (Exception ex)
                {
                    Logger.log("OAuth2 exception "+ ": " + ex.getMessage());

                    // Other exceptions are only logged, which leaves the switch unchanged. The
                    // recoverable case opens its own intent under request code 1001, and
                    // onActivityResult goes on to the toggle on RESULT_OK.
                    if(ex instanceof UserRecoverableAuthIOException)
                    {
                        startActivityForResult(((UserRecoverableAuthIOException) ex).getIntent(), 1001);
                    }
                }
                // Returns its input unchanged; the success consumer below ignores it.
                return s;
            }
        }).b(Schedulers.c()).a(AndroidSchedulers.mainThread()).a(new Consumer<String>() {

            @Override
            public void accept(String msg) throws Exception {

            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable ex) throws Exception {
                // Reached by errors thrown outside the inner try, for instance while building the
                // client; they are only logged.
                Logger.log("OAuth2 exception "+ ": " + ex.getMessage());
            }
        });

    }

    /**
     * syncSelected is read and flipped inside the posted Runnable, so the presenter receives the
     * same target state that the UI shows.
     */
    public void toggleSync() {

        // The view changes and the bus post run on the UI thread, whichever thread calls
        // toggleSync.
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean syncSelected = iv_sync_calendar.isSelected();
                iv_sync_calendar.setSelected(!iv_sync_calendar.isSelected());
                // Saves the new state so onCreateView can restore it. Example: the switch is off,
                // so syncSelected is false; the view becomes selected, true is saved, and the
                // presenter gets true.
                SessionManager.setCalendarSyncEnabled(iv_sync_calendar.isSelected());

                // Lets subscribers to CalendarRefreshEvent on the default bus refresh after the
                // change.
                EventBus.getDefault().post(new CalendarRefreshEvent(null, false, 2));

                presenter.updateSyncState(!syncSelected);
            }
        });
    }

    @Override
    public void onSyncStateChanged(boolean autoDismiss) {

        // When false, stored events are deleted, then clearSyncData runs through the
        // permission-checked path to clear calendar events and post CalendarSyncEvent. When true,
        // the host activity reloads events.
        if (!autoDismiss) {

            //Delete evrarix events.
            AppContext.getInstance().getEventRepository().deleteAll();
            SyncCalendarFragmentPermissionsDispatcher.clearSyncDataWithPermissionCheck(this);
        }

        else {

            getBaseActivity().reloadEvents();
        }
    }
}
