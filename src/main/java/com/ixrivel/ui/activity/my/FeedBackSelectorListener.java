/*
 * Records the tapped feedback category position on the activity, reached through the content
 * callback. It then tells the selector adapter to highlight that same position.
 */
package com.ixrivel.ui.activity.my;

import com.ixrivel.ui.adapter.FeedbackAdapter;

class FeedBackSelectorListener implements FeedbackAdapter.OnFeedbackSelectListener {
    final FeedBackContentCallback owner;

    FeedBackSelectorListener(FeedBackContentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int position) {
        owner.activity.selectedIndex = position;
        owner.activity.selectorAdapter.setSelectedPosition(owner.activity.selectedIndex);
    }
}
