/*
 * Passes the fetched polls to the view whole, while filterPollings narrows a list the view already
 * holds. selectPolling sends a poll message that names the current user as its creator.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.polling;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.model.rongIM.message.polling.PollingMessage;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Locale;

/** Loads the user's polls, filters them by name, and sends the picked one. */
public class PollingPlugInPresenter implements PollingPlugInContract.PollingPresenter {
    private final PollingPlugInContract.PollingView view;
    private final Fragment fragment;

    public PollingPlugInPresenter(PollingPlugInContract.PollingView view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadPollings() {
        APIManager.getInstance().getPollingList(new BaseCallback<ArrayList<PollingInfo>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<PollingInfo> pollings) {
                if (fragment.isAdded()) {
                    // A null response becomes an empty list; nothing reaches the view once the
                    // fragment is gone.
                    view.updatePollings(pollings == null ? new ArrayList<PollingInfo>() : pollings);
                }
            }
        });
    }

    @Override
    public void filterPollings(ArrayList<PollingInfo> pollings, String searchText) {
        // A new list is built, so the one passed in stays intact for later searches.
        ArrayList<PollingInfo> shown = new ArrayList<>();
        String q = searchText == null ? "" : searchText.toLowerCase(Locale.getDefault());
        for (PollingInfo polling : pollings) {
            // Case-insensitive substring match in the default locale; for example, "lunch" matches
            // "Team Lunch". An empty or null query keeps every poll, and polls without a name
            // appear only then.
            if (TextUtils.isEmpty(q) || polling.getName() != null && polling.getName().toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(polling);
            }
        }
        view.showPollings(shown);
    }

    @Override
    public void selectPolling(String pollingId, String name, String targetId, Conversation.ConversationType type) {
        // Needs a signed-in user, whose id, display name and picture go into the message alongside
        // the create operation.
        User me = UserSession.getCurrentUser();
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, PollingMessage.obtain(pollingId, name,
                PollingMessage.POLLING_OPERATION_CREATE, me.getUser_id(), me.getDisplayNameOrNickName(), me.getProfile_pic_url())),
                null, null, null);
        view.navigateBack();
    }
}
