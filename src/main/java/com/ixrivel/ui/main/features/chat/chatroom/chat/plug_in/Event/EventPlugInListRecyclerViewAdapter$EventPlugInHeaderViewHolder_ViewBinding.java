/*
 * Binds and releases the header holder's one text view. The constructor finds tv_header inside the
 * given item view and stores it on the holder, and unbind nulls it so the holder no longer points
 * at that view.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.Event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class EventPlugInListRecyclerViewAdapter$EventPlugInHeaderViewHolder_ViewBinding implements Unbinder {
    private EventPlugInListRecyclerViewAdapter.EventPlugInHeaderViewHolder target;

    @UiThread
    public EventPlugInListRecyclerViewAdapter$EventPlugInHeaderViewHolder_ViewBinding(EventPlugInListRecyclerViewAdapter.EventPlugInHeaderViewHolder target, View source) {
        this.target = target;

        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventPlugInListRecyclerViewAdapter.EventPlugInHeaderViewHolder target = this.target;
        // target is nulled by the first unbind, so a second call fails here; each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_header = null;
    }
}
