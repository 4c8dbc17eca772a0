/*
 * Looks up the five required header and list views in the ticket detail layout and assigns them to
 * MoreMyTicketsDetailFragment's fields, for showTicketDetails to fill. Each lookup checks both
 * that the view is present and that it has the right type, and fails at bind time otherwise.
 * unbind drops the target reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreMyTicketsDetailFragment_ViewBinding implements Unbinder {
    private MoreMyTicketsDetailFragment target;

    @UiThread
    public MoreMyTicketsDetailFragment_ViewBinding(MoreMyTicketsDetailFragment target, View source) {
        this.target = target;

        target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", SourceSansTextView.class);
        target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", SourceSansTextView.class);
        target.tv_event_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_event_dateTime, "field 'tv_event_dateTime'", SourceSansTextView.class);
        target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", SourceSansTextView.class);
        // ll_tickets is the container into which showTicketDetails adds one row per ticket.
        target.ll_tickets = Utils.findRequiredViewAsType(source, R.id.ll_tickets, "field 'll_tickets'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreMyTicketsDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_event_title = null;
        target.tv_organizer = null;
        target.tv_event_dateTime = null;
        target.tv_event_location = null;
        target.ll_tickets = null;
    }
}
