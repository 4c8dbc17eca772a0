/*
 * Renders ReplyMessage items in a RongIM conversation list. newView inflates the reply layout and
 * stores its child views in a ViewHolder tag; bindView reads that tag, sets the bubble background
 * by message direction, turns the quoted message's JSON into a preview according to its type,
 * looks up the quoted sender's name in the local database, and fills in the reply text. The
 * preview uses one of three helpers: text only, text next to a thumbnail, or text with a leading
 * icon. Each helper resets the compound drawables, padding, width and thumbnail visibility so a
 * reused view keeps nothing from an earlier bind. Tapping an item posts the quoted message's UId
 * on EventBus.
 */
package com.ixrivel.model.rongIM.message.reply;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.db.EventEntity;
import com.ixrivel.db.UserEntity;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.model.event.ScrollToMessageEvent;
import com.ixrivel.model.rongIM.message.contact.ContactMessage;
import com.ixrivel.model.rongIM.message.document.DocumentMessage;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.invitation.InvitationMessage;
import com.ixrivel.model.rongIM.message.location.CustomLocationMessage;
import com.ixrivel.model.rongIM.message.polling.PollingMessage;
import com.ixrivel.model.rongIM.message.ticket.TicketTransferMessage;
import com.ixrivel.model.rongIM.message.to_do_list.ToDoListMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.voice.CustomVoiceMessage;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this provider for ReplyMessage content and asks the kit to show read state on these
 * items.
 */
@ProviderTag(messageContent = ReplyMessage.class, showReadState = true)
public class ReplyMessageProvider extends IContainerItemProvider.MessageProvider<ReplyMessage> {

    /**
     * Caches the child views once per inflated view so bindView needs no findViewById calls.
     */
    private static class ViewHolder {
        LinearLayout ll_root;
        RelativeLayout rl_reply_message;
        View view_vertical_line;
        ImageView iv_invisible_plugin;
        ImageView iv_reply_image;
        TextView tv_reply_msg_name;
        TextView tv_reply_msg_content;
        ImageView iv_reply_msg_close;
        TextView tv_content;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated without a parent, so the list container attaches and sizes the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_reply_message, null);
        ViewHolder model = new ViewHolder();
        model.ll_root = view.findViewById(R.id.ll_root);
        model.rl_reply_message = view.findViewById(R.id.rl_reply_message);
        model.view_vertical_line = view.findViewById(R.id.view_vertical_line);
        model.iv_invisible_plugin = view.findViewById(R.id.iv_invisible_plugin);
        model.iv_reply_image = view.findViewById(R.id.iv_reply_image);
        model.tv_reply_msg_name = view.findViewById(R.id.tv_reply_msg_name);
        model.tv_reply_msg_content = view.findViewById(R.id.tv_reply_msg_content);
        model.iv_reply_msg_close = view.findViewById(R.id.iv_reply_msg_close);
        model.tv_content = view.findViewById(R.id.tv_content);
        // bindView casts this tag back to a ViewHolder, so every view it binds must come from
        // newView.
        view.setTag(model);
        return view;
    }

    @Override
    public void bindView(final View view, final int i, final ReplyMessage replyMessage, final UIMessage uiMessage) {
        final ViewHolder model = (ViewHolder) view.getTag();
        final Context context = view.getContext();

        // Outgoing messages get the right-side bubble; every other direction gets the left-side
        // one.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            model.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
        } else {
            model.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
        }

        BaseApplication application = BaseApplication.getInstance();

        // A type not listed here matches no case, and the preview views are left as they were.
        switch (replyMessage.getReplyMsgType()) {
            case "RC:TxtMsg":
                LogUtil.print("getReplyMsgContentJsonString : " + replyMessage.getReplyMsgContentJsonString());
                // TextMessage is built with the app's shared Gson from the stored content JSON,
                // and only its text is shown.
                String text = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), TextMessage.class).getContent();
                showTextLayout(model, context, text);
                break;
            case "EVRARIX:ImageMsg":
                CustomImageMessage imageMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), CustomImageMessage.class);
                showMessageLayoutWithImage(model, context, imageMessage.getCaption(), imageMessage.getImgUrl());
                break;
            case "EVRARIX:VideoMsg":
                CustomVideoMessage videoMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), CustomVideoMessage.class);
                // The video URL goes to the same image loader as the image case to fill the
                // thumbnail.
                showMessageLayoutWithImage(model, context, videoMessage.getCaption(), videoMessage.getVideoUrl());
                break;
            case "EVRARIX:LocationMsg":
                CustomLocationMessage locationMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), CustomLocationMessage.class);
                Drawable drawable = context.getResources().getDrawable(R.drawable.chat_dialog_reply_icon_location);
                showMessageLayoutWithDrawableLeft(model, context, locationMessage.getName(), drawable);
                break;
            case "EVRARIX:VoiceMsg":
                CustomVoiceMessage voiceMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), CustomVoiceMessage.class);
                String duration = DateUtil.formatDuration(voiceMessage.getDuration());
                Drawable drawable_1 = context.getResources().getDrawable(R.drawable.chat_dialog_reply_icon_audio);
                showMessageLayoutWithDrawableLeft(model, context, duration, drawable_1);
                break;
            case "EVRARIX:ChatEventInviteMsg":
                InvitationMessage invitationMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), InvitationMessage.class);
                // Uses the locally stored event for its name and banner when there is one;
                // otherwise it falls back to the event name in the message, with no image URL.
                EventEntity eventEntity = CalendarDbHelper.getEvent(application, invitationMessage.getEvent_type(),  invitationMessage.getEvent_id());
                if (eventEntity != null) {
                    showMessageLayoutWithImage(model, context, eventEntity.getName(), eventEntity.getBannerImageUrl());
                } else {
                    showMessageLayoutWithImage(model, context, invitationMessage.getEvent_name(), null);
                }
                break;
            case "EVRARIX:ReplyMsg":
                // A quoted reply shows only its own text, so nested quotes are never expanded.
                ReplyMessage recursionReplyMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), ReplyMessage.class);
                showTextLayout(model, context, recursionReplyMessage.getContent());
                break;
            case "EVRARIX:DocumentMsg":
                DocumentMessage documentMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), DocumentMessage.class);
                // Reuses the drawable variable declared in the location case; Java scopes it to
                // the whole switch block, so later cases can assign it.
                drawable= context.getResources().getDrawable(R.drawable.chat_dialog_reply_icon_document);
                showMessageLayoutWithDrawableLeft(model, context, documentMessage.getDocumentName(), drawable);
                break;
            case "EVRARIX:TicketTransferMsg":
                TicketTransferMessage ticketTransferMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), TicketTransferMessage.class);
                drawable = context.getResources().getDrawable(R.drawable.chat_dialog_reply_icon_ticket);
                showMessageLayoutWithDrawableLeft(model, context, ticketTransferMessage.getTicket_name(), drawable);
                break;
            case "EVRARIX:ContactMsg":
                ContactMessage contactMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), ContactMessage.class);
                // 用户联系人
                UserEntity userEntity = CalendarDbHelper.getUser(BaseApplication.getInstance(), contactMessage.getUserId());
                // If the contact is not in the local database, the quoted area is cleared.
                if (userEntity != null) {
                    drawable = context.getResources().getDrawable(R.drawable.chat_dialog_reply_icon_contact);
                    showMessageLayoutWithDrawableLeft(model, context, userEntity.getDisplayName(), drawable);
                } else {
                    showTextLayout(model, context, null);
                }
                break;
            case "EVRARIX:TodoMsg":
                ToDoListMessage toDoListMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), ToDoListMessage.class);
                drawable = context.getResources().getDrawable(R.drawable.chat_dialog_reply_icon_event);
                showMessageLayoutWithDrawableLeft(model, context, toDoListMessage.getTodo_list_name(), drawable);
                break;
            case "EVRARIX:PollingMsg":
                PollingMessage pollingMessage = application.getGson().fromJson(replyMessage.getReplyMsgContentJsonString(), PollingMessage.class);
                drawable = context.getResources().getDrawable(R.drawable.chat_dialog_event_icon_polling_option);
                showMessageLayoutWithDrawableLeft(model, context, pollingMessage.getPolling_name(), drawable);
                break;
        }

        // 使用数据库中的发送人的昵称显示被回复消息的发送人
        UserEntity userEntity = CalendarDbHelper.getUser(BaseApplication.getInstance(), replyMessage.getReplyMsgSenderUserId());
        // If the sender is not found, the name view is cleared.
        if (userEntity != null) {
            model.tv_reply_msg_name.setText(userEntity.getDisplayLabel());
        } else {
            model.tv_reply_msg_name.setText(null);
        }

        // Both icons are hidden on every bind, since a list item has no plugin or close action.
        model.iv_invisible_plugin.setVisibility(View.GONE);
        model.iv_reply_msg_close.setVisibility(View.GONE);

        // The reply's own text, as opposed to the quoted preview set above.
        model.tv_content.setText(replyMessage.getContent());
        // The reply text may be up to 225dp wide; the preview is capped at 180dp, or 140dp when a
        // thumbnail is shown.
        model.tv_content.setMaxWidth(DensityUtil.dpToPx(225, view.getContext()));

        // Makes the quoted area transparent so the bubble background set earlier shows through.
        model.rl_reply_message.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    /**
     * Text-only preview: clears any icon and padding and hides the thumbnail, so a recycled view
     * does not keep a previous image or icon.
     */
    private void showTextLayout(ViewHolder model, Context context, String textSring) {
        model.tv_reply_msg_content.setText(textSring);
        model.tv_reply_msg_content.setMaxWidth(DensityUtil.dpToPx(180, context));
        model.tv_reply_msg_content.setCompoundDrawablePadding(0);
        model.tv_reply_msg_content.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        model.iv_reply_image.setVisibility(View.GONE);
    }

    private void showMessageLayoutWithImage(ViewHolder model, Context context, String text, String imageUrl) {
        model.tv_reply_msg_content.setText(text);
        // Narrower than the 180dp text-only width to leave room for the visible thumbnail.
        model.tv_reply_msg_content.setMaxWidth(DensityUtil.dpToPx(140, context));
        model.iv_reply_image.setVisibility(View.VISIBLE);
        model.tv_reply_msg_content.setCompoundDrawablePadding(0);
        model.tv_reply_msg_content.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Loads the image into the thumbnail view from the URL passed in by bindView.
        ImageLoader.loadImage(model.iv_reply_image, imageUrl);
    }

    private Drawable getDrawableLeft(Context context, Message.MessageDirection messageDirection, int resIconRight, int resIconLeft) {
        Drawable drawable;
        if (messageDirection == Message.MessageDirection.SEND) {
            drawable = context.getResources().getDrawable(resIconRight);
        } else {
            drawable = context.getResources().getDrawable(resIconLeft);
        }
        return drawable;
    }

    /**
     * Icon preview: puts the given drawable at the text's start with 5dp padding and hides the
     * thumbnail.
     */
    private void showMessageLayoutWithDrawableLeft(ViewHolder model, Context context, String text, Drawable drawableLeft) {
        model.tv_reply_msg_content.setText(text);
        model.tv_reply_msg_content.setMaxWidth(DensityUtil.dpToPx(180, context));
        // The drawable's intrinsic size is used for its bounds, so it need not have bounds set
        // beforehand.
        model.tv_reply_msg_content.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        int padding = DensityUtil.dpToPx(5, context);
        model.tv_reply_msg_content.setCompoundDrawablePadding(padding);
        model.iv_reply_image.setVisibility(View.GONE);
    }

    @Override
    public Spannable getContentSummary(ReplyMessage replyMessage) {
        // The conversation list summary shows the reply text only, not the quoted message.
        return new SpannableString(replyMessage.getContent());
    }

    @Override
    public void onItemClick(View view, int i, ReplyMessage replyMessage, UIMessage uiMessage) {
        // Posts the quoted message's UId so an EventBus subscriber can scroll to it; this provider
        // does not scroll the list itself.
        EventBus.getDefault().post(new ScrollToMessageEvent(replyMessage.getReplyMsgUId()));
    }
}
