/*
 * Connects the views of a friend-or-group result row to its holder and routes taps on the row root
 * to the holder's onViewClicked. The root view is kept in clickView so that unbind can remove the
 * listener after setting the holder's view fields to null.
 */
package com.ixrivel.ui.main.features.chat.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ChatSearchRecyclerViewAdapter$FriendsOrGroupViewHolder_ViewBinding implements Unbinder {
    private ChatSearchRecyclerViewAdapter.FriendsOrGroupViewHolder target;

    private View clickView;

    @UiThread
    public ChatSearchRecyclerViewAdapter$FriendsOrGroupViewHolder_ViewBinding(final ChatSearchRecyclerViewAdapter.FriendsOrGroupViewHolder target, View source) {
        this.target = target;

        View view;
        // The row root is both stored in ll_root and kept as the click target, so a single lookup
        // serves both purposes.
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
        target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        clickView = view;
        // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding
        // the tap to the holder.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.tv_display_name = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tv_display_name'", SourceSansTextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSearchRecyclerViewAdapter.FriendsOrGroupViewHolder target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.tv_index = null;
        target.iv_pic = null;
        target.tv_display_name = null;
        target.tv_user_name = null;

        // Removing the listener drops its reference to the holder along with the view.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
