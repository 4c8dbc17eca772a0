/*
 * Sign-in presenter that only keeps a reference to its view.
 */
package com.ixrivel.ui.contract;

public class SignInPresenterImpl implements SignInPresenter {
    private SignInView view;

    public SignInPresenterImpl(SignInView view) {
        this.view = view;
    }
}
