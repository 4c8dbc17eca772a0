/*
 * Fades the fragment's first branch image from opaque to transparent over 1500 ms, hides it when
 * the fade ends, and drops queued posts of the fragment's pendingTask from its handler.
 */
package com.ixrivel.ui.fragment;

import android.view.animation.AlphaAnimation;

class FadeOutRunnable implements Runnable {

    final ExploreMainFragment fragment;

    FadeOutRunnable(ExploreMainFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void run() {
        // Any exception, such as from a view already unbound, is printed and swallowed, so a late
        // run does not crash.
        try {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(1500);
            fragment.iv_branch_first.startAnimation(animation);
            animation.setAnimationListener(new FadeOutAnimationListener(this));
            fragment.handler.removeCallbacks(fragment.pendingTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
