package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;

/**
 * Activity-hosted SMS code screen: resend link, countdown text, invalid-code dialog and the step to
 * the password reset.
 */
public interface SmsCodeView extends ActivityHost {
    void showResendLink();

    void onCodeResent();

    void showInvalidCodeDialog();

    void openResetPassword(String verificationCode);

    void showCountDown(String text);
}
