/*
 * Loads the report reasons into the view and sends a report in two steps. The screenshot files are
 * uploaded first, then the report is filed with the returned URLs, after which a confirmation is
 * shown and the screen goes back. The view must be a BaseFragment, since it is cast to one to
 * reach showMessage and the base activity.
 */
package com.ixrivel.ui.main.features.chat.profile.report;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.ReportOption;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumUploader;

import java.util.ArrayList;

/** Loads the reasons; sending uploads the screenshots, then files the report and goes back. */
public class ChatReportPresenterImpl implements ChatReportContract.ChatReportPresenter {
    private final ChatReportContract.ChatReportView view;
    private final BaseFragment fragment;

    public ChatReportPresenterImpl(ChatReportContract.ChatReportView view) {
        this.view = view;
        this.fragment = (BaseFragment) view;
    }

    @Override
    public void loadOptions() {
        APIManager.getInstance().getReportOptionsList(new BaseCallback<ArrayList<ReportOption>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<ReportOption> options) {
                // A null list or a detached fragment shows nothing.
                if (fragment.isAdded() && options != null) {
                    view.showOptions(options);
                }
            }
        });
    }

    @Override
    public void submitReport(final String userId, final String optionId, final String remark, ArrayList<String> screenshotPaths) {
        AlbumUploader.uploadPaths(fragment.getActivity(), screenshotPaths, new AlbumUploader.Done() {
            @Override
            public void onUploaded(ArrayList<String> urls) {
                // The report uses the URLs the uploader hands back, not the local paths.
                APIManager.getInstance().sendReport(new BaseCallback<Object>(fragment.getActivity()) {
                    @Override
                    public void onAPISuccess(Object data) {
                        // The confirmation and going back happen only while the fragment is
                        // attached.
                        if (fragment.isAdded()) {
                            fragment.showMessage(fragment.getString(R.string.chat_report_sent));
                            fragment.getBaseActivity().onBackPressed();
                        }
                    }
                }, userId, optionId, remark, urls);
            }
        });
    }
}
