/*
 * Lets the user write a comment on an event, rate it, attach images and submit it. The event type
 * and id come from intent extras, and initViews wires the star bar, text counter and image grid.
 * Picked images are resolved to files and uploaded, and the upload results go to
 * MultimediaUrlConsumer. submitComment joins the image list into one string and sends it with the
 * text and rating, then closes the screen on success.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.PhotoGridAdapter;
import com.ixrivel.ui.view.StarRatingView;
import com.ixrivel.utils.ImagePickerHelper;
import com.ixrivel.utils.ImageUploadHelper;
import com.ixrivel.utils.UriFileUtils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentActivity extends BaseActivity {

    StarRatingView custom_ratingbar;
    RecyclerView rv_img;
    TextView tv_commit;
    TextView tv_rate_remark;
    TextView tv_number;
    EditText edt_content;
    /**
     * initViews puts an empty placeholder string at index 0 that is not an image, so real entries
     * start at index 1.
     */
    List<String> selectedImages;
    /**
     * The count includes the placeholder, so at most 6 real images fit.
     */
    private int maxImages = 7;
    PhotoGridAdapter imageAdapter;
    //评分;
    int rating = 5;
    String eventType, eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_publish_comments);
        ButterKnife.bind(this);
        eventType = getIntent().getStringExtra("event_type");
        eventId = getIntent().getStringExtra("event_id");
        initViews();
    }

    private void initViews() {
        // The star view uses a doubled scale, so a rating of 5 is shown as 10.
        custom_ratingbar.setRate(rating * 2);
        selectedImages = new ArrayList<>();
        selectedImages.add("");
        imageAdapter = new PhotoGridAdapter(this, selectedImages, new CommentImageListener(this));
        rv_img.setLayoutManager(new GridLayoutManager(this, 4));
        rv_img.setAdapter(imageAdapter);
        custom_ratingbar.setOnRateChangeListener(rate -> {
            // Halving and truncating maps the view's value back: 7 becomes 3 and 10 becomes 5.
            rating = (int) (rate / 2);
        });
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 300, for example "42/300".
                if (s.length() == 0) {
                    tv_number.setText("0/300");
                } else {
                    tv_number.setText(s.length() + "/300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void submitComment() {
        // Text that is empty after trimming is rejected with a toast, and nothing is sent.
        if ("".equals(edt_content.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.chat_create_notes_detail_input), Toast.LENGTH_SHORT).show();
            return;
        }
        imageUrls = "";
        // Joins the entries from index 1 with ";" and then drops the trailing separator, so ["",
        // "a", "b"] gives "a;b". When only the placeholder is present, null is sent instead.
        if (selectedImages.size() > 1) {
            for (int i = 0; i < selectedImages.size(); i++) {
                if (i != 0) {
                    imageUrls += selectedImages.get(i) + ";";
                }
            }
            imageUrls = imageUrls.substring(0, imageUrls.length() - 1);
        } else {
            imageUrls = null;
        }
        APIManager.getInstance().sendComment(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                finish();
            }
        }, eventType, eventId, edt_content.getText().toString().trim(), imageUrls, rating + "");
    }

    String imageUrls;

    /**
     * Asks the picker only for the remaining slots, maxImages minus the current entries: with the
     * placeholder and two images that is 7 - 3 = 4 more. When the list is full, a toast reports
     * the limit as maxImages - 1 = 6.
     */
    void pickImages() {
        //进去图片选择界面,取得图片后更新界面
        if (selectedImages.size() < maxImages)
            ImagePickerHelper.openImagePicker(this, REQUEST_CODE_SELECT_MAX_IMAGE, maxImages - selectedImages.size());
        else
            Toast.makeText(this, String.format(Locale.getDefault(), getString(R.string.travel_upload_img_max), maxImages - 1), Toast.LENGTH_SHORT).show();
    }

    /**
     * The picker call and onActivityResult share this request code, and it is passed to
     * StoragePermissionHelper.
     */
    static final int REQUEST_CODE_SELECT_MAX_IMAGE = 43;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code is handled; a cancel or any other request
        // is ignored.
        if (requestCode == REQUEST_CODE_SELECT_MAX_IMAGE && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // The selected content URIs are resolved into file paths before the upload helper
            // receives them.
            ArrayList<String> resolve = UriFileUtils.resolveUris(getBaseActivity(), mSelected);
            ImageUploadHelper.uploadImages(getBaseActivity(), resolve).subscribe(new MultimediaUrlConsumer(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is passed on together with the picker's request code.
        StoragePermissionHelper.onStoragePermissionResult(this, REQUEST_CODE_SELECT_MAX_IMAGE, grantResults);
    }

    void onViewClicked(View view) {
        // Back leaves without sending anything; the commit button runs submitComment.
        switch (view.getId()) {
            case R.id.iv_back:
                getBaseActivity().onBackPressed();
                break;
            case R.id.tv_commit:
                submitComment();
                break;
        }
    }
}
