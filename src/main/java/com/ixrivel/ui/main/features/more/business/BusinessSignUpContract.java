/*
 * The presenter uploads images one at a time, sends the form and reads the review state; each
 * result comes back through its own View callback.
 */
package com.ixrivel.ui.main.features.more.business;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.BusinessRegisterStatus;

/** Signing up a company account: its images uploaded, the form sent, and the review's state. */
public interface BusinessSignUpContract {

    interface View {
        BaseActivity getBaseActivity();

        void onImageUploaded(String url);

        void onRegisterSuccess(BusinessInfo info);

        void onRegisterStatus(BusinessRegisterStatus status);
    }

    interface Presenter {
        void uploadImage(User user, String imagePath);

        /**
         * The image arguments are server URLs, such as onImageUploaded delivers, not local paths.
         */
        void registerBusiness(String companyName, String realName, String logoUrl, String idCardFrontUrl, String idCardBackUrl, String licenseUrl);

        void loadRegisterStatus();
    }
}
