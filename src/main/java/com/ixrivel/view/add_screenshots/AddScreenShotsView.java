/*
 * Compound view for choosing up to a fixed number of screenshots, shown in a three-column grid
 * above an add button labelled with the current count. A tap on add asks a ChatReportFragment
 * parent to request permission. getImagesFromDevice opens the gallery for the remaining quota, and
 * handleActivityResult appends the picked paths. Removals arrive through the adapter's callback.
 * selectedCount is kept equal to the adapter's size after each change, and setParentFragment must
 * be called first or both the add and gallery paths do nothing.
 */
package com.ixrivel.view.add_screenshots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseView;
import com.ixrivel.helper.GridSpacingItemDecoration;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.ui.main.features.chat.profile.report.ChatReportFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Locale;

public class AddScreenShotsView extends BaseView {

    @BindView(R.id.rv_screenshots)
    RecyclerView rv_screenshots;
    @BindView(R.id.tv_add_screenshots)
    SourceSansTextView tv_add_screenshots;

    /**
     * Limit on screenshots. It is replaced from the XML attribute whenever attrs are given.
     */
    private int maxCount = 3;
    /**
     * Mirrors the adapter's item count and drives the label and the add button's enabled state.
     */
    private int selectedCount = 0;
    private AddScreenShotsRecyclerViewAdapter adapter;
    private Fragment parentFragment;

    public AddScreenShotsView(Context context) {
        super(context);
    }

    public AddScreenShotsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddScreenShotsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.view_add_screenshots, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddScreenShotsView);
            // Reads index 0 of the styleable with a default of 0. If the attribute is left out,
            // the limit becomes 0 and the add button starts disabled.
            maxCount = a.getInt(0, 0);
            updateCountText();
            a.recycle();
        }

        int spanCount = 3;
        int spacing = DensityUtil.dpToPx(15f, getBaseActivity());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), spanCount);

        adapter = new AddScreenShotsRecyclerViewAdapter(getBaseActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Recounts from the adapter rather than decrementing, so the value matches the
                // list after removal.
                selectedCount = adapter.getItemCount();
                updateCountText();
            }
        });
        rv_screenshots.setLayoutManager(gridLayoutManager);
        rv_screenshots.setAdapter(adapter);
        rv_screenshots.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));
        RecyclerViewUtil.disableNestedScrolling(rv_screenshots);
    }

    @OnClick(R.id.tv_add_screenshots)
    public void onViewClicked() {
        LogUtil.d("onViewClicked");

        // instanceof is already false for null; only a ChatReportFragment parent gets the
        // permission request.
        if (parentFragment != null && parentFragment instanceof ChatReportFragment) {
            LogUtil.d("checkStoragePermission");

            ChatReportFragment fragment = (ChatReportFragment) parentFragment;
            fragment.requestPermission();
        }
    }

    public void setParentFragment(Fragment fragment) {
        this.parentFragment = fragment;
    }

    private void updateCountText() {
        // Disables the button once the limit is reached. Example: limit 3 with 2 chosen keeps it
        // enabled at full opacity, while 3 chosen dims it to half and disables it.
        tv_add_screenshots.setText(String.format(Locale.getDefault(), getResources().getString(R.string.report_add_screenshots), selectedCount));
        if (selectedCount < maxCount) {
            tv_add_screenshots.setAlpha(1f);
            tv_add_screenshots.setEnabled(true);
        } else {
            tv_add_screenshots.setAlpha(0.5f);
            tv_add_screenshots.setEnabled(false);
        }

        // Casting to LinearLayout.LayoutParams requires the label's parent in the inflated layout
        // to be a LinearLayout; setLayoutParams reapplies the changed margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_add_screenshots.getLayoutParams();
        if (selectedCount > 0) {
            layoutParams.topMargin = DensityUtil.dpToPx(5f, getBaseActivity());
        } else {
            layoutParams.topMargin = DensityUtil.dpToPx(20f, getBaseActivity());
        }
        tv_add_screenshots.setLayoutParams(layoutParams);
    }

    public void getImagesFromDevice() {
        if (parentFragment != null) {
            // Asks only for the remaining quota, with request code 12. Example: limit 3 with 1
            // chosen requests at most 2.
            GalleryPermissionUtil.openGallery(parentFragment, 12, maxCount - selectedCount);
        }
    }

    /**
     * No request-code check is made here, so callers must route only the gallery result to this
     * method.
     */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> newList = UriUtils.toPathList(getBaseActivity(), Matisse.obtainResult(data));
            // tempList is a separate copy, so replaceItems receives the adapter's current list as
            // the old one alongside the combined list.
            ArrayList<String> tempList = new ArrayList<>();
            tempList.addAll(adapter.getItems());
            tempList.addAll(newList);

            adapter.replaceItems(adapter.getItems(), tempList);

            // Example: 1 existing plus 2 picked gives 3, which reaches a limit of 3 and disables
            // the button.
            selectedCount = tempList.size();
            updateCountText();
        }
    }

    public ArrayList<String> getFilePathList() {
        // Live adapter list, not a copy.
        return adapter.getItems();
    }
}
