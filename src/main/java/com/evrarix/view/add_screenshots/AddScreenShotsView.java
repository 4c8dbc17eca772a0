/*
 * Lets the user attach screenshots in three steps. Tapping the add label asks a ChatReportFragment
 * parent to check storage permission. getImagesFromDevice opens the image picker for the slots
 * still free. onPickResult appends the picked files' paths to the adapter's list and refreshes the
 * label. selectedCount, set from the merged list after each pick and compared against maxCount,
 * decides whether the label accepts taps. Without a parent fragment, neither the permission check
 * nor the picker runs.
 */
package com.evrarix.view.add_screenshots;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseView;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.ui.main.features.chat.profile.report.ChatReportFragment;
import com.evrarix.view.custom.CustomTextView;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Locale;

public class AddScreenShotsView extends BaseView {

    @BindView(R.id.rv_screenshots)
    RecyclerView rv_screenshots;

    @BindView(R.id.tv_add_screenshots)
    CustomTextView tv_add_screenshots;

    private int maxCount;
    private int selectedCount = 0;

    private AddScreenShotsRecyclerViewAdapter adapter;

    private Fragment parentFragment;

    @OnClick(R.id.tv_add_screenshots)
    public void onViewClicked() {
        Logger.log("onViewClicked");
        // Only a ChatReportFragment parent triggers the permission check. With any other parent
        // the tap only logs.
        if (parentFragment != null && parentFragment instanceof ChatReportFragment) {
            Logger.log("checkStoragePermission");
            ((ChatReportFragment) parentFragment).checkStoragePermission();
        }
    }

    public void setParentFragment(Fragment parentFragment){
        this.parentFragment = parentFragment;
    }

    private void updateAddButton() {
        tv_add_screenshots.setText(String.format(Locale.getDefault(),
                getResources().getString(R.string.report_add_screenshots), selectedCount));

        // For example, with maxCount 3, counts 0 to 2 keep the label opaque and tappable. At 3 it
        // dims to half alpha and is disabled.
        if (selectedCount < maxCount) {
            tv_add_screenshots.setAlpha(1.0f);
            tv_add_screenshots.setEnabled(true);
        } else {
            tv_add_screenshots.setAlpha(0.5f);
            tv_add_screenshots.setEnabled(false);
        }

        // The label must sit in a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_add_screenshots.getLayoutParams();
        // The margin is 5dp once thumbnails are shown and 20dp while the list is empty. The params
        // are set back so the layout applies the change.
        if (selectedCount > 0) {
            lp.topMargin = DensityUtil.dpToPx(5, getBaseActivity());
        } else {
            lp.topMargin = DensityUtil.dpToPx(20, getBaseActivity());
        }
        tv_add_screenshots.setLayoutParams(lp);
    }

    public void getImagesFromDevice() {
        if(parentFragment != null){
            // request code 12, limited to the number of screenshots still allowed
            PermissionUtil.openImagePicker(parentFragment, 12, maxCount - selectedCount);
        }
    }

    public void onPickResult(int resultCode, Intent data) {
        // Any other result code, such as a cancelled picker, leaves the list and the label
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> filePathList = FileUtil.getFilePaths(getBaseActivity(), Matisse.a(data));

            // Existing paths come first, then the new ones, so [a, b] plus [c] gives [a, b, c]. A
            // separate list is needed because the adapter's own list is passed as the old
            // contents.
            ArrayList<String> list = new ArrayList<>();
            list.addAll(adapter.getFilePaths());
            list.addAll(filePathList);

            adapter.updateItems(adapter.getFilePaths(), list);

            // The count comes from the merged list, so it is the total and not just this pick.
            selectedCount = list.size();

            updateAddButton();
        }
    }

    public ArrayList<String> getFilePathList() {
        // This is the adapter's live list, so it reflects rows removed with their clear icons.
        return adapter.getFilePaths();
    }
}
