/*
 * RongCloud IM stand-in (imkit, with the app's fork members): the rows of a conversation. Each
 * message is drawn by the provider registered for its content class (RongIM.registerMessageTemplate);
 * a text message by a plain text row. Sent messages sit right, received ones left with the sender's
 * name, centred types in the middle. In multi-select mode a tap selects a row instead.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    public interface SelectedMessageListener {
        void updateSelectedMessageCount(int count);
    }

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();
    private final ArrayList<Message> selected = new ArrayList<>();
    private boolean multiSelect;
    private boolean messageInfo;
    private SelectedMessageListener selectedMessageListener;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public void clear() {
        messages.clear();
    }

    /** Read-status mode: one message shown alone, without taps. */
    public void setMessageInfo(boolean messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setSelectedMessageListener(SelectedMessageListener listener) {
        selectedMessageListener = listener;
    }

    public void setMultiSelect(boolean multiSelect, Message first) {
        this.multiSelect = multiSelect;
        selected.clear();
        if (multiSelect && first != null) {
            selected.add(first);
        }
        notifyDataSetChanged();
    }

    public ArrayList<Message> getSelectedMessages() {
        return selected;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UIMessage ui = messages.get(position);
        final Message message = ui.getMessage();
        final IContainerItemProvider.MessageProvider provider =
                message.getContent() == null ? null : RongIM.getMessageTemplate(message.getContent().getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean centre = tag != null && tag.centerInHorizontal();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(centre ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        row.setPadding(16, 8, 16, 8);
        if (!send && !centre && (tag == null || tag.showPortrait())) {
            TextView name = new TextView(context);
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            name.setText(info != null ? info.getName() : message.getSenderUserId());
            name.setTextColor(Color.GRAY);
            row.addView(name);
        }
        final View body;
        if (provider != null) {
            body = provider.newView(context, row);
            provider.bindView(body, position, message.getContent(), ui);
        } else {
            TextView text = new TextView(context);
            text.setTextColor(Color.BLACK);
            text.setText(message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent()
                    : message.getObjectName());
            body = text;
        }
        row.addView(body);
        if (multiSelect && selected.contains(message)) {
            row.setBackgroundColor(Color.rgb(0xCC, 0xE5, 0xFF));
        }
        if (!messageInfo) {
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (multiSelect) {
                        toggle(message);
                    } else if (provider != null && (RongIM.getConversationBehaviorListener() == null
                            || !RongIM.getConversationBehaviorListener().onMessageClick(context, v, message))) {
                        provider.onItemClick(v, position, message.getContent(), ui);
                    }
                }
            });
            body.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return !multiSelect && RongIM.getConversationBehaviorListener() != null
                            && RongIM.getConversationBehaviorListener().onMessageLongClick(context, v, message);
                }
            });
        }
        return row;
    }

    private void toggle(Message message) {
        if (!selected.remove(message)) {
            selected.add(message);
        }
        notifyDataSetChanged();
        if (selectedMessageListener != null) {
            selectedMessageListener.updateSelectedMessageCount(selected.size());
        }
    }
}
