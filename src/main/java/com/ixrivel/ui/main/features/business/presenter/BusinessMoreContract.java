package com.ixrivel.ui.main.features.business.presenter;

import com.ixrivel.model.api.response.BusinessAccountBean;

/**
 * The business "more" tab: it shows the business's logo, name and event count.
 */
public interface BusinessMoreContract {

    interface View {
        void showBusinessInfo(BusinessAccountBean account);
    }

    interface Presenter {
        void loadBusinessInfo(String businessId);
    }
}
