/*
 * One timer field is shared by startCountdown and stopCountdown, and startCountdown cancels the
 * previous timer so at most one runs. The first send starts the 60-second wait; a resend only
 * tells the screen. verifyCode writes the new region and number into the stored user before
 * opening the profile, so later screens read the changed number.
 */
package com.ixrivel.ui.main.features.more.Profile.change_phone;

import android.os.CountDownTimer;

import com.ixrivel.R;
import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Sends the code for the new number (user/send_edit_phone_code), counts down to the resend button,
 * and changes the number with the code (user/edit_phone_number); a refused code shows its dialog.
 */
public class VerifyCodePresenterImpl implements VerifyCodePresenter.Presenter {
    private static final int RESEND_SECONDS = 60;
    private final VerifyCodePresenter.VerifyCodeView view;
    private CountDownTimer timer;

    public VerifyCodePresenterImpl(VerifyCodePresenter.VerifyCodeView view) {
        this.view = view;
    }

    @Override
    public void sendVerifyCode(String regionCode, String mobileNumber, final boolean resend) {
        APIManager.getInstance().getChangePhoneNumberVerificationCode(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // A resend does not restart the countdown; the screen only shows that a code went
                // out.
                if (resend) {
                    view.showCodeResent();
                } else {
                    startCountdown(0);
                }
            }
        }, regionCode, mobileNumber);
    }

    @Override
    public void verifyCode(final String regionCode, final String mobileNumber, String code) {
        APIManager.getInstance().changePhoneNumber(new BaseCallback<Object>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                User user = UserSession.getCurrentUser();
                // With no stored user the profile still opens; only the cached copy is skipped.
                if (user != null) {
                    // The region is stored without its plus sign, e.g. "+1" becomes "1".
                    user.setRegion_code(regionCode.replace("+", ""));
                    user.setPhone_number(mobileNumber);
                    UserSession.saveUser(user);
                }
                view.openProfile();
            }

            @Override
            public void onAPIFailure(Throwable throwable) {
                // Any failure shows this dialog, and super is not called, so BaseCallback's own
                // failure handling does not run here.
                view.showInvalidCodeDialog();
            }
        }, regionCode, mobileNumber, code);
    }

    @Override
    public void startCountdown(int elapsedSeconds) {
        if (timer != null) {
            timer.cancel();
        }
        // Elapsed 20 gives a 40 000 ms wait.
        timer = new CountDownTimer((RESEND_SECONDS - elapsedSeconds) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 39 990 ms shows 39.
                view.showCallYouText(view.getBaseActivity().getString(R.string.sign_up_sms_resend_countdown, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                view.showResendButton();
            }
        }.start();
    }

    @Override
    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
