/*
 * A debounced click handler that forwards the clicked view to the bookmark list activity's shared
 * onViewClick dispatcher. The binding reference is stored but not read.
 */
package com.ixrivel.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookMarkListEditClickListener extends DebouncingOnClickListener {
    final BookMarkListActivity_ViewBinding binding;
    final BookMarkListActivity activity;

    BookMarkListEditClickListener(BookMarkListActivity_ViewBinding binding, BookMarkListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
