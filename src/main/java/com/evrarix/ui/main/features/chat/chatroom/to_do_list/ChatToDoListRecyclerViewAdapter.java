package com.evrarix.ui.main.features.chat.chatroom.to_do_list;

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
import com.evrarix.model.entity.ToDoItem;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.to_do_list_item.ToDoListItemListener;
import com.evrarix.view.to_do_list_item.ToDoListItemView;

import java.util.ArrayList;
import java.util.Locale;

public class ChatToDoListRecyclerViewAdapter extends BaseRecyclerViewAdapter<ToDoItem> {

    /**
     * Kept as one instance, because setItems refills it in place, so a list obtained from getItems
     * stays the adapter's own list.
     */
    private ArrayList<ToDoItem> items = new ArrayList<>();
    /**
     * Only its size is read here: it decides whether the footer row exists and fills in the footer
     * text.
     */
    private ArrayList<ToDoItem> pastItems = new ArrayList<>();
    public Context context;
    private ToDoItemListener listener;

    public ChatToDoListRecyclerViewAdapter(Context context, ToDoItemListener toDoItemListener) {
        this.context = context;
        listener = toDoItemListener;
    }

    public ArrayList<ToDoItem> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<ToDoItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
        // the last row is a footer when there are past items
        if (pastItems.size() > 0 && (position == getItemCount() - 1)) {
            return 1; // footer
        }
        return 2; // else, show regular cell
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 1 gets a regular to-do row.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_to_do_list_footer, parent, false);
            viewHolder = new FooterViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_to_do_list_item, parent, false);
            viewHolder = new ToDoListViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // footer
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            bindFooterView(footerViewHolder);
        } else {
            // Positions reaching this branch are below items.size(), since the footer is the only
            // extra row.
            ToDoItem item = items.get(position);
            ToDoListViewHolder toDoListViewHolder = (ToDoListViewHolder) holder;
            toDoListViewHolder.view_to_do_list_item.setItem(item, false);
            // A new listener is attached on every bind, replacing the one set when this row showed
            // a different item.
            toDoListViewHolder.view_to_do_list_item.setListener(new ToDoListItemListener() {
                @Override
                public void onToDoChecked(String itemId) {
                    listener.onToDoChecked(itemId);
                }

                @Override
                public void onToDoUnchecked(String itemId) {
                    listener.onToDoUnchecked(itemId);
                }

                @Override
                public void onToDoDeleted(String itemId) {
                    listener.onToDoDeleted(itemId);
                }

                @Override
                public void onToDoClicked(String itemId) {
                    listener.onToDoClicked(itemId);
                }
            });
        }
    }

    private void bindFooterView(FooterViewHolder footerViewHolder) {
        // The string resource is a format string that takes the past count, formatted in the
        // device's default locale; for example, 5 past items put 5 into the text.
        footerViewHolder.tv_footer.setText(String.format(Locale.getDefault(), context.getString(R.string.chat_to_do_list_view_past), pastItems.size()));
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, added only when past items exist.
        return pastItems.size() > 0 ? items.size() + 1 : items.size();
    }

    public class ToDoListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_to_do_list_item)
        ToDoListItemView view_to_do_list_item;

        public ToDoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner (non-static) class, so onViewClicked can reach the adapter's listener.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_footer)
        CustomTextView tv_footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            // Footer taps do nothing when the adapter was built with a null listener.
            if (listener != null) listener.onViewPastClicked();
        }
    }

    public ArrayList<ToDoItem> getPastItems() {
        return pastItems;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list change what
     * getItemCount and the footer read.
     */
    public void setPastItems(ArrayList<ToDoItem> pastItems) {
        this.pastItems = pastItems;
    }
}
