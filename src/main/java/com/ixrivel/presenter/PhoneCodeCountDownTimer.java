/*
 * Runs the countdown for PhoneNumberPresenter. Each tick formats the remaining time into a
 * mode-specific string for view.showName. On finish it either starts the next mode's timer through
 * the presenter or calls view.onSave, so the modes run in the order 0, 1, 2 and then stop.
 */
package com.ixrivel.presenter;

import android.os.CountDownTimer;

import com.ixrivel.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class PhoneCodeCountDownTimer extends CountDownTimer {
    final PhoneNumberPresenter presenter;
    final int mode;

    PhoneCodeCountDownTimer(PhoneNumberPresenter presenter, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // MM:SS is built from the remaining whole minutes and the leftover seconds. For
            // example, 59000 ms gives 00:59.
            String text = String.format(Locale.ENGLISH, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            );
            // Modes 0 and 1 use the call string, mode 2 uses the try-again string, and any other
            // mode sends an empty string.
            switch (mode) {
                case 0:
                    text = String.format(Locale.getDefault(), presenter.view.getBaseActivity2().getString(R.string.sms_verification_call), text);
                    break;
                case 1:
                    text = String.format(Locale.getDefault(), presenter.view.getBaseActivity2().getString(R.string.sms_verification_call), text);
                    break;
                case 2:
                    text = String.format(Locale.getDefault(), presenter.view.getBaseActivity2().getString(R.string.sms_verification_try_again), text);
                    break;
                default:
                    text = "";
                    break;
            }
            presenter.view.showName(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        // Mode 0 or 1 asks the presenter for a new timer in the next mode; mode 2 or any other
        // mode ends with view.onSave. Starting at mode 0 gives up to three 60-second rounds.
        if (mode == 0) {
            presenter.onTabChanged(mode + 1);
        } else if (mode == 1) {
            presenter.onTabChanged(mode + 1);
        } else {
            presenter.view.onSave();
        }
    }
}
