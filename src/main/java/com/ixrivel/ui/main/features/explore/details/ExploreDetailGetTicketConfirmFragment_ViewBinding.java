/*
 * Binds the confirm fragment's views by id to its fields and sends taps on tv_confirm to
 * confirmPress. unbind nulls those fields and detaches the listener; it can run only once per
 * binding.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.PublicEventInfoView;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailGetTicketConfirmFragment_ViewBinding implements Unbinder {

    private ExploreDetailGetTicketConfirmFragment target;

    /**
     * Holds the confirm view so unbind can still remove its listener after the target's field has
     * been nulled.
     */
    private View confirmButton;

    @UiThread
    public ExploreDetailGetTicketConfirmFragment_ViewBinding(ExploreDetailGetTicketConfirmFragment target, View source) {
        this.target = target;

        target.view_public_event_info = Utils.findRequiredViewAsType(source, R.id.view_public_event_info, "field 'view_public_event_info'", PublicEventInfoView.class);
        target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", SourceSansTextView.class);
        target.ll_ticket_addview = Utils.findRequiredViewAsType(source, R.id.ll_ticket_addview, "field 'll_ticket_addview'", LinearLayout.class);
        target.ll_ticket_info = Utils.findRequiredViewAsType(source, R.id.ll_ticket_info, "field 'll_ticket_info'", LinearLayout.class);
        target.tv_tnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc, "field 'tv_tnc'", SourceSansTextView.class);
        View view;
        // findRequiredView throws if the id is absent from the layout, with a message naming both
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'confirmPress'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", SourceSansTextView.class);
        confirmButton = view;
        // Setting a listener makes the view clickable, which is why bindTicketSummary resets
        // clickability after binding. The debouncing listener ignores taps that come too soon
        // after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmPress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExploreDetailGetTicketConfirmFragment target = this.target;
        // A second unbind on the same binding throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.view_public_event_info = null;
        target.tv_order_total = null;
        target.ll_ticket_addview = null;
        target.ll_ticket_info = null;
        target.tv_tnc = null;
        target.tv_confirm = null;

        confirmButton.setOnClickListener(null);
        confirmButton = null;

    }
}
