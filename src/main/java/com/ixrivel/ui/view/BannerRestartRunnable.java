/*
 * Clears any pending page-advance message (what 1) from the banner's handler, then has the banner
 * schedule its next page afresh.
 */
package com.ixrivel.ui.view;

class BannerRestartRunnable implements Runnable {
    final BannerView banner;

    BannerRestartRunnable(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (this.banner.handler.hasMessages(1)) {
            this.banner.handler.removeMessages(1);
        }

        this.banner.scheduleNextPage();
    }
}
