/*
 * Shows the chosen chat contacts as a horizontal strip built on HorizontalParticipantList, handing
 * all list work to a HorizontalChatContactRecyclerViewAdapter. The adapter is created in
 * setupRecyclerView, and every other method reads it, so that setup must have run first. Admin
 * calls map onto the adapter's selection: addAdmin selects, removeAdmin deselects and getAdminList
 * returns the selected contacts. An empty strip is given a placeholder entry, and the hint text is
 * visible only while that placeholder is the only entry.
 */
package com.ixrivel.view.chat_contact;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixrivel.model.ChatContact;
import com.ixrivel.view.horizontal_participant_list.HorizontalParticipantList;
import com.ixrivel.view.horizontal_participant_list.ParticipantListListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class HorizontalChatContactList extends HorizontalParticipantList {

    /**
     * Null until setupRecyclerView runs.
     */
    public HorizontalChatContactRecyclerViewAdapter adapter;

    public HorizontalChatContactList(Context context) {
        super(context);
    }

    public HorizontalChatContactList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalChatContactList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupRecyclerView() {
        // The base setup runs first, and then this adapter replaces whatever rv_user should
        // display.
        super.setupRecyclerView();

        adapter = new HorizontalChatContactRecyclerViewAdapter(getBaseActivity());
        rv_user.setAdapter(adapter);
    }

    public void removeContact(ChatContact contact) {
        adapter.removeContact(contact);
    }

    public void addContact(ChatContact contact) {
        adapter.addContact(contact);
    }

    /**
     * Being an admin here means being selected in the strip's adapter.
     */
    public void addAdmin(ChatContact contact) {
        adapter.selectContact(contact);
    }

    public ArrayList<ChatContact> getAdminList() {
        return adapter.getSelectedContacts();
    }

    public void removeAdmin(ChatContact contact) {
        adapter.deselectContact(contact);
    }

    /** True while the strip holds chosen chats (not only its placeholder). */
    public boolean isMultiSelect() {
        return adapter.getItemCount() > 0 && !adapter.isPlaceholderOnly();
    }

    /** Redraws the strip after its selection changed, and the hint with it. */
    public void refresh() {
        adapter.notifyDataSetChanged();
        refreshDesc();
    }

    /**
     * Has the same meaning as isMultiSelect.
     */
    public boolean hasSelectedContacts() {
        return isMultiSelect();
    }

    @Override
    public void refreshDesc() {
        // With entries present, the hint shows only for a placeholder-only strip. An empty strip
        // instead gets a placeholder, and the hint's visibility is not changed on that call.
        if (adapter.getItemCount() != 0) {
            tv_add_desc.setVisibility(adapter.isPlaceholderOnly() ? View.VISIBLE : View.GONE);
        } else {
            adapter.addPlaceholder();
        }
    }

    @Override
    public void setListener(ParticipantListListener participantListListener) {
        // refreshDesc runs right away, so an empty strip gets its placeholder as soon as the
        // listener is set.
        adapter.setParticipantCountListener(participantListListener);

        refreshDesc();
    }

    public ArrayList<ChatContact> getSelectedList() {
        // Returns the adapter's list as the adapter hands it over, which may include the
        // placeholder.
        ArrayList<ChatContact> selectedList = adapter.getContacts();

        return selectedList;
    }

    public void setTargetId(String targetId) {
        // Forwards the id to the adapter unchanged. The adapter decides how it filters.
        adapter.setFilterTargetId(targetId);
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        adapter.setFilterConversationType(conversationType);
    }
}
