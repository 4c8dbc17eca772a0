/*
 * Binds GameWebActivity's top bar and WebView fields from a root view. unbind nulls both fields
 * and target, and a second unbind throws IllegalStateException. No click listeners are set, so
 * unbind has no listeners to detach.
 */
package com.ixrivel.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class GameWebActivity_ViewBinding implements Unbinder {
    private GameWebActivity target;

    @UiThread
    public GameWebActivity_ViewBinding(GameWebActivity gameWebActivity, View view) {
        target = gameWebActivity;
        gameWebActivity.view_topbar = Utils.findRequiredViewAsType(view, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        // Both lookups are required, so a layout lacking either id fails at bind time.
        gameWebActivity.wv_content = Utils.findRequiredViewAsType(view, R.id.wv_content, "field 'wv_content'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameWebActivity gameWebActivity = target;
        if (gameWebActivity != null) {
            target = null;
            gameWebActivity.view_topbar = null;
            gameWebActivity.wv_content = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
