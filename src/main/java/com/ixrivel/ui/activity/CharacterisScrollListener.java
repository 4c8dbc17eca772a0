/*
 * Sums vertical scroll into CharacterisActivity.scrollDistance and uses that running total to fade
 * the top bar, title and back icon from transparent to opaque.
 */
package com.ixrivel.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.ixrivel.R;
import com.ixrivel.ui.view.Gradient;

class CharacterisScrollListener extends android.support.v7.widget.RecyclerView.OnScrollListener {
    final CharacterisActivity activity;

    public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        // dy is only the change since the last callback, so adding it keeps the total offset.
        activity.scrollDistance = activity.scrollDistance + dy;
        // Fade the top bar in over the first 500 of scroll distance
        if (activity.scrollDistance <= 500)
        {
            float distance = activity.scrollDistance;
            // Alpha grows linearly with distance; at 250 it is 250 / 500 * 255 = 127.5, which the
            // cast turns into 127.
            float alpha = distance / 500F * 255F;
            activity.fl_top.setBackgroundColor(Color.argb((int)alpha, 255, 255, 255));
            activity.tv_title.setTextColor(Color.argb((int)alpha, 80, 80, 80));
            // The back_while_icon image is used throughout the fade.
            activity.iv_back.setImageResource(R.drawable.back_while_icon);
            return;
        } else
        {
            // Past 500, the bar and title stay fully opaque and the icon switches to back_blue.
            activity.fl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            activity.tv_title.setTextColor(Color.argb(255, 80, 80, 80));
            activity.iv_back.setImageResource(R.drawable.back_blue);
            return;
        }
    }

    CharacterisScrollListener(CharacterisActivity characterisactivity) {
        super();
        activity = characterisactivity;
    }
}
