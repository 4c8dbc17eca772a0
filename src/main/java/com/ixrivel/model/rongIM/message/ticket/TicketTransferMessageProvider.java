/*
 * Renders TicketTransferMessage items in the chat list and opens a ticket screen when one is
 * tapped. newView inflates the bubble and caches its child views in a ViewHolder. bindView applies
 * styling that depends on whether the message was sent or received, then passes the texts to
 * updateView. onItemClick uses the same sent-versus-received split to choose a destination: the
 * transfer history for the sender and the ticket detail for the receiver. Both navigation paths
 * turn string fields into numbers.
 */
package com.ixrivel.model.rongIM.message.ticket;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.MessageSummaryUtil;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.more.ticket.MoreMyTicketsDetailFragment;
import com.ixrivel.ui.main.features.more.ticket.history.MoreMyTicketsHistoryTransferredFragment;
import com.ixrivel.view.font.SourceSansTextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TicketTransferMessage.class, showReadState = true)
public class TicketTransferMessageProvider extends IContainerItemProvider.MessageProvider<TicketTransferMessage> {

    // Inflates the message bubble and caches its views
    @Override
    public View newView(Context context, ViewGroup group) {
        // Passing the parent with attachToRoot false applies the layout's root parameters without
        // adding the view to the group here.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_ticket_transfer_message, group, false);

        ViewHolder holder = new ViewHolder();
        holder.tv_created = (TextView) view.findViewById(R.id.tv_created);
        holder.ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        holder.iv_ticket = (ImageView) view.findViewById(R.id.iv_ticket);
        holder.tv_polling_title = (SourceSansTextView) view.findViewById(R.id.tv_polling_title);
        holder.tv_display_price = (SourceSansTextView) view.findViewById(R.id.tv_display_price);
        holder.view_divider = view.findViewById(R.id.view_divider);
        holder.tv_view_ticket = (SourceSansTextView) view.findViewById(R.id.tv_view_ticket);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, TicketTransferMessage ticketTransferMessage, UIMessage uiMessage) {
        // The tag is set in newView, so this cast works only for views created there.
        ViewHolder holder = (ViewHolder) view.getTag();
        //set the message background
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.tv_created.setVisibility(View.GONE);
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
            holder.iv_ticket.setImageResource(R.drawable.tickets_icon_send_ticket_sent);
        } else {
            holder.tv_created.setVisibility(View.VISIBLE);
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
            holder.iv_ticket.setImageResource(R.drawable.tickets_icon_send_ticket);
        }

        // The padding is reapplied on all four sides on every bind, using the value DensityUtil
        // returns for 15 dp.
        int padding_15 = DensityUtil.dpToPx(15.0F, view.getContext());
        holder.ll_root.setPadding(padding_15, padding_15, padding_15, padding_15);

        // The direction is reduced to a boolean, so updateView only needs to know whether the
        // current user is the sender.
        updateView(view.getContext(), holder, ticketTransferMessage, uiMessage.getMessageDirection() == Message.MessageDirection.SEND);
    }

    /**
     * Summary shown in the conversation list, built from the ticket name.
     */
    @Override
    public Spannable getContentSummary(TicketTransferMessage ticketTransferMessage) {
        // The ticket name goes straight to getSummary, with no fallback text for a null or empty
        // name, unlike the video provider.
        return MessageSummaryUtil.getSummary(ticketTransferMessage, ticketTransferMessage.getTicket_name());
    }

    // Sender opens the transfer record, receiver opens the ticket detail
    @Override
    public void onItemClick(View view, int i, TicketTransferMessage ticketTransferMessage, UIMessage uiMessage) {
        LogUtil.log("OnItemClick");
        // The bubble must be hosted by MainActivity; any other context makes this cast throw
        // ClassCastException.
        MainActivity activity = (MainActivity) view.getContext();

        // For example, a sender tapping a record id of "42" opens the transferred-history screen
        // for 42. A receiver with event_type "1" and event_id "5000000000" opens the detail for 1
        // and 5000000000L, which works only because the event id is parsed as a long. A null or
        // non-numeric string throws NumberFormatException.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            FragmentNavigator.navigateTo(activity.getCurrentFragment(),
                    MoreMyTicketsHistoryTransferredFragment.newInstance(Integer.parseInt(ticketTransferMessage.getTicket_transfer_record_id())));
        } else {
            FragmentNavigator.navigateTo(activity.getCurrentFragment(),
                    MoreMyTicketsDetailFragment.newInstance(Integer.parseInt(ticketTransferMessage.getEvent_type()), Long.parseLong(ticketTransferMessage.getEvent_id())));
        }
    }

    /**
     * Filled once in newView and read back on each bind through the view's tag.
     */
    private static class ViewHolder {

        TextView tv_created;
        LinearLayout ll_root;
        ImageView iv_ticket;
        SourceSansTextView tv_polling_title;
        SourceSansTextView tv_display_price;
        View view_divider;
        SourceSansTextView tv_view_ticket;
    }

    /**
     * Sets the title and price text from the message, then chooses the action label: the
     * view-detail string for the sender and the view-my-ticket string for the receiver.
     */
    private void updateView(Context context, ViewHolder holder, TicketTransferMessage ticketTransferMessage, boolean isSender) {
        holder.tv_polling_title.setText(ticketTransferMessage.getTicket_name());
        holder.tv_display_price.setText(ticketTransferMessage.getTicket_display_price_str());

        if (isSender) {
            holder.tv_view_ticket.setText(context.getString(R.string.chat_msg_ticket_transfer_view_detail));
        } else {
            holder.tv_view_ticket.setText(context.getString(R.string.chat_msg_ticket_transfer_view_my_ticket));
        }

    }
}
