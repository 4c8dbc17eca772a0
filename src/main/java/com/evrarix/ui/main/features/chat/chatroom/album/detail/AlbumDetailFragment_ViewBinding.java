/*
 * Connects AlbumDetailFragment's view fields to views in the inflated layout and sends taps on the
 * cancel text and the add button to onViewClicked. The constructor looks up each id in source and
 * fails if a view is missing or has the wrong type. It keeps the two clickable views so unbind can
 * remove their listeners. unbind may run once: it clears the target reference first, then nulls
 * every field and listener, and a second call throws.
 */
package com.evrarix.ui.main.features.chat.chatroom.album.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.album_detail_list.AlbumDetailListView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class AlbumDetailFragment_ViewBinding implements Unbinder {
    private AlbumDetailFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View cancelView;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View addButtonView;

    @UiThread
    public AlbumDetailFragment_ViewBinding(final AlbumDetailFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", CustomTextView.class);
        cancelView = view;
        // Taps pass through ButterKnife's debouncing listener, which drops repeat clicks in quick
        // succession before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.tv_album_name = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tv_album_name'", CustomTextView.class);
        target.tv_album_create_info = Utils.findRequiredViewAsType(source, R.id.tv_album_create_info, "field 'tv_album_create_info'", CustomTextView.class);
        target.tv_album_type_count = Utils.findRequiredViewAsType(source, R.id.tv_album_type_count, "field 'tv_album_type_count'", CustomTextView.class);
        target.view_album_detail_list = Utils.findRequiredViewAsType(source, R.id.view_album_detail_list, "field 'view_album_detail_list'", AlbumDetailListView.class);
        view = Utils.findRequiredView(source, R.id.fab_album_detail_add, "field 'fab_album_detail_add' and method 'onViewClicked'");
        target.fab_album_detail_add = Utils.castView(view, R.id.fab_album_detail_add, "field 'fab_album_detail_add'", FloatingActionButton.class);
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumDetailFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields lets the fragment drop its references to the destroyed views.
        target.tv_cancel = null;
        target.view_topbar = null;
        target.tv_album_name = null;
        target.tv_album_create_info = null;
        target.tv_album_type_count = null;
        target.view_album_detail_list = null;
        target.fab_album_detail_add = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
