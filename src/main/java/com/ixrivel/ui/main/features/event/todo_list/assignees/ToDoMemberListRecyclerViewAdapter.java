/*
 * Shows each to-do member's user as a row with a profile picture, nickname and username, and
 * reports row taps by adapter position. setItems copies the given members into the adapter's own
 * list, which getItemCount and onBindViewHolder read. The view holder is a non-static inner class,
 * so it reads the adapter's current listener on every click, and a listener set after binding
 * still takes effect.
 */
package com.ixrivel.ui.main.features.event.todo_list.assignees;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.api.User;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ToDoMemberListRecyclerViewAdapter extends BaseRecyclerAdapter<TodoListMember> {
    private ArrayList<TodoListMember> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    /**
     * Clears the list and adds all given elements, so later changes to the caller's list are not
     * seen. items must not be null. No notify call is made here, so the RecyclerView refreshes
     * only when the caller triggers one.
     */
    @Override public void setItems(ArrayList<TodoListMember> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_guest_list_user_list, parent, false);
        return new TodoListMemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user = items.get(position).getUser_info();

        TodoListMemberViewHolder viewHolder = (TodoListMemberViewHolder) holder;
        // Each bind hides the admin label, so a recycled row from the shared user-list layout
        // never shows it.
        viewHolder.tv_admin_ul.setVisibility(View.GONE);
        ImageLoader.loadProfilePic(viewHolder.iv_pic, user.getProfile_pic_url());

        viewHolder.tv_nickname_ul.setText(user.getNickname());
        viewHolder.tv_user_name_ul.setText(user.getUsername());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class TodoListMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic) CircleImageView iv_pic;
        @BindView(R.id.tv_nickname_ul) SourceSansTextView tv_nickname_ul;
        @BindView(R.id.tv_user_name_ul) SourceSansTextView tv_user_name_ul;
        @BindView(R.id.tv_admin_ul) SourceSansTextView tv_admin_ul;
        @BindView(R.id.ll_root) LinearLayout ll_root;

        TodoListMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root) void onViewClicked() {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped
                // while the adapter is updating. That value is passed on unchanged.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }
}
