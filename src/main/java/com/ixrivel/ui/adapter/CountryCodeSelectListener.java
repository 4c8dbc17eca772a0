/*
 * Handles a pick in the country code dialog. It stores the chosen code without its plus sign in
 * the tag, posts a SetContactsEvent of type 1 on the default EventBus and hides the dialog so it
 * can be shown again.
 */
package com.ixrivel.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.model.event.SetContactsEvent;

import org.greenrobot.eventbus.EventBus;

class CountryCodeSelectListener implements AdapterView.OnItemClickListener {
    final SignUpTagsAdapter owner;
    final SignUpTags tag;
    CountryCodeSelectListener(SignUpTagsAdapter owner, SignUpTags tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, "+852" is stored as "852"; binding adds the plus back when it shows the
        // value.
        tag.inputMessage= owner.countryCodes.get(position).replace("+","");
        SetContactsEvent event=new SetContactsEvent();
        event.type=1;
        EventBus.getDefault().post(event);
        owner.countryCodeDialog.dismiss();
    }
}
