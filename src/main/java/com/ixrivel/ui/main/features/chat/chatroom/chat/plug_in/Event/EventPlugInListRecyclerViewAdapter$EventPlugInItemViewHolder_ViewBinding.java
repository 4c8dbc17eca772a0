/*
 * Wires an event row holder to its layout. The constructor finds the root layout, the banner and
 * four text views by id and assigns them to the holder. It also attaches debounced click listeners
 * to the root and to the info icon, and both forward to the holder's onViewClicked. unbind
 * reverses this by nulling the holder's fields and detaching both listeners. llRootView and
 * infoButtonView are kept only so those listeners can be removed later.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.Event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.SquareImageView;
import com.ixrivel.view.font.SourceSansTextView;

public class EventPlugInListRecyclerViewAdapter$EventPlugInItemViewHolder_ViewBinding implements Unbinder {
    private EventPlugInListRecyclerViewAdapter.EventPlugInItemViewHolder target;

    private View llRootView;
    private View infoButtonView;

    @UiThread
    public EventPlugInListRecyclerViewAdapter$EventPlugInItemViewHolder_ViewBinding(final EventPlugInListRecyclerViewAdapter.EventPlugInItemViewHolder target, View source) {
        this.target = target;

        View view;
        // The root is looked up once and used twice: it is cast to LinearLayout for the holder's
        // field and kept in llRootView as a click target.
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
        target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        llRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iv_event_banner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", SquareImageView.class);
        target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
        target.tv_event_date_time = Utils.findRequiredViewAsType(source, R.id.tv_event_date_time, "field 'tv_event_date_time'", SourceSansTextView.class);
        target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", SourceSansTextView.class);
        target.tv_event_going = Utils.findRequiredViewAsType(source, R.id.tv_event_going, "field 'tv_event_going'", SourceSansTextView.class);

        // The info icon has no field on the holder; it serves only as a click target, so it is
        // kept only in infoButtonView.
        view = Utils.findRequiredView(source, R.id.iv_event_info, "method 'onViewClicked'");
        infoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventPlugInListRecyclerViewAdapter.EventPlugInItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.iv_event_banner = null;
        target.tv_event_name = null;
        target.tv_event_date_time = null;
        target.tv_event_location = null;
        target.tv_event_going = null;

        // The listeners are detached because each one captures target, which would otherwise stay
        // reachable from the views after unbind.
        llRootView.setOnClickListener(null);
        llRootView = null;
        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
    }
}
