/*
 * Rebuilds a container's children from a list of tags, one inflated row each. Every row's editor
 * is tied back to its own tag object, so edits land in the caller's list with no separate save
 * step. Calling fill again discards all rows and their listeners and binds anew from the tags'
 * current values.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.model.api.SignUpTags;

import java.util.List;

/**
 * The field rows of a ticket buyer's form (JoinAdapter, ContactAdapter): a typed field keeps its
 * text in inputMessage; the ID-type field (id 10000) steps through the allowed certificate types on
 * each tap and keeps the chosen one in seleteId.
 */
final class SignUpTagRows {
    /**
     * Holds static helpers only and cannot be instantiated.
     */
    private SignUpTagRows() {
    }

    static void fill(ViewGroup into, List<SignUpTags> tags, final String[] certificateTypes) {
        // Clears earlier rows first so a refill does not stack duplicates. A null list then leaves
        // the container empty.
        into.removeAllViews();
        if (tags == null) {
            return;
        }
        for (final SignUpTags tag : tags) {
            // Inflated with the container as parent, which gives it the right layout params, but
            // not attached; addView at the end of the loop attaches it.
            View row = LayoutInflater.from(into.getContext()).inflate(R.layout.item_business_sign_up_tag, into, false);
            ((TextView) row.findViewById(R.id.tv_tag_name)).setText(tag.getName());
            final EditText value = (EditText) row.findViewById(R.id.edt_tag_value);
            if ("10000".equals(tag.getId())) {
                // A missing choice defaults to the first allowed type and is stored into the tag,
                // so the value holds even if the user never taps. With no types given, seleteId
                // stays as it is.
                if ((tag.seleteId == null || tag.seleteId.isEmpty()) && certificateTypes != null && certificateTypes.length > 0) {
                    tag.seleteId = certificateTypes[0];
                }
                // Not focusable, so a tap fires the click listener instead of opening the
                // keyboard.
                value.setFocusable(false);
                value.setText(CurrencyUtil.getIdTypeValue(into.getContext(), tag.seleteId));
                value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (certificateTypes == null || certificateTypes.length == 0) {
                            return;
                        }
                        // Steps forward through the types. With {A, B, C} and B chosen, the loop
                        // matches index 1 and picks C. From C, (2 + 1) % 3 = 0 picks A. A null or
                        // unknown choice matches nothing and falls to index 0, which is A. If a
                        // type appears twice, the last match decides.
                        int next = 0;
                        for (int i = 0; i < certificateTypes.length; i++) {
                            if (certificateTypes[i].equals(tag.seleteId)) {
                                next = (i + 1) % certificateTypes.length;
                            }
                        }
                        tag.seleteId = certificateTypes[next];
                        value.setText(CurrencyUtil.getIdTypeValue(v.getContext(), tag.seleteId));
                    }
                });
            } else {
                // The text is set before the watcher is added, so this first fill does not echo
                // back into inputMessage.
                value.setText(tag.inputMessage);
                value.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit replaces inputMessage with the whole current text.
                        tag.inputMessage = s.toString();
                    }
                });
            }
            into.addView(row);
        }
    }
}
