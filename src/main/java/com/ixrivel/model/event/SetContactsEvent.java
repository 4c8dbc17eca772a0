/*
 * Holds a list of SignUpTags in a field named date, plus type, position and a contact id.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.SignUpTags;

import java.util.List;

/**
 * 设置联系人, position是对应的位置
 */

public class SetContactsEvent {

    public List<SignUpTags> date;
    public int type, position;
    public String contact_id;

    public SetContactsEvent() {

    }

}
