/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive in one semicolon-separated
 * intent extra, starting at a given index. onCreate builds one ImageView per URL and hands them to
 * a pager adapter. It then wires page-change, back, background-click and touch listener objects,
 * each given this activity. The status bar turns black on entry and back to the primary color in
 * finish, each change paired with a slide transition.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class ShowImageActivity extends BaseActivity {

    ViewPager viewPager;

    ImageView tv_back;

    FrameLayout fl_root;

    TextView tv_number;

    /**
     * Raw "imgs" extra; splitting on ';' gives one URL per page, so "a.jpg;b.jpg" gives two pages.
     */
    String imageUrls;

    /**
     * Pages for the pager in URL order, built once in onCreate.
     */
    List<ImageView> images;

    /**
     * Index of the page to open first, taken from the "position" extra and 0 when absent.
     */
    int position;
    Unbinder unbinder;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back ends the activity here and returns false instead of passing the key on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Setting the status bar color needs Lollipop or later; older versions keep their bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // Called after super.finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.keep_view_anim, R.anim.exit_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.keep_view_anim);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black_0));
        }
        setContentView(R.layout.activity_show_image);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        imageUrls = intent.getStringExtra("imgs");
        position = getIntent().getIntExtra("position", 0);
        images = new ArrayList<>();
        String[] split = imageUrls.split(";");
        for (int i = 0; i < split.length; i++) {
            ImageView imageView = new ImageView(this);
            ImageLoader.loadImageWithMode(imageView, split[i], 4);
            images.add(imageView);
        }
        // The counter text is "1/N"; three URLs give "1/3".
        tv_number.setText("1/" + images.size());
        ShowImagePagerAdapter showImagePagerAdapter = new ShowImagePagerAdapter(this);
        viewPager.setAdapter(showImagePagerAdapter);
        viewPager.addOnPageChangeListener(new ShowImagePageChangeListener(this));
        // Called after the listener is added, so a start position other than 0 also reaches the
        // page-change listener.
        viewPager.setCurrentItem(position);
        tv_back.setOnClickListener(new ShowImageCloseClickListener(this));
        fl_root.setOnClickListener(new ShowImageBackClickListener(this));
        viewPager.setOnTouchListener(new ShowImageSwipeTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
