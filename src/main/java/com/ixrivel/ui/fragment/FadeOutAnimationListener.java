package com.ixrivel.ui.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the first branch image once its fade-out animation ends; start and repeat events are
 * ignored.
 */
class FadeOutAnimationListener implements Animation.AnimationListener {

    final FadeOutRunnable runnable;

    FadeOutAnimationListener(FadeOutRunnable _runnable) {
        runnable = _runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // AlphaAnimation does not keep its end state by default, so without GONE the image would
        // reappear at full opacity after the fade.
        runnable.fragment.iv_branch_first.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
