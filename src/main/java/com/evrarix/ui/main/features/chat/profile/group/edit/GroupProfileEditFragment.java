/*
 * Edits a group's name and icon. It takes the original GroupDetail from its arguments, shows it,
 * and tracks the chosen image in pickedImagePath: the original icon URL, a camera URI that becomes
 * a file path, a gallery path, or null after removal. The top bar's right text acts as the save
 * button; it is enabled when the name or icon changes, and a save click sends
 * presenter.updateGroup and pops the back stack. Camera and gallery results arrive in
 * onActivityResult under request codes 10 and 11, and permission results go to
 * ImagePermissionHelper. finishEdit flags GroupProfileFragment for refresh before going back.
 */
package com.evrarix.ui.main.features.chat.profile.group.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.CameraUtil;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.model.entity.GroupDetail;
import com.evrarix.ui.main.features.chat.profile.group.GroupProfileFragment;
import com.evrarix.view.InputNameView;
import com.evrarix.view.bottomSheet.BottomSheetListener;
import com.evrarix.view.bottomSheet.CommonBottomSheetDialog;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupProfileEditFragment extends BaseFragment implements GroupProfileEditContract.View {

    private GroupProfileEditContract.Presenter presenter;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.iv_group_icon)
    ImageView iv_group_icon;
    @BindView(R.id.iv_change_icon)
    ImageView iv_change_icon;
    @BindView(R.id.view_group_name)
    InputNameView view_group_name;
    Unbinder unbinder;

    /**
     * Holds the original values; the text watcher compares against these to decide whether saving
     * is allowed.
     */
    private GroupDetail groupDetail;
    /**
     * Set to the original icon in initView; between openCamera and the camera result it holds the
     * camera URI string, not a file path.
     */
    private String pickedImagePath = null;
    /**
     * The value to restore if the camera returns without RESULT_OK.
     */
    private String pathBeforeCamera = null;

    /**
     * The "groupDetail" key must match the reads in onCreateView and initView, and the value goes
     * in through putSerializable.
     */
    public static Fragment newInstance(GroupDetail dto) {
        final Fragment fragment = new GroupProfileEditFragment();
        final Bundle args = new Bundle();
        args.putSerializable("groupDetail", dto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_group_profile_edit, container, false);
        this.presenter = new GroupProfileEditPresenter(this);
        unbinder = ButterKnife.bind(this, view);

        // The same argument is read again in initView, so both reads give the same object.
        this.groupDetail = (GroupDetail) getArguments().getSerializable("groupDetail");
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void finishEdit() {
        //设置从上一个页面返回后刷新
        for(Fragment fragment : getFragmentHost().getHostFragment().getChildFragmentManager().getFragments()){
            if(fragment instanceof GroupProfileFragment){
                ((GroupProfileFragment)fragment).setNeedRefresh(true);
            }
        }
        // Going back happens after the flags are set, so the profile screen sees needRefresh as
        // true when it reappears.
        getFragmentHost().onBackPressed();
    }

    @OnClick({R.id.iv_change_icon})
    void onViewClick() {
        showAvatarOptions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and the grant results are passed on to ImagePermissionHelper.
        ImagePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result relabels and enables the save action, even for an unhandled request code.
        // A camera result that is not OK restores the path held before the camera was opened.
        if (resultCode == Activity.RESULT_OK) {
            this.view_topbar.setRightText(getString(R.string.group_chat_profile_edit_save));
            this.view_topbar.enableRightText();
            // 更换头像
            switch (requestCode) {
                case 10://拍照
                    // pickedImagePath still holds the URI string saved in openCamera; here it is
                    // parsed and turned into a file path.
                    pickedImagePath = FileUtil.toFilePath(getBaseActivity(), Uri.parse(pickedImagePath));
                    ImageLoader.loadLocalImage(iv_group_icon, pickedImagePath);
                    break;
                case 11://相册
                    // Only the first selected Uri is used.
                    List<Uri> mSelected = Matisse.a(data);
                    pickedImagePath = FileUtil.getPathFromUri(getBaseActivity(), mSelected.get(0));
                    ImageLoader.loadLocalImage(iv_group_icon, pickedImagePath);
                    break;
                default:
                    break;
            }
        } else if (requestCode == 10) {
            // For example, if the original icon URL was held before the camera opened, it is held
            // again after a cancel.
            pickedImagePath = pathBeforeCamera;
        }
    }

    public void openCamera() {
        // A fresh image URI is created for the capture.
        Uri cameraImageUri = CameraUtil.createImageUri((Context) getBaseActivity());
        // Save the URI for the captured picture.
        pathBeforeCamera = pickedImagePath;
        pickedImagePath = cameraImageUri.toString();
        // Set the output to the pre-allocated URI and make sure to grant
        // required URI permissions.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On Lollipop and later the intent goes through FileUtil.withFileProvider; older versions
        // get the URI permission granted directly instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = FileUtil.withFileProvider(intent);
        } else {
            FileUtil.grantUriPermission(this.getBaseActivity(), intent, cameraImageUri);
        }
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // Request code 10 matches the camera case in onActivityResult.
        startActivityForResult(intent, 10);
    }

    public void openGallery() {
        // Requests permission through PermissionUtil with code 11; the gallery result in
        // onActivityResult also uses 11.
        PermissionUtil.requestPermission(this, 11, 1);
    }

    private void initView() {
        // Saving starts disabled until something changes.
        this.view_topbar.disableRightText();
        this.groupDetail = (GroupDetail) getArguments().getSerializable("groupDetail");
        setGroupIcon(groupDetail.getGroupIcon());
        setGroupName(groupDetail.getGroupName());
        // Starting from the original icon makes TextUtils.equals true until the icon actually
        // changes.
        pickedImagePath = groupDetail.getGroupIcon();

        view_group_name.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                view_group_name.updateWordCount();
                //名称被修改的情况需要设置按钮为可点击状态
                if(view_topbar.getRightText().equals(getString(R.string.group_chat_profile_edit_saved))){
                    view_topbar.setEnabled(true);
                    view_topbar.setRightText(getString(R.string.group_chat_profile_edit_save));
                }
                // Save is enabled only for a non-empty name that differs from the original or when
                // the icon has changed.
                if ((view_group_name.getName().length() > 0) && (!view_group_name.getName().equals(groupDetail.getGroupName())
                        || !TextUtils.equals(pickedImagePath, groupDetail.getGroupIcon()))) {
                    // For example, with an original name of "Team", typing "Team2" enables saving,
                    // but clearing the field to "" disables it even if the icon changed.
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
            public void onTopBarClick(int flag, View view) {
                // Only flag 3 with the save label triggers the update; onActivityResult and icon
                // removal also set that label. After updateGroup, the screen pops back right away.
                if (flag == 3 && view_topbar.getRightText().equals(getString(R.string.group_chat_profile_edit_save))) {
                    //保存修改群资料
                    presenter.updateGroup(groupDetail.getGroupId(),
                            view_group_name.getName(),
                            pickedImagePath);
                    //保存修改后返回群资料页面
                    getFragmentHost().popBackStack();
                }
            }
        });
    }

    public void setGroupIcon(String url) {
        // Uses displayImage for the remote URL, while picked local files go through
        // loadLocalImage.
        ImageLoader.displayImage(iv_group_icon, url);
    }

    public void setGroupName(String name) {
        view_group_name.setName(name);
    }

    /**
     * show avatar option ios-style action sheet
     */
    private void showAvatarOptions() {
        // Positions 0, 1 and 2 of the resource array must be camera, gallery and remove, matching
        // the branches below.
        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(getBaseActivity());
        ArrayList<String> actions = new ArrayList<>(Arrays.asList(
                getBaseActivity().getResources().getStringArray(R.array.change_pic_with_current_pic_sheet)));
        dialog.setItems(actions);
        dialog.setOnItemClickListener(new BottomSheetListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                if (position == 0) {
                    // 拍照
                    ImagePermissionHelper.requestCameraPermission(GroupProfileEditFragment.this);
                } else if (position == 1) {
                    // 相册
                    ImagePermissionHelper.requestGalleryPermission(GroupProfileEditFragment.this);
                } else if (position == 2) {
                    // 移除
                    if(pickedImagePath != null){
                        // Removal applies only when an image is set; it shows the default drawable
                        // on white and enables saving. If the path is already null, nothing
                        // happens.
                        pickedImagePath = null;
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
