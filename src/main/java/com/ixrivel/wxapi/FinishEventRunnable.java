/*
 * Delayed task from WXPayEntryActivity that posts a FinishEvent on the default EventBus, then
 * removes the activity's pending finishRunnable; any exception is only printed.
 */
package com.ixrivel.wxapi;

import com.ixrivel.model.event.FinishEvent;

import org.greenrobot.eventbus.EventBus;

class FinishEventRunnable implements Runnable {
    final WXPayEntryActivity activity;

    FinishEventRunnable(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {

            EventBus.getDefault().post(new FinishEvent());
            activity.handler.removeCallbacks(activity.finishRunnable);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }
}
