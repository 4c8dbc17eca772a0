/*
 * Form for creating or editing a frequent contact through twelve edit fields, one of which holds a
 * country code chosen from a picker. newInstance stores the contact, or null, in the arguments.
 * onCreateView labels the fields, prefills each one from that contact or sets a hint, and wires
 * the save button and the picker. Saving sends every field to updateFrequentFontact, then posts a
 * SetContactsEvent and goes back. The picker dialog is built on first use, reused afterwards, and
 * writes its choice into the country code field.
 */
package com.ixrivel.ui.main.features.business;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.FrequentContact;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.model.api.response.newBean.event.SetContactsEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.CountryCodeAdapter;
import com.ixrivel.view.reactions.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加联系人
 */
public class AddContactsFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_tag4)
    TextView tv_tag4;
    @BindView(R.id.tv_tag5)
    TextView tv_tag5;
    @BindView(R.id.tv_tag6)
    TextView tv_tag6;
    @BindView(R.id.tv_tag7)
    TextView tv_tag7;
    @BindView(R.id.tv_tag8)
    TextView tv_tag8;
    @BindView(R.id.tv_tag9)
    TextView tv_tag9;
    @BindView(R.id.tv_tag10)
    TextView tv_tag10;
    @BindView(R.id.tv_tag11)
    TextView tv_tag11;
    @BindView(R.id.tv_tag12)
    TextView tv_tag12;
    @BindView(R.id.edt_tags1)
    EditText edt_tags1;
    @BindView(R.id.edt_tags2)
    EditText edt_tags2;
    @BindView(R.id.edt_tags3)
    EditText edt_tags3;
    @BindView(R.id.edt_tags4)
    EditText edt_tags4;
    @BindView(R.id.edt_tags5)
    EditText edt_tags5;
    @BindView(R.id.edt_tags6)
    EditText edt_tags6;
    @BindView(R.id.edt_tags7)
    EditText edt_tags7;
    @BindView(R.id.edt_tags8)
    EditText edt_tags8;
    @BindView(R.id.edt_tags9)
    EditText edt_tags9;
    @BindView(R.id.edt_tags10)
    EditText edt_tags10;
    @BindView(R.id.edt_tags11)
    EditText edt_tags11;
    @BindView(R.id.edt_tags12)
    EditText edt_tags12;
    /**
     * Filled in onCreateView with twelve SignUpTags whose ids are "1" to "12", one per form field.
     */
    List<SignUpTags> signUpTags;

    /**
     * Contact being edited, taken from the arguments. It is null when the screen was opened
     * without a contact; then every field shows its hint and the save request carries an empty id.
     */
    FrequentContact frequentContact;

    @BindView(R.id.tx_code)
    TextView tx_code;


    /**
     * Picker state, all created together on the first call to showCountryCodePicker and kept for
     * later calls. countryCodes is the list the adapter shows and the click handler reads by
     * position.
     */
    Dialog countryDialog;
    CountryCodeAdapter countryAdapter;
    List<String> countryCodes;

    /**
     * Stores the contact as a Serializable argument. Passing null is allowed and reads back as
     * null in onCreateView.
     */
    public static Fragment newInstance(FrequentContact frequentContact) {
        Fragment fragment = new AddContactsFragment();
        Bundle args = new Bundle();
        args.putSerializable("frequentContact", frequentContact);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_add_contacts, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Labels are built from string resources plus a colon. The code sets eleven labels; the
        // country code field, edt_tags3, gets none here.
        tv_tag1.setText(getString(R.string.new_cn_name) + ":");
        tv_tag2.setText(getString(R.string.new_en_name) + ":");
        tv_tag4.setText(getString(R.string.new_phone) + ":");
        tv_tag5.setText(getString(R.string.new_id) + ":");
        tv_tag6.setText(getString(R.string.new_email) + ":");
        tv_tag7.setText(getString(R.string.new_hk_macao) + ":");
        tv_tag8.setText(getString(R.string.new_compatriots) + ":");
        tv_tag9.setText(getString(R.string.new_taiwan) + ":");
        tv_tag10.setText(getString(R.string.new_hometown) + ":");
        tv_tag11.setText(getString(R.string.new_certificate) + ":");
        tv_tag12.setText(getString(R.string.new_passport) + ":");
        frequentContact = (FrequentContact) getArguments().getSerializable("frequentContact");
        // Each pass of the loop handles field i through edt_tagsi. If the contact has a non-empty
        // value for it, that value is filled in; otherwise a hint is set, mostly a fill-in prefix
        // plus the field's label string and, for number fields, a suffix string. Each pass also
        // adds one SignUpTags with id i.
        signUpTags = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            SignUpTags signup = new SignUpTags();
            signup.setId(i + "");
            if (i == 1) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getUser_name())) {
                    edt_tags1.setText(frequentContact.getUser_name());
                } else {
                    edt_tags1.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_cn_name));
                }
            } else if (i == 2) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getPinyin())) {
                    edt_tags2.setText(frequentContact.getPinyin());
                } else {
                    edt_tags2.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_en_name));
                }

            } else if (i == 3) {
                // The stored region code is shown with a leading plus to match the picker's
                // entries: "86" shows as "+86". The save handler strips the plus again.
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getRegion_code())) {
                    edt_tags3.setText("+" + frequentContact.getRegion_code());
                } else {
                    edt_tags3.setHint(getString(R.string.new_select_country_code));
                }

            } else if (i == 4) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getPhone_number())) {
                    edt_tags4.setText(frequentContact.getPhone_number());
                } else {
                    edt_tags4.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_phone) + getString(R.string.new_number_add));
                }

            } else if (i == 5) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getId_card())) {
                    edt_tags5.setText(frequentContact.getId_card());
                } else {
                    edt_tags5.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_id) + getString(R.string.new_number_add));
                }

            } else if (i == 6) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getEmail())) {
                    edt_tags6.setText(frequentContact.getEmail());
                } else {
                    edt_tags6.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_email) + getString(R.string.new_number_add));
                }

            } else if (i == 7) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getHk_m_pass())) {
                    edt_tags7.setText(frequentContact.getHk_m_pass());
                } else {
                    edt_tags7.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_hk_macao)+ getString(R.string.new_number_add));
                }

            } else if (i == 8) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getTw_pass())) {
                    edt_tags8.setText(frequentContact.getTw_pass());
                } else {
                    edt_tags8.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_compatriots)+ getString(R.string.new_number_add));
                }

            } else if (i == 9) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getTw_compatriots())) {
                    edt_tags9.setText(frequentContact.getTw_compatriots());
                } else {
                    edt_tags9.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_taiwan)+ getString(R.string.new_number_add));
                }

            } else if (i == 10) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getHometown_card())) {
                    edt_tags10.setText(frequentContact.getHometown_card());
                } else {
                    edt_tags10.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_hometown)+ getString(R.string.new_number_add));
                }

            } else if (i == 11) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getC_officers())) {
                    edt_tags11.setText(frequentContact.getC_officers());
                } else {
                    edt_tags11.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_certificate)+ getString(R.string.new_number_add));
                }

            } else if (i == 12) {
                if (frequentContact != null && !TextUtils.isEmpty(frequentContact.getPassport())) {
                    edt_tags12.setText(frequentContact.getPassport());
                } else {
                    edt_tags12.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_passport)+ getString(R.string.new_number_add));
                }

            }
            signUpTags.add(signup);
        }

        // Both validation and the request read the views at click time, so edits made after the
        // prefill are what gets saved.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty name blocks saving. The text is not trimmed, so a name of
                // spaces is sent, and no other field is required.
                if("".equals(edt_tags1.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.add_name_no_p), Toast.LENGTH_SHORT).show();
                }else {
                    // Arguments go in field order 1, 2, then 4 to 12, with the country code last
                    // and every plus removed, so "+852" is sent as "852". The id is the contact's
                    // id as a string, or an empty string when there is no contact.
                    APIManager.getInstance().updateFrequentFontact(new BaseCallback(getCallbackContext()) {
                        @Override
                        public void onAPISuccess(Object data) {
                            // On success, posts a SetContactsEvent with type 2 through the default
                            // EventBus, then leaves the screen with the activity's back press.
                            SetContactsEvent event = new SetContactsEvent();
                            event.type = 2;
                            EventBus.getDefault().post(event);
                            getBaseActivity().onBackPressed();
                        }
                    }, frequentContact != null ? frequentContact.getId() + "" : "",
                            edt_tags1.getText().toString(),
                            edt_tags2.getText().toString(),
                            edt_tags4.getText().toString(),
                            edt_tags5.getText().toString(),
                            edt_tags6.getText().toString(),
                            edt_tags7.getText().toString(),
                            edt_tags8.getText().toString(),
                            edt_tags9.getText().toString(),
                            edt_tags10.getText().toString(),
                            edt_tags11.getText().toString(),
                            edt_tags12.getText().toString(),
                            edt_tags3.getText().toString().replace("+",""));
                }
            }
        });

        tx_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryCodePicker();
            }
        });

        return view;
    }

    /**
     * Builds the bottom-aligned picker on the first call and only shows it on later calls, so its
     * three codes and adapter are created once per fragment instance.
     */
    private void showCountryCodePicker() {
        if (countryDialog == null) {
            countryCodes = new ArrayList<>();
            countryCodes.add("+86");
            countryCodes.add("+852");
            countryCodes.add("+853");
            countryDialog = new Dialog(getContext(), R.style.ActionScrollDialogStyle);
            View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_selete_id, null);
            ListView listView = (ListView) content.findViewById(R.id.list);
            countryDialog.setContentView(content);
            Window dlgWindow = countryDialog.getWindow();
            dlgWindow.setGravity(Gravity.BOTTOM);
            // The dialog is shown before the list width is changed. The list's layout params must
            // be LinearLayout.LayoutParams, which holds when dialog_selete_id places the list in a
            // LinearLayout; otherwise the cast throws.
            countryDialog.show();

            // the list spans the full screen width
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
            linearParams.width = ScreenUtils.getScreenWidth(getContext());
            listView.setLayoutParams(linearParams);
            countryAdapter = new CountryCodeAdapter(getContext(), countryCodes);
            listView.setAdapter(countryAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Writes the chosen entry, plus sign included, into field 3, replacing any
                    // typed or prefilled code. It then dismisses the dialog, so the next tap shows
                    // the same instance again.
                    edt_tags3.setText(countryCodes.get(position));
                    countryDialog.dismiss();
                }
            });
        } else {
            countryDialog.show();
        }
    }

}
