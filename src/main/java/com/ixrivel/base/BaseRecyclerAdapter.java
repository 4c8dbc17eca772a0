package com.ixrivel.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The base of the app's list adapters. Subclasses keep their own rows and override the setter
 * they are called through; updateItems swaps the content of the adapter's own list in place.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseRecyclerAdapter() {
    }

    /** Shows the given rows. */
    public void setItems(ArrayList<T> items) {
        notifyDataSetChanged();
    }

    public void setData(ArrayList<T> items) {
        setItems(items);
    }

    public void replaceItems(ArrayList<T> items) {
        setItems(items);
    }

    public void updateItems(ArrayList<T> items) {
        setItems(items);
    }

    /** Replaces the rows of the adapter's own list (oldItems) with newItems and redraws. */
    public void updateItems(ArrayList<T> oldItems, ArrayList<T> newItems) {
        if (oldItems != null && oldItems != newItems) {
            ArrayList<T> copy = newItems == null ? new ArrayList<T>() : new ArrayList<T>(newItems);
            oldItems.clear();
            oldItems.addAll(copy);
        }
        notifyDataSetChanged();
    }

    /** events-account: the user lists' name for setItems. */
    public void setUsers(ArrayList<T> users) {
        setItems(users);
    }

    /** events-account: the user lists' name for updateItems. */
    public void updateList(ArrayList<T> oldItems, ArrayList<T> newItems) {
        updateItems(oldItems, newItems);
    }

    public void updateData(ArrayList<T> oldItems, ArrayList<T> newItems) {
        updateItems(oldItems, newItems);
    }

    /** chat: the chat lists' names for updateItems. */
    public void setItems(ArrayList<T> oldItems, ArrayList<T> newItems) {
        updateItems(oldItems, newItems);
    }

    public void replaceItems(ArrayList<T> oldItems, ArrayList<T> newItems) {
        updateItems(oldItems, newItems);
    }

    /** chat: the contact strips' name for setItems. */
    public void replaceData(ArrayList<T> items) {
        setItems(items);
    }

    /** chat: a contact list's rows, each with its description. */
    public void setContactsWithDescriptions(ArrayList<T> oldItems, ArrayList<T> newItems) {
        updateItems(oldItems, newItems);
    }

    // calendar part: the member lists' name for setItems (ToDoListGroupMemberRecyclerViewAdapter)
    public void setMembers(ArrayList<T> members) {
        setItems(members);
    }

    // more part: the poll date lists' name for setItems (PollingDateAdapter, PollingSelectedDateAdapter)
    public void setDates(ArrayList<T> dates) {
        setItems(dates);
    }
    /** chat: the contact and note lists' names for setItems, the member list's for updateItems. */
    public void setContacts(ArrayList<T> contacts) {
        setItems(contacts);
    }

    public void replaceNotes(ArrayList<T> notes) {
        setItems(notes);
    }

    public void replaceUsers(ArrayList<T> oldItems, ArrayList<T> newItems) {
        updateItems(oldItems, newItems);
    }
}
