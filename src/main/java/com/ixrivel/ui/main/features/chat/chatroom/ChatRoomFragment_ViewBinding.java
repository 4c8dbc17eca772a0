/*
 * Binds the chat room's top bar, picture button, view pager, tab layout, multi-select action bar,
 * delete and forward buttons and selected-count label to the fragment's fields, and wires three
 * click listeners. The picture button calls the no-argument onViewClicked, while delete and
 * forward share onViewClick and pass the tapped view so the handler can tell them apart. unbind
 * must be called at most once; it nulls every bound field, then detaches the three listeners
 * through the views kept here.
 */
package com.ixrivel.ui.main.features.chat.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ChatRoomFragment_ViewBinding implements Unbinder {
    private ChatRoomFragment target;

    /**
     * One retained reference per clickable view, needed because unbind clears the fragment's
     * fields before it removes the listeners.
     */
    private View ivPicView;
    private View ivDeleteMsgView;
    private View ivForwardView;

    @UiThread
    public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
        this.target = target;

        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
        target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        ivPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType both finds and casts, so it throws if the id is missing or the
        // view is not a CustomViewPager.
        target.vp_chat_room = Utils.findRequiredViewAsType(source, R.id.vp_chat_room, "field 'vp_chat_room'", CustomViewPager.class);
        target.tl_chat_room = Utils.findRequiredViewAsType(source, R.id.tl_chat_room, "field 'tl_chat_room'", SourceSansTabLayout.class);
        target.rl_multi_select_action = Utils.findRequiredViewAsType(source, R.id.rl_multi_select_action, "field 'rl_multi_select_action'", RelativeLayout.class);
        // The description mentions onViewClick rather than onViewClicked, matching the handler
        // wired just below for this button.
        view = Utils.findRequiredView(source, R.id.iv_delete_msg, "field 'iv_delete_msg' and method 'onViewClick'");
        target.iv_delete_msg = Utils.castView(view, R.id.iv_delete_msg, "field 'iv_delete_msg'", ImageView.class);
        ivDeleteMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing clickedView lets the one handler distinguish a delete tap from a forward
                // tap, for example by comparing its id with R.id.iv_delete_msg.
                target.onViewClick(clickedView);
            }
        });
        target.tv_selected_message_count = Utils.findRequiredViewAsType(source, R.id.tv_selected_message_count, "field 'tv_selected_message_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_forward, "field 'iv_forward' and method 'onViewClick'");
        target.iv_forward = Utils.castView(view, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
        ivForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomFragment target = this.target;
        // A null target means unbind has already run; the check comes before any field is touched,
        // so a repeat call changes nothing and only throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar = null;
        target.iv_pic = null;
        target.vp_chat_room = null;
        target.tl_chat_room = null;
        target.rl_multi_select_action = null;
        target.iv_delete_msg = null;
        target.tv_selected_message_count = null;
        target.iv_forward = null;

        // Listeners are detached after the fields are cleared because these local view references
        // are still valid here, and removing them releases each lambda's captured fragment.
        ivPicView.setOnClickListener(null);
        ivPicView = null;
        ivDeleteMsgView.setOnClickListener(null);
        ivDeleteMsgView = null;
        ivForwardView.setOnClickListener(null);
        ivForwardView = null;
    }
}
