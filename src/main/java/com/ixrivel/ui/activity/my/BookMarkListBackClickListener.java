/*
 * A debounced click handler that passes the clicked view to the bookmark list activity's shared
 * onViewClick method, which picks the action. The binding field is stored here but never read.
 */
package com.ixrivel.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookMarkListBackClickListener extends DebouncingOnClickListener {
    final BookMarkListActivity_ViewBinding binding;
    final BookMarkListActivity activity;

    BookMarkListBackClickListener(BookMarkListActivity_ViewBinding binding, BookMarkListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
