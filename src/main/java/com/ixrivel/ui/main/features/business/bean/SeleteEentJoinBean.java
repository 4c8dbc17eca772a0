/*
 * Public-field record of a contact_id string and a list of SignUpTags; both are null until
 * assigned.
 */
package com.ixrivel.ui.main.features.business.bean;

import com.ixrivel.model.api.SignUpTags;

import java.util.ArrayList;

/**
 * @Description: BUSINESS
 */
public class SeleteEentJoinBean {

    public String contact_id;
    public ArrayList<SignUpTags> sign_up_tags;

}
