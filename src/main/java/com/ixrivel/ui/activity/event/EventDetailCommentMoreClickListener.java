/*
 * Sends clicks on the comment "more" control to the activity's onBindClick method with the clicked
 * view, so click handling for these detail-screen controls sits in one activity method.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventDetailCommentMoreClickListener extends DebouncingOnClickListener {
    final EventDetailActivity_ViewBinding binding;
    final EventDetailActivity activity;

    EventDetailCommentMoreClickListener(EventDetailActivity_ViewBinding binding, EventDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindClick(view);
    }
}
