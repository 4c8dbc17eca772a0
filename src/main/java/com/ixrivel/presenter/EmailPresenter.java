/*
 * Routes email actions from an AccountView to APIManager. onOrderSelected requests an email code
 * and onOrderAction submits an email edit, each with a callback that reports back to the same
 * view. Page selection is ignored.
 */
package com.ixrivel.presenter;

import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.AccountView;
import com.ixrivel.ui.contract.OrderPresenter;

public class EmailPresenter implements OrderPresenter {
    AccountView view;

    public EmailPresenter(AccountView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onOrderSelected(String uid) {
        APIManager.getInstance().sendEmailCode(new EmailSendCallback(this, view.getBaseActivity2()), uid);
    }

    @Override
    public void onOrderAction(String uid, String myout) {
        APIManager.getInstance().editEmail(new EmailEditCallback(this,view.getBaseActivity2()),uid, myout);
    }
}
