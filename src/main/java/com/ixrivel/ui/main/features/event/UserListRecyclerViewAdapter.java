/*
 * Renders a mixed list in which String items become header rows and all other items become member
 * rows. getItemViewType maps each item to 0 or 1, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it from an EventMember or a User. Member rows report clicks by
 * adapter position to the listener set with setClickListener; header rows report none.
 */
package com.ixrivel.ui.main.features.event;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.User;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserListRecyclerViewAdapter extends BaseRecyclerAdapter<Object> {

    private Context context;

    /**
     * The adapter's own row list. setItems replaces its contents rather than the reference.
     */
    private ArrayList<Object> items = new ArrayList<>();

    private OnItemClickListener clickListener;

    public UserListRecyclerViewAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: for [me, A, "header", B] the view types are 1, 1, 0, 1.
        if (items.get(position) instanceof String) {

            return 0;
        } else {

            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        if (viewType == 0) {

            view = LayoutInflater.from(context)
                    .inflate(R.layout.view_guest_list_user_list_header, parent, false);

            return new HeaderViewHolder(view);
        } else {

            view = LayoutInflater.from(context).inflate(R.layout.view_guest_list_user_list, parent, false);

            return new EventMemberViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {

            bindHeader(((HeaderViewHolder) holder), (String) items.get(position));
        } else {

            // A non-String item that is neither an EventMember nor a User gets a member row but is
            // not bound, so the row keeps whatever the reused holder showed before.
            if (items.get(position) instanceof EventMember) {

                bindMember(((EventMemberViewHolder) holder), (EventMember) items.get(position));
            } else if (items.get(position) instanceof User) {

                bindUser(((EventMemberViewHolder) holder), (User) items.get(position));
            }
        }
    }

    private void bindHeader(HeaderViewHolder holder, String text) {

        holder.tv_header.setText(text);
    }

    private void bindMember(EventMemberViewHolder holder, EventMember member) {

        User user = member.getUser_info();

        ImageLoader.loadProfilePic(holder.ivPic, user.getProfile_pic_url());

        // Both branches set visibility because holders are reused. A view hidden for an earlier
        // member must be shown again when the new member has a nickname.
        if (TextUtils.isEmpty(user.getNickname())) {

            holder.tvNicknameUl.setVisibility(View.GONE);
        } else {

            holder.tvNicknameUl.setText(user.getNickname());
            holder.tvNicknameUl.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(user.getUsername())) {

            holder.tvUserNameUl.setVisibility(View.GONE);
        } else {

            holder.tvUserNameUl.setText(user.getUsername());
            holder.tvUserNameUl.setVisibility(View.VISIBLE);
        }

        // The admin label shows only when getRole() returns 1.
        holder.tvAdminUl.setVisibility(member.getRole() == 1 ? View.VISIBLE : View.GONE);
    }

    private void bindUser(EventMemberViewHolder holder, User user) {

        ImageLoader.loadProfilePic(holder.ivPic, user.getProfile_pic_url());
        // Unlike bindMember, both text views are shown even when their text is empty.
        holder.tvNicknameUl.setText(user.getNickname());
        holder.tvNicknameUl.setVisibility(View.VISIBLE);
        holder.tvUserNameUl.setText(user.getUsername());
        holder.tvUserNameUl.setVisibility(View.VISIBLE);
        holder.tvAdminUl.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Returns the internal list itself, so changes to it alter what the adapter shows.
     */
    public ArrayList<Object> getItems() {

        return items;
    }

    @Override
    public void setItems(ArrayList<Object> items) {

        // Copies the given rows, so the caller can clear or reuse its own list afterwards.
        this.items.clear();
        this.items.addAll(items);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected class EventMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        CircleImageView ivPic;
        @BindView(R.id.tv_nickname_ul)
        SourceSansTextView tvNicknameUl;
        @BindView(R.id.tv_user_name_ul)
        SourceSansTextView tvUserNameUl;
        @BindView(R.id.tv_admin_ul)
        SourceSansTextView tvAdminUl;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        EventMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {

            // Clicks made before a listener is set are dropped. getAdapterPosition returns
            // RecyclerView.NO_POSITION while the holder has no position in the adapter, and that
            // value is passed on unchanged.
            if (clickListener != null) {

                clickListener.onItemClick(this.getAdapterPosition());
            }
        }
    }

    /**
     * Header rows have no click handling.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_header)
        TextView tv_header;

        public HeaderViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
