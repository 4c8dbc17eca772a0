/*
 * Shows a two-column grid of images whose URLs arrive as one semicolon-separated string in the
 * launch intent's imgs extra.
 */
package com.ixrivel.ui.activity.hotel;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.adapter.ImageListAdapter;

public class HotelImageActivity extends BaseActivity {
    RecyclerView rv_hotel_type_list;
    ImageListAdapter adapter;
    String[] imageUrlList;
    String imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_hotel_type_list);
        // Binding must come before setupRecycler, which uses rv_hotel_type_list; without it that
        // field stays null.
        ButterKnife.bind(this);
        imageUrls = getIntent().getStringExtra("imgs");
        setupRecycler();
    }

    private void setupRecycler() {
        // A null or empty extra leaves the grid without an adapter, so the screen shows no images.
        if (TextUtils.isEmpty(imageUrls))
            return;
        // "a.jpg;b.jpg" gives two entries; split drops trailing empty pieces, so "a.jpg;" gives
        // one.
        imageUrlList = imageUrls.split(";");
        adapter = new ImageListAdapter(this, imageUrlList, new HotelImageClickListener(this));
        rv_hotel_type_list.setLayoutManager(new GridLayoutManager(this, 2));
        rv_hotel_type_list.setAdapter(adapter);
    }
}
