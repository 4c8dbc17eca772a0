/*
 * Shows to-do members in a recycler view, one row per member. Each row has the user's avatar,
 * nickname and user name, and the admin label is hidden. setItems copies the given members into
 * the adapter's own list, which sizes and fills the rows. A row click goes through the holder's
 * ButterKnife-bound onViewClicked to the optional item click listener, with the row's adapter
 * position.
 */
package com.evrarix.ui.main.features.event.todo_list.assignees;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageUtil;
import com.evrarix.model.entity.ToDoMember;
import com.evrarix.model.entity.User;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ToDoMemberListRecyclerViewAdapter extends BaseRecyclerViewAdapter<ToDoMember> {
    private Context context;
    private ArrayList<ToDoMember> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    @Override
    public void setItems(ArrayList<ToDoMember> items){
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View listItem = inflater.inflate(R.layout.view_guest_list_user_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new TodoListMemberViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user = items.get(position).getUser();
        TodoListMemberViewHolder vh = (TodoListMemberViewHolder) holder;
        // Hidden on every bind so the label stays hidden for each row.
        vh.tv_admin_ul.setVisibility(View.GONE);
        ImageUtil.loadAvatar(vh.iv_pic, user.getAvatarUrl());
        vh.tv_nickname_ul.setText(user.getNickname());
        vh.tv_user_name_ul.setText(user.getUserName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class TodoListMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.tv_nickname_ul)
        CustomTextView tv_nickname_ul;
        @BindView(R.id.tv_user_name_ul)
        CustomTextView tv_user_name_ul;
        @BindView(R.id.tv_admin_ul)
        CustomTextView tv_admin_ul;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        TodoListMemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed
         * or the data is pending a layout, so the listener may receive -1.
         */
        @OnClick(R.id.ll_root)
        void onViewClicked() {
            // The listener is optional; without one, clicks are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
