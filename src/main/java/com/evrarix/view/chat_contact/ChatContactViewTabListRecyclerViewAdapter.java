/*
 * Feeds a RecyclerView of chat contacts (private, system and group conversations) that the user
 * ticks as receivers, keeping the ticked set in selectedContacts and posting each change on the
 * EventBus. setContacts copies the list and reselects the preset target. When showIndex is false
 * it also sorts by name and builds indexRanges, the first and last row of each initial, which
 * onBindViewHolder uses to draw letter headers. Binding a group row fetches its members; if the
 * session user is not among them, the row is dropped and its id recorded in removedGroupIds.
 * Selected private contacts can also be marked as admins through the row's admin controls.
 */
package com.evrarix.view.chat_contact;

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

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseActivity;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.db.ConversationDao;
import com.evrarix.db.UserEntity;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.ChatContact;
import com.evrarix.model.data.GroupMember;
import com.evrarix.model.data.User;
import com.evrarix.model.event.AddChatContactEvent;
import com.evrarix.model.event.AdminChangeEvent;
import com.evrarix.model.event.ContactRemovedEvent;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChatContactViewTabListRecyclerViewAdapter extends BaseRecyclerViewAdapter<ChatContact> {

    /**
     * The rows in display order; positions given to notify calls and read by the holder's click
     * handlers index into this list.
     */
    private ArrayList<ChatContact> contacts = new ArrayList<>();
    /**
     * Receivers ticked so far; onBindViewHolder tests membership with contains to draw the check
     * mark and decide on the admin row.
     */
    private ArrayList<ChatContact> selectedContacts = new ArrayList<>();
    /**
     * Ids of groups whose member fetch has succeeded; binding a group row that is not listed here
     * starts a fetch.
     */
    private ArrayList<String> loadedGroupIds = new ArrayList<>();
    /**
     * Groups dropped because the session user is not a member; read through getRemovedGroupIds.
     */
    private ArrayList<String> removedGroupIds = new ArrayList<>();
    /**
     * When false, rows are sorted by name and carry letter headers; when true, the header view is
     * hidden.
     */
    private boolean showIndex = true;
    /**
     * Maps an upper-cased initial to the first and last row index of contacts starting with it, in
     * sorted initial order, e.g. "A" to (0, 2).
     */
    private LinkedHashMap<String, Pair<Integer, Integer>> indexRanges = new LinkedHashMap<>();
    private boolean showCheckbox = true;
    /**
     * Admin controls appear only when this is true, and then only on selected private rows.
     */
    private boolean showAdmin = false;
    private ArrayList<ChatContact> adminContacts = new ArrayList<>();
    private BaseActivity context;
    /**
     * Users whose ids are filtered out of search results in updateContacts.
     */
    private ArrayList<User> excludedUsers = new ArrayList<>();

    public ChatContactViewTabListRecyclerViewAdapter(BaseActivity context) {
        this.context = context;
    }

    public ChatContactViewTabListRecyclerViewAdapter(BaseActivity context, boolean showCheckbox) {
        this.context = context;
        this.showCheckbox = showCheckbox;
    }

    public ArrayList<ChatContact> getContacts() {
        return contacts;
    }

    /**
     * Replaces the rows with a copy of the given list, then reapplies the preset target selection.
     * Only when showIndex is false are the rows sorted case-insensitively by name and the header
     * ranges rebuilt, so setIndexMode must be called before this to take effect.
     */
    @Override
    public void setContacts(ArrayList<ChatContact> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        selectTarget();
        if(!showIndex){
            Collections.sort(this.contacts, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByName((ChatContact) o1, (ChatContact) o2);
                }

                public int compareByName(ChatContact lhs, ChatContact rhs) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });
            // Ranges are rebuilt after the sort because buildIndex reads row positions from the
            // sorted list.
            buildIndex();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.view_chat_contact_item, parent, false);
        return new ChatContactViewHolder(convertView);
    }

    /**
     * Fills one row from contacts.get(position): title, check mark from the selection, optional
     * letter header, portrait by conversation type, description and the admin controls.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChatContactViewHolder holder = (ChatContactViewHolder) viewHolder;
        ChatContact contact = contacts.get(position);
        holder.tv_title.setText(contact.getName());
        holder.iv_check.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        holder.iv_check.setSelected(selectedContacts.contains(contact));
        if(!showIndex){
            holder.tv_index.setText(" ");
            holder.tv_index.setVisibility(View.VISIBLE);
            holder.view_divider.setVisibility(View.GONE);
            // counter counts the ranges passed before the match. With ranges A=(0,2) and B=(3,4),
            // position 3 skips A (counter 1), matches the start of B, and shows "B" with the
            // divider. Position 4 falls inside B but is not its start, so it keeps the blank
            // header and no divider. Position 0 shows "A" with no divider because counter is 0.
            int counter = 0;
            for (Map.Entry<String, Pair<Integer, Integer>> entry : indexRanges.entrySet()){
                if(position >= entry.getValue().first && position <= entry.getValue().second){
                    if(position == entry.getValue().first) {
                        holder.tv_index.setText(entry.getKey().toUpperCase());
                        if (counter > 0) {
                            holder.view_divider.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
                counter++;
            }
        } else {
            holder.tv_index.setVisibility(View.GONE);
        }
        // Private and system rows use the user portrait loader and group rows the group loader;
        // other types load no image here.
        if(contact.getConversationType() == Conversation.ConversationType.PRIVATE ||
                contact.getConversationType() == Conversation.ConversationType.SYSTEM){
            ImageLoader.loadUserImage(holder.iv_icon, contact.getPortraitUrl());
        } else if(contact.getConversationType() == Conversation.ConversationType.GROUP){
            ImageLoader.loadGroupImage(holder.iv_icon, contact.getPortraitUrl());
        }
        // An empty or null description clears the text, since a recycled holder may still show the
        // previous row's.
        if(TextUtils.isEmpty(contact.getDescription())){
            holder.tv_desc.setText("");
        } else {
            holder.tv_desc.setText(contact.getDescription());
        }
        // loadedGroupIds gets an id only when a fetch succeeds, so until then every bind of that
        // group row starts another membership check.
        if(contact.getConversationType() == Conversation.ConversationType.GROUP && !loadedGroupIds.contains(contact.getTargetId())) {
            checkGroupMembership(contact.getTargetId());
        }
        // The admin controls show only in admin mode on a selected private row; tv_admin marks an
        // existing admin and tv_add_admin offers to add one.
        if(showAdmin && contact.getConversationType() == Conversation.ConversationType.PRIVATE && selectedContacts.contains(contact)){
            holder.ll_admin.setVisibility(View.VISIBLE);
            if(adminContacts.contains(contact)){
                holder.tv_add_admin.setVisibility(View.GONE);
                holder.tv_admin.setVisibility(View.VISIBLE);
            } else {
                holder.tv_add_admin.setVisibility(View.VISIBLE);
                holder.tv_admin.setVisibility(View.GONE);
            }
        } else {
            holder.ll_admin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Finds the first row with the same target id and conversation type, then adds it to or
     * removes it from the selection without duplicates and redraws only that row; a contact not in
     * the list changes nothing.
     */
    public void setContactSelected(ChatContact contact, boolean selected) {
        for(ChatContact item : contacts){
            if(item.getTargetId().equals(contact.getTargetId()) &&
                    item.getConversationType() == contact.getConversationType()){
                if(selected){
                    if(!selectedContacts.contains(item)){
                        selectedContacts.add(item);
                    }
                } else {
                    selectedContacts.remove(item);
                }
                notifyItemChanged(contacts.indexOf(item));
                break;
            }
        }
    }

    /**
     * Removes excluded users from searchList in place, so the caller's list changes too, then
     * refreshes names from the local database before handing both lists to the base adapter.
     */
    @Override
    public void updateContacts(ArrayList<ChatContact> dataList, ArrayList<ChatContact> searchList) {
        ArrayList<String> excludeIds = new ArrayList<>();
        if(excludedUsers != null) {
            for (User user : excludedUsers) {
                excludeIds.add(user.getUserId());
            }
        }
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<ChatContact> it = searchList.iterator();
        while (it.hasNext()){
            if(excludeIds.contains(it.next().getTargetId())){
                it.remove();
            }
        }
        // Private contacts take the stored username when the user is known locally and keep their
        // own name otherwise; every other type is renamed to the stored conversation name.
        for(ChatContact contact : searchList){
            if(contact.getConversationType() == Conversation.ConversationType.PRIVATE){
                UserEntity entity = ConversationDao.findUser(AppContext.getAppContext(), contact.getTargetId());
                if(entity != null){
                    contact.setName(entity.getUsername());
                }
            } else {
                contact.setName(ConversationDao.getConversationName(AppContext.getAppContext(), contact.getTargetId()));
            }
        }
        super.updateContacts(dataList, searchList);
    }

    /**
     * Requests the group's members and, on success, decides whether the session user still
     * belongs. If so, the member list is saved and the row's name reloaded from the database.
     * Otherwise the group id is recorded in removedGroupIds and the row is removed. A null result
     * only marks the group as loaded.
     */
    public void checkGroupMembership(final String groupId){
        ApiClient.getInstance().fetchGroupMembers(new ApiCallback<ArrayList<GroupMember>>(context) {
            @Override
            public void onSuccess(ArrayList<GroupMember> result) {
                loadedGroupIds.add(groupId);
                if(result != null) {
                    boolean userIsMember = false;
                    for (GroupMember gm : result) {
                        if (gm.getUser().getUserId().equals(SessionManager.getInstance().getUserId())) {
                            userIsMember = true;
                            break;
                        }
                    }

                    Logger.log("groupId : " + groupId + " , userIsMember : " + userIsMember);
                    // The row is looked up again by id because the list may have been replaced or
                    // reordered while the request was in flight; -1 means the group is no longer
                    // shown.
                    int index = indexOfGroup(groupId);
                    if(index != -1) {
                        if (userIsMember) {
                            // user is group member
                            ConversationDao.saveGroupMembers(AppContext.getAppContext(), groupId, result);
                            contacts.get(index).setName(ConversationDao.getConversationName(AppContext.getAppContext(), contacts.get(index).getTargetId()));
                            notifyItemChanged(index);
                        } else {
                            // user is not group member
                            removedGroupIds.add(groupId);
                            contacts.remove(index);
                            // Rows after the removed one move up, so the header ranges are rebuilt
                            // and the whole list redrawn to move the letter headers too.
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
     * Returns the first group row with this id, or -1; private rows with the same id are ignored.
     */
    private int indexOfGroup(String groupId){
        for(int i = 0; i < contacts.size(); i++){
            if(contacts.get(i).getTargetId().equals(groupId) && contacts.get(i).getConversationType() == Conversation.ConversationType.GROUP){
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing when showIndex is true. Otherwise commonList records each row's initial in
     * order and contactList the distinct initials. For each initial, indexOf and lastIndexOf give
     * its first and last row, which form one block because setContacts sorted the rows by name.
     * Example: amy, bea, Bob give initials A, B, B and ranges A=(0,0), B=(1,2).
     */
    private void buildIndex(){
        if(!showIndex) {
            indexRanges.clear();
            ArrayList<String> commonList = new ArrayList<>();
            ArrayList<String> contactList = new ArrayList<>();
            for (ChatContact contact : contacts) {
                // An empty name goes into an empty-initial section, which sorts first.
                String initial = TextUtils.isEmpty(contact.getName()) ? "" : String.valueOf(Character.toUpperCase(contact.getName().charAt(0)));
                commonList.add(initial);
                // Initials are upper-cased first, so "a" and "A" share one entry.
                if (!contactList.contains(initial)) {
                    contactList.add(initial);
                }
            }
            Collections.sort(contactList, String.CASE_INSENSITIVE_ORDER);
            for (String letter : contactList) {
                indexRanges.put(letter, new Pair<>(commonList.indexOf(letter), commonList.lastIndexOf(letter)));
            }
        }
    }

    /**
     * Takes effect on the next setContacts; nothing is redrawn here.
     */
    public void setIndexMode(boolean indexMode){
        this.showIndex = indexMode;
    }

    /**
     * Nothing is redrawn here; the change shows as rows are next bound.
     */
    public void setShowAdmin(boolean showAdmin){
        this.showAdmin = showAdmin;
    }

    /**
     * Redraws just this contact's row; the selection is left unchanged.
     */
    public void removeAdmin(ChatContact contact){
        adminContacts.remove(contact);
        notifyItemChanged(contacts.indexOf(contact));
    }

    /**
     * Copies the list so later changes to the caller's list do not reach the adapter; rows are not
     * redrawn here.
     */
    public void setAdmins(ArrayList<ChatContact> adminContacts){
        this.adminContacts.clear();
        this.adminContacts.addAll(adminContacts);
    }

    /**
     * Copies the given selection; visible rows keep their old check marks until they are rebound.
     */
    public void setSelectedContacts(ArrayList<ChatContact> selectedContacts) {
        this.selectedContacts.clear();
        this.selectedContacts.addAll(selectedContacts);
    }

    // target id and conversation type of the preselected receiver, which a click does not remove
    private String targetId;
    private Conversation.ConversationType conversationType;

    /**
     * Stores the id only; selection happens when setConversationType is called, so set the id
     * first.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
        selectTarget();
    }

    /**
     * Selects the preset target once both id and type are set. The loop has no break, so the last
     * matching row wins. An already selected target is left alone; otherwise it is added, redrawn
     * and announced with AddChatContactEvent.
     */
    public void selectTarget(){
        if(targetId != null && conversationType != null) {
            ChatContact target = null;
            for (ChatContact contact : contacts) {
                if (contact.getTargetId().equals(targetId) && contact.getConversationType() == conversationType) {
                    target = contact;
                }
            }
            if(target != null && !selectedContacts.contains(target)) {
                selectedContacts.add(target);
                notifyItemChanged(contacts.indexOf(target));
                EventBus.getDefault().post(new AddChatContactEvent(target));
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so later removals appear in it.
     */
    public ArrayList<String> getRemovedGroupIds() {
        return removedGroupIds;
    }

    /**
     * Stores the reference itself; a null list is tolerated in updateContacts.
     */
    public void setExcludedUsers(ArrayList<User> excludedUsers) {
        this.excludedUsers = excludedUsers;
    }

    /**
     * Row holder whose click handlers edit the adapter's selection and admin lists directly, as an
     * inner class of the adapter.
     */
    public class ChatContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divider) View view_divider;
        @BindView(R.id.tv_index) TextView tv_index;
        /**
         * Toggles this row in the selection, matching by target id and conversation type rather
         * than object identity, so an entry given through setSelectedContacts still counts.
         * Example: with preset target "g1" of type GROUP, clicking the selected g1 row keeps it.
         * Clicking any other selected row removes it, drops it from admins and posts
         * ContactRemovedEvent. An unselected row is added and announced with AddChatContactEvent.
         */
        @OnClick(R.id.ll_share_contact_receiver_info) void onViewClicked() {
            // A holder that is being removed has no position, and reading contacts with
            // NO_POSITION would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) { return; }
            ChatContact contact = contacts.get(getAdapterPosition());
            boolean sameFound = false;
            ChatContact found = null;
            for(ChatContact selected : selectedContacts){
                // Null entries are skipped.
                if(selected != null && selected.getTargetId().equals(contact.getTargetId()) && selected.getConversationType() == contact.getConversationType()){
                    sameFound = true;
                    found = selected;
                    break;
                }
            }
            if (sameFound) {
                if((targetId == null && conversationType == null) || (targetId != null && !contact.getTargetId().equals(targetId)) || (conversationType != null && contact.getConversationType() != conversationType)) {
                    // only contacts other than the preselected target are removed
                    selectedContacts.remove(found);
                    adminContacts.remove(contact);
                    Logger.log("Posting RemoveChatContactReceiverEvent");
                    EventBus.getDefault().post(new ContactRemovedEvent(contact, false));
                }
            } else {
                selectedContacts.add(contact);
                Logger.log("Posting AddChatContactReceiverEvent");
                EventBus.getDefault().post(new AddChatContactEvent(contact));
            }
            notifyItemChanged(getAdapterPosition());
        }
        @BindView(R.id.ll_share_contact_receiver_info) LinearLayout ll_share_contact_receiver_info;
        @BindView(R.id.iv_check) ImageView iv_check;
        @BindView(R.id.iv_icon) CircleImageView iv_icon;
        @BindView(R.id.tv_title) CustomTextView tv_title;
        @BindView(R.id.tv_desc) CustomTextView tv_desc;
        @BindView(R.id.ll_admin) LinearLayout ll_admin;
        /**
         * Marks the row's contact as admin, redraws the row to swap tv_add_admin for tv_admin, and
         * posts AdminChangeEvent with true.
         */
        @OnClick(R.id.tv_add_admin) void onAddAdminClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            adminContacts.add(contacts.get(getAdapterPosition()));
            notifyItemChanged(getAdapterPosition());
            EventBus.getDefault().post(new AdminChangeEvent(contacts.get(getAdapterPosition()), true));
        }
        @BindView(R.id.tv_add_admin) TextView tv_add_admin;
        /**
         * Reverses onAddAdminClicked and posts AdminChangeEvent with false.
         */
        @OnClick(R.id.tv_admin) void onAdminClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            adminContacts.remove(contacts.get(getAdapterPosition()));
            notifyItemChanged(getAdapterPosition());
            EventBus.getDefault().post(new AdminChangeEvent(contacts.get(getAdapterPosition()), false));

        }
        @BindView(R.id.tv_admin) TextView tv_admin;

        public ChatContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
