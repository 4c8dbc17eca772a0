/*
 * Lists the user's bookmarks and lets them be deleted in bulk. onCreate binds views, puts a
 * TicketListAdapter over the bookmarks list and requests page 1. A tv_set tap shows or hides the
 * bottom sheet and passes the edit state to the adapter. An ll_check tap sets every item's
 * isSelete flag. A tv_delete tap gathers the selected ids into selectedIds, resets the edit state
 * and calls the delete API with a callback bound to this activity.
 */
package com.ixrivel.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.TicketListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookMarkListActivity extends BaseActivity {
    RecyclerView rev_bookmark_list;
    TextView tv_set;
    ImageView iv_show_check;
    LinearLayout ll_bottom_sheet;
    /**
     * Ids chosen for deletion; rebuilt on each delete tap that finds a selection and read by
     * deleteSelected.
     */
    String[] selectedIds;
    TicketListAdapter adapter;
    boolean editMode = false;
    /**
     * Tracks the select-all icon; reset to false whenever edit mode is toggled or a delete is
     * sent.
     */
    boolean allChecked = false;
    int page = 1;
    /**
     * The same list object is given to the adapter, and selection flags are set on its items
     * before each updateItems call.
     */
    List<ValueBean> bookmarks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_bookmark_list);
        ButterKnife.bind(this);
        adapter = new TicketListAdapter(this, bookmarks, new BookMarkItemClickListener(this));

        rev_bookmark_list.setLayoutManager(new LinearLayoutManager(this));
        rev_bookmark_list.setAdapter(adapter);
        loadBookmarks();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getBaseActivity2().onBackPressed();
                break;
            case R.id.tv_set:
                // Every flag is cleared before toggling, so entering or leaving edit mode never
                // carries old selections over.
                for (int i = 0; i < bookmarks.size(); i++) {
                    ValueBean value = bookmarks.get(i);
                    value.isSelete = false;
                }

                if (editMode) {
                    editMode = false;
                    ll_bottom_sheet.setVisibility(View.GONE);
                } else {
                    editMode = true;
                    ll_bottom_sheet.setVisibility(View.VISIBLE);
                }

                tv_set.setText(editMode ? getString(R.string.travel_close) : getString(R.string.travel_amanage));
                adapter.updateItems(bookmarks, editMode);
                // The select-all icon and allChecked both go back to unchecked.
                allChecked = false;
                iv_show_check.setImageResource(R.drawable.general_select_box_unchecked);
                break;
            case R.id.ll_check:
                // The toggle flips allChecked and sets every item to match, e.g. with three items
                // the first tap selects all three and the next tap clears them.
                if (allChecked) {
                    allChecked = false;
                    for (int i = 0; i < bookmarks.size(); i++) {
                        ValueBean value = bookmarks.get(i);
                        value.isSelete = false;
                    }
                } else {
                    allChecked = true;
                    for (int i = 0; i < bookmarks.size(); i++) {
                        ValueBean value = bookmarks.get(i);
                        value.isSelete = true;
                    }
                }

                iv_show_check.setImageResource(allChecked ? R.drawable.general_select_box_checked : R.drawable.general_select_box_unchecked);
                adapter.updateItems(bookmarks, editMode);
                break;
            case R.id.tv_delete:
                // Ids are taken in list order from flagged items; with nothing selected the tap
                // changes nothing.
                List<String> totalList = new ArrayList<>();
                for (int i = 0; i < bookmarks.size(); i++) {
                    ValueBean value2 = bookmarks.get(i);
                    if (value2.isSelete) {
                        totalList.add(value2.getId());
                    }
                }

                if (totalList.size() > 0) {
                    selectedIds = new String[totalList.size()];
                    for (int i = 0; i < totalList.size(); i++) {
                        selectedIds[i] = totalList.get(i);
                    }

                    // This is the same reset as the tv_set branch uses when leaving edit mode, and
                    // it runs before the request is sent.
                    editMode = false;
                    ll_bottom_sheet.setVisibility(View.GONE);
                    tv_set.setText(editMode ? getString(R.string.travel_close) : getString(R.string.travel_amanage));
                    adapter.updateItems(bookmarks, editMode);
                    allChecked = false;
                    iv_show_check.setImageResource(R.drawable.general_select_box_unchecked);
                    deleteSelected();
                }

                break;
        }

    }

    private void deleteSelected() {
        APIManager.getInstance().deleteBookmark(new BookMarkClearCallback(this, getBaseActivity2()), selectedIds);
    }

    final void loadBookmarks() {
        // Sends an empty string and the current page, with a callback that holds this activity.
        APIManager.getInstance().getBookmarkListData(new BookMarkListCallback(this, getBaseActivity2()), "", page);
    }
}
