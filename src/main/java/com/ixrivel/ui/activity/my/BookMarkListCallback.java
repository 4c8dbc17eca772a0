/*
 * Receives a page of bookmarks and appends its records to the activity's list. It then passes the
 * whole list and the current edit mode to the adapter.
 */
package com.ixrivel.ui.activity.my;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.BookMarkListDataBean;
import com.ixrivel.network.BaseCallback;

class BookMarkListCallback extends BaseCallback<BookMarkListDataBean> {
    final BookMarkListActivity activity;

    BookMarkListCallback(BookMarkListActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(BookMarkListDataBean bookMarkListDataBean) {
        // The records are appended, not swapped in, so a full reload needs the list cleared first,
        // as the clear callback does.
        activity.bookmarks.addAll(bookMarkListDataBean.getEvent_records());
        activity.adapter.updateItems(activity.bookmarks,activity.editMode);
    }
}
