/*
 * Runs the launch screen: applies the saved locale, asks the server for the current app version,
 * stores it, then either shows an update dialog or moves on. Control goes onCreate → applyLocale →
 * checkAppVersion → (async) onVersionChecked → showUpdateDialog or continueLaunch →
 * navigateToNext. navigateToNext opens the conversation screen when the session is not logged out
 * and has a token, and MainActivity otherwise. When both storage permissions are already granted,
 * onCreate also runs DocumentOpenUtil's prepare and openDocument.
 */
package com.ixrivel.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.LocaleUtil;
import com.ixrivel.helper.util.MarketUtil;
import com.ixrivel.model.api.GetAppVersionResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;

import permissions.dispatcher.PermissionUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("test_the_time", "SplashActivity");
        setContentView(R.layout.activity_splash);
        // applyLocale also starts the version request, so a request is sent each time this screen
        // is created.
        applyLocale();

        // Both read and write storage must already be granted; nothing here asks for them, so
        // without both the document step is skipped.
        boolean foreGroundPermission = PermissionUtils.hasSelfPermissions(SplashActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean backGroundPermission = PermissionUtils.hasSelfPermissions(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (foreGroundPermission && backGroundPermission){
            DocumentOpenUtil.prepare();
            DocumentOpenUtil.openDocument();
        }
    }

    private void applyLocale() {
        LocaleUtil.setLocale(this, UserSession.getLocale());
        checkAppVersion();
    }

    private void checkAppVersion() {
        APIManager.getInstance().getAppVersion(new BaseCallback(SplashActivity.this) {
            @Override
            public void onAPISuccess(Object object) {
                GetAppVersionResponse response = (GetAppVersionResponse) object;
                handleResponse(response);
            }

            public void handleResponse(GetAppVersionResponse response) {
                // The response can arrive after the screen has closed; the check avoids saving and
                // opening a dialog on a dead activity.
                if (isActivityAlive()) {
                    // 寫入
                    UserSession.saveAppVersion(response);
                    onVersionChecked(response);
                }
            }
        });
    }

    private void onVersionChecked(GetAppVersionResponse response) {

        GoogleServiceUtil.setPlayServicesEnabled(false);

        // The installed version is a constant here, not read from the package. Example: server
        // "2.2.0" gives -1 and shows the dialog; server "2.1.7" gives 0 and "2.1.3" gives 1, and
        // both continue the launch.
        int result = compareVersion("2.1.7", response.getAndroid_version());
        if (result < 0) {
            showUpdateDialog(response);
        } else {
            continueLaunch();
        }
    }

    private void continueLaunch() {
        navigateToNext();
    }

    // 版本比較
    private int compareVersion(String version1, String version2) {
        // split takes a regex, so the dot must be escaped. Equal leading parts are skipped, then
        // the first differing part is compared as integers, giving -1, 0 or 1. Example: "2.1.7" vs
        // "2.10": 2 matches, then 1 vs 10 gives -1.
        String[] arr1 = version1.split("\\.");
        String[] arr2 = version2.split("\\.");

        int i = 0;
        while (i < arr1.length && i < arr2.length
                && arr1[i].equals(arr2[i])) {
            i++;
        }

        // If one list runs out, the longer list counts as newer: "2.1" vs "2.1.0" gives
        // signum(2-3) = -1. A part that is not an integer throws NumberFormatException.
        if (i < arr1.length && i < arr2.length) {
            int diff = Integer.valueOf(arr1[i]).compareTo(Integer.valueOf(arr2[i]));
            return Integer.signum(diff);
        } else {
            return Integer
                    .signum(arr1.length - arr2.length);
        }
    }

    private void showUpdateDialog(GetAppVersionResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // When isAndroid_force_update() is true, only the update button is offered. Otherwise the
        // user may also choose to continue later.
        if (response.isAndroid_force_update()) {
            builder.setTitle(getString(R.string.dialog_force_update_title));
            builder.setMessage(getString(R.string.dialog_force_update_content));
            // 更新
            builder.setPositiveButton(getString(R.string.dialog_force_update_update), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the store and finishes this screen, so the launch never continues from
                    // this button.
                    MarketUtil.openMarket(SplashActivity.this);
                    // 關閉
                    finish();
                }
            });
            builder.setCancelable(false);
        } else {
            builder.setTitle(getString(R.string.dialog_optional_update_title));
            builder.setMessage(getString(R.string.dialog_optional_update_content));
            // 稍後更新 略過更新
            builder.setNegativeButton(getString(R.string.dialog_optional_update_later), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Later takes the same path as an up-to-date version.
                    navigateToNext();
                }
            });
            // 立即更新
            builder.setPositiveButton(getString(R.string.dialog_optional_update_update_now), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MarketUtil.openMarket(SplashActivity.this);
                    // 關閉
                    finish();
                }
            });
        }

        // setCancelable(false) here covers both dialog kinds, so back and outside taps do nothing
        // and the user must press a button.
        AlertDialog dialog = builder.setCancelable(false).create();
        dialog.show();
        DialogUtil.setDialogStyle(dialog);
    }

    private void navigateToNext() {
        if(!UserSession.isLoggedOut() && !TextUtils.isEmpty(UserSession.getToken())) {
            // The cast on null selects which launch overload is called.
            ConversationLauncher.launch(this, UserSession.getUserId(), (Intent) null);
        } else {
            startActivity(createIntent(MainActivity.class, false));
        }
    }

}
