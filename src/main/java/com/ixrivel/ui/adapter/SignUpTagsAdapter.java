/*
 * RecyclerView adapter for a sign-up form whose rows are SignUpTags fields. Each bind picks the
 * row's shape from its position and tag id: either an editable field or a read-only value with an
 * arrow. It then fills in the stored value or a hint, and hooks up a SignUpTagTextWatcher and two
 * click listeners that hold this adapter. The package-private fields are shared with those
 * listeners and with the two selection dialogs built here on demand. The dialog listeners write
 * the choice into a tag, post a SetContactsEvent and dismiss.
 */
package com.ixrivel.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.SeleteEentJoinBean;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.utils.PriceFormatter;
import com.ixrivel.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SignUpTagsAdapter extends RecyclerView.Adapter {
    Context context;
    List<SignUpTags> tags;
    /**
     * Read only when choosing the English hint; in modes 3 and 4 the hint comes from the tag's
     * en_hint.
     */
    private int mode;
    TagClickCallback callback;
    /**
     * The entries are type codes such as "1" or "-2", not display names. The ID type dialog lists
     * them, and its listener stores the chosen one.
     */
    String[] idTypeNames;
    IdTypeAdapter idTypeAdapter;
    /**
     * Each dialog is created on first use and kept; later calls only show it again.
     */
    Dialog idTypeDialog, countryCodeDialog;
    SelectAreaAdapter countryCodeAdapter;
    /**
     * Filled only when the country code dialog is first built.
     */
    List<String> countryCodes;
    /**
     * Saved contacts. The ID type listener searches them by contact_id to reuse a previous value.
     */
    List<SeleteEentJoinBean> beans;
    public SignUpTagsAdapter(Context context, List<SignUpTags> tags, String[] idTypeNames, List<SeleteEentJoinBean> beans, int mode, TagClickCallback callback) {
        this.context = context;
        this.tags = tags;
        this.idTypeNames = idTypeNames;
        this.callback = callback;
        this.beans = beans;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        SignUpTags tag = tags.get(position);
        // Remove the watcher left over from this holder's previous row before any setText below.
        // Otherwise those calls would write this row's text into the earlier tag.
        if (viewHolder.textWatcher != null) {
            viewHolder.inputEdit.removeTextChangedListener(viewHolder.textWatcher);
        }
        // Any tag whose name PriceFormatter recognises as an ID type gets the generic ID number
        // label, whatever type is chosen.
        if(PriceFormatter.isIdTypeName(context,tag.getName())){
            viewHolder.titleText.setText(context.getString(R.string.new_id_number)+":");
        }else {
            viewHolder.titleText.setText(tag.getName() + ":");
        }
        viewHolder.addText.setText(context.getString(R.string.new_frquently));
        // The first row is always a text field with the add shortcut. Rows with id "10000" or
        // "9999" are pickers that show valueText and an arrow. Every other row is a plain text
        // field.
        if (position == 0) {
            viewHolder.inputEdit.setVisibility(View.VISIBLE);
            viewHolder.valueText.setVisibility(View.GONE);
            viewHolder.arrowIcon.setVisibility(View.GONE);
            viewHolder.addLayout.setVisibility(View.VISIBLE);
        } else if ("10000".equals(tag.getId()) || "9999".equals(tag.getId())) {
            viewHolder.inputEdit.setVisibility(View.GONE);
            viewHolder.valueText.setVisibility(View.VISIBLE);
            viewHolder.arrowIcon.setVisibility(View.VISIBLE);
            viewHolder.addLayout.setVisibility(View.GONE);

        } else {
            viewHolder.inputEdit.setVisibility(View.VISIBLE);
            viewHolder.valueText.setVisibility(View.GONE);
            viewHolder.arrowIcon.setVisibility(View.GONE);
            viewHolder.addLayout.setVisibility(View.GONE);
        }
        // With no selection, valueText shows a select prompt, even on rows where it is hidden.
        if (android.text.TextUtils.isEmpty(tag.seleteId)) {
            viewHolder.valueText.setText(context.getString(R.string.new_seletor_p));
        } else {
            // "9999" is the country code selection, the rest are ID document types
            switch (tag.seleteId) {
                case "1":
                    viewHolder.valueText.setText(context.getString(R.string.new_id));
                    break;
                case "2":
                    viewHolder.valueText.setText(context.getString(R.string.new_passport));
                    break;
                case "3":
                    viewHolder.valueText.setText(context.getString(R.string.new_certificate));
                    break;
                case "4":
                    viewHolder.valueText.setText(context.getString(R.string.new_hk_macao));
                    break;
                case "7":
                    viewHolder.valueText.setText(context.getString(R.string.new_taiwan));
                    break;
                case "-1":
                    viewHolder.valueText.setText(context.getString(R.string.new_hometown));
                    break;
                case "-2":
                    viewHolder.valueText.setText(context.getString(R.string.new_compatriots));
                    break;
                case "9999":
                    // A stored code such as "852" is shown as "+852". An empty value or the
                    // literal text "null" falls back to the prompt.
                    viewHolder.valueText.setText(!TextUtils.isEmpty(tag.inputMessage)&&!"null".equals(tag.inputMessage)?"+"+tag.inputMessage:context.getString(R.string.new_select_country_code));
                    break;
            }
        }
        // The literal string "null" counts as empty, so the field is cleared and gets a hint
        // instead.
        if (!TextUtils.isEmpty(tag.inputMessage)&&!"null".equals(tag.inputMessage)) {
            viewHolder.inputEdit.setText(tag.inputMessage);
        } else {
            viewHolder.inputEdit.setText("");
            // Hints are chosen in this order: the ID number label first; then, in Chinese locales,
            // the fill-in prefix plus the tag name; then en_hint in modes 3 and 4; then fixed
            // English hints for known field names; otherwise the fill-in prefix plus the name.
            if(context.getString(R.string.new_id_number).equals(tag.getName()))
            {
                viewHolder.inputEdit.setHint(context.getString(R.string.business_fill_in_p)+context.getString(R.string.new_id_number));
            }else {
                if(AppPreferences.getAppLocale().equals(Locale.TRADITIONAL_CHINESE)||AppPreferences.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE))
                {
                    viewHolder.inputEdit.setHint(context.getString(R.string.business_fill_in_p)+ tag.getName());
                }else {
                    if(mode==3||mode==4)
                    {
                        viewHolder.inputEdit.setHint("" + tag.en_hint);
                    }
                    else {
                        if("Name(English)".equals(tag.getName()))
                        {
                            viewHolder.inputEdit.setHint("As on Travel Document");
                        }else  if("Name(Chinese)".equals(tag.getName()))
                        {
                            viewHolder.inputEdit.setHint("As on Travel Document");
                        }else  if("Country".equals(tag.getName()))
                        {
                            viewHolder.inputEdit.setHint("Please select your country");
                        }else  if("Phone Number".equals(tag.getName()))
                        {
                            viewHolder.inputEdit.setHint("In case of emergency");
                        }else  if("Email".equals(tag.getName()))
                        {
                            viewHolder.inputEdit.setHint("To Receive Vocher");
                        }else {
                            viewHolder.inputEdit.setHint(context.getString(R.string.business_fill_in_p)+tag.getName());
                        }
                    }
                }
            }

        }
        // A new watcher is attached on every bind. The watcher from the previous bind is
        // removed at the start of the bind.
        viewHolder.textWatcher = new SignUpTagTextWatcher(this, tag, viewHolder);
        viewHolder.inputEdit.addTextChangedListener(viewHolder.textWatcher);
        // SignUpTagTabClickListener receives the row position, while SignUpTagClickListener
        // receives the tag object itself.
        viewHolder.addLayout.setOnClickListener(new SignUpTagTabClickListener(this, position));
        viewHolder.rootLayout.setOnClickListener(new SignUpTagClickListener(this, tag));
    }

    /**
     * Holds one row's views plus the watcher currently attached to inputEdit, so the next bind can
     * remove it.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, valueText, addText;
        EditText inputEdit;
        LinearLayout addLayout;
        ImageView arrowIcon;
        LinearLayout rootLayout;
        SignUpTagTextWatcher textWatcher;

        public TagViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_tag_name);
            inputEdit = itemView.findViewById(R.id.edt_tags);
            valueText = itemView.findViewById(R.id.tv_tags);
            addLayout = itemView.findViewById(R.id.ll_add);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);
            rootLayout = itemView.findViewById(R.id.ll_root);
            addText = itemView.findViewById(R.id.tv_add);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TagViewHolder viewHolder = new TagViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_business_message_tags, parent, false));
        return viewHolder;
    }

    public interface TagClickCallback {
        void onClick(int position);
    }

    /**
     * On the first call, builds a bottom dialog listing idTypeNames through IdTypeAdapter and
     * shows it. Later calls only show it again, so the tag and seleteId given at creation stay
     * wired into the list.
     */
    final void showIdTypeDialog(SignUpTags tag) {
        if (idTypeDialog == null) {
            idTypeDialog = new Dialog(context, R.style.ActionScrollDialogStyle);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_selete_id, null);
            ListView list = contentView.findViewById(R.id.list);
            idTypeDialog.setContentView(contentView);
            idTypeDialog.getWindow().setGravity(Gravity.BOTTOM);
            idTypeDialog.show();

            // Sets the list width to the full screen width. The cast requires the list's layout
            // params to be LinearLayout ones.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) list.getLayoutParams();
            params.width = DisplayUtils.getScreenWidth(context);
            list.setLayoutParams(params);

            idTypeAdapter = new IdTypeAdapter(context, idTypeNames, tag.seleteId);
            list.setAdapter(idTypeAdapter);
            list.setOnItemClickListener(new IdTypeSelectListener(this, tag));
        } else {
            idTypeDialog.show();
        }
    }

    /**
     * Uses the same lazy pattern and layout as the ID type dialog, but lists three fixed codes
     * through SelectAreaAdapter; a pick goes to CountryCodeSelectListener.
     */
    final void showCountryCodeDialog(SignUpTags tag) {
        if (countryCodeDialog == null) {
            // The plus signs here are stripped by the listener before the code is stored.
            countryCodes = new ArrayList<>();
            countryCodes.add("+86");
            countryCodes.add("+852");
            countryCodes.add("+853");
            countryCodeDialog = new Dialog(context, R.style.ActionScrollDialogStyle);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_selete_id, null);
            ListView list = contentView.findViewById(R.id.list);
            countryCodeDialog.setContentView(contentView);
            countryCodeDialog.getWindow().setGravity(Gravity.BOTTOM);
            countryCodeDialog.show();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) list.getLayoutParams();
            params.width = DisplayUtils.getScreenWidth(context);
            list.setLayoutParams(params);
            countryCodeAdapter = new SelectAreaAdapter(context, countryCodes);
            list.setAdapter(countryCodeAdapter);
            list.setOnItemClickListener(new CountryCodeSelectListener(this, tag));
        } else {
            countryCodeDialog.show();
        }
    }

}
