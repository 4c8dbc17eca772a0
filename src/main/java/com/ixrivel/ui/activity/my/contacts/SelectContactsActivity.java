/*
 * Lists the user's frequent contacts, fetched through SelectContactsCallback, and lets a row be
 * edited, chosen or deleted, or a new contact added. It reloads after a save through a type 2
 * SetContactsEvent and after a delete through DeleteContactCallback.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.event.SetContactsEvent;
import com.ixrivel.model.event.SetOnBackEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.ContactAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectContactsActivity extends BaseActivity {

    LinearLayout ll_set_contact;
    RecyclerView rev_contacts;

    ContactAdapter adapter;
    /**
     * Read from the intent extra "position", 0 if absent; -2 turns off choosing, and any other
     * value is copied into the chosen-contact event.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_contacts);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position", 0);
        loadContacts();
        ll_set_contact.setOnClickListener(new AddContactClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not a contact was chosen.
        EventBus.getDefault().post(new SetOnBackEvent());
    }

    final void loadContacts() {
        APIManager.getInstance().getFrequentContact(new SelectContactsCallback(this, getBaseActivity2()), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(SetContactsEvent event) {
        // Only type 2, posted after a successful save, triggers a reload.
        if (event.type == 2)
            loadContacts();
    }
}
