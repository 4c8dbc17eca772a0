/*
 * Carries one event's full detail record as scalar fields, nested objects and lists, each behind a
 * plain getter and setter that store and return references without checks or copies. Two transport
 * paths share these fields: Java serialization through Serializable, and Android parcelling, where
 * writeToParcel turns the whole object into a single JSON string with Gson and CREATOR rebuilds it
 * from that string. Gson maps by field name, so each snake_case field name is also its JSON key.
 * Nothing here computes or validates values; counts, flags and amounts are held exactly as set.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.ixrivel.model.api.response.FriendGoingInfo;
import com.ixrivel.model.api.response.UserEventReaction;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * With both interfaces, a field change affects both paths. Java serialization writes fields
 * directly and needs every non-null referenced object to be serializable. Parcelling goes through
 * Gson and needs every nested type to be buildable by Gson's reflection. The class has only the
 * implicit no-argument constructor, which Gson can use.
 */
public class ListEventsDetailsResponse implements Serializable, Parcelable {

    /**
     * A long, so ids beyond the int range survive both the JSON and the Java serialization paths;
     * other identifiers here, such as bookmark_id, are strings.
     */
    private long event_id;
    private int event_type;
    private String provider;
    private String name;
    private String description;
    private String detail_address;
    private String location_title;
    private String location_address;
    /**
     * Both coordinates are held as text, not numbers; callers that need arithmetic must parse them
     * and handle null or non-numeric values themselves.
     */
    private String location_long;
    private String location_lat;
    private String horizontal_image_url;
    private String vertical_image_url;
    private String square_image_url;
    private String start_datetime;
    private String end_datetime;
    /**
     * These flags are Strings, while is_feature, ticket_sales_open and ticket_sold_out are
     * booleans, so any test on them must compare text.
     */
    private String is_cut_end;
    private String is_end;
    /**
     * An int code that defaults to 0 when unset, so an absent value cannot be told apart from an
     * explicit 0; the same holds for publish_status, event_type and the other int fields.
     */
    private int status;
    private String created_at;
    private User created_by;
    private String updated_at;
    private User updated_by;
    private int publish_status;
    private String deleted_at;
    private User deleted_by;
    private int service_charge_id;
    private String instruction;
    private String privacy_policy;
    private String tnc;
    private String score;
    private String advance_booking;
    private String return_ticket;
    /**
     * Member counts are Strings, unlike the int counts such as view_count, so they must be parsed
     * before any numeric comparison.
     */
    private String max_member_count;
    private String member_count;
    private RegionInfo region_info;
    private CategoryInfo category_info;
    private UserEventReaction user_event_reaction;
    /**
     * These counts are plain ints; a count that was never set comes back from a parcel as 0,
     * because Gson writes primitives even at their default values.
     */
    private int view_count;
    private int all_user_going_count;
    private int friend_going_count;
    private String city_name;
    private String df_book_notice;
    private String book_notice;
    private String refundback;
    private String traffic_bus;
    private String open_time;
    /**
     * List fields stay null until set, so callers must check for null before iterating; when a
     * list is set, the getter hands out that same ArrayList, and adding to it changes this object
     * and the JSON written next.
     */
    private ArrayList<ReactionCountRecord> reaction_count_record;
    private ArrayList<FriendGoingInfo> friend_going_info;
    private ArrayList<Multimedia> multimedia;
    private String is_join;
    private String website;
    private int comment_count;
    private String blocation;
    private String glocation;
    /**
     * LastComment is Serializable, so this field can go through the Java serialization path; Gson
     * maps it by its own field names.
     */
    private LastComment last_comment;
    private BusinessInfo business_info;
    private int is_limit;
    /**
     * Prices and amounts are kept as text, with the currency in a separate field; nothing here
     * converts or adds them.
     */
    private String price;
    private String base_num;
    private String recommend;
    private String rate;
    private Formrequire formrequire;
    private int event_user_status;
    private String bookmark_id;
    private String currency;
    private ArrayList<Coupon> coupons;

    private String contact_number;
    private ArrayList<SignUpTags> sign_up_tags;
    private String web_url;
    private ArrayList<DetailsContent> details_content;


    private ArrayList<RecommendActivityList> recommend_activity_list;

    private ArrayList<BusinessEvents> business_events;

    private int coupon_count;
    /**
     * The JSON key is is_feature, taken from the field name; Gson ignores the getter isIs_feature,
     * so renaming that getter does not change the JSON.
     */
    private boolean is_feature;

    private String true_amount;
    private String web_amount;
    private String business_currency;
    private String business_amount;


    /**
     * Booleans default to false, so a JSON string without these keys reads back as sales closed
     * and not sold out.
     */
    private boolean ticket_sales_open;
    private String ticket_mode;
    private boolean ticket_sold_out;
    private TicketPriceRange ticket_price_ranges;
    private ArrayList<TicketTypes> ticket_types;

    private TopComment top_comment;
    private int scenic_type;
    private int user_ticket_code_count;
    private String hp_book_notice;
    private String details;
    private String poster_url;
    private String share_url;

    /**
     * Each getter reads its field directly with no null check or default, so a field that was
     * never set returns null for references and 0 or false for primitives.
     */
    public String getAdvance_booking() {
        return advance_booking;
    }

    public int getAll_user_going_count() {
        return all_user_going_count;
    }

    public String getBase_num() {
        return base_num;
    }

    public String getBlocation() {
        return blocation;
    }

    public String getBook_notice() {
        return book_notice;
    }

    public String getBookmark_id() {
        return bookmark_id;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public String getBusiness_currency() {
        return business_currency;
    }

    /**
     * Returns the stored list itself, not a copy; changes made through it are seen by every holder
     * of this object.
     */
    public ArrayList<BusinessEvents> getBusiness_events() {
        return business_events;
    }

    public BusinessInfo getBusiness_info() {
        return business_info;
    }

    public CategoryInfo getCategory_info() {
        return category_info;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getContact_number() {
        return contact_number;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getCreated_by() {
        return created_by;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public User getDeleted_by() {
        return deleted_by;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getDetails() {
        return details;
    }

    public ArrayList<DetailsContent> getDetails_content() {
        return details_content;
    }

    public String getDf_book_notice() {
        return df_book_notice;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    /**
     * Returns the long id as set; an unset id is 0.
     */
    public long getEvent_id() {
        return event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public int getEvent_user_status() {
        return event_user_status;
    }

    public Formrequire getFormrequire() {
        return formrequire;
    }

    public int getFriend_going_count() {
        return friend_going_count;
    }

    public ArrayList<FriendGoingInfo> getFriend_going_info() {
        return friend_going_info;
    }

    public String getGlocation() {
        return glocation;
    }

    public String getHorizontal_image_url() {
        return horizontal_image_url;
    }

    public String getHp_book_notice() {
        return hp_book_notice;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getIs_cut_end() {
        return is_cut_end;
    }

    public String getIs_end() {
        return is_end;
    }

    public String getIs_join() {
        return is_join;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public LastComment getLast_comment() {
        return last_comment;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLocation_lat() {
        return location_lat;
    }

    public String getLocation_long() {
        return location_long;
    }

    public String getLocation_title() {
        return location_title;
    }

    public String getMax_member_count() {
        return max_member_count;
    }

    public String getMember_count() {
        return member_count;
    }

    public ArrayList<Multimedia> getMultimedia() {
        return multimedia;
    }

    public String getName() {
        return name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getPrice() {
        return price;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getProvider() {
        return provider;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public String getRate() {
        return rate;
    }

    public ArrayList<ReactionCountRecord> getReaction_count_record() {
        return reaction_count_record;
    }

    public String getRecommend() {
        return recommend;
    }

    public ArrayList<RecommendActivityList> getRecommend_activity_list() {
        return recommend_activity_list;
    }

    public String getRefundback() {
        return refundback;
    }

    public RegionInfo getRegion_info() {
        return region_info;
    }

    public String getReturn_ticket() {
        return return_ticket;
    }

    public int getScenic_type() {
        return scenic_type;
    }

    public String getScore() {
        return score;
    }

    public int getService_charge_id() {
        return service_charge_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public ArrayList<SignUpTags> getSign_up_tags() {
        return sign_up_tags;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public int getStatus() {
        return status;
    }

    public String getTicket_mode() {
        return ticket_mode;
    }

    public TicketPriceRange getTicket_price_ranges() {
        return ticket_price_ranges;
    }

    public ArrayList<TicketTypes> getTicket_types() {
        return ticket_types;
    }

    public String getTnc() {
        return tnc;
    }

    public TopComment getTop_comment() {
        return top_comment;
    }

    public String getTraffic_bus() {
        return traffic_bus;
    }

    public String getTrue_amount() {
        return true_amount;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getUpdated_by() {
        return updated_by;
    }

    public UserEventReaction getUser_event_reaction() {
        return user_event_reaction;
    }

    public int getUser_ticket_code_count() {
        return user_ticket_code_count;
    }

    public String getVertical_image_url() {
        return vertical_image_url;
    }

    public int getView_count() {
        return view_count;
    }

    public String getWeb_amount() {
        return web_amount;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isIs_feature() {
        return is_feature;
    }

    public boolean isTicket_sales_open() {
        return ticket_sales_open;
    }

    public boolean isTicket_sold_out() {
        return ticket_sold_out;
    }

    /**
     * Each setter keeps the reference or value it is given without checks; passing null clears the
     * field, and Gson then leaves that key out of the parcelled JSON, so it reads back as null.
     */
    public void setAdvance_booking(String advance_booking) {
        this.advance_booking = advance_booking;
    }

    public void setAll_user_going_count(int all_user_going_count) {
        this.all_user_going_count = all_user_going_count;
    }

    public void setBase_num(String base_num) {
        this.base_num = base_num;
    }

    public void setBlocation(String blocation) {
        this.blocation = blocation;
    }

    public void setBook_notice(String book_notice) {
        this.book_notice = book_notice;
    }

    public void setBookmark_id(String bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public void setBusiness_currency(String business_currency) {
        this.business_currency = business_currency;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show through
     * here.
     */
    public void setBusiness_events(ArrayList<BusinessEvents> business_events) {
        this.business_events = business_events;
    }

    public void setBusiness_info(BusinessInfo business_info) {
        this.business_info = business_info;
    }

    public void setCategory_info(CategoryInfo category_info) {
        this.category_info = category_info;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setCoupons(ArrayList<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDeleted_by(User deleted_by) {
        this.deleted_by = deleted_by;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDetails_content(ArrayList<DetailsContent> details_content) {
        this.details_content = details_content;
    }

    public void setDf_book_notice(String df_book_notice) {
        this.df_book_notice = df_book_notice;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setEvent_user_status(int event_user_status) {
        this.event_user_status = event_user_status;
    }

    public void setFormrequire(Formrequire formrequire) {
        this.formrequire = formrequire;
    }

    public void setFriend_going_count(int friend_going_count) {
        this.friend_going_count = friend_going_count;
    }

    public void setFriend_going_info(ArrayList<FriendGoingInfo> friend_going_info) {
        this.friend_going_info = friend_going_info;
    }

    public void setGlocation(String glocation) {
        this.glocation = glocation;
    }

    public void setHorizontal_image_url(String horizontal_image_url) {
        this.horizontal_image_url = horizontal_image_url;
    }

    public void setHp_book_notice(String hp_book_notice) {
        this.hp_book_notice = hp_book_notice;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIs_cut_end(String is_cut_end) {
        this.is_cut_end = is_cut_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public void setIs_feature(boolean is_feature) {
        this.is_feature = is_feature;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    /**
     * Replaces the whole nested comment; no fields are merged from the old value.
     */
    public void setLast_comment(LastComment last_comment) {
        this.last_comment = last_comment;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLocation_lat(String location_lat) {
        this.location_lat = location_lat;
    }

    public void setLocation_long(String location_long) {
        this.location_long = location_long;
    }

    public void setLocation_title(String location_title) {
        this.location_title = location_title;
    }

    public void setMax_member_count(String max_member_count) {
        this.max_member_count = max_member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public void setMultimedia(ArrayList<Multimedia> multimedia) {
        this.multimedia = multimedia;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setReaction_count_record(ArrayList<ReactionCountRecord> reaction_count_record) {
        this.reaction_count_record = reaction_count_record;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_activity_list(ArrayList<RecommendActivityList> recommend_activity_list) {
        this.recommend_activity_list = recommend_activity_list;
    }

    public void setRefundback(String refundback) {
        this.refundback = refundback;
    }

    public void setRegion_info(RegionInfo region_info) {
        this.region_info = region_info;
    }

    public void setReturn_ticket(String return_ticket) {
        this.return_ticket = return_ticket;
    }

    public void setScenic_type(int scenic_type) {
        this.scenic_type = scenic_type;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setService_charge_id(int service_charge_id) {
        this.service_charge_id = service_charge_id;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSign_up_tags(ArrayList<SignUpTags> sign_up_tags) {
        this.sign_up_tags = sign_up_tags;
    }

    public void setSquare_image_url(String square_image_url) {
        this.square_image_url = square_image_url;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicket_mode(String ticket_mode) {
        this.ticket_mode = ticket_mode;
    }

    public void setTicket_price_ranges(TicketPriceRange ticket_price_ranges) {
        this.ticket_price_ranges = ticket_price_ranges;
    }

    public void setTicket_sales_open(boolean ticket_sales_open) {
        this.ticket_sales_open = ticket_sales_open;
    }

    public void setTicket_sold_out(boolean ticket_sold_out) {
        this.ticket_sold_out = ticket_sold_out;
    }

    public void setTicket_types(ArrayList<TicketTypes> ticket_types) {
        this.ticket_types = ticket_types;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setTop_comment(TopComment top_comment) {
        this.top_comment = top_comment;
    }

    public void setTraffic_bus(String traffic_bus) {
        this.traffic_bus = traffic_bus;
    }

    public void setTrue_amount(String true_amount) {
        this.true_amount = true_amount;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(User updated_by) {
        this.updated_by = updated_by;
    }

    public void setUser_event_reaction(UserEventReaction user_event_reaction) {
        this.user_event_reaction = user_event_reaction;
    }

    public void setUser_ticket_code_count(int user_ticket_code_count) {
        this.user_ticket_code_count = user_ticket_code_count;
    }

    public void setVertical_image_url(String vertical_image_url) {
        this.vertical_image_url = vertical_image_url;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public void setWeb_amount(String web_amount) {
        this.web_amount = web_amount;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    // Parcelled as its JSON form, so that it can travel in a Bundle as the callers hand it on.
    public static final Creator<ListEventsDetailsResponse> CREATOR = new Creator<ListEventsDetailsResponse>() {
        // Reads exactly one string, matching the single writeString in writeToParcel; any extra
        // value written there must be read here in the same order, or later reads from the parcel
        // go wrong.
        @Override
        public ListEventsDetailsResponse createFromParcel(Parcel in) {
            // Uses a new Gson with default settings; fields missing from the JSON keep their
            // construction defaults, null for references and 0 or false for primitives. For
            // example, JSON holding only event_id 42 and name Fair yields event_id 42, name Fair,
            // view_count 0, is_feature false and coupons null. A null string gives a null result
            // instead of an object.
            return new Gson().fromJson(in.readString(), ListEventsDetailsResponse.class);
        }

        @Override
        public ListEventsDetailsResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill when it reads an
            // array of these objects.
            return new ListEventsDetailsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcelled content carries no file descriptors; it is one string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Turns the whole object, nested objects and lists included, into one JSON string; default
        // Gson omits null fields but writes primitives even at 0 or false, and the flags argument
        // is ignored. Every list element is serialized, so the cost grows with the size of the
        // lists.
        dest.writeString(new Gson().toJson(this));
    }
}
