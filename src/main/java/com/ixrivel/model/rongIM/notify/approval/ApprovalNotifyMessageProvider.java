/*
 * Builds the one-line conversation text for an approval notice by mapping its operation to a
 * localized format string. A request names both the operator and the event, while an acceptance or
 * rejection names only the event. The tag shows the line centered, without portrait, progress or
 * sender name.
 */
package com.ixrivel.model.rongIM.notify.approval;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

@ProviderTag(messageContent = ApprovalNotifyMessage.class
		, showPortrait = false
		, showProgress = false
		, centerInHorizontal = true
		, showSummaryWithName = false
)

public class ApprovalNotifyMessageProvider extends BaseNotifyMessageProvider {
	@Override
	public String getContent(MessageContent messageContent) {
		Context context = BaseApplication.getContext();
		ApprovalNotifyMessage approvalMessage = (ApprovalNotifyMessage) messageContent;

		String notificationText = "";

		// Guard needed because switching on a null String throws a NullPointerException.
		if (approvalMessage.getOperation() == null) return notificationText;
		switch (approvalMessage.getOperation()) {

			case ApprovalNotifyMessage.APPROVAL_REQUEST:

				notificationText = String.format(
						Locale.getDefault(), context.getString(R.string.system_msg_approval_request)
						, approvalMessage.getOperatorNickname(), approvalMessage.getEvent_name());
				break;

			case ApprovalNotifyMessage.APPROVAL_ACCEPT:

				// The accept and reject format strings take one argument, the event name. The
				// operator's nickname is not passed for these two outcomes.
				notificationText = String.format(
						Locale.getDefault(), context.getString(R.string.system_msg_approval_accept)
						, approvalMessage.getEvent_name());
				break;

			case ApprovalNotifyMessage.APPROVAL_REJECT:

				notificationText = String.format(
						Locale.getDefault(), context.getString(R.string.system_msg_approval_reject)
						, approvalMessage.getEvent_name());
				break;
		}

		// The result is still empty if the operation matched none of the three cases.
		return notificationText;
	}
}
