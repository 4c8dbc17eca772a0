/*
 * Binds the album thumbnail view holder's fields to the views in its item layout, and sends clicks
 * on the check mark and the root layout to the holder's onViewClicked. The constructor looks up
 * each view by id and throws if a view is missing or has the wrong type, then attaches the click
 * listeners. unbind reverses all of this and may be called only once per binding.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album;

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
import com.ixrivel.view.font.SourceSansTextView;

public class AlbumThumbRecyclerViewAdapter$AlbumThumbViewHolder_ViewBinding implements Unbinder {

    private AlbumThumbRecyclerViewAdapter.AlbumThumbViewHolder target;
    /**
     * Kept so unbind can detach the listener from the check view; the holder's iv_check field is
     * nulled separately.
     */
    private View checkView;
    /**
     * The root layout has no field on the holder, so this reference is the only way unbind can
     * reach it to clear its click listener.
     */
    private View rootView;

    @UiThread
    public AlbumThumbRecyclerViewAdapter$AlbumThumbViewHolder_ViewBinding(AlbumThumbRecyclerViewAdapter.AlbumThumbViewHolder target, View source) {
        this.target = target;

        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
        target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.rl_document = Utils.findRequiredViewAsType(source, R.id.rl_document, "field 'rl_document'", RelativeLayout.class);
        target.tv_document_type = Utils.findRequiredViewAsType(source, R.id.tv_document_type, "field 'tv_document_type'", SourceSansTextView.class);
        target.tv_document_name = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tv_document_name'", SourceSansTextView.class);
        target.rl_add_more = Utils.findRequiredViewAsType(source, R.id.rl_add_more, "field 'rl_add_more'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
        target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
        checkView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap cannot toggle the check twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The root is looked up only to attach its click; nothing is assigned to the target.
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
        rootView = view;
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
        AlbumThumbRecyclerViewAdapter.AlbumThumbViewHolder target = this.target;
        // The target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.iv_thumb = null;
        target.iv_play = null;
        target.rl_more = null;
        target.tv_total = null;
        target.rl_document = null;
        target.tv_document_type = null;
        target.tv_document_name = null;
        target.rl_add_more = null;
        target.iv_check = null;

        // Listeners are cleared before the references are dropped, so the views stop calling into
        // the released holder.
        checkView.setOnClickListener(null);
        checkView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
