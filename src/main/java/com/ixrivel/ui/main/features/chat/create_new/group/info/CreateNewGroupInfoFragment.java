/*
 * Collects a name and an optional cover photo for a new group, shows the chosen members with admin
 * labels, and hands all of it to the presenter when the top bar's right action is tapped. The
 * member map comes in through newInstance's arguments and fills GroupMemberRecyclerView. A delete
 * in that list comes back as a RemoveUserEvent, which updates the member count. The right action
 * is enabled only while the name is non-empty and the list reports at least one item. A cover
 * comes from the camera under request code 10 or the gallery under request code 11, and
 * coverPhotoPath holds the camera's output uri until the result turns it into a path.
 */
package com.ixrivel.ui.main.features.chat.create_new.group.info;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.RemoveUserEvent;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateNewGroupInfoFragment extends BaseMvpFragment implements CreateNewGroupInfoContract.View {


    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.iv_cover_photo)
    ImageView iv_cover_photo;
    @BindView(R.id.iv_image_edit)
    ImageView iv_image_edit;
    @BindView(R.id.ll_add_cover_photo)
    LinearLayout ll_add_cover_photo;
    @BindView(R.id.view_group_name)
    InputNameView view_group_name;
    @BindView(R.id.tv_group_member_count)
    SourceSansTextView tv_group_member_count;
    @BindView(R.id.rv_group_member)
    GroupMemberRecyclerView rv_group_member;


    private CreateNewGroupInfoContract.Presenter presenter;

    /**
     * Maps each member to its admin flag, in display order. onCreateView replaces it with the
     * argument map, and it is passed to createGroup.
     */
    private LinkedHashMap<User, Boolean> adminMap = new LinkedHashMap<>();
    /**
     * Null means no cover is chosen. Between openCamera and its result it holds the camera's
     * output uri string rather than a file path, and case 10 in onActivityResult relies on that.
     */
    private String coverPhotoPath = null;


    /**
     * onCreateView reads the "adminHashMap" argument with no null check, so the fragment has to be
     * created through this method.
     */
    public static Fragment newInstance(LinkedHashMap<User, Boolean> adminHashMap) {
        Fragment frag = new CreateNewGroupInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("adminHashMap", adminHashMap);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initViews, which uses the bound views. adminMap must be read
        // before initMemberList hands it to the list.
        View view = inflater.inflate(R.layout.frag_create_new_group_info, container, false);
        presenter = new CreateNewGroupInfoPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        adminMap = (LinkedHashMap<User, Boolean>) getArguments().getSerializable("adminHashMap");
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void hideProgress() {
        // Runs only while the hosting MVP view is present: it hides the loading indicator, then
        // navigates to whatever that view reports from getNavigation.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            FragmentNavigator.navigate(getMvpView().getNavigation());
        }
    }

    @OnClick({R.id.iv_cover_photo, R.id.ll_add_cover_photo})
    public void onViewClicked(View view) {
        // The cover image and the placeholder open the same sheet, so a cover can be replaced
        // after it has been chosen.
        switch (view.getId()) {
            case R.id.iv_cover_photo:
            case R.id.ll_add_cover_photo:
                showPhotoSheet();
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards results to CreateNewGroupInfoFragmentPermissionsDispatcher, which owns the camera and gallery permission
        // checks.
        CreateNewGroupInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log("onActivityResult " + "Request Code :" + requestCode + " , ResultCode : " + resultCode);

        // An OK result with a request code other than 10 or 11 leaves the path as it was but still
        // shows it again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 10: photo taken with the camera
                case 10:
                    // openCamera stored the output uri string here, and it is turned into an image
                    // path for ImageLoader and createGroup.
                    coverPhotoPath = UriUtils.getCameraImagePath(getBaseActivity(), Uri.parse(coverPhotoPath));
                    break;
                // 11: image picked from the gallery
                case 11:
                    // Only the first picked item is used.
                    coverPhotoPath = UriUtils.getPathFromUri(getBaseActivity(), Matisse.obtainResult(data).get(0));
                    break;

            }
            showCoverPhoto();
        } else {
            // Any non-OK result clears the path, so a cover chosen earlier is no longer passed to
            // createGroup, and the placeholder is shown again.
            coverPhotoPath = null;
            iv_cover_photo.setVisibility(View.GONE);
            iv_image_edit.setVisibility(View.GONE);
            ll_add_cover_photo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on the main thread for each RemoveUserEvent, such as the one the member adapter posts
     * after a delete. The adapter has already shrunk its list, so the count it reports is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUserEvent(RemoveUserEvent event) {

        refreshMemberCount();
    }


    private void initViews() {
        // Starts disabled. refreshMemberCount checks again once the member list is filled.
        view_topbar.disableRightText();
        initMemberList();
        setListeners();
        refreshMemberCount();

    }

    private void initMemberList() {

        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        // true shows a delete icon on every row.
        rv_group_member.setMembers(adminMap, true);
        rv_group_member.setDisableStickyIndex(true);
        rv_group_member.setLayoutManager(layoutManager);
        RecyclerViewUtil.addDivider(rv_group_member.getRecyclerView(), layoutManager);
    }

    private void setListeners() {
        view_group_name.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                view_group_name.updateWordCount();
                // Each keystroke checks again whether the confirm action may be enabled.
                updateConfirmButton(view_group_name.getName(), rv_group_member.getItemCount());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int clickType, View view) {

                // Any top bar click starts creation, because clickType is not inspected.
                presenter.createGroup(adminMap, view_group_name.getName(), coverPhotoPath);
            }
        });
    }

    private void refreshMemberCount() {
        // The count comes from the list's adapter, not from adminMap.
        tv_group_member_count.setText(String.format(Locale.getDefault(), getString(R.string.create_new_group_member), rv_group_member.getItemCount()));
        updateConfirmButton(view_group_name.getName(), rv_group_member.getItemCount());
    }

    private void updateConfirmButton(String groupName, int itemCount) {

        // Example: the name "Team" with 0 members stays disabled. Deleting the last member
        // disables the action again through onRemoveUserEvent.
        if (groupName.length() > 0 && itemCount > 0) {

            view_topbar.enableRightText();
        } else {

            view_topbar.disableRightText();
        }
    }

    private void showPhotoSheet() {

        CommonBottomSheetDialog bottomSheetDialog = new CommonBottomSheetDialog(getBaseActivity());
        // The order of the options in this resource array sets which position means camera and
        // which means gallery below.
        bottomSheetDialog.setStringOptions(new ArrayList<>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.create_new_group_icon_sheet))));
        bottomSheetDialog.setListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                // Position 0 starts the camera flow and position 1 the gallery flow, each behind
                // the dispatcher's permission check. Any other position does nothing.
                if (position == 0) {
                    CreateNewGroupInfoFragmentPermissionsDispatcher.openCameraWithPermissionCheck(CreateNewGroupInfoFragment.this);
                } else if (position == 1) {
                    CreateNewGroupInfoFragmentPermissionsDispatcher.openGalleryWithPermissionCheck(CreateNewGroupInfoFragment.this);
                }
            }
        });
        bottomSheetDialog.show();
    }

    public void openCamera() {

        Uri uri = DocumentOpenUtil.createImageUri(getBaseActivity());
        // Saved before launching so onActivityResult can find where the camera wrote the image.
        coverPhotoPath = uri.toString();

        Intent cameraIntent;
        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Older platforms need the output uri permission granted to each camera app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraIntent = UriUtils.addUriPermissionFlags(cameraIntent);
        } else {
            UriUtils.grantUriPermissions(getBaseActivity(), cameraIntent, uri);
        }

        // Asks for the front-facing camera, and EXTRA_OUTPUT makes the camera write the full image
        // to uri.
        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 10 must match the camera case in onActivityResult.
        startActivityForResult(cameraIntent, 10);
    }

    public void openGallery() {

        // Request code 11 must match the gallery case in onActivityResult.
        GalleryPermissionUtil.pickImages(this, 11, 1);
    }

    void showCoverPhoto() {

        // Swaps the placeholder for the loaded image and its edit icon, the reverse of the non-OK
        // branch in onActivityResult.
        ImageLoader.loadImage(iv_cover_photo, coverPhotoPath);
        ll_add_cover_photo.setVisibility(View.GONE);
        iv_cover_photo.setVisibility(View.VISIBLE);
        iv_image_edit.setVisibility(View.VISIBLE);
    }

}
