/*
 * Shows one chat message, passed in as a parcelable argument, above a list of the users who have
 * read or received it. onCreateView binds the views, reads the message from the arguments and
 * creates the presenter. onActivityCreated then renders the message through the chat library's
 * list adapter and calls setupViews, which asks the presenter for read statuses according to the
 * conversation type. The presenter reports back through showStatuses, which hands the new items to
 * the status adapter, so setupViews must create that adapter before any result can arrive.
 */
package com.evrarix.ui.main.features.chat.chatroom.chat.message_info;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.MessageStatusItem;
import com.evrarix.view.MessageListView;
import com.evrarix.view.topbar.BusinessTopBarView;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class MessageInfoFragment extends BaseFragment implements MessageInfoContract.MessageInfoView {

    @BindView (R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView (R.id.lv_message) MessageListView lv_message;
    @BindView (R.id.rv_message_status) RecyclerView rv_message_status;
    Unbinder unbinder;

    private Message message;
    private MessageInfoContract.MessageInfoPresenter presenter;
    private MessageInfoStatusRecyclerViewAdapter statusAdapter;

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_message_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments() is null unless the fragment was built through newInstance, and this line
        // then throws; onActivityCreated and setupViews both rely on message being set here.
        message = getArguments().getParcelable("message");
        presenter = new MessageInfoPresenterImpl(this);

        return view;
    }

    /**
     * The "message" key must match the one onCreateView reads back.
     */
    public static MessageInfoFragment newInstance(Message message) {
        MessageInfoFragment fragment = new MessageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wraps the message as the only item of a list adapter in message-info mode;
        // notifyDataSetChanged makes the list draw it.
        UIMessage uiMessage = UIMessage.obtain(message);
        MessageListAdapter listAdapter = new MessageListAdapter(getActivity());
        listAdapter.setMessageInfo(true);
        listAdapter.add(uiMessage);
        lv_message.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        setupViews();

        Logger.log("message : " + message);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stops the shared audio player so playback does not outlive this screen; unbind then
        // nulls the bound view fields, so nothing may touch them afterwards.
        AudioPlayManager.getInstance().stopPlay();
        unbinder.unbind();
    }

    private void setupViews() {

        // The adapter has to exist before the presenter is asked for statuses, because
        // showStatuses writes into it.
        statusAdapter = new MessageInfoStatusRecyclerViewAdapter(getHostContext());
        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getActivity());
        rv_message_status.setAdapter(statusAdapter);
        rv_message_status.setLayoutManager(manager);
        RecyclerViewUtil.addDivider(rv_message_status, manager);

        // Private chats only have a status for sent messages
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // Received private messages load nothing, so their status list stays empty.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) presenter.loadPrivateReadStatus(message, message.getTargetId());
        } else if (message.getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue()) {
            presenter.loadGroupReadStatus(message, message.getTargetId());
        }
    }

    @Override public void showStatuses(ArrayList<MessageStatusItem> statusItems) {
        // Passes the current list as the old one, so the base adapter's updateItems gets both the
        // previous and the new statuses.
        statusAdapter.updateItems(statusAdapter.getItems(), statusItems);
    }
}
