/*
 * Event holder with four public fields that callers set and read directly, with no checks.
 */
package com.ixrivel.model.api.response.newBean.event;

import com.ixrivel.model.api.SignUpTags;

import java.util.List;

public class SetContactsEvent {
    public String contact_id;
    public int type;
    public int position;
    public List<SignUpTags> date;
}
