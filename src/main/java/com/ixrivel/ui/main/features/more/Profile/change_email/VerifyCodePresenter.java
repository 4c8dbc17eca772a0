/*
 * sendCode, resendCode and stopCountdown share one timer field; sendCode cancels any running timer
 * before starting a new one, so at most one wait runs. When the wait ends the view shows its
 * resend button; resendCode asks the server for a new code and, only on success, restarts the full
 * wait. verifyCode reports to the view only on success.
 */
package com.ixrivel.ui.main.features.more.Profile.change_email;

import android.os.CountDownTimer;

import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * The code step: after a wait the screen offers to send the code again (user/send_email_code);
 * the typed code changes the address on the server (user/edit_email).
 */
public class VerifyCodePresenter implements ChangeEmailVerifyCodeContract.Presenter {
    private static final int RESEND_SECONDS = 60;
    private final ChangeEmailVerifyCodeContract.View view;
    private CountDownTimer timer;

    public VerifyCodePresenter(ChangeEmailVerifyCodeContract.View view) {
        this.view = view;
    }

    @Override
    public void sendCode(int elapsedSeconds) {
        if (timer != null) {
            timer.cancel();
        }
        // The length is (60 − elapsedSeconds) seconds in milliseconds, e.g. elapsed 15 gives 45
        // 000 ms; the 1000L keeps the product in long arithmetic.
        timer = new CountDownTimer((RESEND_SECONDS - elapsedSeconds) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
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

    @Override
    public void resendCode(String email) {
        APIManager.getInstance().sendEmailCode(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void data) {
                sendCode(0);
            }
        }, email);
    }

    @Override
    public void verifyCode(String email, String code) {
        APIManager.getInstance().editEmail(new BaseCallback<Void>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(Void data) {
                view.onEmailVerified();
            }
        }, email, code);
    }
}
