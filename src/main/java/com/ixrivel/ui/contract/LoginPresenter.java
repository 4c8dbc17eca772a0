/*
 * Presenter contract for a login attempt, for handling a login result together with an agreement
 * flag, and for tab changes.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.Marker;

public interface LoginPresenter extends Marker {
    void onLogin(String mobile, String token, String password);

    void onLoginResult(String mobile, String token, boolean agreed);

    void onTabChanged(int pageIndex);
}
