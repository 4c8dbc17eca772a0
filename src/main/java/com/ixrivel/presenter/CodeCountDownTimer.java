/*
 * Counts down for a VerificationCodePresenter, sending formatted remaining time to its view on
 * each tick and asking the view to show the resend link when time runs out. The presenter supplies
 * the total milliseconds, the tick interval and a mode that decides the tick text.
 */
package com.ixrivel.presenter;

import android.os.CountDownTimer;

import com.ixrivel.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class CodeCountDownTimer extends CountDownTimer{
    final VerificationCodePresenter presenter;
    final int mode;

    CodeCountDownTimer(VerificationCodePresenter presenter, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Builds MM:SS from the remaining millis as whole minutes, then the seconds left after
        // removing those minutes. For example, 75000 ms gives 1 minute and 75-60=15 seconds, so
        // 01:15.
        String text = String.format(Locale.ENGLISH, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        );
        // Only mode 0 wraps the time in the try-again string; any other mode sends an empty string
        // to the view.
        switch (mode){
            case 0:
                text = String.format(Locale.getDefault(),presenter.view.getBaseActivity2().getString(R.string.sms_verification_try_again),text);
                break;
            default:
                text = "";
                break;
        }
        presenter.view.showCountDown(text);
    }
    @Override
    public void onFinish() {
        presenter.view.showResendLink();
    }
}
