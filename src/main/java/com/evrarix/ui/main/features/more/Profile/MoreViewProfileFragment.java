/*
 * Shows and edits the signed-in user's profile: the picture, the nickname and the friend-request
 * setting, plus username, email and phone rows, where email, phone and password open separate
 * change screens. Data starts in SessionManager's current user and is copied into the
 * profilePicUrl and nickname fields. Each edit passes those fields and the friend-request toggle
 * to the presenter through updateProfile, and the top-bar click sends them with saveProfile. The
 * presenter answers through showLoading and hideLoading, which enable or disable the top bar's
 * right text, and the back arrow and back key read that enabled state as unsaved changes. A new
 * picture comes from the camera (request 10) or the gallery (request 11) in onActivityResult, is
 * held in pendingImagePath meanwhile, and is uploaded at once.
 */
package com.evrarix.ui.main.features.more.Profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.CameraUtil;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.model.entity.User;
import com.evrarix.ui.main.features.more.Profile.change_email.MoreViewProfileChangeEmailFragment;
import com.evrarix.ui.main.features.more.Profile.change_password.MoreViewProfileChangePasswordFragment;
import com.evrarix.ui.main.features.more.Profile.change_phone.MoreViewProfileChangePhoneFragment;
import com.evrarix.view.KeyValueEditTextView;
import com.evrarix.view.bottomSheet.BottomSheetListener;
import com.evrarix.view.bottomSheet.CommonBottomSheetDialog;
import com.evrarix.view.more.SettingsItemView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreViewProfileFragment extends BaseFragment implements MoreViewProfileContract.View {
    static String TAG = "MoreViewProfileFragment";
    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;
    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;
    @BindView(R.id.et_nickname)
    KeyValueEditTextView et_nickname;
    @BindView(R.id.tv_username)
    SettingsItemView tv_username;
    @BindView(R.id.tv_email)
    SettingsItemView tv_email;
    @BindView(R.id.tv_phone)
    SettingsItemView tv_phone;
    @BindView(R.id.iv_friend_request)
    ImageView iv_friend_request;
    @BindView(R.id.tv_change_password)
    SettingsItemView tv_change_password;
    private MoreViewProfileContract.Presenter presenter;
    Unbinder unbinder;

    private boolean dirty = false;
    /**
     * Holds the camera output Uri string while the camera runs, then the resolved local file path.
     * It is saved in onSaveInstanceState so a recreated fragment can still resolve request 10, and
     * it is reset to null when a result is not RESULT_OK.
     */
    private String pendingImagePath = null;
    /**
     * Working copies of the picture URL and nickname, with an empty string meaning the picture was
     * removed. These, not the session user, are what updateProfile and saveProfile receive.
     */
    String profilePicUrl;
    String nickname;

    public static Fragment newInstance() {

        Fragment fragment = new MoreViewProfileFragment();
        // The arguments bundle stays empty because every value is read from SessionManager.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_view_profile,container,false);
        // The presenter must exist before bindProfileData, which ends by calling updateProfile.
        presenter = new MoreViewProfilePresenter(this);
        unbinder = ButterKnife.bind(this, view);
        // The working fields are seeded from the session user before binding, so bindProfileData
        // has values to show.
        User user = SessionManager.getCurrentUser();
        profilePicUrl = user.getProfilePicUrl();
        nickname = user.getNickname();
        // Selected means friend requests are allowed, the inverse of isFriendRequestBlocked.
        iv_friend_request.setSelected(!user.isFriendRequestBlocked());
        bindProfileData();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
        // The root view must be focusable and focused to receive the hardware back key through the
        // key listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK ) {

                    // An enabled right text marks pending changes: with none the screen leaves at
                    // once, otherwise it asks first. Returning true consumes the key so the
                    // activity's default back handling does not also run.
                    if (!view_topBar.isRightTextEnabled()) {
                        getBaseActivity().onBackPressed();
                    } else {
                        showUnsavedChangesDialog();
                    }
                    return true;

                }

                return false;
            }
        };

        getView().setOnKeyListener(onKeyListener);
        // Also set on the nickname field, because while typing that field holds focus and would
        // get the back key instead of the root view.
        et_nickname.getValueEditText().setOnKeyListener(onKeyListener);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again rebinds, so the rows show the session user's current values.
        if (!hidden) {
            bindProfileData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners, so no view field may be used after this.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera Uri so request 10 can still be resolved after recreation.
            pendingImagePath = savedInstanceState.getString("pendingImagePath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingImagePath", pendingImagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MediaPicker.onPermissionsResult(this, requestCode, grantResults);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK goes on. A cancelled camera or picker clears pendingImagePath.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // Case 10 is the camera from openCamera. pendingImagePath still holds the
                    // output Uri string, which is parsed back and turned into a file path.
                    pendingImagePath = FileUtil.getFilePathFromUri(getBaseActivity(), Uri.parse(pendingImagePath));
                    Logger.log("profileImagePath :" + pendingImagePath);
                    ImageLoader.loadLocalImage(iv_profile_pic, pendingImagePath);
                    break;

                case 11:
                    // Case 11 is the gallery picker, and only the first selected item is used.
                    pendingImagePath = FileUtil.getPathFromUri(getBaseActivity(), Matisse.obtainResult(data).get(0));
                    Logger.log("profileImagePath :" + pendingImagePath);
                    ImageLoader.loadLocalImage(iv_profile_pic, pendingImagePath);
                    break;

                default:
                    break;
            }
            // The upload runs for every RESULT_OK, including request codes other than 10 and 11,
            // with whatever pendingImagePath then holds.
            presenter.uploadProfilePic(SessionManager.getCurrentUser(), pendingImagePath);
        }else {
            pendingImagePath = null;
        }

    }

    @OnClick(R.id.iv_profile_pic)
    public void iv_profile_picClicked() {
    }

    @OnClick(R.id.tv_change_profile_pic)
    public void tv_change_profile_picClicked() {
        showPicSourceSheet();
    }

    @OnClick(R.id.tv_email)
    public void tv_emailClicked() {
        FragmentNavigator.navigate(getActivity(),MoreViewProfileChangeEmailFragment.newInstance(), 2);
    }

    @OnClick(R.id.tv_change_password)
    public void tv_change_passwordClicked() {
        FragmentNavigator.navigate(getActivity(),MoreViewProfileChangePasswordFragment.newInstance(), 2);
    }

    @OnClick(R.id.tv_phone)
    public void changePhoneNumber() {
        FragmentNavigator.navigate(getActivity(),MoreViewProfileChangePhoneFragment.newInstance(), 2);
    }

    @OnClick(R.id.iv_friend_request)
    public void changeFriendRequest() {
        // Toggles first so the new state is what gets sent. The picture URL and nickname sent with
        // it are the working values.
        iv_friend_request.setSelected(!iv_friend_request.isSelected());
        presenter.updateProfile(SessionManager.getCurrentUser(),
                profilePicUrl,
                nickname,
                iv_friend_request.isSelected());
    }

    /**
     * Called on create, on becoming visible, after a picture change and after removing the
     * picture. Each call sets the top-bar and nickname listeners again and reloads the views from
     * the working fields and the session user.
     */
    private void bindProfileData(){
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int tag, View view) {
                hideKeyboard();
                // The argument order here is nickname then picture URL, the reverse of
                // updateProfile. The region is taken unchanged from the session user.
                presenter.saveProfile(SessionManager.getCurrentUser(),
                        nickname, profilePicUrl, SessionManager.getCurrentUser().getRegionId(), iv_friend_request.isSelected());
            }
        });

        view_topBar.setIvLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!view_topBar.isRightTextEnabled()) {
                    getBaseActivity().onBackPressed();
                    return;
                }
                showUnsavedChangesDialog();
            }
        });

        User user = SessionManager.getCurrentUser();
        ImageLoader.loadImage(iv_profile_pic, profilePicUrl);
        et_nickname.setValue(nickname);
        tv_username.setContent(user.getUsername());
        tv_email.setContent(user.getEmail());
        // Formats the phone as "+", country code, a space, then the number; for example, code 44
        // and number 7700 give "+44 7700".
        tv_phone.setContent("+" + user.getPhoneCountryCode() + " " + user.getPhoneNumber());
        et_nickname.setValueOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change copies the field into nickname and reports it, so the presenter
                // sees every edit.
                nickname =et_nickname.getValue();
                presenter.updateProfile(SessionManager.getCurrentUser(), profilePicUrl, nickname,iv_friend_request.isSelected());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Reports the state once after binding, so the presenter gets the current values even
        // without an edit.
        presenter.updateProfile(SessionManager.getCurrentUser(), profilePicUrl, nickname,iv_friend_request.isSelected());
    }

    private void showPicSourceSheet(){

        boolean hasPic = false;
        // The remove option depends on the session user's saved URL, not the working
        // profilePicUrl, so after a local clear the longer list is still offered.
        if (SessionManager.getCurrentUser().getProfilePicUrl() != null &&
                !SessionManager.getCurrentUser().getProfilePicUrl().equals("")) {
            hasPic = true;
        }

        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(getBaseActivity());
        ArrayList<String> list = new ArrayList<>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.change_pic_sheet)));
        if (hasPic) {
            list = new ArrayList<>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.change_pic_with_current_pic_sheet)));
        }
        dialog.setItems(list);
        // Copied into an effectively final local so the anonymous listener may capture it.
        boolean finalHasPic = hasPic;
        dialog.setOnItemClickListener(new BottomSheetListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                // Positions follow the string array order: 0 is camera, 1 is gallery, and 2 is
                // remove current, which only the longer array has.
                if (position == 0) {
                    //Camera
                    MediaPicker.takePhoto(MoreViewProfileFragment.this);
                }
                else if (position == 1) {
                    //Gallery
                    MediaPicker.pickImage(MoreViewProfileFragment.this);
                }
                else if (position == 2 && finalHasPic) {
                    //Current
                    //noPic, change image to empty
                    profilePicUrl="";
                    // Rebinding shows the empty picture and sends the empty URL through
                    // updateProfile.
                    bindProfileData();
                }
            }
        });
        dialog.show();
    }

    /**
     * Confirming leaves through onBackPressed without saving, and cancelling only closes the
     * dialog.
     */
    void showUnsavedChangesDialog() {
        hideKeyboard();
        AlertDialog.Builder dialog = new AlertDialog.Builder(getHostContext());
        dialog.setTitle(getString(R.string.dialog_unsave_change_title));
        dialog.setMessage(getString(R.string.dialog_unsave_change_content));
        dialog.setNegativeButton(getString(R.string.dialog_unsave_change_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.dialog_unsave_change_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getBaseActivity().onBackPressed();
            }
        });
        AlertDialog dialog2 = dialog.create();
        dialog2.show();
        // The style is applied after show(), once the dialog's views exist.
        DialogUtils.applyStyle(dialog2);
    }
    void hideKeyboard(){
        // Focusing and then clearing focus takes focus off the nickname field before the keyboard
        // is hidden with its window token.
        et_nickname.getValueEditText().requestFocus();
        et_nickname.getValueEditText().clearFocus();
        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_nickname.getValueEditText().getWindowToken(), 0);
    }
    /**
     * The capture is written to photoUri, and its string is kept in pendingImagePath because a
     * camera result that uses EXTRA_OUTPUT may bring back no data to read.
     */
    public void openCamera() {
        Uri photoUri = CameraUtil.createImageUri((Context) getBaseActivity());

        pendingImagePath = photoUri.toString();

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Lollipop up the intent gets file-provider flags. Below that, FileUtil grants
        // permissions for photoUri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            takePictureIntent = FileUtil.withFileProviderFlags(takePictureIntent);
        } else {
            FileUtil.grantUriPermissions(getBaseActivity(), takePictureIntent, photoUri);
        }

        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1); // this should open front camera
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 10 is matched in onActivityResult.
        startActivityForResult(takePictureIntent, 10);
    }

    public void pickFromGallery() {
        // Asks for permission with request code 11, the same code onActivityResult uses for the
        // gallery result. The outcome arrives in onRequestPermissionsResult.
        PermissionUtil.requestPermission(this, 11, 1);
    }
    public void markDirty(){
        dirty=true;
    }

    /**
     * Enabling the top bar's right text also serves as the unsaved-changes signal that the back
     * handlers read.
     */
    @Override
    public void showLoading() {
        view_topBar.enableRightText();
        view_topBar.showRightText();
    }

    @Override
    public void hideLoading() {
        view_topBar.disableRightText();
        view_topBar.hideRightText();
    }

    @Override
    public void setProfilePicUrl(String url) {
        // Rebinding shows the new picture and reports it again through updateProfile.
        profilePicUrl = url;
        bindProfileData();

    }

    @Override
    public void showProfile(User user) {
        // Replaces the session user and the working fields. The visible views change only on the
        // next bindProfileData.
        SessionManager.setCurrentUser(user);
        profilePicUrl = user.getProfilePicUrl();
        nickname = user.getNickname();
        iv_friend_request.setSelected(!user.isFriendRequestBlocked());
    }
}
