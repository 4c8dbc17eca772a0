/*
 * Turns an album notice into the one line of text shown in the conversation. It reads the
 * operation, picks the matching localized format string, and fills in the operator's nickname and
 * the album name. The tag settings display the line centered, with no portrait, no progress
 * indicator, and no sender name in the summary.
 */
package com.ixrivel.model.rongIM.notify.album;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

@ProviderTag(messageContent = AlbumNotifyMessage.class
		, showPortrait = false
		, showProgress = false
		, centerInHorizontal = true
		, showSummaryWithName = false
)

public class AlbumNotifyMessageProvider extends BaseNotifyMessageProvider {
	@Override
	public String getContent(MessageContent messageContent) {
		Context context = BaseApplication.getContext();
		// The cast assumes the library only passes content of the type bound in the tag. Any other
		// type would throw ClassCastException.
		AlbumNotifyMessage albumNotifyMessage = (AlbumNotifyMessage) messageContent;

		String notificationText = "";

		// A String switch calls hashCode on its value, so a null operation would throw. Returning
		// the empty string first avoids that.
		if (albumNotifyMessage.getOperation() == null) {
			return notificationText;
		}
		// An operation that matches no case falls through with notificationText still empty.
		switch (albumNotifyMessage.getOperation()) {

			case AlbumNotifyMessage.ALBUM_CREATE:

				// Each format string takes two arguments, nickname then album name. For example,
				// operation "add_file" with nickname "nick1" and album "Trip" formats
				// system_msg_album_added_file with ("nick1", "Trip").
				notificationText = String.format(
						Locale.getDefault(), context.getString(R.string.system_msg_album_created)
						, albumNotifyMessage.getOperatorNickname(), albumNotifyMessage.getAlbum_name());
				break;

			case AlbumNotifyMessage.ALBUM_DELETE:

				notificationText = String.format(
						Locale.getDefault(), context.getString(R.string.system_msg_album_deleted)
						, albumNotifyMessage.getOperatorNickname(), albumNotifyMessage.getAlbum_name());
				break;

			case AlbumNotifyMessage.ALBUM_ADD_FILE:

				notificationText = String.format(
						Locale.getDefault(), context.getString(R.string.system_msg_album_added_file)
						, albumNotifyMessage.getOperatorNickname(), albumNotifyMessage.getAlbum_name());
				break;

			case AlbumNotifyMessage.ALBUM_DELETE_FILE:

				notificationText = String.format(
						Locale.getDefault(), context.getString(R.string.system_msg_album_deleted_file)
						, albumNotifyMessage.getOperatorNickname(), albumNotifyMessage.getAlbum_name());
				break;

			case AlbumNotifyMessage.ALBUM_EDIT:
				notificationText = String.format(
						Locale.getDefault(), context.getString(R.string.system_msg_album_edited)
						, albumNotifyMessage.getOperatorNickname(), albumNotifyMessage.getAlbum_name());
				break;

		}

		return notificationText;
	}
}
