/*
 * Backs a horizontal list of chat contacts, each row showing an avatar, a name coloured by
 * selection and a delete icon. The contacts list is the single data source: replaceAll,
 * addContact, removeContact and a row's delete tap all edit it, notify the RecyclerView and then
 * report the new count to the optional listener. When a delete tap empties the list, a placeholder
 * contact with placeholderId is added and drawn invisible, and the next real addContact takes its
 * slot. Optional filter id and type keep matching contacts from being removed by the delete tap.
 */
package com.evrarix.view.chat_contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.event.ContactRemovedEvent;
import com.evrarix.model.ChatContact;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantListListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class HorizontalChatContactRecyclerViewAdapter extends BaseRecyclerViewAdapter<ChatContact> {
    private Context context;
    /**
     * Rows whose contact is in this list get blue names; ArrayList.contains and remove match by
     * ChatContact's equals, not by the id-and-type test addContact uses.
     */
    private ArrayList<ChatContact> selectedContacts = new ArrayList<ChatContact>();
    private ArrayList<ChatContact> contacts = new ArrayList<ChatContact>();
    /**
     * With both filters null, every delete tap removes its contact.
     */
    private Conversation.ConversationType filterType;
    private String filterId;
    private HorizontalParticipantListListener listener;
    // Id of the invisible placeholder item shown when the list is empty
    public static String placeholderId = "-10";

    public HorizontalChatContactRecyclerViewAdapter(Context context) {
        this.context = context;

    }

    /**
     * Returns the live list, so edits made through it skip the notify and listener calls.
     */
    public ArrayList<ChatContact> getContacts() {
        return contacts;
    }

    @Override
    public void replaceAll(ArrayList<ChatContact> items) {
        // An empty items list leaves the adapter empty; unlike the delete path, no placeholder is
        // added here.
        contacts.clear();
        contacts.addAll(items);
        notifyDataSetChanged();
        if (listener != null) listener.onItemCountChanged(getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_user_list_item, viewGroup, false);
        return new ChatContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChatContactViewHolder viewHolder = (ChatContactViewHolder) holder;

        ChatContact chatContact = contacts.get(position);
        // A row is hidden for a null entry, or for the placeholder while it is the only item, e.g.
        // contacts=[placeholder] gives count 1 and INVISIBLE; an invisible view still keeps its
        // layout space.
        if (chatContact != null && (!chatContact.getId().equals(placeholderId) || getItemCount() != 1))
            holder.itemView.setVisibility(View.VISIBLE);
        else
            holder.itemView.setVisibility(View.INVISIBLE);
        if (chatContact != null) {
            // Private and system conversations use the contact avatar loader; every other
            // conversation type uses the group one.
            if (chatContact.getConversationType() == Conversation.ConversationType.PRIVATE || chatContact.getConversationType() == Conversation.ConversationType.SYSTEM)
                ImageLoader.loadContactAvatar(viewHolder.iv_pic, chatContact.getAvatarUrl());
            else
                ImageLoader.loadGroupAvatar(viewHolder.iv_pic, chatContact.getAvatarUrl());
            // selectContact and deselectContact rebind the row, which brings it through here to be
            // recoloured.
            if (selectedContacts.contains(chatContact)) {
                viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
            }
            viewHolder.tv_name.setText(chatContact.getName());
        }

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    /**
     * Inner rather than static, so the click handler can reach the adapter's contacts, selection,
     * filters and listener.
     */
    public class ChatContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_name)
        TextView tv_name;


        public ChatContactViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires the delete click to onViewClicked.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.iv_delete)
        void onViewClicked() {
            // -1 is RecyclerView.NO_POSITION, which a holder reports once it is no longer tied to
            // an item.
            if (getAdapterPosition() != -1) {
                int position = getAdapterPosition();

                ChatContact chatContact = getContacts().get(position);
                // A contact matching the set filter id and type is not removed
                if (filterId == null && filterType == null
                        || filterId != null && !chatContact.getId().equals(filterId)
                        || filterType != null && chatContact.getConversationType() != filterType) {
                    // The list is changed before notifyItemRemoved, so the item count already
                    // matches when the RecyclerView reacts. For example, with filterId "7" and
                    // filterType GROUP, a PRIVATE contact with id "7" is still removed, because
                    // its type differs.
                    contacts.remove(position);
                    selectedContacts.remove(chatContact);
                    notifyItemRemoved(position);

                    // Only a delete tap posts this event; removeContact does not.
                    EventBus.getDefault().post(new ContactRemovedEvent(chatContact, true));
                }
            }
            // This check runs even when nothing was removed; removing the last contact adds the
            // placeholder, so the count reported below is 1, not 0.
            if (getItemCount() == 0) {
                addPlaceholder();
            }
            if (listener != null) listener.onItemCountChanged(getItemCount());
        }
    }

    public void setListener(HorizontalParticipantListListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a contact unless one with the same id and conversation type is already present, first
     * discarding a lone placeholder.
     */
    public void addContact(ChatContact chatContact) {
        boolean replaced = false, added = false;

        // Example: with contacts=[placeholder], adding A clears the list, A lands at index 0 and
        // notifyItemChanged(0) rebinds that row as visible instead of inserting a second one.
        if (contacts.size() == 1 && contacts.get(0) != null && contacts.get(0).getId().equals(placeholderId)) {
            contacts.clear();
            replaced = true;
        }
        if (chatContact != null) {
            boolean exists = false;
            for (ChatContact contact : contacts) {
                if (chatContact.getId().equals(contact.getId()) && chatContact.getConversationType() == contact.getConversationType()) {
                    exists = true;
                    break;
                }
            }
            // ArrayList.add returns true, so added just records that the contact was new.
            if (!exists)
                added = contacts.add(chatContact);
        }
        // Only when the contact took the placeholder's slot is 0 reported as changed.
        if (added && replaced)
            notifyItemChanged(0);
        else if (added)
            notifyItemInserted(contacts.size() - 1);

        // Reported even when a duplicate was skipped and nothing changed.
        if (listener != null) listener.onItemCountChanged(getItemCount());
    }

    /**
     * Matches by id and conversation type, not by object identity, and does nothing when no
     * contact matches; emptying the list here adds no placeholder.
     */
    public void removeContact(ChatContact contact) {
        int position = -1;
        for (ChatContact chatContact : contacts)
            if (chatContact.getId().equals(contact.getId()) && chatContact.getConversationType() == contact.getConversationType()) {
                position = contacts.indexOf(chatContact);
                break;
            }
        if (position != -1) {
            contacts.remove(position);
            // The caller's object is used to drop the contact from the selection.
            deselectContact(contact);
            notifyItemRemoved(position);
            if (listener != null) listener.onItemCountChanged(getItemCount());
        }
    }


    public ArrayList<ChatContact> getSelectedContacts() {
        return selectedContacts;
    }

    /**
     * Removes only the first equal entry, so a contact selected twice needs two deselects.
     */
    public void deselectContact(ChatContact chatContact) {
        selectedContacts.remove(chatContact);
        notifyItemChanged(contacts.indexOf(chatContact));
    }

    /**
     * No duplicate check; the row to refresh is found with indexOf, which compares by equals.
     */
    public void selectContact(ChatContact chatContact) {
        selectedContacts.add(chatContact);
        notifyItemChanged(contacts.indexOf(chatContact));
    }


    public void addPlaceholder() {
        // Name and avatar are empty; the PRIVATE type sends binding down the contact-avatar path.
        ChatContact chatContact = new ChatContact(placeholderId, Conversation.ConversationType.PRIVATE, "", "", "");
        addContact(chatContact);
    }

    public boolean isPlaceholderOnly() {
        return (contacts.size() == 1 && contacts.get(0).getId().equals(placeholderId));
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    /**
     * Together with setFilterId, this limits which contacts a delete tap may remove; see
     * onViewClicked.
     */
    public void setFilterType(Conversation.ConversationType p_Type) {
        filterType = p_Type;
    }


}
