/*
 * Waits for the first layout of fl_branch, then sets the fragment's scrollThreshold, and only
 * after that registers the fragment as scrollView's listener.
 */
package com.ixrivel.ui.fragment;

import android.view.ViewTreeObserver;

import com.ixrivel.ui.view.Gradient;
import com.ixrivel.utils.ScreenUtils;

class BranchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ExploreMainFragment fragment;
    BranchLayoutListener(ExploreMainFragment target) {
        fragment = target;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the threshold is computed once, not again on every later layout pass.
        fragment.fl_branch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.scrollThreshold = fragment.fl_branch.getHeight() - Gradient.dp2px(fragment.getContext(), ScreenUtils.getStatusBarHeight(fragment.getContext()));
        fragment.scrollView.setScrollViewListener(fragment);
    }
}
