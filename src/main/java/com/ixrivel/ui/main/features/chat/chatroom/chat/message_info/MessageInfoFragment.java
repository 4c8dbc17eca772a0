/*
 * Shows one chat message, drawn by the chat library's own message list adapter, above a list of
 * users taken from its read status. newInstance stores the message as a parcelable argument, and
 * onCreateView reads it back and creates the presenter. onActivityCreated then fills the one-row
 * message list and calls setupViews, which asks the presenter for status data. The presenter hands
 * the users back through showUsers. Status is requested only for private messages this user sent
 * and for group messages, so any other message leaves the status list empty.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.message_info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.MessageInfoUser;
import com.ixrivel.view.AutoRefreshListViewForScrollView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class MessageInfoFragment extends BaseFragment implements MessageInfoContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.lv_message)
    AutoRefreshListViewForScrollView lv_message;
    @BindView(R.id.rv_message_status)
    RecyclerView rv_message_status;

    Unbinder unbinder;

    private MessageInfoContract.Presenter presenter;

    private Message message;

    private MessageInfoStatusRecyclerViewAdapter statusAdapter;

    /**
     * Stores the message under the key "message", which onCreateView reads back, so the two keys
     * must stay equal.
     */
    public static MessageInfoFragment newInstance(Message message) {
        MessageInfoFragment fragment = new MessageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_message_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the fragment to be built through newInstance; a fragment created without
        // arguments gets null from getArguments here.
        message = getArguments().getParcelable("message");
        presenter = new MessageInfoPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The message is wrapped in a UIMessage and becomes the only row of the library adapter,
        // with the message-info flag set before it is added.
        UIMessage uiMessage = UIMessage.obtain(message);
        MessageListAdapter adapter = new MessageListAdapter(getActivity());
        adapter.setMessageInfo(true);
        adapter.add(uiMessage);
        lv_message.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Runs after message is read in onCreateView, because setupViews branches on its
        // conversation type and direction.
        setupViews();

        LogUtil.log("message : " + message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any audio still playing from the shown message before the bound views are
        // released.
        AudioPlayManager.getInstance().stopPlay();
        unbinder.unbind();
    }

    private void setupViews() {
        statusAdapter = new MessageInfoStatusRecyclerViewAdapter(getHostContext());
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getActivity());
        rv_message_status.setAdapter(statusAdapter);
        rv_message_status.setLayoutManager(layoutManager);
        RecyclerViewUtil.addDivider(rv_message_status, layoutManager);

        // Private chats load read status only for sent messages, so a received private message
        // triggers no presenter call. Group messages are matched by their numeric type value.
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                presenter.loadPrivateReadStatus(message, message.getTargetId());
            }
        } else if (message.getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue()) {
            presenter.loadGroupReadStatus(message, message.getTargetId());
        }
    }

    @Override
    public void showUsers(ArrayList<MessageInfoUser> users) {
        // Passes both the adapter's current list and the new users to setItems, which comes from
        // BaseRecyclerAdapter.
        statusAdapter.setItems(statusAdapter.getItems(), users);
    }
}
