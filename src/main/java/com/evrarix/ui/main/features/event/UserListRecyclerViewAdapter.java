/*
 * Adapter for the participant rows, backed by a mixed list in which each String becomes a header
 * row and each other item a member row. onCreateViewHolder inflates the header or member layout by
 * view type, and onBindViewHolder dispatches on the item's runtime class. CountedGuest rows hide
 * empty names and show the admin label for role 1, while plain User rows always show both names.
 * Member rows forward taps with their adapter position to the listener the fragment sets.
 */
package com.evrarix.ui.main.features.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.entity.CountedGuest;
import com.evrarix.model.entity.User;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 事件參與名單RecyclerView用的Adapter
 */
public class UserListRecyclerViewAdapter extends BaseRecyclerViewAdapter<Object> {

    private Context context;
    /**
     * The backing list read by every count, type and bind call. setItems replaces its contents in
     * place, and getItems returns this same list object.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public UserListRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only String items are headers; CountedGuest and User items both get type 1.
     */
    @Override
    public int getItemViewType(int position) {
        // 0: header text, 1: member row
        return (items.get(position) instanceof String) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.view_guest_list_user_list_header, parent, false);
            return new HeaderViewHolder(v);
        }
        else {
            View v = LayoutInflater.from(context).inflate(R.layout.view_guest_list_user_list, parent, false);
            return new EventMemberViewHolder(v);
        }
    }

    /**
     * Type 1 items are bound according to their class; an item of any other class gets no bind
     * call.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            bindHeader((HeaderViewHolder) holder, (String)items.get(position));
        }
        else if (items.get(position) instanceof CountedGuest) {
            bindMember((EventMemberViewHolder) holder, (CountedGuest)items.get(position));
        }
        else if (items.get(position) instanceof User) {
            bindUser((EventMemberViewHolder) holder, (User)items.get(position));
        }
    }

    private void bindHeader(HeaderViewHolder holder, String headerText) {
        holder.tv_header.setText(headerText);
    }

    /**
     * The nickname and user name lines are set to GONE when empty or null, so a member with only a
     * user name shows one line. Visibility is set in both branches because holders are recycled.
     */
    private void bindMember(EventMemberViewHolder holder, CountedGuest userItem) {
        User user = userItem.getUser();

        ImageLoader.loadAvatar(holder.ivPic, user.getAvatarUrl());

        if(TextUtils.isEmpty(user.getNickname())) {
            holder.tvNicknameUl.setVisibility(View.GONE);
        } else {
            holder.tvNicknameUl.setText(user.getNickname());
            holder.tvNicknameUl.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(user.getUserName())) {
            holder.tvUserNameUl.setVisibility(View.GONE);
        } else {
            holder.tvUserNameUl.setText(user.getUserName());
            holder.tvUserNameUl.setVisibility(View.VISIBLE);
        }

        // The admin label is shown only when getRole() returns 1.
        holder.tvAdminUl.setVisibility((userItem.getRole() == 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Plain User items show both text lines even when they are empty, and never show the admin
     * label.
     */
    private void bindUser(EventMemberViewHolder holder, User user) {
        ImageLoader.loadAvatar(holder.ivPic, user.getAvatarUrl());
        holder.tvNicknameUl.setText(user.getNickname());
        holder.tvNicknameUl.setVisibility(View.VISIBLE);
        holder.tvUserNameUl.setText(user.getUserName());
        holder.tvUserNameUl.setVisibility(View.VISIBLE);
        holder.tvAdminUl.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    /**
     * Clears the list and copies the new items into the same list object; this method itself does
     * not notify the RecyclerView.
     */
    @Override
    public void setItems(ArrayList<Object> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
    }

    /**
     * Used by EventMemberViewHolder clicks; when no listener is set, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Header rows have no click binding, so header positions never reach the listener.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView tv_header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class EventMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_pic)
        CircleImageView ivPic;
        @BindView(R.id.tv_nickname_ul)
        CustomTextView tvNicknameUl;
        @BindView(R.id.tv_user_name_ul)
        CustomTextView tvUserNameUl;
        @BindView(R.id.tv_admin_ul)
        CustomTextView tvAdminUl;

        /**
         * Reports the holder's current adapter position, which can differ from the position it was
         * bound at if the list has changed since then.
         */
        @OnClick({ R.id.ll_root })
        void onViewClicked() {
            if (itemClickListener != null)
                itemClickListener.onItemClick(this.getAdapterPosition());
        }

        EventMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
