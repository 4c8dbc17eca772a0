/*
 * Shows chat contacts (private, system and group chats) as a pickable list with optional check
 * marks, alphabetical letter headers and per-row admin toggles. setContacts copies the rows and
 * preselects the contact that matches targetId and conversationType. When plainList is false, it
 * also sorts the rows by title and rebuilds indexMap, which onBindViewHolder reads to place
 * headers. Binding a group row starts a member-list request for that group; the reply either
 * refreshes the group's description or removes the row when the current user is not a member. Taps
 * change the selection and admin lists and post matching events on the default EventBus.
 */
package com.ixrivel.view.chat_contact;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.UserEntity;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.AddChatContactReceiverEvent;
import com.ixrivel.model.event.ChatContactChangeAdminEvent;
import com.ixrivel.model.event.RemoveChatContactReceiverEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatContactViewTabListRecyclerViewAdapter extends BaseRecyclerAdapter<ChatContact> {
    private BaseActivity context;

    /**
     * Rows in display order. setContacts replaces the contents but keeps the same list object, and
     * getContacts returns that live list.
     */
    private ArrayList<ChatContact> contacts = new ArrayList<>();

    /**
     * onBindViewHolder tests membership here with contains (equals), while setContactSelected and
     * onViewClicked match rows by target id plus conversation type.
     */
    private ArrayList<ChatContact> selectedContacts = new ArrayList<>();
    /**
     * A group id is added only in the success callback, so binding the same group again before its
     * reply arrives sends another request.
     */
    private ArrayList<String> requestedGroupIds = new ArrayList<>();
    /**
     * Groups dropped because the current user is not among their members. Callers read this list
     * through getRemovedGroupIds.
     */
    private ArrayList<String> removedGroupIds = new ArrayList<>();

    /**
     * True (the default) means no sorting and no letter headers. It must be set before setContacts
     * for sorting and indexing to happen.
     */
    private boolean plainList = true;
    /**
     * Maps a header letter to the (first, last) row positions it covers. A LinkedHashMap keeps the
     * sorted letter order, and onBindViewHolder's section counter depends on that order.
     */
    private LinkedHashMap<String, Pair<Integer, Integer>> indexMap = new LinkedHashMap<>();

    private boolean showCheck = true;

    /**
     * Admin controls appear only when this is true, and then only on selected PRIVATE rows.
     */
    private boolean showAdmin = false;
    private ArrayList<ChatContact> adminContacts = new ArrayList<>();

    /**
     * targetId and conversationType name the contact to preselect. onViewClicked also refuses to
     * deselect a contact that matches them.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    /**
     * Users whose ids are stripped from descContacts in setContactsWithDescriptions. The setter
     * can make this null, and the filter checks for that.
     */
    private ArrayList<User> excludedUsers = new ArrayList<>();

    public ChatContactViewTabListRecyclerViewAdapter(BaseActivity context) {
        this.context = context;
    }

    public ChatContactViewTabListRecyclerViewAdapter(BaseActivity context, boolean showCheck) {
        this.context = context;
        this.showCheck = showCheck;
    }

    public ArrayList<ChatContact> getContacts() {
        return contacts;
    }

    @Override
    public void setContacts(ArrayList<ChatContact> contacts) {
        // Copies the caller's rows, so later changes to the caller's list do not affect the
        // adapter.
        this.contacts.clear();
        this.contacts.addAll(contacts);
        selectTargetContact();

        if (!plainList) {
            // Sorts titles case-insensitively, so "bob" comes before "Carl". Sorting first is what
            // makes each letter's rows contiguous for buildIndex.
            Collections.sort(this.contacts, new Comparator<ChatContact>() {
                @Override
                public int compare(ChatContact emp1, ChatContact emp2) {
                    return compareTitles(emp1, emp2);
                }

                public int compareTitles(ChatContact emp1, ChatContact emp2) {
                    return emp1.getTitle().compareToIgnoreCase(emp2.getTitle());
                }
            });

            buildIndex();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        View view = inflater.inflate(R.layout.view_chat_contact_item, parent, false);
        return new ChatContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatContactViewHolder contactHolder = (ChatContactViewHolder) holder;
        ChatContact chatContact = contacts.get(position);
        contactHolder.tv_title.setText(chatContact.getTitle());
        contactHolder.iv_check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        // The check mark always follows selection state, even while it is hidden by showCheck.
        contactHolder.iv_check.setSelected(selectedContacts.contains(chatContact));

        // In sectioned mode every row keeps tv_index visible. Rows after the first in a section
        // show a blank " " so titles stay aligned. With A:(0,1) and B:(2,2): row 0 shows "A" with
        // no divider, row 1 shows a blank, and row 2 matches B when count is 1, so it shows "B"
        // and a divider above it.
        if (!plainList) {
            contactHolder.tv_index.setText(" ");
            contactHolder.tv_index.setVisibility(View.VISIBLE);
            contactHolder.view_divider.setVisibility(View.GONE);

            int count = 0;
            for (Map.Entry<String, Pair<Integer, Integer>> entry : indexMap.entrySet()) {
                // Because the condition requires position == first, only the first row of a
                // section gets the letter.
                if (position >= entry.getValue().first && position <= entry.getValue().second
                        && position == entry.getValue().first) {
                    contactHolder.tv_index.setText(entry.getKey().toUpperCase());

                    if (count > 0) {
                        contactHolder.view_divider.setVisibility(View.VISIBLE);
                    }

                    break;
                }

                count++;
            }
        } else {
            contactHolder.tv_index.setVisibility(View.GONE);
        }

        // PRIVATE and SYSTEM rows use the user-icon loader and GROUP rows use the group loader.
        // Other conversation types make no load call.
        if (chatContact.getConversationType() == Conversation.ConversationType.PRIVATE || chatContact.getConversationType() == Conversation.ConversationType.SYSTEM) {
            ImageLoader.loadUserIcon(contactHolder.iv_icon, chatContact.getIcon());
        } else if (chatContact.getConversationType() == Conversation.ConversationType.GROUP) {
            ImageLoader.loadGroupIcon(contactHolder.iv_icon, chatContact.getIcon());
        }

        // The description is cleared explicitly so a recycled holder does not keep the previous
        // row's text.
        if (TextUtils.isEmpty(chatContact.getDesc())) {
            contactHolder.tv_desc.setText("");
        } else {
            contactHolder.tv_desc.setText(chatContact.getDesc());
        }

        // Each group's member list is requested only once
        if (chatContact.getConversationType() == Conversation.ConversationType.GROUP && !requestedGroupIds.contains(chatContact.getTarget_id())) {
            loadGroupMembers(chatContact.getTarget_id());
        }

        // The admin row appears only when all three conditions hold. Inside it, exactly one of
        // tv_add_admin (not yet admin) or tv_admin (already admin) is visible, depending on
        // adminContacts.
        if (this.showAdmin && chatContact.getConversationType() == Conversation.ConversationType.PRIVATE && selectedContacts.contains(chatContact)) {
            contactHolder.ll_admin.setVisibility(View.VISIBLE);

            if (adminContacts.contains(chatContact)) {
                contactHolder.tv_add_admin.setVisibility(View.GONE);
                contactHolder.tv_admin.setVisibility(View.VISIBLE);
            } else {
                contactHolder.tv_add_admin.setVisibility(View.VISIBLE);
                contactHolder.tv_admin.setVisibility(View.GONE);
            }
        } else {
            contactHolder.ll_admin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Finds the first row with the same target id and conversation type, adds it to or removes it
     * from the selection, and redraws that row. A contact that is not in the list changes nothing.
     */
    public void setContactSelected(ChatContact contact, boolean selected) {
        for (ChatContact chatContact : contacts) {
            if (chatContact.getTarget_id().equals(contact.getTarget_id()) && chatContact.getConversationType() == contact.getConversationType()) {
                if (selected) {
                    if (!selectedContacts.contains(chatContact)) {
                        selectedContacts.add(chatContact);
                    }
                } else {
                    selectedContacts.remove(chatContact);
                }

                notifyItemChanged(contacts.indexOf(chatContact));
                break;
            }
        }
    }

    @Override
    public void setContactsWithDescriptions(ArrayList<ChatContact> contacts, ArrayList<ChatContact> descContacts) {
        // Remove excluded contact
        ArrayList excludedUserIds = new ArrayList<>();
        // excludedUsers can be null after setExcludedUsers(null), so the id list may stay empty.
        if (excludedUsers != null) {
            for (User user : excludedUsers) {
                excludedUserIds.add(user.getUser_id());
            }
        }

        // Removes through the iterator to avoid a ConcurrentModificationException. This edits the
        // caller's descContacts list in place.
        Iterator<ChatContact> iterator = descContacts.iterator();
        while(iterator.hasNext()){
            ChatContact contact = iterator.next();

            if (excludedUserIds.contains(contact.getTarget_id())) {
                iterator.remove();
            }
        }

        // A PRIVATE contact's description becomes the username stored in the local database and is
        // left unchanged if no user is stored. Every other type gets the group description from
        // the database.
        for (ChatContact chatContact : descContacts) {
            if (chatContact.getConversationType() == Conversation.ConversationType.PRIVATE) {
                UserEntity userEntity = CalendarDbHelper.getUser(BaseApplication.getInstance(), chatContact.getTarget_id());
                if (userEntity != null) {
                    chatContact.setDesc(userEntity.getUsername());
                }
            } else {
                chatContact.setDesc(CalendarDbHelper.getGroupDesc(BaseApplication.getInstance(), chatContact.getTarget_id()));
            }
        }

        super.setContactsWithDescriptions(contacts, descContacts);
    }

    public void loadGroupMembers(String groupId) {
        APIManager.getInstance().getGroupMemberList(new BaseCallback(this.context) {

            @Override
            public void onAPISuccess(Object response) {
                handleGroupMembers((ArrayList<GroupMember>) response);
            }

            public void handleGroupMembers(ArrayList<GroupMember> groupMembers) {
                // The id is recorded only after a successful reply, which is what stops later
                // binds from requesting this group again.
                requestedGroupIds.add(groupId);

                if (groupMembers != null) {
                    boolean userIsMember = false;
                    for (GroupMember member : groupMembers) {
                        // Membership is decided by comparing each member's user id with the
                        // session user's id.
                        if (member.getUser_info().getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
                            userIsMember = true;
                            break;
                        }
                    }
                    LogUtil.log("groupId : " + groupId + " , userIsMember : " + userIsMember);

                    // The group's position is looked up again here because rows may have moved or
                    // been removed while the request was pending. If the group is gone, nothing
                    // happens.
                    int index = indexOfGroup(groupId);

                    if (index != -1) {
                        if (userIsMember) {
                            // Members are stored in the database first, so that getGroupDesc can
                            // build the new description from them.
                            CalendarDbHelper.saveGroupMembers(BaseApplication.getInstance(), groupId, groupMembers);
                            contacts.get(index).setDesc(CalendarDbHelper.getGroupDesc(BaseApplication.getInstance(), contacts.get(index).getTarget_id()));

                            notifyItemChanged(index);
                        } else {
                            // Removing a row shifts every later position, so the header ranges are
                            // rebuilt and the full refresh redraws headers and dividers below the
                            // removed row.
                            removedGroupIds.add(groupId);
                            contacts.remove(index);
                            buildIndex();
                            notifyItemRemoved(index);
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        }, groupId, false);
    }

    /**
     * Returns the first row whose id matches and whose type is GROUP, or -1 if there is none. A
     * private contact with the same id is skipped.
     */
    private int indexOfGroup(String groupId) {
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getTarget_id().equals(groupId) && contacts.get(i).getConversationType() == Conversation.ConversationType.GROUP) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Assumes contacts is already sorted, so each letter's rows are contiguous and
     * indexOf/lastIndexOf give the range. Example: "Amy", "Anna", "Bob" gives A:(0,1) and B:(2,2).
     * The key is the first character upper-cased, so "amy" and "Anna" share A.
     */
    private void buildIndex() {
        // In plain mode the map is left as it was. onBindViewHolder does not read it in that mode.
        if (!plainList) {
            indexMap.clear();

            // Use index to build header index
            ArrayList<String> allIndex = new ArrayList<>();
            ArrayList<String> uniqueIndex = new ArrayList<>();

            for (ChatContact contact : contacts) {
                // A null or empty title gets the key "". The "" key sorts first and shows an empty
                // header.
                String index = TextUtils.isEmpty(contact.getTitle()) ? "" : String.valueOf(Character.toUpperCase(contact.getTitle().charAt(0)));
                allIndex.add(index);

                if (!uniqueIndex.contains(index)) {
                    uniqueIndex.add(index);
                }
            }

            // Sorting the letters fixes the insertion order of the LinkedHashMap, and
            // onBindViewHolder counts sections in that order to decide where dividers go.
            Collections.sort(uniqueIndex, String.CASE_INSENSITIVE_ORDER);

            for (String unique : uniqueIndex) {
                int firstIndex = allIndex.indexOf(unique);
                int lastIndex = allIndex.lastIndexOf(unique);
                indexMap.put(unique, new Pair<>(firstIndex, lastIndex));
            }
        }
    }

    /**
     * Only records the mode. Sorting and indexing happen at the next setContacts.
     */
    public void setPlainList(boolean plainList) {
        this.plainList = plainList;
    }

    public void setShowAdmin(boolean showAdmin) {
        this.showAdmin = showAdmin;
    }

    /**
     * Matches by equals and redraws the row so that tv_add_admin reappears.
     */
    public void removeAdmin(ChatContact contact) {
        adminContacts.remove(contact);
        notifyItemChanged(contacts.indexOf(contact));
    }

    /**
     * setAdmins and setSelectedContacts copy the given lists but do not redraw, so visible rows
     * show their old state until they are bound again.
     */
    public void setAdmins(ArrayList<ChatContact> adminContacts) {
        this.adminContacts.clear();
        this.adminContacts.addAll(adminContacts);
    }

    public void setSelectedContacts(ArrayList<ChatContact> selectedContacts) {
        this.selectedContacts.clear();
        this.selectedContacts.addAll(selectedContacts);
    }

    /**
     * Stores the id without selecting anything. Selection happens in setConversationType or
     * setContacts, so this setter must be called before either.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
        selectTargetContact();
    }

    /**
     * Does nothing until both targetId and conversationType are set. The loop has no break, so the
     * last matching row wins. The event is posted only when the contact is newly added to the
     * selection.
     */
    public void selectTargetContact() {
        if (this.targetId != null && this.conversationType != null) {
            ChatContact selectedContact = null;

            for (ChatContact contact : contacts) {
                if (contact.getTarget_id().equals(targetId) && contact.getConversationType() == conversationType) {
                    selectedContact = contact;
                }
            }

            if (selectedContact != null && !selectedContacts.contains(selectedContact)) {
                selectedContacts.add(selectedContact);
                notifyItemChanged(contacts.indexOf(selectedContact));

                EventBus.getDefault().post(new AddChatContactReceiverEvent(selectedContact));
            }
        }
    }

    public ArrayList<String> getRemovedGroupIds() {
        return removedGroupIds;
    }

    /**
     * Kept as the caller's list and applied at the next setContactsWithDescriptions.
     */
    public void setExcludedUsers(ArrayList<User> excludedUsers) {
        this.excludedUsers = excludedUsers;
    }

    /**
     * Being an inner class, the holder's click handlers read and change the adapter's contacts,
     * selectedContacts and adminContacts directly.
     */
    public class ChatContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divider)
        View view_divider;

        @BindView(R.id.tv_index)
        TextView tv_index;

        @BindView(R.id.ll_share_contact_receiver_info)
        LinearLayout ll_share_contact_receiver_info;

        @BindView(R.id.iv_check)
        ImageView iv_check;

        @BindView(R.id.iv_icon)
        CircleImageView iv_icon;

        @BindView(R.id.tv_title)
        SourceSansTextView tv_title;

        @BindView(R.id.tv_desc)
        SourceSansTextView tv_desc;

        @BindView(R.id.ll_admin)
        LinearLayout ll_admin;

        @BindView(R.id.tv_add_admin)
        TextView tv_add_admin;

        @BindView(R.id.tv_admin)
        TextView tv_admin;

        public ChatContactViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_admin)
        void onAdminClicked() {
            // NO_POSITION means the row is no longer tied to a position (for example, it is being
            // removed), so the click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            adminContacts.remove(contacts.get(getAdapterPosition()));
            notifyItemChanged(getAdapterPosition());
            EventBus.getDefault().post(new ChatContactChangeAdminEvent(contacts.get(getAdapterPosition()), false));
        }

        @OnClick(R.id.tv_add_admin)
        void onAddAdminClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // There is no duplicate check here, but tv_add_admin is visible only for rows that are
            // not already admins.
            adminContacts.add(contacts.get(getAdapterPosition()));
            notifyItemChanged(getAdapterPosition());
            EventBus.getDefault().post(new ChatContactChangeAdminEvent(contacts.get(getAdapterPosition()), true));
        }

        @OnClick(R.id.ll_share_contact_receiver_info)
        void onViewClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            ChatContact targetContact = contacts.get(getAdapterPosition());

            boolean contactAdded = false;

            ChatContact storedContact = null;
            // Looks for an existing selection entry with the same target id and type, skipping
            // null entries. The stored object is kept because it may be a different instance from
            // the row's contact.
            for (ChatContact contact : selectedContacts) {
                if (contact == null) {
                    continue;
                }

                if (contact.getTarget_id().equals(targetContact.getTarget_id()) && contact.getConversationType() == targetContact.getConversationType()) {
                    contactAdded = true;
                    storedContact = contact;
                    break;
                }
            }

            // The locked contact cannot be deselected. With targetId "g1" and conversationType
            // null, any row with id "g1" is locked. With both set, both must match. A contact that
            // is removed also loses its admin status.
            if (contactAdded) {
                // check if it is target contact and cannot be removed
                if ((targetId != null || conversationType != null) && (targetId == null || targetContact.getTarget_id().equals(targetId)) && (conversationType == null || targetContact.getConversationType() == conversationType)) {
                    // Do nothing
                } else {
                    selectedContacts.remove(storedContact);
                    adminContacts.remove(targetContact);
                    LogUtil.log("Posting RemoveChatContactReceiverEvent");
                    EventBus.getDefault().post(new RemoveChatContactReceiverEvent(targetContact, false));
                }
            } else {
                selectedContacts.add(targetContact);
                LogUtil.log("Posting AddChatContactReceiverEvent");
                EventBus.getDefault().post(new AddChatContactReceiverEvent(targetContact));
            }
            // Redraws the tapped row in every case, so its check mark and admin controls match the
            // new state.
            notifyItemChanged(getAdapterPosition());
        }
    }
}
