package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;

/**
 * Activity-hosted search view covering input clearing, progress, empty, error and warning states.
 */
public interface SmsCodeView extends ActivityHost {
    void clearInput();

    void hideProgress();

    void showEmpty();

    void showError(String msg);

    void showWarning(String msg);
}
