/*
 * Holds two independent calls. checkVersion fetches the server's Android version and calls
 * showVersionUpdate only when isNewer puts it ahead of the given version; openLicenses passes the
 * fetched HTML straight to the view. Nothing is shown when the server version is missing, equal or
 * older.
 */
package com.ixrivel.ui.main.features.more;

import com.ixrivel.model.api.GetAppVersionResponse;
import com.ixrivel.model.api.HtmlStaticContentResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/** Compares the app's version with the server's (v2/get_app_version) and loads the licences page. */
public class MoreAboutUsPresenterImpl implements MoreAboutUsContract.MoreAboutUsPresenter {
    private final MoreAboutUsContract.MoreAboutUsView view;

    public MoreAboutUsPresenterImpl(MoreAboutUsContract.MoreAboutUsView view) {
        this.view = view;
    }

    @Override
    public void checkVersion(final String currentVersion) {
        APIManager.getInstance().getAppVersion(new BaseCallback<GetAppVersionResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(GetAppVersionResponse data) {
                if (data != null && data.getAndroid_version() != null && isNewer(data.getAndroid_version(), currentVersion)) {
                    view.showVersionUpdate(data.getAndroid_version());
                }
            }
        });
    }

    /** Dotted versions compared number by number: "2.1.10" is newer than "2.1.7". */
    static boolean isNewer(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than.split("\\.");
        // Missing parts count as 0, so "2.1" against "2.1.0" gives false. "3" against "2.9"
        // returns true at the first part.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Integer.parseInt throws NumberFormatException on any part that is not a plain
            // number, such as "1-beta".
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal versions return false, so the same version never prompts an update.
        return false;
    }

    @Override
    public void openLicenses() {
        APIManager.getInstance().getLicenses(new BaseCallback<HtmlStaticContentResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(HtmlStaticContentResponse data) {
                view.showStaticContent(data);
            }
        });
    }
}
