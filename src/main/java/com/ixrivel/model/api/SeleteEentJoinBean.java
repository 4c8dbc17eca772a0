/*
 * Pairs a list of SignUpTags with a contact id, both public and null until assigned.
 */
package com.ixrivel.model.api;

import java.util.ArrayList;

public class SeleteEentJoinBean {
    public ArrayList<SignUpTags> sign_up_tags;
    public String contact_id;
}
