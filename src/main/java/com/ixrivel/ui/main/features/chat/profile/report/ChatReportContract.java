/*
 * Defines the report screen's two sides: the view lists report reasons, and the presenter loads
 * them and sends a report with its screenshots.
 */
package com.ixrivel.ui.main.features.chat.profile.report;

import com.ixrivel.model.api.ReportOption;

import java.util.ArrayList;

/** Reporting a user: a reason, a remark and screenshots. */
public interface ChatReportContract {

    interface ChatReportView {
        void showOptions(ArrayList<ReportOption> items);
    }

    interface ChatReportPresenter {
        void loadOptions();

        void submitReport(String userId, String optionId, String remark, ArrayList<String> screenshotPaths);
    }
}
