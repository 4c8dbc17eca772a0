/*
 * Binds and releases the image and four text views of an organizer event row holder. The
 * constructor assigns each field from Utils.b with the row view, the field's resource id, a label
 * naming the field and the expected view class: ImageView for the image and CustomTextView for the
 * rest. unbind nulls every field it set, so the holder no longer references the row's views.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class OrganizerDetailsOrganizerEventsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrganizerDetailsOrganizerEventsRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public OrganizerDetailsOrganizerEventsRecyclerViewAdapter$ViewHolder_ViewBinding(OrganizerDetailsOrganizerEventsRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_img = Utils.b(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_title = Utils.b(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_organizer = Utils.b(source, R.id.tv_organizer, "field 'tv_organizer'", CustomTextView.class);
        target.tv_location = Utils.b(source, R.id.tv_location, "field 'tv_location'", CustomTextView.class);
        target.tv_date = Utils.b(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizerDetailsOrganizerEventsRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) {
            // Reached when unbind runs again after target was already cleared, so each binding can
            // be unbound only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_img = null;
        target.tv_title = null;
        target.tv_organizer = null;
        target.tv_location = null;
        target.tv_date = null;
    }
}
