package com.ixrivel.ui.view;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final BannerView banner;
    private int currentIndex = 0;

    BannerHandler(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Drops any queued advance while off the first page, so only one advance is pending.
        if (this.hasMessages(1) && this.currentIndex != 0) {
            removeMessages(1);
        }
        switch (msg.what) {
            case 1:
                // The index is never wrapped here. Message 2 resyncs it to the page in arg1.
                ++this.currentIndex;
                this.banner.viewPager.setCurrentItem(this.currentIndex);
                break;
            case 2:
                this.currentIndex = msg.arg1;
        }
    }
}
