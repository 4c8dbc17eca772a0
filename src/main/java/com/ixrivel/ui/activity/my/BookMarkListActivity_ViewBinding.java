/*
 * Binds BookMarkListActivity's views from a root view and wires its clicks. The constructor fills
 * the activity's rev_bookmark_list, tv_set, iv_show_check and ll_bottom_sheet fields. It attaches
 * listeners to tv_set, ll_check, tv_delete and iv_back and keeps each of those views so unbind can
 * detach them. unbind clears everything once; a second call throws IllegalStateException.
 */
package com.ixrivel.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BookMarkListActivity_ViewBinding implements Unbinder {
    private BookMarkListActivity target;
    private View tvSetView;
    private View llCheckView;
    private View tvDeleteView;
    private View ivBackView;

    @UiThread
    public BookMarkListActivity_ViewBinding(BookMarkListActivity bookMarkListActivity, View view) {
        target = bookMarkListActivity;
        bookMarkListActivity.rev_bookmark_list = Utils.findRequiredViewAsType(view, R.id.rev_bookmark_list, "field 'rev_bookmark_list'", RecyclerView.class);
        // tv_set is both a field and a click source, so it is found once as a View and then cast
        // for the field; the text describes the binding if the id is absent.
        View tvSet = Utils.findRequiredView(view, R.id.tv_set, "field 'tv_set' and method 'onViewClick'");
        bookMarkListActivity.tv_set = Utils.castView(tvSet, R.id.tv_set, "field 'tv_set'", TextView.class);
        this.tvSetView = tvSet;
        // Each listener is built with this binding and the activity.
        tvSet.setOnClickListener(new BookMarkListEditClickListener(this, bookMarkListActivity));
        bookMarkListActivity.iv_show_check = Utils.findRequiredViewAsType(view, R.id.iv_show_check, "field 'iv_show_check'", ImageView.class);
        bookMarkListActivity.ll_bottom_sheet = Utils.findRequiredViewAsType(view, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'", LinearLayout.class);
        View llCheck = Utils.findRequiredView(view, R.id.ll_check, "method 'onViewClick'");
        this.llCheckView = llCheck;
        llCheck.setOnClickListener(new BookMarkListCheckAllClickListener(this, bookMarkListActivity));
        View tvDelete = Utils.findRequiredView(view, R.id.tv_delete, "method 'onViewClick'");
        this.tvDeleteView = tvDelete;
        tvDelete.setOnClickListener(new BookMarkListDeleteClickListener(this, bookMarkListActivity));
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClick'");
        this.ivBackView = ivBack;
        ivBack.setOnClickListener(new BookMarkListBackClickListener(this, bookMarkListActivity));
    }

    @Override
    @CallSuper
    public void unbind() {
        BookMarkListActivity bookMarkListActivity = this.target;
        if (bookMarkListActivity != null) {
            // Nulling target first is what makes a later unbind reach the throw below.
            this.target = null;
            bookMarkListActivity.rev_bookmark_list = null;
            bookMarkListActivity.tv_set = null;
            bookMarkListActivity.iv_show_check = null;
            bookMarkListActivity.ll_bottom_sheet = null;
            // Listeners are detached before the view references are dropped, so these views stop
            // holding listeners that refer to the activity.
            this.tvSetView.setOnClickListener(null);
            this.tvSetView = null;
            this.llCheckView.setOnClickListener(null);
            this.llCheckView = null;
            this.tvDeleteView.setOnClickListener(null);
            this.tvDeleteView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
