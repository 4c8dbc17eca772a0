/*
 * Lets the user rename a group and change or remove its icon, starting from the GroupDetail passed
 * in the arguments. The top bar's right text acts as the save button: it starts disabled, is
 * enabled by a valid name edit or a new icon from the camera, the gallery or removal, and a tap
 * while it reads the save label sends the group id, name and selectedIconPath to the presenter.
 * selectedIconPath is the current icon choice and iconPathBeforeCamera lets a cancelled camera
 * restore it; both are kept across recreation by onSaveInstanceState. navigateBackAfterSave flags
 * the group profile screen to reload and then goes back.
 */
package com.ixrivel.ui.main.features.chat.profile.group.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.ui.main.features.chat.profile.group.GroupProfileFragment;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupProfileEditFragment extends BaseFragment implements GroupProfileEditContract.View {

    /**
     * Released in onDestroyView; the bound views are null after that.
     */
    Unbinder unbinder;

    /**
     * Holds the remote URL at first, a content URI string while the camera is open, then a local
     * file path; null means the icon was removed.
     */
    private String selectedIconPath = null;
    /**
     * The choice held just before the camera opened, restored if the camera returns without a
     * result.
     */
    private String iconPathBeforeCamera = null;
    private GroupDetail groupDetail;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.iv_group_icon)
    ImageView iv_group_icon;

    @BindView(R.id.iv_change_icon)
    ImageView iv_change_icon;

    @BindView(R.id.view_group_name)
    InputNameView view_group_name;

    private GroupProfileEditContract.Presenter presenter;

    /**
     * GroupDetail is stored with putSerializable, and onCreateView and initViews read it back with
     * the same key.
     */
    public static Fragment newInstance(GroupDetail groupDetail) {
        Fragment fragment = new GroupProfileEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("groupDetail", groupDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_group_profile_edit, container, false);

        presenter = new GroupProfileEditPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);

        groupDetail = (GroupDetail) getArguments().getSerializable("groupDetail");
        initViews();
        // Runs after initViews, so restored values replace the remote URL that initViews put in
        // selectedIconPath.
        if (savedInstanceState != null) {
            selectedIconPath = savedInstanceState.getString("selectedIconPath");
            iconPathBeforeCamera = savedInstanceState.getString("iconPathBeforeCamera");
        }
        return view;
    }

    @Override
    public void navigateBackAfterSave() {
        // ask the group profile screen to reload its data
        FragmentManager manager = getMainActivity().getContainerFragment().getChildFragmentManager();

        // Every GroupProfileFragment in the container's child manager is flagged; each one reloads
        // the next time it becomes visible.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof GroupProfileFragment) {
                ((GroupProfileFragment) fragment).setNeedsReload(true);
            }
        }

        getMainActivity().onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera URI and the previous choice, so a camera result can still be
        // handled after the fragment is recreated.
        outState.putString("selectedIconPath", selectedIconPath);
        outState.putString("iconPathBeforeCamera", iconPathBeforeCamera);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_change_icon)
    void onViewClick() {
        showIconOptions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are forwarded to GroupProfileEditFragmentPermissionsDispatcher, the helper the camera and
        // gallery options go through.
        GroupProfileEditFragmentPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode,
                grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String iconPath;

        // Any successful result changes the right text to the save label and enables it, before
        // the request code is checked.
        if (resultCode == Activity.RESULT_OK) {
            //when get the icon successfully
            view_topbar.setRightText(getString(R.string.group_chat_profile_edit_save));
            view_topbar.enableRightText();

            // Codes 10 and 11 match those used by openCamera and openGallery.
            switch (requestCode) {
                //UPLOAD_ICON_BY_CAMERA
                case 10: {
                    // At this point selectedIconPath still holds the URI string that openCamera
                    // stored; it is turned into a file path here.
                    iconPath = UriUtils.getCameraPath(getBaseActivity(), Uri.parse(selectedIconPath));
                    selectedIconPath = iconPath;
                    ImageLoader.loadLocalImage(iv_group_icon, iconPath);
                    break;
                }
                //UPLOAD_ICON_BY_GALLERY
                case 11: {
                    // Only the first URI returned by the picker is used.
                    List<Uri> uris = Matisse.obtainResult(data);
                    iconPath = UriUtils.getPath(getBaseActivity(), uris.get(0));
                    selectedIconPath = iconPath;
                    ImageLoader.loadLocalImage(iv_group_icon, iconPath);
                }
            }
        } else if (requestCode == 10) {
            // a cancelled camera restores the icon held before the camera was opened
            selectedIconPath = iconPathBeforeCamera;
        }
    }

    /**
     * The previous choice is saved and the output URI is stored as a string before launch, so
     * onActivityResult can restore the previous choice or find the photo.
     */
    public void openCamera() {
        Uri thumb = DocumentOpenUtil.createImageUri(getBaseActivity());
        iconPathBeforeCamera = selectedIconPath;
        selectedIconPath = thumb.toString();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On Lollipop and later, write flags are added to the intent; on older versions the camera
        // app is given permission to the URI explicitly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            camera = UriUtils.addWriteFlags(camera);
        } else {
            UriUtils.grantCameraPermission(getBaseActivity(), camera, thumb);
        }
        camera.putExtra("android.intent.extras.CAMERA_FACING", 1);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, thumb);
        startActivityForResult(camera, 10);
    }

    public void openGallery() {
        GalleryPermissionUtil.openPicker(this,
                11,
                1);

    }

    private void initViews() {
        // Save starts disabled until something changes.
        view_topbar.disableRightText();

        groupDetail = (GroupDetail) getArguments().getSerializable("groupDetail");

        // set values on page
        loadGroupIcon(groupDetail.getGroup_icon_url());
        setGroupName(groupDetail.getName());
        // Starting from the original URL makes the icon comparison in the watcher equal until a
        // new icon is chosen.
        selectedIconPath = groupDetail.getGroup_icon_url();

        // listen for group name changes
        view_group_name.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                view_group_name.updateWordCount();

                // change the top bar status back to "save" if "saved" is displayed
                // which means user changed something after attempting to save
                if (view_topbar.getRightText().equals(getString(R.string.group_chat_profile_edit_saved))) {
                    view_topbar.setEnabled(true);
                    view_topbar.setRightText(getString(R.string.group_chat_profile_edit_save));
                }

                // Save stays enabled only for a non-empty name that differs from the original or
                // when the icon was changed.
                if (view_group_name.getName().length() > 0
                        && (!view_group_name.getName().equals(groupDetail.getName())
                        || !TextUtils.equals(selectedIconPath, groupDetail.getGroup_icon_url()))) {
                    // For example, with the original name "Team" and the icon unchanged, typing
                    // "Team2" enables save, typing back to "Team" disables it, and an empty name
                    // disables it even if the icon changed.
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int viewId, View caller) {
                // 3 is the right text of the top bar
                if (viewId == 3) {
                    // A tap while the right text reads anything other than the save label, such as
                    // the saved label, does nothing.
                    if (view_topbar.getRightText().equals(getString(R.string.group_chat_profile_edit_save))) {
                        // call api to save changes
                        presenter.updateGroupProfile(
                                groupDetail.getGroup_id(),
                                view_group_name.getName(),
                                selectedIconPath);

                        // The loading view is shown after the update request has been passed to
                        // the presenter.
                        getMainActivity().showLoading();
                    }
                }
            }
        });
    }

    public void loadGroupIcon(String iconUrl) {
        // Loads the icon as a remote image, so it expects the group's URL, not a local path.
        ImageLoader.loadRemoteImage(iv_group_icon, iconUrl);
    }

    public void setGroupName(String groupName) {
        view_group_name.setName(groupName);
    }

    private void showIconOptions() {
        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(getBaseActivity());
        // The option positions in this string array are 0 for camera, 1 for gallery and 2 for
        // remove.
        ArrayList<String> options = new ArrayList<>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.change_pic_with_current_pic_sheet)));
        dialog.setStringOptions(options);
        dialog.setListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                if (position == 0) {
                    // go to camera
                    GroupProfileEditFragmentPermissionsDispatcher.openCameraWithPermissionCheck(GroupProfileEditFragment.this);
                } else if (position == 1) {
                    // go to gallery
                    GroupProfileEditFragmentPermissionsDispatcher.openGalleryWithPermissionCheck(GroupProfileEditFragment.this);
                } else if (position == 2) {
                    // remove icon if not null
                    if (selectedIconPath != null) {
                        // Null marks the icon as removed; the default image on white is shown and
                        // save is enabled. If no icon was set, nothing happens.
                        selectedIconPath = null;
                        iv_group_icon.setImageDrawable(getResources().getDrawable(R.drawable.general_default_image));
                        iv_group_icon.setBackgroundColor(Color.WHITE);
                        view_topbar.setRightText(getString(R.string.group_chat_profile_edit_save));
                        view_topbar.enableRightText();
                    }
                }
            }
        });

        dialog.show();
    }
}
