/*
 * Renders TempVideoMessage items in the chat list and supplies their conversation-list summary.
 * newView inflates a bubble once and stores its child views in a ViewHolder tag. bindView runs for
 * each message shown, possibly on a recycled view, so it resets every property it touches.
 * getContentSummary builds the list text, and a tap on the bubble does nothing.
 */
package com.ixrivel.model.rongIM.message.temp_video;

import android.content.Context;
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
import com.ixrivel.base.BaseApplication;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.MessageSummaryUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Locale;

@ProviderTag(messageContent = TempVideoMessage.class, showReadState = true)
public class TempVideoMessageProvider extends IContainerItemProvider.MessageProvider<TempVideoMessage> {

    // Inflates the message bubble and caches its views
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_custom_image_message, null);

        ViewHolder holder = new ViewHolder();
        holder.ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
        holder.iv_video_play = (ImageView) view.findViewById(R.id.iv_video_play);
        holder.tv_caption = (TextView) view.findViewById(R.id.tv_caption);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, TempVideoMessage tempVideoMessage, UIMessage uiMessage) {
        // The tag is set in newView, so this cast works only for views created there.
        ViewHolder holder = (ViewHolder) view.getTag();
        // set the message background
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
        } else {
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
        }

        // The padding is reapplied on all four sides on every bind, using the value DensityUtil
        // returns for 5 dp.
        int padding_5 = DensityUtil.dpToPx(5.0F, holder.iv_image.getContext());
        holder.ll_root.setPadding(padding_5, padding_5, padding_5, padding_5);

        holder.tv_caption.setText(tempVideoMessage.getCaption());

        // TextUtils.isEmpty is true for both null and "", so either one hides the caption with
        // GONE, which also removes its space from the bubble.
        if (TextUtils.isEmpty(tempVideoMessage.getCaption())) {
            holder.tv_caption.setVisibility(View.GONE);
        } else {
            holder.tv_caption.setVisibility(View.VISIBLE);
        }

        // The play icon is made visible on every bind, and no case hides it.
        holder.iv_video_play.setVisibility(View.VISIBLE);
    }

    /**
     * Summary shown in the conversation list; falls back to a localized video text when there is no caption.
     */
    @Override
    public Spannable getContentSummary(TempVideoMessage tempVideoMessage) {
        // For example, a caption of "Beach" goes to the two-argument getSummary. A null or empty
        // caption instead uses content_summary_msg_video as a format pattern, filled under the
        // default locale with the one-argument summary.
        if (TextUtils.isEmpty(tempVideoMessage.getCaption())) {
            String text = BaseApplication.getInstance().getResources().getString(R.string.content_summary_msg_video);
            return new SpannableString(String.format(Locale.getDefault(), text, MessageSummaryUtil.getSummary(tempVideoMessage)));
        } else {
            return MessageSummaryUtil.getSummary(tempVideoMessage, tempVideoMessage.getCaption());
        }
    }

    /**
     * The body is empty, so tapping a video bubble has no effect.
     */
    @Override
    public void onItemClick(View view, int i, TempVideoMessage tempVideoMessage, UIMessage uiMessage) {
    }

    /**
     * Holds the views found once in newView, so bindView avoids repeated findViewById lookups.
     */
    private static class ViewHolder {
        LinearLayout ll_root;
        ImageView iv_image;
        ImageView iv_video_play;
        TextView tv_caption;
    }
}
