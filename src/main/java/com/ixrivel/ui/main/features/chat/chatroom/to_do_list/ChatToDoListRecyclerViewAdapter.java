/*
 * Feeds a chat room's to-do list. It shows one row per current item and, when past items exist,
 * one extra footer row at the end showing how many there are. getItemCount and getItemViewType
 * both depend on the size of the past list. onCreateViewHolder and onBindViewHolder use the view
 * type to pick the layout and the binding. Item rows pass accept, reject, complete and detail taps
 * to the listener given at construction, and footer taps go to the same listener.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list;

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
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.to_do_list_item.ToDoListItemListener;
import com.ixrivel.view.to_do_list_item.ToDoListItemView;

import java.util.ArrayList;
import java.util.Locale;

public class ChatToDoListRecyclerViewAdapter extends BaseRecyclerAdapter<ToDoItem> {

    /**
     * Current items in display order; row position n shows the item at index n.
     */
    private ArrayList<ToDoItem> items = new ArrayList<>();
    /**
     * Only the size of this list is used here, as the footer's count and as the condition for
     * adding the footer row.
     */
    private ArrayList<ToDoItem> pastItems = new ArrayList<>();
    public Context context;
    private ToDoListActionListener listener;

    public ChatToDoListRecyclerViewAdapter(Context context, ToDoListActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<ToDoItem> getItems() {
        return items;
    }


    /**
     * Replaces the contents in place, so a list earlier returned by getItems holds the new items;
     * a null argument throws at addAll.
     */
    @Override
    public void setItems(ArrayList<ToDoItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }


    @Override
    public int getItemViewType(int position) {
        // 1: footer row shown after the items when past to-dos exist, 2: to-do item row
        if (pastItems.size() > 0 && position == getItemCount() - 1) {
            return 1;
        }else{
            return 2;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than 1 gets the item layout.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_to_do_list_footer, parent, false);
            return new FooterViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_to_do_list_item, parent, false);
            return new ToDoListViewHolder(v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, so the holder cast below matches what
        // onCreateViewHolder built for that type.
        int type = getItemViewType(position);
        if (type == 1) {
            bindFooter((FooterViewHolder) holder);
        } else {
            // Safe to index by position, because the footer is always the last row and every row
            // before it is an item.
            final ToDoItem item = this.items.get(position);
            ToDoListViewHolder toDoListViewHolder = (ToDoListViewHolder) holder;
            toDoListViewHolder.view_to_do_list_item.bindItem(item,false);
            // A new listener is set on every bind; each callback passes the to-do id to the
            // adapter's listener unchanged.
            toDoListViewHolder.view_to_do_list_item.setListener(new ToDoListItemListener() {
                @Override
                public void onAcceptClicked(String toDoId) {
                    listener.onAcceptClicked(toDoId);

                }

                @Override
                public void onRejectClicked(String toDoId) {
                    listener.onRejectClicked(toDoId);
                }

                @Override
                public void onCompleteClicked(String toDoId) {
                    listener.onCompleteClicked(toDoId);
                }

                @Override
                public void onDetailClicked(String toDoId) {
                    listener.onDetailClicked(toDoId);
                }
            });


        }
    }

    private void bindFooter(FooterViewHolder holder) {
        // The string resource is formatted with the count of past items in the device's default
        // locale; for example, 2 past items fill its placeholder with 2.
        holder.tv_footer.setText(String.format(Locale.getDefault(), context.getString(R.string.chat_to_do_list_view_past), pastItems.size()));
    }

    @Override
    public int getItemCount() {
        // The footer takes one extra row after the items.
        if(pastItems.size() > 0){
            return items.size() + 1;
        }else{
            return items.size();
        }
    }

    public ArrayList<ToDoItem> getPastItems() {
        return pastItems;
    }

    /**
     * Stores the list reference itself, so later changes by the caller change the footer count; it
     * must not be null because getItemCount reads its size.
     */
    public void setPastItems(ArrayList<ToDoItem> pastItems) {
        this.pastItems = pastItems;
    }

    public class ToDoListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_to_do_list_item)
        ToDoListItemView view_to_do_list_item;

        public ToDoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_footer)
        SourceSansTextView tv_footer;

        @OnClick({R.id.ll_root})
        void onViewClicked() {
            // A footer tap is ignored when no listener was given.
            if(listener != null){
                listener.onFooterClicked();
            }
        }

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
