/*
 * Reports a click on a Gradient page to its listener, passing currentPosition modulo the image
 * count as the real page index, and does nothing without a listener.
 */
package com.ixrivel.ui.view;

import android.view.View;

class GradientItemClickListener implements View.OnClickListener {
    final Gradient gradient;

    GradientItemClickListener(Gradient target) {
        gradient = target;
    }

    @Override
    public void onClick(View v) {
        if (gradient.listener != null){
            gradient.listener.onPageSelected(gradient.currentPosition % gradient.imageViews.size());
        }
    }
}
