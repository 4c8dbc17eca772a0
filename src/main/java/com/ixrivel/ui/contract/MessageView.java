/*
 * Contract for an activity-hosted screen that toggles a loading state and shows a message.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;

public interface MessageView extends ActivityHost {
    void setLoading(boolean isLoading);

    void showMessage(String msg);
}
