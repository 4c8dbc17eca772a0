/*
 * Shows the user's frequent contacts, fetched through APIManager, in a RecyclerView, plus a row
 * that opens AddContactsFragment with no contact. Each row action reported by ContactsAdapter is
 * handled here by type. Type 1 opens AddContactsFragment with that contact. Type 2 turns the
 * contact into a SetContactsEvent of type 3 carrying twelve SignUpTags, posts it on EventBus and
 * leaves the screen. Type 3 asks for confirmation, deletes the contact and reloads. A
 * SetContactsEvent of type 2 delivered to onBackEvent also triggers a reload, so the adapter is
 * rebuilt after every load.
 */
package com.ixrivel.ui.main.features.business;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.model.api.FrequentContact;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.model.api.response.newBean.event.SetContactsEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.ContactsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeleteContactsFragment extends BaseFragment {
    @BindView(R.id.ll_set_contact)
    LinearLayout ll_set_contact;

    @BindView(R.id.rev_contacts)
    RecyclerView rev_contacts;

    Unbinder unbinder;
    ContactsAdapter contactsAdapter;
    /**
     * Value passed to newInstance; it is copied into every pick event, and -2 turns the pick
     * action off.
     */
    private int position;

    /**
     * The fragment must be created here, because onCreateView reads the "position" argument
     * without checking that arguments exist.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new SeleteContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_selete_contacts, container, false);
        // Binding must happen before the views are used below, and is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        position = getArguments().getInt("position");

        // Starts the asynchronous load; the list stays empty until the callback builds the
        // adapter.
        loadFrequentContacts();


        ll_set_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null contact, where the row's type 1 action passes the tapped one.
                FragmentNavigator.startFragment(getActivity(), AddContactsFragment.newInstance((FrequentContact) null), 2);
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the load callback checks
        // rev_contacts before touching it.
        unbinder.unbind();
    }

    private void loadFrequentContacts() {
        APIManager.getInstance().getFrequentContact(new BaseCallback<ArrayList<FrequentContact>>(getHostActivity()) {

            @Override
            public void onAPISuccess(ArrayList<FrequentContact> data) {
                onContactsLoaded(data);
            }

            // Builds a fresh adapter on every successful load. The listener captures this contacts
            // list, so pos always indexes the list that is currently shown.
            public void onContactsLoaded(ArrayList<FrequentContact> contacts) {
                // With null data, or when the view has already been destroyed, nothing changes and
                // any previous list stays in place.
                if (contacts != null && rev_contacts != null) {

                    contactsAdapter = new ContactsAdapter(getActivity(), contacts, new ContactsAdapter.ContactActionListener() {
                        @Override
                        public void onContactAction(int pos, int type) {

                            // 1 edits the contact, 2 picks it and returns it to the previous
                            // screen, 3 deletes it; any other type is ignored.
                            if (type == 1) {
                                FragmentNavigator.startFragment(getActivity(), AddContactsFragment.newInstance(contacts.get(pos)), 2);
                            } else if (type == 2) {
                                // With position -2 a pick does nothing and the fragment stays
                                // open.
                                if (position == -2) return;
                                SetContactsEvent setContactsEvent = new SetContactsEvent();
                                // Type 3 differs from the type 2 that onBackEvent reacts to, so
                                // this fragment's own handler does not reload on its own pick
                                // event.
                                setContactsEvent.type = 3;
                                setContactsEvent.position = position;
                                List<SignUpTags> signUpTagsList = new ArrayList<>();
                                FrequentContact contact = contacts.get(pos);
                                // The contact's id as a string, or an empty string when the list
                                // holds null at pos.
                                setContactsEvent.contact_id = contact != null ? "" + contact.getId() : "";
                                // Produces tags with ids "1" to "12" in a fixed order, each
                                // holding a label string and one contact field; for example the
                                // tag with id "3" holds the phone number.
                                for (int i = 1; i < 13; i++) {
                                    SignUpTags signUpTags = new SignUpTags();
                                    signUpTags.setId("" + i);
                                    signUpTags.contact_id = contact != null ? "" + contact.getId() : "";
                                    if (i == 1) {
                                        signUpTags.setName(getString(R.string.new_cn_name));
                                        // For the first four fields only the contact is checked
                                        // for null, so inputMessage carries whatever the getter
                                        // returns. From id 5 on, a null field becomes "".
                                        String name = contact != null ? contact.getUser_name() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 2) {
                                        signUpTags.setName(getString(R.string.new_en_name));
                                        String name = contact != null ? contact.getPinyin() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 3) {
                                        signUpTags.setName(getString(R.string.new_phone));
                                        String name = contact != null ? contact.getPhone_number() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 4) {
                                        signUpTags.setName(getString(R.string.new_id));
                                        String name = contact != null ? contact.getId_card() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 5) {
                                        signUpTags.setName(getString(R.string.new_email));
                                        String name = contact != null && contact.getEmail() != null ? contact.getEmail() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 6) {
                                        signUpTags.setName(getString(R.string.new_hk_macao));
                                        String name = contact != null && contact.getHk_m_pass() != null ? contact.getHk_m_pass() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 7) {
                                        signUpTags.setName(getString(R.string.new_compatriots));
                                        String name = contact != null && contact.getTw_pass() != null ? contact.getTw_pass() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 8) {
                                        signUpTags.setName(getString(R.string.new_taiwan));
                                        String name = contact != null && contact.getTw_compatriots() != null ? contact.getTw_compatriots() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 9) {
                                        signUpTags.setName(getString(R.string.new_hometown));
                                        String name = contact != null && contact.getHometown_card() != null ? contact.getHometown_card() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 10) {
                                        signUpTags.setName(getString(R.string.new_certificate));
                                        String name = contact != null && contact.getC_officers() != null ? contact.getC_officers() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 11) {
                                        signUpTags.setName(getString(R.string.new_passport));
                                        String name = contact != null && contact.getPassport() != null ? contact.getPassport() : "";
                                        signUpTags.inputMessage = name;
                                    } else if (i == 12) {
                                        signUpTags.setName(getString(R.string.general_area_code));
                                        String name = contact != null && contact.getRegion_code() != null ? contact.getRegion_code() : "";
                                        signUpTags.inputMessage = name;
                                    }


                                    signUpTagsList.add(signUpTags);
                                }
                                // The list always holds exactly twelve tags, in id order.
                                setContactsEvent.date = signUpTagsList;
                                // The event is posted before leaving, so the result is sent while
                                // this screen is still in place.
                                EventBus.getDefault().post(setContactsEvent);
                                getBaseActivity().onBackPressed();
                            } else if (type == 3) {
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Runs only after the user confirms in the dialog, and
                                        // sends a one-element array with the contact's id.
                                        APIManager.getInstance().deleteFrequentContact(new BaseCallback<Void>(getBaseActivity()) {
                                            @Override
                                            public void onAPISuccess(Void data) {
                                                onDeleteSuccess(data);
                                            }

                                            public void onDeleteSuccess(Void data) {
                                                // Reloads from the server instead of removing the
                                                // row locally, so the list rebuilds with a new
                                                // adapter.
                                                loadFrequentContacts();
                                            }
                                        }, new String[]{"" + contacts.get(pos).getId()});
                                    }
                                };
                                getBaseActivity().showConfirm(getString(R.string.new_is_delete), listener);
                            }
                        }
                    });
                    // A layout manager is set on every load, together with the new adapter.
                    rev_contacts.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_contacts.setAdapter(contactsAdapter);

                }
            }
        }, false);
    }

    /**
     * Reloads only for type 2 events, which lets an edit made elsewhere refresh this list; other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(SetContactsEvent setContactsEvent) {

        if (setContactsEvent.type == 2) {
            loadFrequentContacts();
        }
    }

}
