/*
 * Feeds a RecyclerView with one row per frequent contact, showing the contact's name and phone
 * number. Each bind attaches three small click listeners. Each one reports the row position and an
 * action code to the single ContactActionListener given to the constructor: 1 for the edit icon, 2
 * for a tap on the row, 3 for the delete icon. Replacing the list through updateContacts redraws
 * every row.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.FrequentContact;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {
    ContactActionListener actionListener;
    Context context;
    List<FrequentContact> contacts;

    /**
     * Receives the row position together with the action code fixed by whichever listener class
     * was bound to the clicked view.
     */
    public interface ContactActionListener {
        void onAction(int position, int action);
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        ImageView editButton;
        TextView nameText;
        TextView phoneText;
        LinearLayout rootLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
            this.phoneText = (TextView) itemView.findViewById(R.id.edt_phone);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            this.editButton = (ImageView) itemView.findViewById(R.id.iv_update);
        }
    }

    /**
     * The list may be null; getItemCount then reports no rows until updateContacts supplies one.
     */
    public ContactAdapter(Context context, List<FrequentContact> contacts, ContactActionListener actionListener) {
        this.context = context;
        this.contacts = contacts;
        this.actionListener = actionListener;
    }

    /**
     * Swaps the list reference and redraws all rows, so each row is rebound and gets listeners
     * carrying its new position.
     */
    public void updateContacts(List<FrequentContact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so RecyclerView never calls onBindViewHolder and the
        // get in onBindViewHolder is never reached.
        if (this.contacts != null) {
            return this.contacts.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        FrequentContact contact = this.contacts.get(position);
        holder.nameText.setText(contact.getUser_name());
        holder.phoneText.setText(contact.getPhone_number());
        // New listeners are created on every bind because a recycled holder would otherwise report
        // the position of the row it showed before.
        holder.editButton.setOnClickListener(new ContactEditClickListener(this, position));
        holder.deleteButton.setOnClickListener(new ContactDeleteClickListener(this, position));
        holder.rootLayout.setOnClickListener(new ContactSelectClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ContactViewHolder(LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.item_business_selete_contacts, parent, false));
    }
}
