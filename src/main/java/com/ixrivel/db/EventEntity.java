/*
 * Keeps a local copy of an event: identifiers, name, images, place, times, member count, the
 * user's status and who deleted it. One constructor flattens an EventInfo: it turns the event id
 * and type into strings, picks the banner image by type, and reduces the deleting user to a
 * display name. The other constructor takes values that are already flat. After construction,
 * fields are read only through getters, and setId is the only way to change any of them.
 */
package com.ixrivel.db;

import com.ixrivel.model.api.EventInfo;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class EventEntity {
    @Id
    private long id;
    private String event_id;
    private int group_id;
    private String event_type;
    private String name;
    private String banner_image_url;
    private String location_title;
    private String start_datetime;
    private String end_datetime;
    private int member_count;
    private int event_user_status;
    private String rsvp_datetime;
    private String deleted_by;
    private String square_image_url;
    private String location_address;
    private String detail_address;
    private String poster_url;

    /**
     * Private, so code outside the class can only build a filled entity through the other two
     * constructors.
     */
    private EventEntity(){}

    /**
     * event_id and event_type are stored as their String.valueOf text, so an event type of 3 is
     * kept as the text 3.
     */
    public EventEntity(EventInfo eventInfo) {
        this.event_id = String.valueOf(eventInfo.getEvent_id());
        this.group_id = eventInfo.getGroup_id();
        this.event_type = String.valueOf(eventInfo.getEvent_type());
        this.name = eventInfo.getName();
        // Type "3" takes the horizontal image in place of the banner image, so banner_image_url
        // holds whichever image suits that type. Any other type value keeps the banner image.
        if(String.valueOf(eventInfo.getEvent_type()).equals("3")){
            this.banner_image_url = eventInfo.getHorizontal_image_url();
        }else{
            this.banner_image_url = eventInfo.getBanner_image_url();
        }
        this.location_title = eventInfo.getLocation_title();
        this.start_datetime = eventInfo.getStart_datetime();
        this.end_datetime = eventInfo.getEnd_datetime();
        this.rsvp_datetime = eventInfo.getRsvp_datetime();
        this.member_count = eventInfo.getMember_count();
        this.event_user_status = eventInfo.getEvent_user_status();
        // deleted_by stays null when EventInfo has no deleting user, since a display name or
        // nickname is only requested from a user that is present.
        if(eventInfo.getDeleted_by() != null) {
            this.deleted_by = eventInfo.getDeleted_by().getDisplayNameOrNickName();
        }
        this.square_image_url = eventInfo.getSquare_image_url();
        this.location_address = eventInfo.getLocation_address();
        this.detail_address = eventInfo.getDetail_address();
        this.poster_url = eventInfo.getPoster_url();
    }

    /**
     * Takes every field ready-made and leaves deleted_by null, because there is no parameter for
     * it. The id stays 0 until the entity is first stored.
     */
    public EventEntity(String event_id, int group_id, String event_type,String name,
                String banner_image_url, String location_title,
                String start_datetime, String end_datetime, String rsvp_datetime,
                int member_count, int event_user_status, String square_image_url,
                String location_address, String detail_address, String poster_url) {
        this.event_id = event_id;
        this.group_id = group_id;
        this.event_type = event_type;
        this.name = name;
        this.banner_image_url = banner_image_url;
        this.location_title = location_title;
        this.start_datetime = start_datetime;
        this.end_datetime = end_datetime;
        this.rsvp_datetime = rsvp_datetime;
        this.member_count = member_count;
        this.event_user_status = event_user_status;
        this.square_image_url = square_image_url;
        this.location_address = location_address;
        this.detail_address = detail_address;
        this.poster_url = poster_url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEventId() {
        return event_id;
    }

    public int getGroupId() {
        return group_id;
    }

    public String getEventType() {
        return event_type;
    }

    public String getName() {return name;}

    public String getBannerImageUrl() {
        return banner_image_url;
    }

    public String getLocationTitle() {
        return location_title;
    }

    public String getStartDatetime() {
        return start_datetime;
    }

    public String getEndDatetime() {return end_datetime;}

    public int getMemberCount() {return member_count;}

    public int getEventUserStatus() {return event_user_status;}

    public String getRsvpDatetime(){return rsvp_datetime;}

    public String getDeletedBy(){ return deleted_by;}

    public String getSquareImageUrl(){return square_image_url;}

    public String getLocationAddress(){return location_address;}

    public String getDetailAddress(){return detail_address;}

    public String getPosterUrl(){return poster_url;}
}
