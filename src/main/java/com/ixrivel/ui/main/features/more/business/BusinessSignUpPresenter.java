/*
 * Each method makes one server call through a BaseCallback tied to the view's activity and passes
 * the success result straight to its View callback; nothing is stored between calls, so the screen
 * keeps track of which uploaded URL belongs to which image.
 */
package com.ixrivel.ui.main.features.more.business;

import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.BusinessRegisterStatus;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

/**
 * Uploads each picked image (the upload endpoint), sends the sign-up (business/register) and reads
 * where the review stands (business/register_status).
 */
public class BusinessSignUpPresenter implements BusinessSignUpContract.Presenter {
    private final BusinessSignUpContract.View view;

    public BusinessSignUpPresenter(BusinessSignUpContract.View view) {
        this.view = view;
    }

    @Override
    public void uploadImage(User user, String imagePath) {
        // A null path sends nothing and the view hears nothing back.
        if (imagePath == null) {
            return;
        }
        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(UploadFileResponse data) {
                // Only the URL comes back, with no hint of which image it was; uploads in flight
                // together may finish in any order.
                view.onImageUploaded(data.getUrl());
            }
        }, imagePath);
    }

    @Override
    public void registerBusiness(String companyName, String realName, String logoUrl, String idCardFrontUrl, String idCardBackUrl, String licenseUrl) {
        // Failures go to BaseCallback's own handling; the view hears only of success.
        APIManager.getInstance().registerBusiness(new BaseCallback<BusinessInfo>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(BusinessInfo info) {
                view.onRegisterSuccess(info);
            }
        }, companyName, realName, logoUrl, idCardFrontUrl, idCardBackUrl, licenseUrl);
    }

    @Override
    public void loadRegisterStatus() {
        APIManager.getInstance().getBusinessRegisterStatus(new BaseCallback<BusinessRegisterStatus>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(BusinessRegisterStatus status) {
                view.onRegisterStatus(status);
            }
        });
    }
}
