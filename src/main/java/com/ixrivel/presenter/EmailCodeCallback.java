/*
 * Last step of the chain begun by SendEmailCodeCallback. On success it reaches the presenter
 * through parent.parent and reports validation to the view, but only if that view is still active.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class EmailCodeCallback extends BaseCallback<Void> {
    final SendEmailCodeCallback parent;

    EmailCodeCallback(SendEmailCodeCallback parent, BaseActivity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(Void response) {
        if (parent.parent.view.isActive()){
            parent.parent.view.onValidated();
        }
    }
}
