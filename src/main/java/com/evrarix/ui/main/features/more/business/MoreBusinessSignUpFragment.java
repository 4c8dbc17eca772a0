/*
 * Runs a business registration flow: it collects company name, real name and up to four images
 * (profile picture, ID card front and back, license), sends each picked image to the presenter for
 * upload, and switches among a form, a submitted and a result panel through applyStatusLayout.
 * selectedImageType links these steps: the click handler sets it before the source dialog opens,
 * onActivityResult reads it to choose the preview ImageView, and onImagePathChosen reads it to
 * choose the path field. onCreateView creates the presenter and binds views before setupViews
 * requests the audit status, and the answer in onAuditStatusLoaded picks the first panel.
 */
package com.evrarix.ui.main.features.more.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.CameraUtil;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.model.entity.business.AccountItem;
import com.evrarix.model.entity.business.BusinessAuditStatus;
import com.evrarix.model.entity.User;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.bottomSheet.BottomSheetListener;
import com.evrarix.view.bottomSheet.CommonBottomSheetDialog;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreBusinessSignUpFragment extends BaseFragment implements BusinessRegisterContract.BusinessRegisterView {

    static String TAG = MoreBusinessSignUpFragment.class.getSimpleName();
    /**
     * Created in onCreateView and used for the audit-status load, each image upload and the final
     * registration, so it must exist before setupViews runs.
     */
    private BusinessRegisterContract.BusinessRegisterPresenter presenter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields can be used only between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;

    @BindView(R.id.tv_add_company_icon)
    CustomTextView tv_add_company_icon;

    /**
     * Holds a single element, the same company-name view that et_company_name also refers to.
     */
    @BindViews({R.id.et_company_name})
    List<AppEditText> editTexts;

    @BindView(R.id.et_company_name)
    AppEditText et_company_name;

    @BindView(R.id.tv_sign_up)
    CustomTextView tv_sign_up;

    @BindView(R.id.tv_business_reg)
    CustomTextView tv_business_reg;

    @BindView(R.id.tv_business_status)
    CustomTextView tv_business_status;

    @BindView(R.id.tv_business_result)
    CustomTextView tv_business_result;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.ll_business_reg)
    LinearLayout ll_business_reg;

    @BindView(R.id.rl_business_reg_status)
    RelativeLayout rl_business_reg_status;

    @BindView(R.id.rl_business_reg_result)
    RelativeLayout rl_business_reg_result;

    @BindView(R.id.iv_id_card_1)
    ImageView iv_id_card_1;

    @BindView(R.id.iv_id_card_2)
    ImageView iv_id_card_2;

    @BindView(R.id.iv_license)
    ImageView iv_license;

    @BindView(R.id.v_line_left)
    View v_line_left;

    @BindView(R.id.iv_business_status)
    ImageView iv_business_status;

    @BindView(R.id.v_line_right)
    View v_line_right;

    @BindView(R.id.iv_business_result)
    ImageView iv_business_result;

    @BindView(R.id.iv_result)
    ImageView iv_result;

    @BindView(R.id.tv_result)
    CustomTextView tv_result;

    @BindView(R.id.et_real_name)
    AppEditText et_real_name;

    /**
     * Filled only by onImagePathChosen; tv_sign_upClicked requires both ID card paths but passes
     * the profile and license paths on even while they are still null.
     */
    String profilePicPath;
    String idCardFrontPath;
    String idCardBackPath;
    String licensePath;

    /**
     * Stays 0 until one of the image targets is tapped; while it is 0, neither onActivityResult
     * nor onImagePathChosen updates any view or path.
     */
    private int selectedImageType = 0;//1-setprofile_pic 2-idcardfront 3-idcardback 4-license

    public MoreBusinessSignUpFragment() {

    }

    public static Fragment newInstance() {
        return new MoreBusinessSignUpFragment();
    }

    /**
     * Between openCamera and onActivityResult it holds the string form of the camera output Uri;
     * after a result it holds a file path, and a cancelled or failed result sets it back to null.
     */
    private String imagePath=  null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_more_business_sign_up, container, false);
        // The presenter must exist before setupViews, which calls presenter.loadAuditStatus, and
        // binding must come before setupViews because that method sets a filter on
        // et_company_name.
        presenter = new BusinessRegisterPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        setSignUpEnabled(true);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null and detaches the click listeners, so no bound view
        // may be touched after this point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands permission results to MediaPicker, the same class whose permission-checked open
        // methods the source dialog calls.
        MediaPicker.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result updates a preview and triggers an upload; any other result
        // clears imagePath so that a stale camera Uri is not reused.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 10 comes from openCamera; imagePath still holds the Uri string
                // stored there, which is parsed back and turned into a file path before the
                // preview.
                case 10:
                    imagePath = FileUtil.getCapturedImagePath(getBaseActivity(), Uri.parse(imagePath));
                    Logger.log("profileImagePath :" + imagePath);

                    if (selectedImageType == 1) {
                        ImageLoader.load(iv_profile_pic, imagePath);
                    } else if (selectedImageType == 2) {
                        ImageLoader.load(iv_id_card_1, imagePath);
                    } else if (selectedImageType == 3) {
                        ImageLoader.load(iv_id_card_2, imagePath);
                    } else if (selectedImageType == 4) {
                        ImageLoader.load(iv_license, imagePath);
                    }
                    break;
                // Request code 11 comes from openGallery; only the first selected Uri is turned
                // into a path, so the selection must not be empty.
                case 11:
                    List<Uri> mSelected;
                    mSelected = Matisse.a(data);
                    imagePath = FileUtil.getPathFromUri(getBaseActivity(), mSelected.get(0));
                    Logger.log("profileImagePath :" + imagePath);

                    if (selectedImageType == 1) {
                        ImageLoader.load(iv_profile_pic, imagePath);
                    } else if (selectedImageType == 2) {
                        ImageLoader.load(iv_id_card_1, imagePath);
                    } else if (selectedImageType == 3) {
                        ImageLoader.load(iv_id_card_2, imagePath);
                    } else if (selectedImageType == 4) {
                        ImageLoader.load(iv_license, imagePath);
                    }
                    break;
                default:
                    break;
            }
            // Runs for every successful result after the switch and uploads the current imagePath
            // on behalf of the session user.
            presenter.uploadImage(SessionManager.getUser(), imagePath);
        } else {
            imagePath = null;
        }
    }

    private void setupViews() {
        // Limits the company name to 50 characters as it is typed.
        et_company_name.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });

        // The result arrives in onAuditStatusLoaded, which decides which panel is visible when the
        // screen opens.
        presenter.loadAuditStatus();
    }

    // region ImageUpload

    private void showImageSourceDialog() {
        // The dialog entries come from the change_pic_sheet string array; tapping the first entry
        // launches the camera and the second the gallery, each behind a permission check, and any
        // other position does nothing.
        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(getBaseActivity());
        dialog.setItems(new ArrayList<>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.change_pic_sheet))));
        dialog.setOnItemClickListener(new BottomSheetListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                if (position == 0) {
                    MediaPicker.openCameraWithPermissionCheck(MoreBusinessSignUpFragment.this);
                } else if (position == 1) {
                    MediaPicker.openGalleryWithPermissionCheck(MoreBusinessSignUpFragment.this);
                }
            }
        });
        dialog.show();
    }


    /**
     * Requires company name, real name and both ID card images; if any of them is empty a toast is
     * shown and nothing is sent. Each value passes through PriceFormatter.format before the
     * presenter receives it, including the profile picture and license even when they are unset.
     */
    @OnClick
    public void tv_sign_upClicked(View view) {
        if(TextUtils.isEmpty(et_company_name.getText().toString()) ||
                TextUtils.isEmpty(et_real_name.getText().toString()) ||
                TextUtils.isEmpty(idCardFrontPath) ||
                TextUtils.isEmpty(idCardBackPath)) {
            Toast.makeText(getContext(), getString(R.string.business_register_again), Toast.LENGTH_SHORT).show();
            return ;
        }
        presenter.registerBusiness(PriceFormatter.format(et_company_name.getText().toString()),
                PriceFormatter.format(et_real_name.getText().toString()),
                PriceFormatter.format(PriceFormatter.format(profilePicPath)),
                PriceFormatter.format(idCardFrontPath),
                PriceFormatter.format(idCardBackPath),
                PriceFormatter.format(licensePath));
    }

    /**
     * Routes taps from the bound views. Each image target records its type in selectedImageType
     * before opening the source dialog, so a later result lands in the right slot. For example,
     * tapping iv_id_card_2 sets 3, so the picked image shows in iv_id_card_2 and the uploaded path
     * goes to idCardBackPath. Ids without a case fall through with no effect.
     */
    @OnClick
    public void seletorViewPosition(View view){
        switch (view.getId()){
            case R.id.tv_add_company_icon:
            case R.id.iv_profile_pic:
                selectedImageType = 1;
                showImageSourceDialog();
                break;

            case R.id.iv_id_card_1:
                selectedImageType = 2;
                showImageSourceDialog();
                break;

            case R.id.iv_id_card_2:
                selectedImageType = 3;
                showImageSourceDialog();
                break;

            case R.id.iv_license:
                selectedImageType = 4;
                showImageSourceDialog();
                break;

            // Both the result text and the back-to-register button restore the form panel, with
            // grey lines and unchecked step icons.
            case R.id.tv_result:
                applyStatusLayout(View.VISIBLE,View.GONE,View.GONE,getResources().getColor(R.color.grey_efefef),getResources().getColor(R.color.grey_efefef),R.drawable.business_reg_n,R.drawable.business_reg_n,getResources().getColor(R.color.grey),getResources().getColor(R.color.grey));
                break;

            case R.id.tv_back_register:
                applyStatusLayout(View.VISIBLE,View.GONE,View.GONE,getResources().getColor(R.color.grey_efefef),getResources().getColor(R.color.grey_efefef),R.drawable.business_reg_n,R.drawable.business_reg_n,getResources().getColor(R.color.grey),getResources().getColor(R.color.grey));
                break;

            case R.id.tv_consulting:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:5550100"));
                // Starting the dial intent only when some activity resolves it avoids an
                // ActivityNotFoundException on devices that have no dialer.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The parameters shadow the view fields of the same names, so the this. prefix is what reaches
     * the views. The argument order is: visibility of the form, status and result panels,
     * background colors of the left and right lines, drawable ids of the two step icons, then text
     * colors of the two step labels.
     */
    private void applyStatusLayout(int ll_business_reg, int rl_business_reg_status, int rl_business_reg_result, int v_line_left,
                                   int v_line_right,int iv_business_status, int iv_business_result, int tv_business_status, int tv_business_result){
        this.ll_business_reg.setVisibility(ll_business_reg);
        this.rl_business_reg_status.setVisibility(rl_business_reg_status);
        this.rl_business_reg_result.setVisibility(rl_business_reg_result);
        this.v_line_left.setBackgroundColor(v_line_left);
        this.v_line_right.setBackgroundColor(v_line_right);
        this.iv_business_status.setImageResource(iv_business_status);
        this.iv_business_result.setImageResource(iv_business_result);
        this.tv_business_status.setTextColor(tv_business_status);
        this.tv_business_result.setTextColor(tv_business_result);
    }

    public void openCamera() {
        // The Uri string is kept in imagePath so that onActivityResult can resolve the captured
        // file, because the camera writes to the EXTRA_OUTPUT Uri given here.
        Uri uri = CameraUtil.createImageUri((Context) getBaseActivity());
        imagePath = uri.toString();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 10 must match the camera case in onActivityResult.
        startActivityForResult(intent, 10);
    }

    public void openGallery() {
        // Request code 11 must match the gallery case in onActivityResult.
        PermissionUtil.pickImages(this, 11, 1);
    }

    /**
     * Stores the given path in the field chosen by selectedImageType; when the type is 0 or any
     * value other than 1 to 4, the path is dropped.
     */
    @Override
    public void onImagePathChosen(String path) {
        if(selectedImageType == 1){
            profilePicPath = path;
        }else if(selectedImageType == 2){
            idCardFrontPath = path;
        }else if(selectedImageType == 3){
            idCardBackPath = path;
        }else if(selectedImageType == 4){
            licensePath = path;
        }
    }

    // endregion
    public void setSignUpEnabled(boolean isEnabled) {
        int alpha = 1;
        tv_sign_up.setAlpha(alpha);
        tv_sign_up.setEnabled(true);
    }

    @Override
    public void onBusinessAdded(AccountItem item) {
        // Expects a session user with a non-null accounts list; the new account is appended and
        // the user is saved before the submitted panel is shown.
        User user = SessionManager.getUser();
        user.getAccounts().add(item);
        SessionManager.saveUser(user);
        // Submitted preset: the status panel is visible, the left line and the first step are
        // blue, and the second step is still grey.
        applyStatusLayout(View.GONE,View.VISIBLE,View.GONE,getResources().getColor(R.color.blue),getResources().getColor(R.color.grey_efefef),R.drawable.business_reg_y,R.drawable.business_reg_n,getResources().getColor(R.color.blue),getResources().getColor(R.color.grey));
    }

    @Override
    public void onAuditStatusLoaded(BusinessAuditStatus item) {
        // Without an account the form panel is shown, the same layout as status "0".
        if(item.hasAccount() == false){//已用户身份登录，但没有账号
            applyStatusLayout(View.VISIBLE,View.GONE,View.GONE,getResources().getColor(R.color.grey_efefef),getResources().getColor(R.color.grey_efefef),R.drawable.business_reg_n,R.drawable.business_reg_n,getResources().getColor(R.color.grey),getResources().getColor(R.color.grey));
        }else{//已经有账号流程status
            // Status codes outside "0" to "3", including null, match no branch and leave the
            // current layout unchanged.
            String statusCode = item.getStatus();
            if("0".equals(statusCode)){//申请注册
                applyStatusLayout(View.VISIBLE,View.GONE,View.GONE,getResources().getColor(R.color.grey_efefef),getResources().getColor(R.color.grey_efefef),R.drawable.business_reg_n,R.drawable.business_reg_n,getResources().getColor(R.color.grey),getResources().getColor(R.color.grey));
            }else if("1".equals(statusCode)){//提交资料
                applyStatusLayout(View.GONE,View.VISIBLE,View.GONE,getResources().getColor(R.color.blue),getResources().getColor(R.color.grey_efefef),R.drawable.business_reg_y,R.drawable.business_reg_n,getResources().getColor(R.color.blue),getResources().getColor(R.color.grey));
            }else if("2".equals(statusCode)){//审核通过
                // Codes "2" and "3" share the result panel with both steps blue and differ only in
                // the result image and text.
                applyStatusLayout(View.GONE,View.GONE,View.VISIBLE,getResources().getColor(R.color.blue),getResources().getColor(R.color.blue),R.drawable.business_reg_y,R.drawable.business_reg_y,getResources().getColor(R.color.blue),getResources().getColor(R.color.blue));
                iv_result.setImageResource(R.drawable.examine_sucess);
                // tv_result is clickable, and a tap on it makes seletorViewPosition return the
                // user to the form panel whichever outcome is shown.
                tv_result.setText(getString(R.string.registered_successfully));
            }else if("3".equals(statusCode)){//审核失败
                applyStatusLayout(View.GONE,View.GONE,View.VISIBLE,getResources().getColor(R.color.blue),getResources().getColor(R.color.blue),R.drawable.business_reg_y,R.drawable.business_reg_y,getResources().getColor(R.color.blue),getResources().getColor(R.color.blue));
                iv_result.setImageResource(R.drawable.examine_fail);
                tv_result.setText(getString(R.string.upload_again));
            }
        }
    }
}
