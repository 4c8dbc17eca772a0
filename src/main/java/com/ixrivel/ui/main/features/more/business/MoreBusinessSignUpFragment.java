/*
 * Drives a business sign-up screen that moves through three panels: a form, a pending-review state
 * and a result. On creation it binds the views, builds a BusinessSignUpPresenter and asks it for
 * the current registration status. The presenter answers through onRegisterStatus, which picks one
 * panel via setStepVisibility. Tapping a photo slot records pickTarget and opens a
 * camera-or-gallery sheet; the chosen image comes back in onActivityResult, is previewed and
 * uploaded, and onImageUploaded stores the returned URL in that slot's field. Submitting sends the
 * form text and stored URLs to the presenter, and onRegisterSuccess then shows the pending panel.
 */
package com.ixrivel.ui.main.features.more.business;

import android.app.Activity;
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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.model.api.response.BusinessRegisterStatus;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreBusinessSignUpFragment extends BaseFragment implements BusinessSignUpContract.View {
	static String TAG = MoreBusinessSignUpFragment.class.getSimpleName();

	Unbinder unbinder;
	/**
	 * Created in onCreateView with this fragment as its view, so every presenter callback below
	 * lands on this instance.
	 */
	private BusinessSignUpContract.Presenter presenter;

	@BindView(R.id.iv_profile_pic)
	CircleImageView iv_profile_pic;
	@BindView(R.id.tv_add_company_icon)
	SourceSansTextView tv_add_company_icon;
	@BindViews({R.id.et_company_name})
	List<SourceSansEditText> editTexts;
	@BindView(R.id.et_company_name)
	SourceSansEditText et_company_name;
	@BindView(R.id.tv_sign_up)
	SourceSansTextView tv_sign_up;

	// 1 = profile picture, 2 = ID card front, 3 = ID card back, 4 = licence
	private int pickTarget = 0;
	/**
	 * Holds the camera output Uri as a string between openCamera and onActivityResult, then the
	 * resolved file path of the picked image; reset to null when the picker is cancelled.
	 */
	private String imagePath = null;

	@BindView(R.id.tv_business_reg)
	SourceSansTextView tv_business_reg;
	@BindView(R.id.tv_business_status)
	SourceSansTextView tv_business_status;
	@BindView(R.id.tv_business_result)
	SourceSansTextView tv_business_result;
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
	SourceSansTextView tv_result;

	@BindView(R.id.et_real_name)
	SourceSansEditText et_real_name;

	/**
	 * The four fields below hold upload URLs from onImageUploaded, not local paths; submission
	 * requires both ID card URLs but lets the profile picture and licence stay null.
	 */
	String profilePicPath;
	String idCard1Path;
	String idCard2Path;
	String licensePath;

	public static Fragment newInstance() {
		Fragment frag = new MoreBusinessSignUpFragment();
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching, since the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.frag_more_business_sign_up, container, false);
		presenter = new BusinessSignUpPresenter(this);
		// Binding must come after the presenter exists and before initViews, because initViews
		// touches et_company_name and calls the presenter.
		unbinder = ButterKnife.bind(this, view);

		initViews();
		setSubmitEnabled(true);
		return view;

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtil.log(TAG + " onCreateView");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Releases the bound view references so the fragment does not hold on to a destroyed view
		// hierarchy.
		unbinder.unbind();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands permission results to PermissionHelper, which pairs with the WithPermissionCheck
		// calls made from the image source sheet.
		PermissionHelper.onRequestPermissionsResult(MoreBusinessSignUpFragment.this, requestCode, grantResults);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick leaves the preview and stored URL untouched and only clears
		// imagePath.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// camera
				case 10:
					// openCamera stored the output Uri in imagePath before launching, because the
					// capture result carries no data when EXTRA_OUTPUT is set; here that Uri is
					// turned into a file path.
					imagePath = UriUtils.getPathFromCaptureUri(getBaseActivity(), Uri.parse(imagePath));
					LogUtil.log("profileImagePath :" + imagePath);
					if (pickTarget == 1) {
						ImageLoader.load(iv_profile_pic, imagePath);
					}else if (pickTarget == 2) {
						ImageLoader.load(iv_id_card_1, imagePath);
					}else if (pickTarget == 3) {
						ImageLoader.load(iv_id_card_2, imagePath);
					}else if (pickTarget == 4) {
						ImageLoader.load(iv_license, imagePath);
					}
					break;

				// gallery
				case 11:
					// Only the first selection is used, matching the single-item limit passed in
					// openGallery.
					imagePath = UriUtils.getPathFromUri(getBaseActivity(), Matisse.obtainResult(data).get(0));
					LogUtil.log("profileImagePath :" + imagePath);
					if (pickTarget == 1) {
						ImageLoader.load(iv_profile_pic, imagePath);
					}  else if (pickTarget == 2) {
						ImageLoader.load(iv_id_card_1, imagePath);
					}else if (pickTarget == 3) {
						ImageLoader.load(iv_id_card_2, imagePath);
					}else if (pickTarget == 4) {
						ImageLoader.load(iv_license, imagePath);
					}
					break;

				default:
					break;
			}

			// Uploads the image for whichever slot pickTarget names; the URL comes back later
			// through onImageUploaded.
			presenter.uploadImage(UserSession.getUser(), imagePath);

		} else {
			imagePath = null;
		}
	}

	private void initViews() {
		// Caps the company name at 50 characters; longer input is truncated as it is typed or
		// pasted.
		et_company_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		// Starts the status request whose answer arrives in onRegisterStatus and decides which
		// panel appears first.
		presenter.loadRegisterStatus();

	}

	private void showImageSourceDialog() {
		CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(getBaseActivity());
		// The option order in this string array must match the positions tested below: 0 opens the
		// camera, 1 the gallery; any other position does nothing.
		dialog.setStringOptions(new ArrayList<String>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.change_pic_sheet))));
		dialog.setListener(new BottomSheetItemListener() {
			@Override
			public void onItemClick(CommonBottomSheetDialog modeSwitchBottomSheetDialog, int position) {
				if (position == 0) {
					PermissionHelper.openCameraWithPermissionCheck(MoreBusinessSignUpFragment.this);
				} else if (position == 1) {
					PermissionHelper.openGalleryWithPermissionCheck(MoreBusinessSignUpFragment.this);
				}
			}
		});
		dialog.show();
	}

	@OnClick(R.id.tv_sign_up)
	public void tv_sign_upClicked(View view) {

		// Company name, real name and both ID card URLs are required; an ID card counts as present
		// only once its upload has returned a URL.
		if (TextUtils.isEmpty(et_company_name.getText().toString()) || TextUtils.isEmpty(et_real_name.getText().toString()) ||
				TextUtils.isEmpty(idCard1Path) || TextUtils.isEmpty(idCard2Path)){
			Toast.makeText(getContext(),getString(R.string.business_register_again),Toast.LENGTH_SHORT).show();
		}else {

			// Profile picture and licence URLs may still be null here, so the presenter receives
			// whatever CurrencyUtil.format returns for null.
			presenter.registerBusiness(CurrencyUtil.format(et_company_name.getText().toString()),
					CurrencyUtil.format(et_real_name.getText().toString()),
					CurrencyUtil.format(CurrencyUtil.format(profilePicPath)),
					CurrencyUtil.format(idCard1Path),
					CurrencyUtil.format(idCard2Path),
					CurrencyUtil.format(licensePath));
		}
	}

	@OnClick({R.id.iv_share , R.id.tv_add_company_icon , R.id.iv_profile_pic , R.id.tv_back_register , R.id.tv_consulting ,
			R.id.iv_id_card_1, R.id.iv_id_card_2, R.id.iv_license, R.id.tv_result ,
			R.id.tv_business_reg, R.id.tv_business_status, R.id.tv_business_result })
	public void seletorViewPosition(View view) {
		// Share and the three step labels also reach this method but match no case, so tapping
		// them does nothing.
		switch (view.getId()) {
			case R.id.iv_profile_pic:
			case R.id.tv_add_company_icon:

				// The profile picture and the add-icon label share one slot, so either tap writes
				// to profilePicPath once the upload returns.
				pickTarget = 1;
				showImageSourceDialog();

				break;
			case R.id.iv_id_card_1:

				pickTarget = 2;
				showImageSourceDialog();
				break;

			case R.id.iv_id_card_2:

				pickTarget = 3;
				showImageSourceDialog();
				break;

			case R.id.iv_license:

				pickTarget = 4;
				showImageSourceDialog();
				break;

			case R.id.tv_back_register:

				// Returns to the form panel with both step markers greyed, the same state
				// onRegisterStatus shows for no registration or check status 0.
				setStepVisibility(0 , 8 , 8 , getResources().getColor(R.color.grey_efefef) ,getResources().getColor(R.color.grey_efefef),
						R.drawable.business_reg_n ,R.drawable.business_reg_n,getResources().getColor(R.color.grey),
						getResources().getColor(R.color.grey));

				break;
			case R.id.tv_consulting:
				// ACTION_DIAL only opens the dialer with the number filled in, so no call
				// permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:5550100"));
				// Skips the launch when no app can handle the dial intent, which would otherwise
				// throw ActivityNotFoundException.
				if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
					startActivity(intent);
				}
				break;

			case  R.id.tv_result:


				// Lets the user go back to the form from the result panel, for example to resubmit
				// after a failed review.
				setStepVisibility(0 , 8 , 8 , getResources().getColor(R.color.grey_efefef) ,getResources().getColor(R.color.grey_efefef),
						R.drawable.business_reg_n ,R.drawable.business_reg_n,getResources().getColor(R.color.grey),
						getResources().getColor(R.color.grey));
				break;

		}
	}

	/**
	 * Visibility arguments take View constants, 0 for VISIBLE and 8 for GONE; colour arguments are
	 * resolved colour ints, not resource ids. For check status 1 the call is (8, 0, 8, ...), which
	 * hides the form, shows the pending panel and hides the result panel.
	 */
	private void setStepVisibility(int regVisibility , int statusVisibility , int resultVisibility , int v_line_left , int v_line_right , int statusDrawable , int resultDrawable , int statusTextColor ,
									   int resultTextColor){

		ll_business_reg.setVisibility(regVisibility);
		rl_business_reg_status.setVisibility(statusVisibility);
		rl_business_reg_result.setVisibility(resultVisibility);
		this.v_line_left.setBackgroundColor(v_line_left);
		this.v_line_right.setBackgroundColor(v_line_right);
		iv_business_status.setImageResource(statusDrawable);
		iv_business_result.setImageResource(resultDrawable);
		tv_business_status.setTextColor(statusTextColor);
		tv_business_result.setTextColor(resultTextColor);

	}



	/**
	 * Must run before request 10 returns, because onActivityResult reads the output Uri back from
	 * imagePath.
	 */
	public void openCamera() {
		Uri uri = DocumentOpenUtil.createImageUri(getBaseActivity());
		imagePath = uri.toString();

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// Request code 10 is the camera case in onActivityResult.
		startActivityForResult(intent, 10);
	}

	public void openGallery() {
		// Request code 11 is the gallery case in onActivityResult.
		GalleryPermissionUtil.openGallery(this, 11, 1);
	}

	@Override
	public void onImageUploaded(String url) {
		// The slot is chosen by pickTarget at the moment the upload reports back, so the target
		// set when the picker opened has to still hold then.
		if (pickTarget == 1) {
			profilePicPath = url;
		} else if (pickTarget == 2){
			idCard1Path = url;
		} else if (pickTarget == 3){
			idCard2Path = url;
		} else if (pickTarget == 4){
			licensePath = url;
		}
	}

	public void setSubmitEnabled(boolean enabled) {
		tv_sign_up.setAlpha(1f);
		tv_sign_up.setEnabled(true);
	}

	@Override
	public void onRegisterSuccess(BusinessInfo info) {
		// Appends the new business to the cached user and saves it, so other screens that read
		// UserSession see it.
		User user = UserSession.getUser();
		user.getBusinesses().add(info);
		UserSession.saveUser(user);
		// Moves to the pending panel with the first step marked blue, the same state as check
		// status 1.
		setStepVisibility(8 , 0 ,8 , getResources().getColor(R.color.blue) ,getResources().getColor(R.color.grey_efefef),
				R.drawable.business_reg_y ,R.drawable.business_reg_n,getResources().getColor(R.color.blue),
				getResources().getColor(R.color.grey));
	}

	@Override
	public void onRegisterStatus(BusinessRegisterStatus status) {
		// No registration on record shows the empty form.
		if (!status.isIs_exits()){
			setStepVisibility(0 , 8 , 8 , getResources().getColor(R.color.grey_efefef) ,getResources().getColor(R.color.grey_efefef),
					R.drawable.business_reg_n ,R.drawable.business_reg_n,getResources().getColor(R.color.grey),
					getResources().getColor(R.color.grey));
		}else {
			String check_status = status.getCheck_status();
			// Check status 0 shows the form, 1 shows the pending panel, 2 and 3 show the result
			// panel with a success or retry message; any other value leaves the panels as they
			// were.
			if ("0".equals(check_status)){
				setStepVisibility(0 , 8 , 8 , getResources().getColor(R.color.grey_efefef) ,getResources().getColor(R.color.grey_efefef),
						R.drawable.business_reg_n ,R.drawable.business_reg_n,getResources().getColor(R.color.grey),
						getResources().getColor(R.color.grey));
			}else if ("1".equals(check_status)){
				setStepVisibility(8 , 0 ,8 , getResources().getColor(R.color.blue) ,getResources().getColor(R.color.grey_efefef),
						R.drawable.business_reg_y ,R.drawable.business_reg_n,getResources().getColor(R.color.blue),
						getResources().getColor(R.color.grey));
			}else if ("2".equals(check_status)){
				setStepVisibility(8 , 8 ,0 , getResources().getColor(R.color.blue) ,getResources().getColor(R.color.blue),
						R.drawable.business_reg_y ,R.drawable.business_reg_y,getResources().getColor(R.color.blue),
						getResources().getColor(R.color.blue));

				iv_result.setImageResource(R.drawable.examine_sucess);
				tv_result.setText(getString(R.string.registered_successfully));
			}else if ("3".equals(check_status)){
				setStepVisibility(8 , 8 , 0 , getResources().getColor(R.color.blue) ,getResources().getColor(R.color.blue),
						R.drawable.business_reg_y ,R.drawable.business_reg_y,getResources().getColor(R.color.blue),
						getResources().getColor(R.color.blue));

				// A rejected review reuses the result panel with the fail icon and a prompt to
				// upload again; tapping tv_result returns to the form.
				iv_result.setImageResource(R.drawable.examine_fail);
				tv_result.setText(getString(R.string.upload_again));
			}
		}
	}

}
