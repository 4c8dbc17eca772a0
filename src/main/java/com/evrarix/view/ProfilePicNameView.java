/*
 * A profile picture and name pair; tapping the picture opens an enlarged view of it. setPicUrl and
 * setName store their values and update the views, and the click handler reads those stored
 * values.
 */
package com.evrarix.view;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseView;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.common.EnlargeProfilePicFragment;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Custom View that contains a profile pic and name.
 */
public class ProfilePicNameView extends BaseView {

    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;
    @BindView(R.id.tv_name)
    CustomTextView tv_name;

    private String picUrl;
    private String name;

    @OnClick(R.id.iv_profile_pic)
    public void onViewClicked() {
        // Passes the name and URL as last set, or null for any setter not yet called; the cast
        // requires a MainActivity host.
        FragmentNavigator.addFragment(((MainActivity) getBaseActivity()).getCurrentFragment(), EnlargeProfilePicFragment.newInstance(name, picUrl));
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        ImageLoader.loadImage(iv_profile_pic, picUrl);
    }

    public void setName(String name) {
        this.name = name;
        tv_name.setText(name);
    }

    /**
     * Returns the stored field, which matches the label only when the label was set through
     * setName.
     */
    public String getName() {
        return name;
    }
}
