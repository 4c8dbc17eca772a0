/*
 * Looks up the album RecyclerView by id and assigns it to AlbumDetailListView. unbind nulls that
 * field once, and a second call throws IllegalStateException because the target was already
 * cleared.
 */
package com.ixrivel.view.album_detail_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;
import butterknife.internal.Utils;

public class AlbumDetailListView_ViewBinding implements Unbinder {
    private AlbumDetailListView target;

    @UiThread
    public AlbumDetailListView_ViewBinding(AlbumDetailListView target, View source) {
        this.target = target;

        // Throws if the layout has no such id or the view is not a RecyclerView.
        target.rv_album_detail = Utils.findRequiredViewAsType(source, R.id.rv_album_detail, "field 'rv_album_detail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumDetailListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_album_detail = null;
    }
}
