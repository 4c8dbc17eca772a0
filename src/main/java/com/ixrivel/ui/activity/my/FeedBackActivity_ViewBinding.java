/*
 * Binds FeedBackActivity's two RecyclerViews, submit text and input field from a root view and
 * sets FeedBackViewClick on the submit view. unbind nulls those fields and target and removes the
 * listener from the kept submit view. A second call throws IllegalStateException.
 */
package com.ixrivel.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;
    private View commitView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity feedBackActivity, View view) {
        target = feedBackActivity;
        feedBackActivity.rv_img = Utils.findRequiredViewAsType(view, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
        feedBackActivity.rv_seletor = Utils.findRequiredViewAsType(view, R.id.rv_seletor, "field 'rv_seletor'", RecyclerView.class);
        // tv_commit is both a field and the click source, so it is found once as a View and then
        // cast.
        View commit = Utils.findRequiredView(view, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
        feedBackActivity.tv_commit = Utils.castView(commit, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        // Kept only so unbind can detach the listener from this view.
        this.commitView = commit;
        commit.setOnClickListener(new FeedBackViewClick(this, feedBackActivity));
        feedBackActivity.edt_content = Utils.findRequiredViewAsType(view, R.id.edt_content, "field 'edt_content'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity feedBackActivity = target;
        if (feedBackActivity != null) {
            // Clearing target first is what makes a repeated unbind throw.
            target = null;
            feedBackActivity.rv_img = null;
            feedBackActivity.rv_seletor = null;
            feedBackActivity.tv_commit = null;
            feedBackActivity.edt_content = null;
            this.commitView.setOnClickListener(null);
            this.commitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
