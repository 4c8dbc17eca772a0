/*
 * Hosts the screen for forwarding one chat message. It reads the Message passed under the
 * "message" extra, wraps it in a one-element list and adds a ForwardFragment built from that list
 * into the fl_forward container.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.forward;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class ForwardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward);

        Message m = getIntent().getParcelableExtra("message");

        // The fragment takes a list, so a single message is wrapped. If the extra is missing, the
        // list holds one null element.
        ArrayList<Message> msgs = new ArrayList<>();
        msgs.add(m);

        addForwardFragment(msgs);

    }

    private void addForwardFragment(ArrayList<Message> msgs) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_forward, ForwardFragment.newInstance(msgs, null));
        transaction.commit();
    }
}
