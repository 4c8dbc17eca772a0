/*
 * Click handler for the banner: it opens the image viewer from the banner's own context with the
 * image string the listener was built with.
 */
package com.ixrivel.ui.view;

import android.content.Intent;
import android.view.View;

import com.ixrivel.ui.activity.ShowImageActivity;

class BannerItemClickListener implements View.OnClickListener {
    final BannerView banner;
    /**
     * Kept as one string and passed on unsplit, so the viewer receives it exactly as given.
     */
    final String imageUrls;

    BannerItemClickListener(BannerView banner, String imageUrls) {
        this.banner = banner;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View view) {
        // Opens the viewer without animation, passing the whole string under "imgs" and starting
        // at position 0.
        Intent intent = new Intent(this.banner.getContext(), ShowImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("imgs", this.imageUrls);
        intent.putExtra("position", 0);
        this.banner.getContext().startActivity(intent);
    }
}
