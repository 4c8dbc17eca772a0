/*
 * Renders the video message in the chat list and responds to taps on it. newView inflates the
 * bubble layout once and caches its child views in a ViewHolder stored as the view tag. bindView
 * then fills those cached views for each message: it picks the bubble side, the preview image and
 * whether the caption shows. getContentSummary builds the short text for the conversation list,
 * and onItemClick opens a detail screen carrying the message's identifiers.
 */
package com.ixrivel.model.rongIM.message.video;

import android.annotation.SuppressLint;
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
import com.ixrivel.ui.main.features.chat.chatroom.chat.video_detail.CustomVideoDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Locale;

/**
 * Binds this provider to CustomVideoMessage and asks the kit to show read state for these items.
 */
@ProviderTag(messageContent = CustomVideoMessage.class, showReadState = true)
public class CustomVideoMessageProvider extends IContainerItemProvider.MessageProvider<CustomVideoMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        // Inflated without a parent, so layout_ attributes on the layout's root element are not
        // applied, and the lint warning about this is suppressed.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_custom_image_message, null);

        ViewHolder holder = new ViewHolder();
        holder.ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
        holder.iv_video_play = (ImageView) view.findViewById(R.id.iv_video_play);
        holder.tv_caption = (TextView) view.findViewById(R.id.tv_caption);

        // bindView depends on this tag, so it works only on views created here.
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int i, CustomVideoMessage imageMessage, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();

        //气泡背景:发送和接收
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
        } else {
            // Any direction other than SEND, received messages included, gets the left bubble.
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
        }

        // The value DensityUtil.dp2px returns for 5.0 becomes equal padding on all four sides of
        // the bubble.
        int margin = DensityUtil.dp2px(5.0F, holder.iv_image.getContext());
        holder.ll_root.setPadding(margin, margin, margin, margin);

        Context context = holder.iv_image.getContext();

        // Prefers the thumbnail. When the thumbnail is null or empty, the video URL itself goes to
        // the image loader; for example, a thumbnail of "" and a video of "a.mp4" loads "a.mp4".
        String videoUrl = TextUtils.isEmpty(imageMessage.getVideoThumbnailUrl()) ? imageMessage.getVideoUrl() : imageMessage.getVideoThumbnailUrl();
        ImageLoader.load(context, holder.iv_image, videoUrl, false);
        holder.tv_caption.setText(imageMessage.getCaption());

        // GONE rather than INVISIBLE, so a missing caption takes no room below the image.
        if (TextUtils.isEmpty(imageMessage.getCaption())) {
            holder.tv_caption.setVisibility(View.GONE);
        } else {
            holder.tv_caption.setVisibility(View.VISIBLE);
        }


        // Set on every bind, so the play overlay shows on recycled views however the shared layout
        // declares it.
        holder.iv_video_play.setVisibility(View.VISIBLE);
    }

    @Override
    public Spannable getContentSummary(CustomVideoMessage message) {
        // Without a caption, the summary fills the video summary string resource with
        // MessageSummaryUtil.getSummary(message), formatted in the device locale. With a caption,
        // the caption goes to the two-argument getSummary.
        if (TextUtils.isEmpty(message.getCaption())) {
            return new SpannableString(String.format(Locale.getDefault(), BaseApplication.getInstance().getResources().getString(R.string.content_summary_msg_video), MessageSummaryUtil.getSummary(message)));
        } else {
            return MessageSummaryUtil.getSummary(message, message.getCaption());
        }
    }

    @Override
    public void onItemClick(View view, int i, CustomVideoMessage message, UIMessage uiMessage) {
        // The item view must sit inside a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        BaseActivity activity = (BaseActivity) view.getContext();

        Intent intent = activity.newIntent(CustomVideoDetailActivity.class, true);
        intent.putExtra("messageId", uiMessage.getMessageId());
        intent.putExtra("targetId", uiMessage.getTargetId());
        intent.putExtra("conversationType", uiMessage.getConversationType());
        intent.putExtra("message", uiMessage.getMessage());
        // The result comes back to this activity's onActivityResult under request code 14.
        activity.startActivityForResult(intent, 14);

    }

    /**
     * Caches the views found in newView so bindView skips repeated findViewById lookups.
     */
    private static class ViewHolder {

        LinearLayout ll_root;
        ImageView iv_image;
        TextView tv_caption;
        ImageView iv_video_play;

    }
}
