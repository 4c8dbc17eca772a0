/*
 * Shared base for notification providers that show one line of text. Subclasses supply getContent,
 * and the same string serves both the chat item and the conversation summary.
 */
package com.ixrivel.model.rongIM.notify;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Typed on MessageContent in general, so a subclass's getContent receives the base type and must
 * handle its own message class.
 */
public abstract class BaseNotifyMessageProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

    protected static class ViewHolder {
        public TextView contentTextView;
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        // Inflated with the parent and attachToRoot false, so the root gets the parent's layout
        // params without being added to it.
        View result = LayoutInflater.from(context).inflate(R.layout.rc_item_group_information_notification_message, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.contentTextView = (TextView) result.findViewById(R.id.rc_msg);
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        holder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        result.setTag(holder);
        return result;
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        // Expects a view made by newView, whose tag holds the ViewHolder.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.contentTextView.setText(getContent(content));
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return new SpannableString(getContent(data));
    }

    public abstract String getContent(MessageContent data);

    /**
     * Taps on notification items do nothing.
     */
    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
    }
}
