/*
 * Shows the settings screen. On creation it asks the IM client for the notification quiet hours.
 * When the answer comes, it sets the stored flag and the notification switch, and only then
 * attaches the listener that turns notifications on or off. Clicks on the rows open the language,
 * calendar sync, currency, privacy or about screens through FragmentNavigator. Logout goes through
 * a confirm dialog, then the logout API, and only on success hands off to the host's logout
 * handling.
 */
package com.ixrivel.ui.main.features.more.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.more.MoreAboutUsFragment;
import com.ixrivel.ui.main.features.more.MoreSecurityPrivacyFragment;
import com.ixrivel.ui.main.features.more.language.LanguageFragment;
import com.ixrivel.ui.main.features.more.sync_calendar.SyncCalendarFragment;
import com.ixrivel.view.more.SettingsSwitchItemView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Locale;

public class SettingFragment extends BaseFragment implements ScreenView {

    @BindView(R.id.view_notification) SettingsSwitchItemView view_notification;
    Unbinder unbinder;

    public static Fragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The query answers asynchronously, possibly after the view has been destroyed.
        RongIM.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {
            @Override
            public void onSuccess(String s, int i) {
                // unbind sets view_notification to null, so an answer that arrives after
                // onDestroyView changes nothing, not even the stored flag.
                if(view_notification!=null){
                    // A second value of 0 counts as enabled; any other value stores false and
                    // leaves the switch unchecked.
                    UserSession.setNotificationEnabled(i == 0);
                    view_notification.setSwitchChecked(i == 0);
                    // Attached after the switch state is set, so only changes made after this
                    // point reach the listener.
                    view_notification.setSwitchOnCheckedChangeListener(new SettingsSwitchItemView.SwitchCheckedListener() {
                        @Override
                        public void onCheckedChanged(boolean isChecked) {
                            if (isChecked) {
                                ConversationLauncher.enableNotification();
                            } else {
                                ConversationLauncher.disableNotification();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The query failed: the switch shows the last stored state and still gets its listener.
                onSuccess(null, com.ixrivel.session.AppPreferences.isNotifyEnabled() ? 0 : 1439);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_lang, R.id.tv_sync_calendar, R.id.tv_currency, R.id.tv_privacy, R.id.tv_clear_search_history, R.id.tv_logout, R.id.tv_abt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lang:
                // Every screen here is added with the same FragmentNavigator call, on the current
                // activity, with argument 2.
                FragmentNavigator.addFragment(getActivity(), LanguageFragment.newInstance(), 2);
                break;
            case R.id.tv_sync_calendar:
                FragmentNavigator.addFragment(getActivity(), SyncCalendarFragment.newInstance(), 2);
                break;
            case R.id.tv_currency:
                FragmentNavigator.addFragment(getActivity(), CurrencyFragment.newInstance(), 2);
                break;
            case R.id.tv_privacy:
                FragmentNavigator.addFragment(getActivity(), MoreSecurityPrivacyFragment.newInstance(), 2);
                break;
            case R.id.tv_clear_search_history:
                break;
            case R.id.tv_logout:
                String logoutMessage = String.format(Locale.getDefault(), getResources().getString(R.string.dialog_confirm_logout_content));
                // The logout request is sent only from this listener, so nothing happens until the
                // dialog invokes it.
                DialogInterface.OnClickListener listner = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        APIManager.getInstance().logout(new BaseCallback<Void>(getHostActivity()) {
                            @Override
                            public void onAPISuccess(Void response) {
                                // handleLogout is reached only through a successful API answer;
                                // the Void response is never read.
                                onLogoutSuccess(response);
                            }

                            public void onLogoutSuccess(Void response) {

                                getBaseActivity().handleLogout();
                            }
                        });
                    }
                };
                getHostActivity().showConfirmDialog(logoutMessage, listner);
                break;
            case R.id.tv_abt:
                FragmentNavigator.addFragment(getActivity(), MoreAboutUsFragment.newInstance() ,2);
                break;
        }
    }

}
