package com.ixrivel.base;

/** An activity that takes EventBus events only while it is in the foreground (resumed). */
public class EventBusPauseActivity extends BaseActivity {

    @Override
    protected void registerEventBus() {
        // registered in onResume instead
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.registerSubscriber(this);
    }

    @Override
    protected void onPause() {
        BaseApplication.unregisterSubscriber(this);
        super.onPause();
    }
}
