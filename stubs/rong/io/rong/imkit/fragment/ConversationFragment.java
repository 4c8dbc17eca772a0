/*
 * RongCloud IM stand-in (imkit, with the members of the app's fork): one conversation's messages,
 * oldest first, drawn through the registered providers, and an input bar that sends text. The
 * conversation comes from setUri(rong://<package>/conversation/<type>?targetId=...). Opening it
 * marks its messages read; new messages appear as they arrive.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;

public class ConversationFragment extends Fragment implements RongIMClient.OnReceiveMessageListener {

    /** The app's hooks into the conversation page (its fork). */
    public interface ChatRoomFragmentListener {
        void updatePagingEnable(boolean enable);

        void filterMentionList(String keyword);

        void checkVoicePermission();

        void showFileNotExistDialog();

        void sendReplyMessage(Message replyMessage, String content);

        void sendTextMessage(Message message);
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private ChatRoomFragmentListener listener;
    private MessageListAdapter adapter;
    private ListView listView;
    private LinearLayout inputBar;
    private EditText input;
    private ImageView plugInToggle;
    private LinearLayout mentionContainer;
    private TextView replyBar;
    private Message replyMessage;
    private boolean appInBackground;

    public void setUri(Uri uri) {
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase());
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Placed in a layout, the kit reads the conversation from its activity's rong:// intent.
        if (conversationType == null && getActivity().getIntent().getData() != null) {
            setUri(getActivity().getIntent().getData());
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mentionContainer = new LinearLayout(getActivity());
        mentionContainer.setOrientation(LinearLayout.VERTICAL);
        mentionContainer.setVisibility(View.GONE);
        adapter = new MessageListAdapter(getActivity());
        listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        replyBar = new TextView(getActivity());
        replyBar.setVisibility(View.GONE);
        inputBar = new LinearLayout(getActivity());
        plugInToggle = new ImageView(getActivity());
        plugInToggle.setImageResource(android.R.drawable.ic_input_add);
        input = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText(android.R.string.ok);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mentionTyped(s, start, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputBar.addView(plugInToggle);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(mentionContainer);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(replyBar);
        root.addView(inputBar);
        RongMentionManager.getInstance().setInput(input);
        RongIMClient.getInstance().addOnReceiveMessageListener(this);
        refreshMessageListAndKeepPosition();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIMClient.getInstance().removeOnReceiveMessageListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    @Override
    public void onReceived(Message message) {
        if (adapter != null && (message == null || targetId.equals(message.getTargetId())
                && conversationType == message.getConversationType())) {
            refreshMessageListAndKeepPosition();
            if (message != null && !appInBackground && isResumed()) {
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
            }
        }
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        if (replyMessage != null && listener != null) {
            listener.sendReplyMessage(replyMessage, text);
            hideReplyBar();
            return;
        }
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        if (listener != null) {
            listener.sendTextMessage(message);
        } else {
            RongIMClient.getInstance().sendMessage(message, null);
        }
    }

    private void mentionTyped(CharSequence s, int start, int count) {
        if (conversationType != Conversation.ConversationType.GROUP) {
            return;
        }
        if (count == 1 && s.charAt(start) == '@' && RongMentionManager.getInstance().getMentionedInputListener() != null) {
            RongMentionManager.getInstance().getMentionedInputListener().onMentionedInput(conversationType, targetId);
        } else if (listener != null) {
            int at = s.toString().lastIndexOf('@');
            if (at >= 0) {
                listener.filterMentionList(s.subSequence(at + 1, s.length()).toString());
            }
        }
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public View getPlugInToggle() {
        return plugInToggle;
    }

    public void showInputBar() {
        inputBar.setVisibility(View.VISIBLE);
    }

    public void hideInputBar() {
        inputBar.setVisibility(View.GONE);
    }

    /** Shows the bar that says which message the next text replies to. */
    public void showReplyBar(Message message, String preview) {
        replyMessage = message;
        replyBar.setText(preview);
        replyBar.setVisibility(View.VISIBLE);
    }

    public void hideReplyBar() {
        replyMessage = null;
        replyBar.setVisibility(View.GONE);
    }

    public LinearLayout getMentionContainer() {
        return mentionContainer;
    }

    public MessageListAdapter getMessageAdapter() {
        return adapter;
    }

    public ArrayList<Message> getSelectedMessageList() {
        return adapter.getSelectedMessages();
    }

    public void setSelectMessageListener(MessageListAdapter.SelectedMessageListener listener) {
        adapter.setSelectedMessageListener(listener);
    }

    public void updateMultiSelect(boolean multiSelect, Message first) {
        adapter.setMultiSelect(multiSelect, first);
        if (multiSelect) {
            hideInputBar();
        }
    }

    public void refreshMessageListAndKeepPosition() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (Message m : RongIMClient.getInstance().getHistoryMessages(conversationType, targetId)) {
            adapter.add(UIMessage.obtain(m));
        }
        listView.setSelection(adapter.getCount() - 1);
    }

    /** Drops the "@keyword" being typed, before the chosen member's name is put in its place. */
    public void removeKeyWordFromInput(String keyword) {
        String text = input.getText().toString();
        int at = text.lastIndexOf("@" + (keyword == null ? "" : keyword));
        if (at >= 0) {
            input.setText(text.substring(0, at));
            input.setSelection(input.length());
        }
    }

    public void scrollToReplyMessage(String uid) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (uid != null && uid.equals(adapter.getItem(i).getMessage().getUId())) {
                listView.setSelection(i);
                return;
            }
        }
    }

    public void setAppInBackground(boolean inBackground) {
        appInBackground = inBackground;
    }

    /** Voice input needs the microphone; this stand-in records none, it only asks the app to check. */
    public void voiceToggleWithPermission() {
        if (listener != null) {
            listener.checkVoicePermission();
        }
    }

    public void setCustomViewPagerPagingListener(ChatRoomFragmentListener listener) {
        this.listener = listener;
    }
}
