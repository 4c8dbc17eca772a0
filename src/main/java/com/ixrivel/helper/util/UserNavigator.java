/*
 * Routes taps on people and chats. openUserProfile adds the profile fragment by class name with
 * the user's id. The two options builders share optionsDialog and differ only in their leave
 * labels. showClearChatDialog clears messages only after OK, and share hands a plain-text address
 * to the system chooser.
 */
package com.ixrivel.helper.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.support.v7.app.AlertDialog;

import com.ixrivel.R;
import com.ixrivel.model.api.User;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;

import java.util.ArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Where a tap on a person or a chat leads: the user's profile, the chat's option sheets, clearing
 * a chat, and sharing a chat's photo or video with other apps.
 */
public class UserNavigator {

    /**
     * This class name is given to Fragment.instantiate, which builds the profile fragment
     * reflectively, so it must match that class's full name.
     */
    private static final String PROFILE_SCREEN = "com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment";

    /** The user's profile page. */
    public static void openUserProfile(Activity activity, User user) {
        // Without an activity or a user there is nothing to open, so the call does nothing.
        if (activity == null || user == null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString("user_id", user.getUser_id());
        FragmentNavigator.addFragment(activity, Fragment.instantiate(activity, PROFILE_SCREEN, arguments));
    }

    /** A group chat's options: mute or unmute, leave, leave and delete. */
    public static CommonBottomSheetDialog createGroupOptionsDialog(Activity activity, String title,
            Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        return optionsDialog(activity, title, status, R.string.chat_list_group_exit, R.string.chat_list_group_exit_and_delete);
    }

    /** An event chat's options: mute or unmute, leave, leave and delete. */
    public static CommonBottomSheetDialog createEventOptionsDialog(Activity activity, String title,
            Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        return optionsDialog(activity, title, status, R.string.chat_list_event_exit, R.string.chat_list_event_exit_and_delete);
    }

    private static CommonBottomSheetDialog optionsDialog(Activity activity, String title,
            Conversation.ConversationNotificationStatus status, int exit, int exitAndDelete) {
        // The first option toggles: a chat in DO_NOT_DISTURB offers unmute, and any other status
        // offers mute.
        int mute = status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                ? R.string.chat_list_common_un_mute : R.string.chat_list_common_mute;
        ArrayList<Pair<Integer, String>> options = new ArrayList<>();
        // Options keep this order: mute, then leave, then leave and delete. Each pair holds the
        // string resource id next to its text, so a listener can tell the options apart by id.
        for (int id : new int[]{mute, exit, exitAndDelete}) {
            options.add(new Pair<>(id, activity.getString(id)));
        }
        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(activity);
        dialog.setTitle(title);
        dialog.setPairOptions(options);
        return dialog;
    }

    /** Asks, then deletes the chat's messages. */
    public static void showClearChatDialog(Activity activity, String title, final String targetId,
                                           final Conversation.ConversationType type) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(R.string.chat_clear_confirm)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Only the OK button clears the chat; Cancel has no listener and just
                        // closes the dialog.
                        ConversationLauncher.clearMessages(type, targetId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        // Styling comes after show(), since an AlertDialog builds its button views only when it is
        // first shown.
        DialogUtil.applyStyle(dialog);
    }

    /** Offers a chat's video (kind 2) or photo (kind 1) address to other apps. */
    public static void share(Activity activity, String url, int kind, Message message) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url);
        // A null title leaves the chooser with the system's default title.
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static void shareImage(Activity activity, String url, int kind, Message message) {
        share(activity, url, kind, message);
    }
}
