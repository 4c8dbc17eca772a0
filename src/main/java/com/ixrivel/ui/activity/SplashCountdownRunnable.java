/*
 * Runs one splash countdown tick on the UI thread. It lowers countdown, then either shows the
 * remaining seconds or hides the label. At zero it cancels the timer and leaves for the main
 * screen.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class SplashCountdownRunnable implements Runnable {
    final SplashCountdownTask task;

    SplashCountdownRunnable(SplashCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.countdown--;
        if (task.activity.countdown > 0) {
            task.activity.textView.setText(task.activity.countdown + " 秒跳過");
        } else {
            task.activity.textView.setVisibility(View.GONE);
        }
        // Going from countdown 1 to 0, the label is hidden, the timer is cancelled, then
        // navigateToMain(false) runs.
        if (task.activity.countdown < 1) {
            task.activity.timer.cancel();
            task.activity.navigateToMain(false);
        }
    }
}
