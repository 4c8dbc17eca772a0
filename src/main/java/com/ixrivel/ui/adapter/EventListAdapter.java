package com.ixrivel.ui.adapter;

import android.content.Context;

import com.ixrivel.model.api.ValueBean;

import java.util.List;

/**
 * The event and hotel rows of a keyword search (SearchListActivity): the characteristic rows,
 * without their header.
 */
public class EventListAdapter extends CharacteristicAdapter {

    public EventListAdapter(Context context, List<ValueBean> items, boolean hasFreeFlag, CharacteristicItemClickListener clickListener) {
        super(context, items, hasFreeFlag, false, clickListener);
    }
}
