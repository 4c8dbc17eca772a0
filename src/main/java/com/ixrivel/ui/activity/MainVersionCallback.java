/*
 * Handles a successful app-version API response by saving it to AppPreferences and then passing it
 * to MainActivity's checkAppVersion.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.GetAppVersionResponse;
import com.ixrivel.network.BaseCallback;

class MainVersionCallback extends BaseCallback<GetAppVersionResponse> {
    final MainActivity activity;

    public void onAPISuccess(GetAppVersionResponse getappversionresponse) {
        // Saving first means the stored version info is already current when checkAppVersion runs.
        AppPreferences.setAppVersionInfo(getappversionresponse);
        activity.checkAppVersion(getappversionresponse);
    }

    MainVersionCallback(MainActivity mainactivity, BaseActivity baseactivity) {
        super(baseactivity);
        activity = mainactivity;
    }
}
