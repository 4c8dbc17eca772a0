/*
 * Handles a pick in the ID type dialog. The chosen entry of the owner's idTypeNames is used as a
 * type code: it becomes the tag's seleteId and, for the listed codes, the owner's last tag is
 * renamed to the matching string resource. When the tag is tied to a saved contact, that contact's
 * earlier value for the chosen type is copied into the last tag. A SetContactsEvent of type 1 is
 * then posted on the default EventBus, and the dialog is hidden for reuse.
 */
package com.ixrivel.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ixrivel.R;
import com.ixrivel.model.api.SeleteEentJoinBean;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.model.event.SetContactsEvent;
import com.ixrivel.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

class IdTypeSelectListener implements AdapterView.OnItemClickListener {

    final SignUpTagsAdapter owner;
    final SignUpTags tag;
    IdTypeSelectListener(SignUpTagsAdapter owner, SignUpTags tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        tag.seleteId= owner.idTypeNames[position];
        // Codes outside these cases leave the last tag's name as it was. The last tag must exist,
        // because an empty list makes the index -1.
        switch (owner.idTypeNames[position])
        {
            case "1":
                owner.tags.get(owner.tags.size()-1).setName(owner.context.getString(R.string.new_id));
                break;
            case "2":
                owner.tags.get(owner.tags.size()-1).setName(owner.context.getString(R.string.new_passport));
                break;
            case "3":
                owner.tags.get(owner.tags.size()-1).setName(owner.context.getString(R.string.new_certificate));
                break;
            case "4":
                owner.tags.get(owner.tags.size()-1).setName(owner.context.getString(R.string.new_hk_macao));
                break;
            case "7":
                owner.tags.get(owner.tags.size()-1).setName(owner.context.getString(R.string.new_taiwan));
                break;
            case "-1":
                owner.tags.get(owner.tags.size()-1).setName(owner.context.getString(R.string.new_hometown));
                break;
            case "-2":
                owner.tags.get(owner.tags.size()-1).setName(owner.context.getString(R.string.new_compatriots));
                break;
        }
        // The copy happens only when the tag has a contact_id. If several stored tags match the
        // type name, the last match wins.
        if(!TextUtils.isEmpty(tag.contact_id))
        {
            String idTypeName= PriceFormatter.getIdTypeName(owner.context,owner.idTypeNames[position]);
            for(int i=0;i<owner.beans.size();i++)
            {
                SeleteEentJoinBean temp=owner.beans.get(i);
                if(tag.contact_id.equals(temp.contact_id))
                {
                    for(int s=0;s<temp.sign_up_tags.size();s++)
                    {
                        SignUpTags tags=temp.sign_up_tags.get(s);
                        if(idTypeName.equals(tags.getName()))
                        {
                            owner.tags.get(owner.tags.size()-1).inputMessage=tags.inputMessage;
                        }
                    }
                }
            }
        }
        SetContactsEvent event=new SetContactsEvent();
        event.type=1;
        EventBus.getDefault().post(event);
        owner.idTypeDialog.dismiss();
    }
}
