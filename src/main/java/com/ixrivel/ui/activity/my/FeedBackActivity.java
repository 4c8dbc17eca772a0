/*
 * Feedback form where the user picks an entry of feedbackContents, writes text and attaches
 * images. onCreate builds a four-column image grid holding one placeholder path and requests the
 * feedback content. Picked images arrive in onActivityResult, are turned into file paths and
 * uploaded, and the upload results go to FeedBackUploadConsumer. On submit, the image paths after
 * the placeholder are joined with semicolons and sent with the selected entry's id and the trimmed
 * text.
 */
package com.ixrivel.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.FeedbackContentBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.FeedbackAdapter;
import com.ixrivel.ui.adapter.PhotoGridAdapter;
import com.ixrivel.utils.ImagePickerHelper;
import com.ixrivel.utils.ImageUploadHelper;
import com.ixrivel.utils.UriFileUtils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeedBackActivity extends BaseActivity {
    RecyclerView rv_img;
    RecyclerView rv_seletor;
    TextView tv_commit;
    EditText edt_content;
    /**
     * Includes the placeholder: picking opens only while fewer than 4 paths exist, and the limit
     * message reports 4 - 1 = 3.
     */
    private int maxImageCount = 4;
    List<FeedbackContentBean> feedbackContents;
    FeedbackAdapter selectorAdapter;
    PhotoGridAdapter imageAdapter;
    List<String> imagePaths;
    /**
     * Index into feedbackContents; -1 means nothing is chosen, which blocks submission.
     */
    int selectedIndex = -1;
    /**
     * Built by submitFeedback; null when only the placeholder is present.
     */
    String imageUrls;

    private void loadFeedbackContent() {
        APIManager.getInstance().getFeedbackContent(new FeedBackContentCallback(this, getBaseActivity2()));
    }

    private void initImageList() {
        imagePaths = new ArrayList<>();
        // Placeholder at index 0; every size check below counts it.
        imagePaths.add("");
        imageAdapter = new PhotoGridAdapter(this, imagePaths, new FeedBackImageListener(this));
        rv_img.setLayoutManager(new GridLayoutManager(this, 4));
        rv_img.setAdapter(imageAdapter);
    }

    private void submitFeedback() {
        imageUrls = "";
        // With paths ["", a, b] the loop builds "a;b;" and the last semicolon is cut, giving
        // "a;b"; with only the placeholder the value is null.
        if (imagePaths.size() > 1) {
            // entry 0 is the add-image placeholder
            for (int i = 0; i < imagePaths.size(); i++) {
                if (i != 0) {
                    imageUrls += imagePaths.get(i) + ";";
                }
            }
            imageUrls = imageUrls.substring(0, imageUrls.length() - 1);
        } else {
            imageUrls = null;
        }
        // Needs both a chosen entry and non-blank text; otherwise only a toast is shown.
        if (selectedIndex == -1 || "".equals(edt_content.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.explore_keyword_not_empty), Toast.LENGTH_SHORT).show();
        } else {
            APIManager.getInstance().sendFeedback(new FeedBackUploadCallback(this, getBaseActivity2()), feedbackContents.get(selectedIndex).getId(), edt_content.getText().toString().trim(), imageUrls);
        }
    }

    void pickImages() {
        // With the placeholder and one image (size 2), the picker is asked for at most 4 - 2 = 2
        // more.
        if (imagePaths.size() < this.maxImageCount) {
            ImagePickerHelper.openPicker(this, 43, this.maxImageCount - imagePaths.size());
            return;
        }
        Toast.makeText(this, String.format(Locale.getDefault(), getString(R.string.travel_upload_img_max), Integer.valueOf(this.maxImageCount - 1)), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; 43 matches the request code passed to openPicker.
        if (requestCode == 43 && resultCode == -1) {
            ArrayList<String> imagePathList = UriFileUtils.toFilePaths(getBaseActivity2(), Matisse.obtainResult(data));
            ImageUploadHelper.upload(getBaseActivity2(), imagePathList).subscribe(new FeedBackUploadConsumer(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_feedback);
        ButterKnife.bind(this);
        initImageList();
        loadFeedbackContent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code so the storage permission result can be matched.
        FeedBackPermissions.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            submitFeedback();
        }
    }
}
