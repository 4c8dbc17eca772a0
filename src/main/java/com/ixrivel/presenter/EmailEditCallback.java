/*
 * Handles the edit-email request sent by EmailPresenter.onOrderAction. On success it dismisses the
 * view, and skips this if the view is no longer active.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class EmailEditCallback extends BaseCallback<Void> {
    final EmailPresenter parent;

    EmailEditCallback(EmailPresenter parent, BaseActivity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(Void response) {
        if (parent.view.isActive()){
            parent.view.dismiss();
        }
    }
}
