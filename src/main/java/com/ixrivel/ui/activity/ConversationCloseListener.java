/*
 * Closes the conversation screen when the attached view is clicked, by finishing its activity.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class ConversationCloseListener implements View.OnClickListener {

    final ConversationActivity activity;

    ConversationCloseListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
