/*
 * First step of a two-request chain for EmailSetPresenterImpl. After this request succeeds, it
 * sends an email code to the stored address, and EmailCodeCallback finishes the chain.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

class SendEmailCodeCallback extends BaseCallback<Void> {
    final EmailSetPresenterImpl parent;
    final String email;

    SendEmailCodeCallback(EmailSetPresenterImpl parent, BaseActivity context, String email) {
        super(context);
        this.parent = parent;
        this.email = email;
    }

    @Override
    public void onAPISuccess(Void response) {
        // If the view has become inactive, the second request is never sent.
        if (parent.view.isActive()){
            APIManager.getInstance().sendEmailCode(
                    new EmailCodeCallback(this, parent.view.getBaseActivity2()),email);
        }
    }
}
