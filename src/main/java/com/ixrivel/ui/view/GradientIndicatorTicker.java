/*
 * Runs one step of a cross-fade slideshow on the shared Gradient state and reposts itself on
 * gradient.handler every intervalMillis. Each run makes only the current image clickable, starts
 * fade animations chosen from currentPosition, moves the enabled indicator dot forward, then
 * advances currentPosition.
 */
package com.ixrivel.ui.view;

import android.view.animation.Animation;
import android.widget.ImageView;

class GradientIndicatorTicker implements Runnable {
    final Gradient gradient;
    final int count;

    GradientIndicatorTicker(Gradient gradient, int count) {
        this.gradient = gradient;
        this.count = count;
    }

    @Override
    public void run() {
        // Wraps currentPosition into 0..count-1; with no images the ticker stops. E.g. position 7
        // with 3 images gives index 1.
        if (count <= 0) {
            return;
        }
        int index = gradient.currentPosition % count;
        //只有当前图片可点击
        for (int i = 0; i < count; i++) {
            if (i == index) {
                ((ImageView) gradient.imageViews.get(i)).setClickable(true);
            } else {
                ((ImageView) gradient.imageViews.get(i)).setClickable(false);
            }
        }
        // In the first pass (currentPosition below count), an index other than the last only
        // starts a fade-out. Later passes also fade in the next lower image. For example, with
        // count 3 and index 0, the first pass fades out image 2, and later passes fade out image 2
        // and fade in image 1.
        if (gradient.currentPosition < count) {
            // At the last index, image 0 fades out and image count-1 fades in, which closes the
            // cycle.
            if (index == count - 1) {
                ((ImageView) gradient.imageViews.get(0)).startAnimation((Animation) gradient.fadeOutAnimations.get(0));
                ((ImageView) gradient.imageViews.get(count - 1)).startAnimation((Animation) gradient.fadeInAnimations.get(count - 1));
            } else {
                ((ImageView) gradient.imageViews.get(count - 1 - index)).startAnimation((Animation) gradient.fadeOutAnimations.get(count - 1 - index));
            }
        } else {
            if (index == count - 1) {
                ((ImageView) gradient.imageViews.get(0)).startAnimation((Animation) gradient.fadeOutAnimations.get(0));
                ((ImageView) gradient.imageViews.get(count - 1)).startAnimation((Animation) gradient.fadeInAnimations.get(count - 1));
            } else {
                ((ImageView) gradient.imageViews.get(count - 1 - index)).startAnimation((Animation) gradient.fadeOutAnimations.get(count - 1 - index));
                ((ImageView) gradient.imageViews.get(count - 2 - index)).startAnimation((Animation) gradient.fadeInAnimations.get(count - 2 - index));
            }
        }

        // The dot at index is disabled and the next dot is enabled, wrapping with % count. For
        // example, index 2 of 3 disables dot 2 and enables dot 0.
        gradient.lastPosition = index;
        //设置小点的状态
        gradient.indicatorLayout.getChildAt(gradient.lastPosition % count).setEnabled(false);
        gradient.lastPosition++;
        gradient.indicatorLayout.getChildAt(gradient.lastPosition % count).setEnabled(true);
        gradient.currentPosition++;
        // Reposting this same Runnable keeps the cycle going. Removing its callbacks from the
        // handler stops it.
        gradient.handler.postDelayed(this, gradient.intervalMillis);
    }
}
