/*
 * Connects an EventMemberViewHolder to its row view. The constructor assigns the picture,
 * nickname, user name and admin views and the ll_root container, and routes clicks on ll_root to
 * the holder's onViewClicked. unbind clears those fields and removes the click listener, and it
 * may be called only once.
 */
package com.ixrivel.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserListRecyclerViewAdapter$EventMemberViewHolder_ViewBinding implements Unbinder {

    private UserListRecyclerViewAdapter.EventMemberViewHolder target;
    /**
     * Kept so that unbind can remove the listener it set on ll_root.
     */
    private View clickedView;

    @UiThread
    public UserListRecyclerViewAdapter$EventMemberViewHolder_ViewBinding(final
                    UserListRecyclerViewAdapter.EventMemberViewHolder target, View source) {

        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
        target.tvNicknameUl = Utils.findRequiredViewAsType(source, R.id.tv_nickname_ul, "field 'tvNicknameUl'", SourceSansTextView.class);
        target.tvUserNameUl = Utils.findRequiredViewAsType(source, R.id.tv_user_name_ul, "field 'tvUserNameUl'", SourceSansTextView.class);
        target.tvAdminUl = Utils.findRequiredViewAsType(source, R.id.tv_admin_ul, "field 'tvAdminUl'", SourceSansTextView.class);

        // ll_root is looked up once and serves both as the llRoot field and as the click target.
        View view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");

        target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);

        clickedView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        UserListRecyclerViewAdapter.EventMemberViewHolder target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivPic = null;
        target.tvNicknameUl = null;
        target.tvUserNameUl = null;
        target.tvAdminUl = null;
        target.llRoot = null;

        // Removing the listener drops the row view's reference to this holder.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
