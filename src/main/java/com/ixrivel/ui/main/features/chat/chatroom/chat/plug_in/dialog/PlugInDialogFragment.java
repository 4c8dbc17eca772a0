/*
 * Builds the plug-in menu in code as a vertical list of text rows, one per entry of NAMES, and
 * reports taps through the default EventBus instead of a listener. The chat id and type are kept
 * in the arguments.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.event.PlugInClickEvent;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat's plug-in panel: camera, album, event, poll, to-do, location, more and document. A tap
 * posts the plug-in's type (20 to 27) for the chat room on screen, then the panel closes.
 */
public class PlugInDialogFragment extends DialogFragment {
    /**
     * Order matters: an entry's index plus 20 is the type posted, so inserting an entry shifts
     * every later type.
     */
    private static final int[] NAMES = {R.string.plug_in_camera, R.string.plug_in_album, R.string.plug_in_event,
            R.string.plug_in_polling, R.string.plug_in_to_do, R.string.plug_in_location, R.string.plug_in_more,
            R.string.plug_in_document};

    public static PlugInDialogFragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        PlugInDialogFragment fragment = new PlugInDialogFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", conversationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(getActivity());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < NAMES.length; i++) {
            // Example: index 2, the event entry, posts 22; the final copy lets the click listener
            // capture it.
            final int type = 20 + i;
            TextView item = new TextView(getActivity());
            item.setText(NAMES[i]);
            item.setTextColor(0xFF212121);
            // The padding values are in pixels, as setPadding takes them.
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PlugInClickEvent(type));
                    // getDialog is null when the fragment is hosted as a page, as
                    // PlugInFragmentFactory does; then the event is posted and the page stays.
                    if (getDialog() != null) {
                        dismiss();
                    }
                }
            });
            panel.addView(item);
        }
        return panel;
    }
}
