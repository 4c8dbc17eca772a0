/*
 * Connects a ProfilePicNameView to its picture and name views and sends picture clicks to
 * onViewClicked. The clickable picture view is also kept separately, so unbind can remove its
 * listener. unbind throws if the binding was already cleared.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePicNameView_ViewBinding implements Unbinder {
    private ProfilePicNameView target;

    private View picClickTarget;

    @UiThread
    public ProfilePicNameView_ViewBinding(ProfilePicNameView target, View source) {
        this.target = target;

        // Throws if the layout has no child with this id; castView then requires the view to be a
        // CircleImageView.
        View picView = Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'onViewClicked'");
        target.iv_profile_pic = Utils.castView(picView, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
        this.picClickTarget = picView;
        // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
        picView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SourceSansTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfilePicNameView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_profile_pic = null;
        target.tv_name = null;

        // Detaching the listener releases the anonymous class that still refers to the target
        // view.
        picClickTarget.setOnClickListener(null);
        picClickTarget = null;
    }
}
