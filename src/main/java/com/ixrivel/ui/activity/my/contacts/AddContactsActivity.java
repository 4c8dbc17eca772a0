/*
 * Shows a form of twelve contact fields and lets the user save it. The fields are filled from a
 * FrequentContact passed in the intent, or left blank with hints. SaveContactListener reads the
 * EditText fields on save. CountryCodeClickListener opens a bottom dialog, and that dialog's item
 * listener writes the chosen dial code into edt_tags3. ButterKnife.bind in onCreate binds the
 * views, so every view field stays null until that call and must not be touched earlier.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.FrequentContact;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.ui.adapter.SelectAreaAdapter;
import com.ixrivel.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AddContactsActivity extends BaseActivity {

    /**
     * Each label pairs with the EditText of the same number; edt_tags3 has no label field here and
     * holds the dial code chosen through tx_code.
     */
    TextView tv_save;
    TextView tv_tag1;
    TextView tv_tag2;
    TextView tv_tag4;
    TextView tv_tag5;
    TextView tv_tag6;
    TextView tv_tag7;
    TextView tv_tag8;
    TextView tv_tag9;
    TextView tv_tag10;
    TextView tv_tag11;
    TextView tv_tag12;
    /**
     * Each edt_tagsN is filled from one FrequentContact getter in onCreate. SaveContactListener
     * reads them back in number order, except edt_tags3, which it sends last with its plus
     * removed.
     */
    EditText edt_tags1;
    EditText edt_tags2;
    EditText edt_tags3;
    EditText edt_tags4;
    EditText edt_tags5;
    EditText edt_tags6;
    EditText edt_tags7;
    EditText edt_tags8;
    EditText edt_tags9;
    EditText edt_tags10;
    EditText edt_tags11;
    EditText edt_tags12;
    TextView tx_code;


    /**
     * Filled in onCreate with twelve SignUpTags whose ids are "1" to "12".
     */
    List<SignUpTags> tagList;


    /**
     * The contact being edited, or null when adding; SaveContactListener sends its id, or an empty
     * id when it is null.
     */
    FrequentContact contact;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_contacts);
        ButterKnife.bind(this);

        // Labels reuse the string resources that also build the hints below, with a colon
        // appended.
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
        // When editing, the extra is a Serializable FrequentContact. When the intent carries a
        // String instead, as from AddContactClickListener, the cast throws ClassCastException. The
        // catch swallows it, so contact stays null and the form opens empty.
        try {
            contact = (FrequentContact) getIntent().getSerializableExtra("frequentContact");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tagList = new ArrayList<>();
        // i runs from 1 to 12, and each value both numbers a SignUpTags id and picks one field to
        // fill. A field shows the contact's value when it is present and non-empty; otherwise it
        // shows a hint built from a shared prefix and the field name.
        for (int i = 1; i < 13; i++) {
            SignUpTags tags = new SignUpTags();
            tags.setId("" + i);
            if (i == 1) {
                if (contact != null && !TextUtils.isEmpty(contact.getUser_name()))
                    edt_tags1.setText(contact.getUser_name());
                else
                    edt_tags1.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_cn_name));
            } else if (i == 2) {
                if (contact != null && !TextUtils.isEmpty(contact.getPinyin()))
                    edt_tags2.setText(contact.getPinyin());
                else
                    edt_tags2.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_en_name));
            } else if (i == 3) {
                // The region code is shown with a leading plus, e.g. a stored 852 appears as +852,
                // matching the dialog entries; SaveContactListener strips the plus again on save.
                if (contact != null && !TextUtils.isEmpty(contact.getRegion_code()))
                    edt_tags3.setText("+" + contact.getRegion_code());
                else
                    edt_tags3.setHint(getString(R.string.new_select_country_code));
            } else if (i == 4) {
                if (contact != null && !TextUtils.isEmpty(contact.getPhone_number()))
                    edt_tags4.setText(contact.getPhone_number());
                else
                    edt_tags4.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_phone) + getString(R.string.new_number_add));
            } else if (i == 5) {
                if (contact != null && !TextUtils.isEmpty(contact.getId_card()))
                    edt_tags5.setText(contact.getId_card());
                else
                    edt_tags5.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_id) + getString(R.string.new_number_add));
            } else if (i == 6) {
                if (contact != null && !TextUtils.isEmpty(contact.getEmail()))
                    edt_tags6.setText(contact.getEmail());
                else
                    edt_tags6.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_email) + getString(R.string.new_number_add));
            } else if (i == 7) {
                if (contact != null && !TextUtils.isEmpty(contact.getHk_m_pass()))
                    edt_tags7.setText(contact.getHk_m_pass());
                else
                    edt_tags7.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_hk_macao) + getString(R.string.new_number_add));
            } else if (i == 8) {
                if (contact != null && !TextUtils.isEmpty(contact.getTw_pass()))
                    edt_tags8.setText(contact.getTw_pass());
                else
                    edt_tags8.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_compatriots) + getString(R.string.new_number_add));
            } else if (i == 9) {
                if (contact != null && !TextUtils.isEmpty(contact.getTw_compatriots()))
                    edt_tags9.setText(contact.getTw_compatriots());
                else
                    edt_tags9.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_taiwan) + getString(R.string.new_number_add));
            } else if (i == 10) {
                if (contact != null && !TextUtils.isEmpty(contact.getHometown_card()))
                    edt_tags10.setText(contact.getHometown_card());
                else
                    edt_tags10.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_hometown) + getString(R.string.new_number_add));
            } else if (i == 11) {
                if (contact != null && !TextUtils.isEmpty(contact.getC_officers()))
                    edt_tags11.setText(contact.getC_officers());
                else
                    edt_tags11.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_certificate) + getString(R.string.new_number_add));
            } else if (i == 12) {
                if (contact != null && !TextUtils.isEmpty(contact.getPassport()))
                    edt_tags12.setText(contact.getPassport());
                else
                    edt_tags12.setHint(getString(R.string.business_fill_in_p) + getString(R.string.new_passport) + getString(R.string.new_number_add));
            }
            tagList.add(tags);
        }
        tv_save.setOnClickListener(new SaveContactListener(this));
        tx_code.setOnClickListener(new CountryCodeClickListener(this));
    }


    /**
     * Created together on the first showCountryCodeDialog call and reused afterwards;
     * CountryCodeItemClickListener reads countryCodes and dismisses dialog2.
     */
    List<String> countryCodes;
    Dialog dialog2;
    SelectAreaAdapter countryAdapter;

    /**
     * Builds the dialog only while dialog2 is null; later calls just show it again, so the code
     * list and adapter are fixed after the first call.
     */
    final void showCountryCodeDialog() {
        if (dialog2 == null) {
            countryCodes = new ArrayList<>();
            // Fixed order matters: the clicked list position indexes straight into this list.
            countryCodes.add("+86");
            countryCodes.add("+852");
            countryCodes.add("+853");
            dialog2 = new Dialog(this, R.style.ActionScrollDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_selete_id, null);
            ListView list = inflate.findViewById(R.id.list);

            // 将布局设置给Dialog
            dialog2.setContentView(inflate);
            Window dialogWindow = dialog2.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The dialog is shown before the list width is set. The cast below needs the list's
            // parent in dialog_selete_id to be a LinearLayout, or it throws ClassCastException.
            dialog2.show();
            //设置宽度
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) list.getLayoutParams();
            // Makes the list span the full screen width of the bottom dialog.
            lp.width = DisplayUtils.getScreenWidth(this);
            list.setLayoutParams(lp);
            countryAdapter = new SelectAreaAdapter(this, countryCodes);
            list.setAdapter(countryAdapter);
            list.setOnItemClickListener(new CountryCodeItemClickListener(this));
        } else
            dialog2.show();
    }

}
