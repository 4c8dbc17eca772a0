/*
 * Connects the fragment's view fields to views in its layout by id, and routes clicks on the cover
 * image and the add-cover placeholder to onViewClicked. Each lookup is required, so a missing id
 * or a view of the wrong type fails at bind time with a message that names the field. unbind
 * reverses this: it nulls the fragment's fields, removes both click listeners and can run only
 * once.
 */
package com.ixrivel.ui.main.features.chat.create_new.group.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateNewGroupInfoFragment_ViewBinding implements Unbinder {
    private CreateNewGroupInfoFragment target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View viewCoverPhoto;
    private View viewAddCoverPhoto;

    @UiThread
    public CreateNewGroupInfoFragment_ViewBinding(final CreateNewGroupInfoFragment target, View source) {
        this.target = target;

        View view;
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        view = Utils.findRequiredView(source, R.id.iv_cover_photo, "field 'iv_cover_photo' and method 'onViewClicked'");
        target.iv_cover_photo = Utils.castView(view, R.id.iv_cover_photo, "field 'iv_cover_photo'", ImageView.class);
        viewCoverPhoto = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open
        // several photo sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_image_edit = Utils.findRequiredViewAsType(source, R.id.iv_image_edit, "field 'iv_image_edit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_cover_photo, "field 'll_add_cover_photo' and method 'onViewClicked'");
        target.ll_add_cover_photo = Utils.castView(view, R.id.ll_add_cover_photo, "field 'll_add_cover_photo'", LinearLayout.class);
        viewAddCoverPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view_group_name = Utils.findRequiredViewAsType(source, R.id.view_group_name, "field 'view_group_name'", InputNameView.class);
        target.tv_group_member_count = Utils.findRequiredViewAsType(source, R.id.tv_group_member_count, "field 'tv_group_member_count'", SourceSansTextView.class);
        target.rv_group_member = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rv_group_member'", GroupMemberRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateNewGroupInfoFragment target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that the guard above catches any repeat call.
        this.target = null;

        target.view_topbar = null;
        target.iv_cover_photo = null;
        target.iv_image_edit = null;
        target.ll_add_cover_photo = null;
        target.view_group_name = null;
        target.tv_group_member_count = null;
        target.rv_group_member = null;

        // Removing the listeners drops their references to the fragment that the anonymous classes
        // hold.
        viewCoverPhoto.setOnClickListener(null);
        viewCoverPhoto = null;
        viewAddCoverPhoto.setOnClickListener(null);
        viewAddCoverPhoto = null;
    }
}
