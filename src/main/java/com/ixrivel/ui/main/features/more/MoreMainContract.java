package com.ixrivel.ui.main.features.more;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.User;

/** The More hub and its presenter. */
public interface MoreMainContract {

    interface MoreMainView {
        BaseActivity getBaseActivity();

        void showUser(User user);

        void showFriendCount(String sum);

        void showPollingCount(int sum);

        void setAutoRefresh(boolean autoRefresh);
    }

    interface MoreMainPresenter {
        /** Shows the stored user at once, then reloads the user and the counts. */
        void refresh();

        void reloadUser();

        void reloadCounts();
    }
}
