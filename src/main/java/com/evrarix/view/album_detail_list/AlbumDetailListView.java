/*
 * Passes calls straight through to AlbumDetailRecyclerViewAdapter. It hands a new item list, the
 * edit mode and a selection to the adapter, and reads the selection back from the adapter's own
 * list.
 */
package com.evrarix.view.album_detail_list;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evrarix.R;
import com.evrarix.base.BaseView;

import java.util.ArrayList;

public class AlbumDetailListView extends BaseView {

    @BindView(R.id.rv_album_detail)
    RecyclerView rv_album_detail;

    private AlbumDetailRecyclerViewAdapter adapter;

    private Fragment parentFragment;

    public void setDataList(ArrayList<Object> dataList) {
        // The adapter's current list is passed to updateItems as the old contents, with dataList
        // as the new contents.
        adapter.updateItems(adapter.getItems(), dataList);
    }

    public void setEditMode(boolean editMode){
        adapter.setEditMode(editMode);
    }

    public void setSelectedList(ArrayList<Object> selectedList){
        adapter.setSelectedItems(selectedList);
    }

    public void setParentFragment(Fragment fragment){
        parentFragment = fragment;
    }

    public ArrayList<Object> getSelectedList(){
        // This is the adapter's live selection list, which cell taps in edit mode change directly.
        return adapter.getSelectedItems();
    }
}
