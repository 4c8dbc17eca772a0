/*
 * Shows phone contacts in a RecyclerView, where each ContactItem's type picks both the row layout
 * and its content. Types 5, 6 and 7 are section headers with a title. Any other type is a contact
 * row with an avatar, name, phone number and action label. The adapter keeps its own list, which
 * setItems fills and which getItemViewType, onBindViewHolder, getItemCount and getAddableItems
 * read. Taps on a row or its action label go through ContactItemViewHolder.onClick to the
 * ContactActionListener with the row's type and adapter position, and the listener decides what to
 * do.
 */
package com.evrarix.ui.main.features.chat.create_new.friend.mobile_contact;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.ContactActionListener;
import com.evrarix.helper.ImageLoader;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.ImageUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.ContactItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

public class AddNewFriendContactRecyclerViewAdapter extends BaseRecyclerViewAdapter<ContactItem> {
    private Context context;
    private ContactActionListener listener;
    /**
     * setItems replaces the contents of this list rather than the reference, so later changes to a
     * caller's list do not reach the adapter.
     */
    private ArrayList<ContactItem> items = new ArrayList<>();

    public AddNewFriendContactRecyclerViewAdapter(Context context, ContactActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the live internal list, not a copy; the fragment indexes into it with adapter
     * positions.
     */
    public ArrayList<ContactItem> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type, so onCreateViewHolder and onBindViewHolder
        // must agree on which types are headers.
        return items.get(position).getType();
    }

    @Override
    public void setItems(ArrayList<ContactItem> items) {
        // setItems does not notify the RecyclerView of the change itself.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Types 5 to 7 are section headers
            case 5:
            case 6:
            case 7: {
                View headerView = LayoutInflater.from(context).inflate(R.layout.view_contact_header, parent, false);
                holder = new ContactHeaderViewHolder(headerView);
                break;
            }
            // Any type outside 5 to 7, including an unknown one, gets a contact row.
            default: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_contact_item, parent, false);
                holder = new ContactItemViewHolder(itemView);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ContactItem contactItem = getItems().get(position);
        // The casts below rely on the holder having been created by onCreateViewHolder for the
        // same type.
        switch (getItemViewType(position)) {
            case 5:
            case 6:
            case 7: {
                bindHeaderView((ContactHeaderViewHolder) holder, contactItem);
                break;
            }
            default: {
                bindItemView((ContactItemViewHolder) holder, contactItem);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindItemView(ContactItemViewHolder holder, ContactItem contactItem) {
        holder.tv_name.setText(contactItem.getName());
        // For example, country code "1" and number "5550100" display as "+1 5550100".
        holder.tv_phone_number.setText(String.format(Locale.getDefault(), "+%s %s", contactItem.getCountryCode(), contactItem.getPhoneNumber()));
        loadAvatar(holder, contactItem);
        // Types 0 and 3 get white text on a blue background; types 1 and 2 get an icon left of the
        // text with 10 dp padding; type 4 gets only text. Header types never reach this method.
        switch (contactItem.getType()) {
            case 0: {
                holder.tv_action.setText(context.getString(R.string.mobile_contact_add));
                holder.tv_action.setBackground(context.getResources().getDrawable(R.drawable.welcome_blue_shape_bg));
                holder.tv_action.setTextColor(Color.WHITE);
                break;
            }
            case 1: {
                holder.tv_action.setText(context.getString(R.string.mobile_contact_request_sent));
                holder.tv_action.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
                holder.tv_action.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));
                break;
            }
            case 2: {
                holder.tv_action.setText(context.getString(R.string.mobile_contact_request_received));
                holder.tv_action.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_activity_selected, 0, 0, 0);
                holder.tv_action.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));
                break;
            }
            case 3: {
                holder.tv_action.setText(context.getString(R.string.mobile_contact_invite));
                holder.tv_action.setBackground(context.getResources().getDrawable(R.drawable.welcome_blue_shape_bg));
                holder.tv_action.setTextColor(Color.WHITE);
                break;
            }
            case 4: {
                holder.tv_action.setText(context.getString(R.string.mobile_contact_added));
                break;
            }
        }
    }

    private void loadAvatar(ContactItemViewHolder holder, ContactItem contactItem) {
        // Cancels any image still loading into this recycled ImageView, so a previous contact's
        // avatar cannot land on this row.
        ImageLoader.with(context).clear(holder.iv_pic);
        String avatarUrl = null;
        // Status "1" uses the linked user's avatar URL when there is one, and any other status
        // uses the contact's photo URI. avatarUrl stays null for a status-"1" contact with no user
        // or an empty avatar URL, and loadCircleImage then receives null.
        if (contactItem.getUserStatus().equals("1")) {
            if (contactItem.getUser() != null && !TextUtils.isEmpty(contactItem.getUser().getAvatarUrl())) {
                avatarUrl = contactItem.getUser().getAvatarUrl();
            }
        } else {
            avatarUrl = contactItem.getPhotoUri();
        }

        ImageUtil.loadCircleImage(holder.iv_pic, avatarUrl);
    }

    private void bindHeaderView(ContactHeaderViewHolder holder, ContactItem contactItem) {
        switch (contactItem.getType()) {
            case 5: {
                holder.tv_header.setText(context.getString(R.string.mobile_contact_add_from_contact));
                break;
            }
            case 6: {
                holder.tv_header.setText(context.getString(R.string.mobile_contact_invite_to_evrarix));
                break;
            }
            case 7: {
                // Logs each time an "added as friend" header is bound.
                Logger.log("TYPE_CONTACT_HEADER_ADDED called");
                holder.tv_header.setText(context.getString(R.string.mobile_contact_added_as_friend));
                break;
            }
        }
    }

    protected class ContactItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout          rl_root;
        @BindView(R.id.iv_pic)
        CircleImageView         iv_pic;
        @BindView(R.id.tv_name)
        TextView                tv_name;
        @BindView(R.id.tv_phone_number)
        TextView                tv_phone_number;
        @BindView(R.id.tv_action)
        TextView                tv_action;

        ContactItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rl_root, R.id.tv_action})
        void onClick(View view) {
            // A tap on the row acts only for types 1, 2 and 4, while a tap on the action label
            // calls the listener whatever the type.
            if (view.getId() == R.id.rl_root) {
                // A tap on the row itself only reacts for these item types
                switch (getItemViewType()) {
                    case 1:
                    case 2:
                    case 4: {
                        // The type and adapter position are read at click time, so the listener
                        // gets the row's current position rather than the one it was bound at.
                        listener.onAction(getItemViewType(), getAdapterPosition());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } else {
                listener.onAction(getItemViewType(), getAdapterPosition());
            }
        }
    }

    protected class ContactHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView                tv_header;

        ContactHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Collects, in list order, the items of type 0 (the rows shown with the add label); headers
     * and all other types are left out, and the result is empty when there are none.
     */
    public ArrayList<ContactItem> getAddableItems() {
        ArrayList<ContactItem> resultItems = new ArrayList<>();

        for (ContactItem contactItem : items) {
            if (contactItem.getType() == 0) {
                resultItems.add(contactItem);
            }
        }

        return resultItems;
    }
}
