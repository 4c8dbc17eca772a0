/*
 * Builds one sign-up form per entry in joins, each inflated from item_business_join. The entry's
 * own sign_up_tags and the shared certificate type names go to SignUpTagRows.fill with the row's
 * tag container. A tap on a row's select-contact view opens SeleteContactsFragment for that row's
 * position through FragmentNavigator, and setData replaces the list but leaves the redraw to the
 * caller.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrivel.R;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.ui.main.features.business.SeleteContactsFragment;
import com.ixrivel.ui.main.features.business.bean.SeleteEentJoinBean;

import java.util.List;

/**
 * One form per ticket buyer on the ticket date screen; each can be filled from a frequent contact,
 * which comes back for that row's position.
 */
public class JoinAdapter extends RecyclerView.Adapter<JoinAdapter.Holder> {

    public interface JoinAdapterListener {
    }

    private final Context context;
    private List<SeleteEentJoinBean> joins;
    private final String[] certificateTypes;
    private final List<SeleteEentJoinBean> selectedContacts;
    private final JoinAdapterListener listener;

    public JoinAdapter(Context context, List<SeleteEentJoinBean> joins, String[] certificateTypes,
                       List<SeleteEentJoinBean> selectedContacts, JoinAdapterListener listener) {
        this.context = context;
        this.joins = joins;
        this.certificateTypes = certificateTypes;
        this.selectedContacts = selectedContacts;
        this.listener = listener;
    }

    /**
     * Swaps only the reference; the rows change once the caller notifies the adapter, and null
     * shows no forms.
     */
    public void setData(List<SeleteEentJoinBean> joins) {
        this.joins = joins;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_business_join, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Each row is filled from its own entry's sign_up_tags, so each form shows the fields of
        // the buyer entry at that position.
        SignUpTagRows.fill(holder.tags, joins.get(position).sign_up_tags, certificateTypes);
        holder.selectContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context or the tap throws ClassCastException. The position is read at click
                // time, so the picked contact is tied to the row that was actually tapped even
                // after the list shifted.
                FragmentNavigator.showFragment((android.app.Activity) context, SeleteContactsFragment.newInstance(holder.getAdapterPosition()), 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return joins == null ? 0 : joins.size();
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
