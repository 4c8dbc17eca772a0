/*
 * A circular profile picture with a name label; tapping the picture opens an enlarged view of it.
 * setPicUrl and setName each update the display and keep their value, and the click handler hands
 * both values to EnlargeProfilePicFragment.
 */
package com.ixrivel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseView;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.common.EnlargeProfilePicFragment;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePicNameView extends BaseView {
    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;
    @BindView(R.id.tv_name)
    SourceSansTextView tv_name;
    /**
     * Both start empty, so a tap before the setters run passes empty strings to the enlarged view.
     */
    private String picUrl = "";
    private String name = "";

    public ProfilePicNameView(Context context) {
        super(context);
    }

    public ProfilePicNameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePicNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated before binding, so the ids that ButterKnife looks up already
        // exist.
        inflate(getBaseActivity(), R.layout.view_profile_pic_name, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_profile_pic)
    public void onViewClicked() {
        // Requires the host activity to be a MainActivity.
        MainActivity mainActivity = (MainActivity) getBaseActivity();
        FragmentNavigator.navigateTo(mainActivity.getCurrentFragment(), EnlargeProfilePicFragment.newInstance(name, picUrl));
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        // The URL is stored as given, and ImageLoader loads it into the circular image.
        ImageLoader.loadProfileImage(iv_profile_pic, picUrl);
    }

    public void setName(String name) {
        this.name = name;
        tv_name.setText(name);
    }

    public String getName() {
        return name;
    }
}
