/*
 * Connects a TopBarView to its inflated layout. The constructor finds each view by id, casts it
 * and stores it in the view's package-visible fields, and it fails on a missing view or a wrong
 * type. The left icon gets a debouncing listener that calls onViewClicked, and that view is kept
 * so the listener can be removed later. unbind nulls all of these fields and may be called only
 * once.
 */
package com.evrarix.view.topbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.BadgeTextView;
import com.evrarix.view.widget.CustomTextView;

public class TopBarView_ViewBinding implements Unbinder {
    private TopBarView target;

    /**
     * Kept only so unbind can remove the left icon's click listener.
     */
    private View leftIconView;

    /**
     * Must run on the UI thread before the target's methods use its views; the left icon is
     * fetched once and reused for the cast, the listener and leftIconView.
     */
    @UiThread
    public TopBarView_ViewBinding(final TopBarView target, View source) {
        this.target = target;

        View view;
        target.rl_topbar_root = Utils.findRequiredViewAsType(source, R.id.rl_topbar_root, "field 'rl_topbar_root'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_left_icon, "field 'iv_left_icon' and method 'onViewClicked'");
        target.iv_left_icon = Utils.castView(view, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
        leftIconView = view;
        // Debouncing drops a tap that arrives before the previous tap's re-enable post has run, so
        // quick repeats call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.sv_topbar = Utils.findRequiredViewAsType(source, R.id.sv_topbar, "field 'sv_topbar'", SearchView.class);
        target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
        target.iv_second_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_second_right_icon, "field 'iv_second_right_icon'", ImageView.class);
        target.fl_friend_request = Utils.findRequiredViewAsType(source, R.id.fl_friend_request, "field 'fl_friend_request'", FrameLayout.class);
        target.tv_friend_request_count = Utils.findRequiredViewAsType(source, R.id.tv_friend_request_count, "field 'tv_friend_request_count'", BadgeTextView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", CustomTextView.class);
        target.ll_right_action = Utils.findRequiredViewAsType(source, R.id.ll_right_action, "field 'll_right_action'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopBarView target = this.target;
        // A null target means unbind has already run, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.rl_topbar_root = null;
        target.iv_left_icon = null;
        target.tv_title = null;
        target.sv_topbar = null;
        target.iv_right_icon = null;
        target.iv_second_right_icon = null;
        target.fl_friend_request = null;
        target.tv_friend_request_count = null;
        target.tv_right_text = null;
        target.ll_right_action = null;

        // Detaching the listener releases the target that the anonymous listener captured.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
    }
}
