/*
 * Wires a ChatContactViewHolder to its row layout for ButterKnife. The constructor looks up each
 * required view inside the row's source view and stores it in the holder's fields. It also
 * attaches click listeners that forward to the holder's three click handlers. unbind reverses this
 * and can run only once per binding, because it clears the target reference on the first call and
 * checks it on the next.
 */
package com.evrarix.view.chat_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatContactViewTabListRecyclerViewAdapter$ChatContactViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private ChatContactViewTabListRecyclerViewAdapter.ChatContactViewHolder target;

    /**
     * The three clickable views are kept here, apart from the holder's fields, so unbind can still
     * detach their listeners after the holder's fields are nulled.
     */
    private View viewShareContactReceiverInfo;

    private View viewAddAdmin;

    private View viewAdmin;

    @UiThread
    public ChatContactViewTabListRecyclerViewAdapter$ChatContactViewHolder_ViewBinding(final ChatContactViewTabListRecyclerViewAdapter.ChatContactViewHolder target,
            View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the row, and the quoted text names
        // the field in that error.
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        View view;
        // A view that serves both a field and a click method is fetched once as a plain View and
        // then cast to the field's type, so the same instance fills the field and receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_share_contact_receiver_info, "field 'll_share_contact_receiver_info' and method 'onViewClicked'");
        target.ll_share_contact_receiver_info = Utils.castView(view, R.id.ll_share_contact_receiver_info, "field 'll_share_contact_receiver_info'", LinearLayout.class);
        viewShareContactReceiverInfo = view;
        // The debouncing listener filters out rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
        target.ll_admin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'll_admin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_admin, "field 'tv_add_admin' and method 'onAddAdminClicked'");
        target.tv_add_admin = Utils.castView(view, R.id.tv_add_admin, "field 'tv_add_admin'", TextView.class);
        viewAddAdmin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddAdminClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_admin, "field 'tv_admin' and method 'onAdminClicked'");
        target.tv_admin = Utils.castView(view, R.id.tv_admin, "field 'tv_admin'", TextView.class);
        viewAdmin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdminClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatContactViewTabListRecyclerViewAdapter.ChatContactViewHolder target = this.target;
        // A second unbind fails fast here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_divider = null;
        target.tv_index = null;
        target.ll_share_contact_receiver_info = null;
        target.iv_check = null;
        target.iv_icon = null;
        target.tv_title = null;
        target.tv_desc = null;
        target.ll_admin = null;
        target.tv_add_admin = null;
        target.tv_admin = null;

        // Listeners are removed as well, because the anonymous listeners hold the holder and would
        // keep it reachable from the views.
        viewShareContactReceiverInfo.setOnClickListener(null);
        viewShareContactReceiverInfo = null;
        viewAddAdmin.setOnClickListener(null);
        viewAddAdmin = null;
        viewAdmin.setOnClickListener(null);
        viewAdmin = null;
    }
}
