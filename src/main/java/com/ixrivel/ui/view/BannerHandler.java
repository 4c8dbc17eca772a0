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
                // The page turned to wraps by the adapter's count, so two pages go 0, 1, 0, 1.
                // Message 2 resyncs the index to the page in arg1.
                ++this.currentIndex;
                this.banner.viewPager.setCurrentItem(this.currentIndex % this.banner.viewPager.getAdapter().getCount());
                break;
            case 2:
                this.currentIndex = msg.arg1;
        }
    }
}
