/*
 * Builds a booking form as a single row from item_business_join. SignUpTagRows.fill gets the row's
 * tag container, the event's sign-up tags and the certificate type names, and a tap on the
 * select-contact view asks the listener to pick a contact.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrivel.R;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.ui.main.features.business.bean.SeleteEentJoinBean;

import java.util.List;

/**
 * The booking form of the ticket date screen (one block of the event's fields); the contact pick
 * is reported to the listener.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {

    public interface ContactAdapterListener {
        void onSelectContact(int position);
    }

    private final Context context;
    private final List<SignUpTags> tags;
    private final String[] certificateTypes;
    private final List<SeleteEentJoinBean> selectedContacts;
    private final ContactAdapterListener listener;

    public ContactAdapter(Context context, List<SignUpTags> tags, String[] certificateTypes,
                          List<SeleteEentJoinBean> selectedContacts, ContactAdapterListener listener) {
        this.context = context;
        this.tags = tags;
        this.certificateTypes = certificateTypes;
        this.selectedContacts = selectedContacts;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_business_join, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // There is only one row, so each bind hands the whole tag list and the certificate types
        // to SignUpTagRows.fill together with this row's container.
        SignUpTagRows.fill(holder.tags, tags, certificateTypes);
        holder.selectContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor needs a non-null
                // one; for the single row the reported position is 0.
                listener.onSelectContact(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is 1 whenever tags exist, not the number of tags, because the whole tag list
        // renders inside the single row; a null list gives no row at all.
        return tags == null ? 0 : 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View selectContact;
        final LinearLayout tags;

        Holder(View itemView) {
            super(itemView);
            selectContact = itemView.findViewById(R.id.tv_select_contact);
            tags = (LinearLayout) itemView.findViewById(R.id.ll_tags);
        }
    }
}
