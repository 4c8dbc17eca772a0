/*
 * Handles the send-email-code request from EmailPresenter.onOrderSelected. On success it asks the
 * view to refresh if the view is still active, and otherwise does nothing.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class EmailSendCallback extends BaseCallback<Void> {
    final EmailPresenter parent;

    EmailSendCallback(EmailPresenter parent, BaseActivity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(Void response) {
        if (parent.view.isActive()){
            parent.view.refresh();
        }
    }
}
