/*
 * Contract for an activity-hosted screen that can be dismissed and refreshed.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;

public interface AccountView extends ActivityHost {
    void dismiss();

    void refresh();
}
