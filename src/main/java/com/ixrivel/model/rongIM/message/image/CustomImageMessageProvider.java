/*
 * Renders CustomImageMessage items in a RongIM conversation. newView inflates the bubble layout
 * and caches its child views in a ViewHolder stored as the view's tag, and bindView fills that
 * holder for each message. getContentSummary supplies the one-line preview text, and onItemClick
 * opens a detail screen for the tapped message.
 */
package com.ixrivel.model.rongIM.message.image;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.MessageSummaryUtil;
import com.ixrivel.ui.main.features.chat.chatroom.chat.image_detail.CustomImageDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Locale;

/**
 * Binds this provider to CustomImageMessage, and showReadState asks the library to show read
 * status for these messages.
 */
@ProviderTag(messageContent = CustomImageMessage.class, showReadState = true)
public class CustomImageMessageProvider extends IContainerItemProvider.MessageProvider<CustomImageMessage> {

    /**
     * Caches child views so that bindView does not repeat findViewById for every message.
     */
    private static class ViewHolder {
        LinearLayout ll_root;
        ImageView iv_image;
        ImageView iv_video_play;
        TextView tv_caption;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_custom_image_message, null);
        ViewHolder holder = new ViewHolder();
        holder.ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        holder.iv_image = view.findViewById(R.id.iv_image);
        holder.iv_video_play = view.findViewById(R.id.iv_video_play);
        holder.tv_caption = view.findViewById(R.id.tv_caption);

        // bindView casts getTag() back to ViewHolder, so every view this provider returns must
        // carry the holder.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, CustomImageMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // Sent messages get the right-side bubble and received ones get the left-side bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
        } else {
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
        }
        // Padding is 5 dp converted to pixels for the device's density, applied on all four sides.
        int padding = DensityUtil.dp2px(5.0F, holder.iv_image.getContext());
        holder.ll_root.setPadding(padding, padding, padding, padding);

        String imgUrl = content.getImgUrl();
        ImageLoader.display(holder.iv_image.getContext(), holder.iv_image, imgUrl, false);

        holder.tv_caption.setText(content.getCaption());
        // The caption is hidden when it is null or empty. Both branches set visibility explicitly,
        // so a view bound earlier keeps no stale state.
        if (TextUtils.isEmpty(content.getCaption())) {
            holder.tv_caption.setVisibility(View.GONE);
        } else {
            holder.tv_caption.setVisibility(View.VISIBLE);
        }

        // The play overlay from the shared layout is always hidden for these image messages.
        holder.iv_video_play.setVisibility(View.GONE);
    }

    @Override
    public Spannable getContentSummary(CustomImageMessage data) {
        // With no caption, the localized image summary format string is filled with
        // MessageSummaryUtil's summary of the message; with a caption, the summary is built from
        // the caption instead.
        if (TextUtils.isEmpty(data.getCaption())) {
            return new SpannableString(String.format(Locale.getDefault(),
                    BaseApplication.getInstance().getResources().getString(R.string.content_summary_msg_image),
                    MessageSummaryUtil.getSummary(data)));
        } else {
            return MessageSummaryUtil.getSummary(data, data.getCaption());
        }
    }

    @Override
    public void onItemClick(View view, int i, CustomImageMessage content, UIMessage message) {

        // This requires the item's context to be a BaseActivity; any other context throws
        // ClassCastException here.
        BaseActivity activity = (BaseActivity) view.getContext();
        Intent intent = activity.createIntent(CustomImageDetailActivity.class, true);
        // Message id, target id and conversation type identify the tapped message for the detail
        // screen; its result returns to this activity's onActivityResult under request code 14.
        intent.putExtra("messageId", message.getMessageId());
        intent.putExtra("targetId", message.getTargetId());
        intent.putExtra("conversationType", message.getConversationType());
        activity.startActivityForResult(intent, 14);
    }
}
