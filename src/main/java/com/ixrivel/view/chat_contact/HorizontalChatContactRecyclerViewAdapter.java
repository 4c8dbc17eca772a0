/*
 * Keeps the ordered chat contacts shown in a horizontal strip, plus a separate list of selected
 * ones whose names are drawn in blue. A placeholder contact with the placeholderTargetId stands in
 * for an empty list. It is invisible while it is alone, the first real contact added replaces it
 * in place, and it is added again when the delete icon empties the list. Adding and removing match
 * contacts by target id plus conversation type, while selection relies on ChatContact equality.
 * Replacing, adding and deleting through the icon report getItemCount to the optional participant
 * count listener.
 */
package com.ixrivel.view.chat_contact;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.event.RemoveChatContactReceiverEvent;
import com.ixrivel.view.horizontal_participant_list.ParticipantListListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HorizontalChatContactRecyclerViewAdapter extends BaseRecyclerAdapter<ChatContact>
{
    
    /**
     * getContacts returns this list itself, so callers that change it directly skip every notify
     * call and the count listener.
     */
    private ArrayList<ChatContact> contacts = new ArrayList<>();
    
    private ArrayList<ChatContact> selectedContacts = new ArrayList<>();
    
    /**
     * Any contact whose target id equals this value is treated as the placeholder by
     * onBindViewHolder, addContact and isPlaceholderOnly.
     */
    public static String placeholderTargetId = "-10"; // dummy target id for place holder contact
    
    private Context context;
    
    private ParticipantListListener participantCountListener;
    
    public HorizontalChatContactRecyclerViewAdapter(Context context)
    {
        this.context = context;
    }
    
    public ArrayList<ChatContact> getContacts()
    {
        return contacts;
    }
    
    @Override
    public void replaceData(ArrayList<ChatContact> contacts)
    {
        // The given elements are copied into the existing list, so the caller's list is not kept,
        // and then every row is refreshed.
        this.contacts.clear();
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
        if (participantCountListener != null)
        {
            participantCountListener.onItemCountChanged(getItemCount());
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_user_list_item, parent, false);
        return new ChatContactViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ChatContactViewHolder viewHolder = (ChatContactViewHolder) holder;
        
        ChatContact contact = contacts.get(position);
        
        // hide the placeholder contact when it is the only contact
        if (contact == null || (contact.getTarget_id().equals(placeholderTargetId) && getItemCount() == 1))
        {
            // A null entry is hidden too; INVISIBLE keeps the row's slot in the layout, unlike
            // GONE.
            holder.itemView.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        
        if (contact != null)
        {
            // PRIVATE and SYSTEM conversations get the single avatar loader, and any other type,
            // such as GROUP, gets the group avatar.
            if (contact.getConversationType() == Conversation.ConversationType.PRIVATE ||
                    contact.getConversationType() == Conversation.ConversationType.SYSTEM)
            {
                ImageLoader.loadAvatar(viewHolder.iv_pic, contact.getIcon());
            }
            else
            {
                ImageLoader.loadGroupAvatar(viewHolder.iv_pic, contact.getIcon());
            }
            
            if (selectedContacts.contains(contact))
            {
                // Both branches set the color because recycled holders would otherwise keep the
                // previous contact's color.
                viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.blue));
            }
            else
            {
                viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
            }
            
            viewHolder.tv_name.setText(contact.getTitle());
        }
    }
    
    @Override
    public int getItemCount()
    {
        return contacts.size();
    }
    
    public void setParticipantCountListener(ParticipantListListener participantCountListener)
    {
        this.participantCountListener = participantCountListener;
    }
    
    /**
     * Example: with the list holding only the placeholder, addContact(A) clears the list, appends
     * A at index 0 and calls notifyItemChanged(0), so the placeholder's row is reused rather than
     * removed and inserted. A duplicate adds nothing and sends no item notice, but the listener
     * still receives the count.
     */
    public void addContact(ChatContact contact)
    {
        boolean placeholderRemoved = false;
        boolean contactAdded = false;
        // remove placeholder contact
        if (contacts.size() == 1 && contacts.get(0) != null && contacts.get(0).getTarget_id().equals(placeholderTargetId))
        {
            contacts.clear();
            placeholderRemoved = true;
        }
        
        // don't add duplicate contacts
        if (contact != null)
        {
            boolean contactExists = false;
            for (ChatContact chatContact : contacts)
            {
                // A duplicate needs both the same target id and the same conversation type, so the
                // same id under another type is added.
                if (contact.getTarget_id().equals(chatContact.getTarget_id()) && contact.getConversationType() == chatContact.getConversationType())
                {
                    contactExists = true;
                    break;
                }
            }
            if (!contactExists)
            {
                contacts.add(contact);
                contactAdded = true;
            }
        }
        
        // only notify of change when the contact replaced the placeholder
        if (contactAdded && placeholderRemoved)
        {
            notifyItemChanged(0);
        }
        else if (contactAdded)
        {
            // The new contact was appended, so its position is the last index.
            notifyItemInserted(contacts.size() - 1);
        }
        
        if (participantCountListener != null)
        {
            participantCountListener.onItemCountChanged(getItemCount());
        }
        
    }
    
    /**
     * Only the first entry matching target id and type is removed. When nothing matches, the list
     * stays unchanged and the listener is not called. Unlike the delete icon, this path never adds
     * the placeholder back.
     */
    public void removeContact(ChatContact contact)
    {
        int index = -1;
        for (ChatContact chatContact : contacts)
        {
            if (chatContact.getTarget_id().equals(contact.getTarget_id()) && chatContact.getConversationType() == contact.getConversationType())
            {
                index = contacts.indexOf(chatContact);
                break;
            }
        }
        
        if (index != -1)
        {
            contacts.remove(index);
            deselectContact(contact);
            notifyItemRemoved(index);
            
            if (participantCountListener != null)
            {
                participantCountListener.onItemCountChanged(getItemCount());
            }
        }
    }
    
    public ArrayList<ChatContact> getSelectedContacts()
    {
        return selectedContacts;
    }
    
    /**
     * Removes the contact from the selection by equality, then refreshes the row found by its
     * index in contacts, so onBindViewHolder recolors the name.
     */
    public void deselectContact(ChatContact contact)
    {
        selectedContacts.remove(contact);
        notifyItemChanged(contacts.indexOf(contact));
    }
    
    /**
     * The selection list is separate from contacts; the refresh lets onBindViewHolder draw this
     * row's name in blue.
     */
    public void selectContact(ChatContact contact)
    {
        selectedContacts.add(contact);
        notifyItemChanged(contacts.indexOf(contact));
    }
    
    /**
     * Goes through addContact, so an existing placeholder with the same id and PRIVATE type is not
     * added twice, and the listener still receives the count.
     */
    public void addPlaceholder()
    {
        addContact(new ChatContact(placeholderTargetId, Conversation.ConversationType.PRIVATE, "", "", ""));
    }
    
    /**
     * Returns false for an empty list; only a single entry carrying the placeholder id counts.
     */
    public boolean isPlaceholderOnly()
    {
        return contacts.size() == 1 && contacts.get(0).getTarget_id().equals(placeholderTargetId);
    }
    
    /**
     * Together these describe a contact that the delete icon must not remove; onViewClicked
     * applies them.
     */
    private String filterTargetId;
    private Conversation.ConversationType filterConversationType;
    
    public void setFilterTargetId(String filterTargetId)
    {
        this.filterTargetId = filterTargetId;
    }
    
    public void setFilterConversationType(Conversation.ConversationType filterConversationType)
    {
        this.filterConversationType = filterConversationType;
    }
    
    /**
     * An inner class, so the click handler can reach the adapter's lists, filters and notify
     * methods.
     */
    public class ChatContactViewHolder extends RecyclerView.ViewHolder
    {
        
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_name)
        TextView tv_name;
        
        public ChatContactViewHolder(View itemView)
        {
            super(itemView);
            
            ButterKnife.bind(this, itemView);
        }
        
        @OnClick(R.id.iv_delete)
        void onViewClicked()
        {
            
            // NO_POSITION is returned when this holder's item is no longer in the adapter data,
            // and the check keeps get(-1) from being called.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                int position = getAdapterPosition();
                ChatContact contact = getContacts().get(position);
                
                // Example: with filter "7" and GROUP, the contact ("7", GROUP) fails all three
                // clauses and stays; ("7", PRIVATE) passes the third clause and ("8", GROUP)
                // passes the second, so both are removed. With no filter set, every contact can be
                // removed.
                if ((filterTargetId == null && filterConversationType == null) ||
                        (filterTargetId != null && !contact.getTarget_id().equals(filterTargetId)) ||
                        (filterConversationType != null && contact.getConversationType() != filterConversationType))
                {
                    
                    contacts.remove(position);
                    selectedContacts.remove(contact);
                    
                    notifyItemRemoved(position);
                    // The removal is posted on the default EventBus only after the row has been
                    // removed and the adapter notified.
                    EventBus.getDefault().post(new RemoveChatContactReceiverEvent(contact, true));
                }
            }
            
            // add placeholder contact if none of contacts left
            if (getItemCount() == 0)
            {
                // addPlaceholder reports the count itself, so the listener below can be told the
                // count twice in a row.
                addPlaceholder();
            }
            
            if (participantCountListener != null)
            {
                participantCountListener.onItemCountChanged(getItemCount());
            }
        }
    }
}
