/*
 * Runs the phone-number change flow for a ProfileView: request a code, run countdown timers,
 * submit the number with the code, then reload the stored profile. The callbacks call back into
 * view and into the package-private onTabChanged and refreshProfile.
 */
package com.ixrivel.presenter;

import com.ixrivel.network.APIManager;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.contract.ProfileView;

public class PhoneNumberPresenter implements com.ixrivel.ui.contract.LoginPresenter {
     ProfileView view;
    /**
     * Holds the latest timer so it can be cancelled. Because onTabChanged stops the old timer
     * before starting a new one, at most one timer started here runs at a time.
     */
    private PhoneCodeCountDownTimer timerTask;

    public PhoneNumberPresenter(ProfileView view) {
        this.view = view;
    }

    @Override
    public void onLoginResult(String region, String num, boolean isResend) {
        APIManager.getInstance().getChangePhoneNumberVerificationCode(
                new PhoneCodeCallback(this,
                        view.getBaseActivity2(), isResend),
                region, num);
    }

    @Override
    public void onTabChanged(int position) {
        // Cancels the current timer before replacing it, so ticks from an old mode do not keep
        // updating the view.
        stopCountdown();
        timerTask = new PhoneCodeCountDownTimer(this,
                60 * 1000, 1000, position);
        timerTask.start();
    }

    public void stopCountdown() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    public void onLogin(String region, String num, String code) {
        APIManager.getInstance().changePhoneNumber(
                new ChangePhoneCallback(this, view.getBaseActivity2()),
                region, num, code);
    }

    /**
     * Reloads the profile for the stored user id, passing true as the last argument, and
     * ProfileRefreshCallback saves the result. A stored app user is required, because getAppUser()
     * is dereferenced without a null check.
     */
    final void refreshProfile() {
        APIManager.getInstance().getProfile(
                new ProfileRefreshCallback(this, view.getBaseActivity2()),
                AppPreferences.getAppUser().getUser_id(), true);
    }
}
