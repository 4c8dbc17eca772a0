/*
 * Feeds a RecyclerView with device contacts. Each entry's view_type picks both its layout and its
 * look: types 5, 6 and 7 are section headers, and every other type is a contact row. The adapter
 * keeps its own list, which setContacts refills in place and getContacts exposes so the fragment
 * can read the contact behind a clicked position. Rows show a name, a formatted phone number, an
 * avatar and an action label whose text and styling depend on the type. Taps go through the item
 * holder's onClick to the ContactActionListener given at construction.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.ContactActionListener;
import com.ixrivel.helper.ImageLoadHelper;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.DeviceContact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

public class AddNewFriendContactRecyclerViewAdapter extends BaseRecyclerAdapter<DeviceContact> {

    private Context context;
    /**
     * Backing list for every row, headers included. Positions reported to the listener index into
     * this list, so headers count as positions too.
     */
    private ArrayList<DeviceContact> contacts;
    private ContactActionListener listener;

    public ArrayList<DeviceContact> getContacts() {
        return contacts;
    }

    public AddNewFriendContactRecyclerViewAdapter(Context context, ContactActionListener listener) {
        this.contacts = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * The type comes straight from the contact, so header entries are DeviceContact objects as
     * well; position must be within contacts.
     */
    @Override
    public int getItemViewType(int position) {
        return contacts.get(position).getView_type();
    }

    @Override
    public void setContacts(ArrayList<DeviceContact> list) {
        // Clears and refills the same list object instead of swapping it, so references returned
        // by getContacts stay current. No RecyclerView notification is sent here.
        contacts.clear();
        contacts.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 5, 6 or 7 gets the row layout, including types that
        // bindItemViewHolder does not style.
        switch (viewType) {
            // section header rows
            case 5:
            case 6:
            case 7: {
                View view = LayoutInflater.from(context).inflate(R.layout.view_contact_header, parent, false);
                return new ContactHeaderViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.view_contact_item, parent, false);
                return new ContactItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceContact contact = getContacts().get(position);
        // The holder cast relies on onCreateViewHolder having picked the same class for the same
        // type, so both switches must list the same header types.
        switch (getItemViewType(position)) {
            // section header rows
            case 5:
            case 6:
            case 7: {
                bindHeaderViewHolder(((ContactHeaderViewHolder) holder), contact);
                break;
            }
            default: {
                bindItemViewHolder(((ContactItemViewHolder) holder), contact);
            }
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    private void bindItemViewHolder(ContactItemViewHolder holder, DeviceContact contact) {
        holder.tv_name.setText(contact.getDisplay_name());
        // For country code 1 and national number 5550100 the label reads "+1 5550100"; the plus
        // sign is always prepended.
        holder.tv_phone_number.setText(String.format(Locale.getDefault(), "+%s %s", contact.getCountry_code(), contact.getNational_number()));
        loadAvatar(holder, contact);
        // Only types 0 to 4 set the label. Types 0 and 3 also get a blue background and white
        // text, and types 1 and 2 get a left icon with a 10 dp gap.
        switch (contact.getView_type()) {
            case 0: { // can be added
                holder.tv_action.setText(context.getString(R.string.mobile_contact_add));
                holder.tv_action.setBackground(context.getResources().getDrawable(R.drawable.welcome_blue_shape_bg));
                holder.tv_action.setTextColor(Color.WHITE);
                break;
            }
            case 4: { // already a friend
                holder.tv_action.setText(context.getString(R.string.mobile_contact_added));
                break;
            }
            case 1: { // request sent
                holder.tv_action.setText(context.getString(R.string.mobile_contact_request_sent));
                holder.tv_action.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
                holder.tv_action.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));
                break;
            }
            case 2: { // request received
                holder.tv_action.setText(context.getString(R.string.mobile_contact_request_received));
                holder.tv_action.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_activity_selected, 0, 0, 0);
                holder.tv_action.setCompoundDrawablePadding(DensityUtil.dpToPx(10.0F, context));
                break;
            }
            case 3: { // not registered, can be invited
                holder.tv_action.setText(context.getString(R.string.mobile_contact_invite));
                holder.tv_action.setBackground(context.getResources().getDrawable(R.drawable.welcome_blue_shape_bg));
                holder.tv_action.setTextColor(Color.WHITE);
                break;
            }
        }
    }

    private void loadAvatar(ContactItemViewHolder holder, DeviceContact contact) {
        // The image view is cleared before a new load because holders are recycled and may still
        // show an earlier contact's picture.
        ImageLoadHelper.with(context).clear(holder.iv_pic);
        String profilePicUrl = null;
        // A registered contact ("1") uses its account profile picture, or null if there is none.
        // Any other value uses the phone contact's thumbnail URI.
        if (contact.getRegistered().equals("1")) {
            if (contact.getUser_info() != null && !TextUtils.isEmpty(contact.getUser_info().getProfile_pic_url())) {
                profilePicUrl = contact.getUser_info().getProfile_pic_url();
            }
        } else {
            profilePicUrl = contact.getThumbnail_uri();
        }
        com.ixrivel.helper.util.ImageLoader.loadImage(holder.iv_pic, profilePicUrl);
    }

    private void bindHeaderViewHolder(ContactHeaderViewHolder holder, DeviceContact contact) {
        // Only the three header types set a title, each from its own string resource.
        switch (contact.getView_type()) {
            case 5: {
                holder.tv_header.setText(context.getString(R.string.mobile_contact_add_from_contact));
                break;
            }
            case 7: {
                LogUtil.log("TYPE_CONTACT_HEADER_ADDED called");
                holder.tv_header.setText(context.getString(R.string.mobile_contact_added_as_friend));
                break;
            }
            case 6: {
                holder.tv_header.setText(context.getString(R.string.mobile_contact_invite_to_evrarix));
                break;
            }
        }
    }

    /**
     * Holder for section header rows; its only bound view is the title.
     */
    protected class ContactHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_header)
        TextView tv_header;

        ContactHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class ContactItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone_number)
        TextView tv_phone_number;
        @BindView(R.id.tv_action)
        TextView tv_action;

        /**
         * Both the row root and the action label route here. The holder reads its type and adapter
         * position at click time rather than storing them at bind time.
         */
        @OnClick({R.id.rl_root, R.id.tv_action})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_root: {
                    // the whole row only reacts for added friends and pending requests
                    switch (getItemViewType()) {
                        case 4:
                        case 2:
                        case 1: {
                            // The fragment opens the profile for these three types, because none
                            // of them is 0 or 3.
                            listener.onContactAction(getItemViewType(), getAdapterPosition());
                            return;
                        }
                        default:
                            return;
                    }
                }
                default: {
                    // A tap on the action label reports any row type, and this is the only path by
                    // which types 0 and 3 reach the listener.
                    listener.onContactAction(getItemViewType(), getAdapterPosition());
                    break;
                }
            }
        }

        ContactItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a new list of the type 0 contacts in display order. Changing it leaves the adapter
     * untouched, and it is empty when nothing can be added.
     */
    public ArrayList<DeviceContact> getAddableContacts() {
        ArrayList<DeviceContact> addables = new ArrayList<>();
        for (DeviceContact contact : contacts) {
            if (contact.getView_type() == 0) {
                addables.add(contact);
            }
        }
        return addables;
    }

}
