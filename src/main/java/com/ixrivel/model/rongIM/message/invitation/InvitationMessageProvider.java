/*
 * Renders the chat bubble for an InvitationMessage. The library calls newView to inflate the
 * bubble layout, then bindView to fill it for each row. bindView prefers the event stored on the
 * phone, looked up by the message's event type and id, and falls back to the name carried in the
 * message. The conversation list's summary always uses the message's own name.
 */
package com.ixrivel.model.rongIM.message.invitation;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.EventEntity;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.MessageSummaryUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * The bubble of an event shared from the chat's event plug-in: the event's name, with its banner
 * when the phone holds the event (as the reply bubble quotes it).
 */
@ProviderTag(messageContent = InvitationMessage.class, showReadState = true)
public class InvitationMessageProvider extends IContainerItemProvider.MessageProvider<InvitationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // attachToRoot is false because the list container attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.rong_im_invitation_message, group, false);
    }

    @Override
    public void bindView(View view, int position, InvitationMessage content, UIMessage message) {
        View root = view.findViewById(R.id.ll_root);
        // Sent messages get the right-hand bubble and received ones the left.
        root.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_message_bg_right : R.drawable.rc_ic_message_bg_left);
        // a background can replace the padding, so it is set after
        int padding = DensityUtil.dpToPx(8f, view.getContext());
        root.setPadding(padding, padding, padding, padding);
        // This returns null when the phone holds no such event, and that null selects the
        // message's own name on the next line.
        EventEntity event = CalendarDbHelper.getEvent(BaseApplication.getInstance(), content.getEvent_type(), content.getEvent_id());
        ((TextView) view.findViewById(R.id.tv_event_name)).setText(event != null ? event.getName() : content.getEvent_name());
        ImageView banner = view.findViewById(R.id.iv_event_banner);
        boolean hasBanner = event != null && !TextUtils.isEmpty(event.getBannerImageUrl());
        // Visibility is set on every bind, so a recycled row never keeps the banner of an earlier
        // event.
        banner.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
        if (hasBanner) {
            ImageLoader.loadImage(banner, event.getBannerImageUrl());
        }
    }

    @Override
    public Spannable getContentSummary(InvitationMessage data) {
        return MessageSummaryUtil.getSummary(data, data.getEvent_name());
    }

    /**
     * Taps on the bubble do nothing.
     */
    @Override
    public void onItemClick(View view, int position, InvitationMessage content, UIMessage message) {
    }
}
