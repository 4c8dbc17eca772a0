/*
 * Plain holder of business account details with public fields and no behaviour, so fields are read
 * and written directly.
 */
package com.ixrivel.model.api.response;

public class BusinessAccountBean {

    public String logo_image_url;
    public String real_name;
    public String id_card;
    public String account_name;
    public boolean is_real_name;
    public String user_id;
    public int business_id;
    public int activity_count;
}
