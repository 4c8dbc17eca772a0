package com.ixrivel.ui.main.features.more;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.HtmlStaticContentResponse;

/** The About screen and its presenter. */
public interface MoreAboutUsContract {

    interface MoreAboutUsView {
        BaseActivity getBaseActivity();

        void showVersionUpdate(String newVersion);

        void showStaticContent(HtmlStaticContentResponse data);
    }

    interface MoreAboutUsPresenter {
        /** Reports the server's version when it is newer than the given one. */
        void checkVersion(String currentVersion);

        void openLicenses();
    }
}
