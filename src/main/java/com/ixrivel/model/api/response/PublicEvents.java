/*
 * Holds one public event as received: location, images, text, status codes, counters, bookmark and
 * reaction data, ticket prices, media and audit data. The fields are package-private with getters
 * only, and no constructor or setter assigns them. Each field therefore keeps its Java default (0,
 * false or null) until it is filled from outside the class. Getters return the stored references,
 * so a nested object or list changed through a getter is changed in this event too.
 */
package com.ixrivel.model.api.response;

import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.model.api.Multimedia;

import java.util.ArrayList;

public class PublicEvents {
    /**
     * This is the only long id here; other ids such as bookmark_id and service_charge_id are int.
     */
    long event_id;
    String name;
    String city_name;
    RegionInfo region_info;
    CategoryInfo category_info;
    String location_title;
    String location_address;
    /**
     * Coordinates are Strings, so any numeric use needs parsing, and a null or blank value has to
     * be handled by the caller.
     */
    String location_long;
    String location_lat;
    String horizontal_image_url;
    String vertical_image_url;
    String square_image_url;
    String description;
    String tnc;
    String contact_number;
    String website;
    String privacy_policy;
    /**
     * event_type, publish_status, status and event_user_status are raw int codes; this class
     * defines no constants for them and does no checks on them.
     */
    int event_type;
    int publish_status;
    int status;
    boolean is_feature;
    /**
     * These counters stay 0 when they are absent, and that cannot be told apart from a real zero.
     */
    int view_count;
    int service_charge_id;
    int event_user_status;
    int user_ticket_code_count;
    int all_user_going_count;
    int friend_going_count;
    int comment_count;
    int coupon_count;
    BusinessInfo business_info;
    boolean is_bookmarked;
    int bookmark_id;
    UserEventReaction user_event_reaction;
    /**
     * Lists stay null rather than empty when they are absent, so check for null before iterating.
     */
    ArrayList<ReactionCountRecord> reaction_count_record;
    boolean ticket_sold_out;
    PriceRange ticket_price_ranges;
    ArrayList<Multimedia> multimedia;
    /**
     * Start and end times are unparsed Strings; nothing here enforces an order between them.
     */
    String start_datetime;
    String end_datetime;
    /**
     * All three audit actors share the CreateBy type; any of them, and any of their timestamps,
     * may be null.
     */
    CreateBy created_by;
    String created_at;
    CreateBy updated_by;
    String updated_at;
    CreateBy deleted_by;
    String deleted_at;

    public int getEvent_type() {
        return event_type;
    }

    public long getEvent_id() {
        return event_id;
    }

    public String getName() {
        return name;
    }

    public String getCity_name() {
        return city_name;
    }

    public RegionInfo getRegion_info() {
        return region_info;
    }

    public CategoryInfo getCategory_info() {
        return category_info;
    }

    public String getLocation_title() {
        return location_title;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLocation_long() {
        return location_long;
    }

    public String getLocation_lat() {
        return location_lat;
    }

    public String getHorizontal_image_url() {
        return horizontal_image_url;
    }

    public String getVertical_image_url() {
        return vertical_image_url;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }

    public String getDescription() {
        return description;
    }

    public String getTnc() {
        return tnc;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getWebsite() {
        return website;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public int getStatus() {
        return status;
    }

    public boolean isIs_feature() {
        return is_feature;
    }

    public int getView_count() {
        return view_count;
    }

    public int getService_charge_id() {
        return service_charge_id;
    }

    public int getEvent_user_status() {
        return event_user_status;
    }

    public int getUser_ticket_code_count() {
        return user_ticket_code_count;
    }

    public int getAll_user_going_count() {
        return all_user_going_count;
    }

    public int getFriend_going_count() {
        return friend_going_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public boolean isIs_bookmarked() {
        return is_bookmarked;
    }

    public int getBookmark_id() {
        return bookmark_id;
    }

    public BusinessInfo getBusiness_info() {
        return business_info;
    }

    public PriceRange getTicket_price_ranges() {
        return ticket_price_ranges;
    }

    public boolean isTicket_sold_out() {
        return ticket_sold_out;
    }

    public ArrayList<Multimedia> getMultimedia() {
        return multimedia;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public CreateBy getCreated_by() {
        return created_by;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CreateBy getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public CreateBy getDeleted_by() {
        return deleted_by;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public UserEventReaction getUser_event_reaction() {
        return user_event_reaction;
    }

    public ArrayList<ReactionCountRecord> getReaction_count_record() {
        return reaction_count_record;
    }

    /**
     * A non-static inner class with package-private fields and no getters. Its prices can be read
     * only from code in this package, and creating a new instance needs an enclosing PublicEvents.
     */
    public class PriceRange {
        int min_ticket_price;
        int max_ticket_price;
    }
}
