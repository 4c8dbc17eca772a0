/*
 * Holds the detail record of one event as plain fields with getters and setters, and moves it
 * between Android components by writing every field into a Parcel and reading it back.
 * writeToParcel and the Parcel constructor are a pair that must stay in step, because a Parcel
 * stores values by position and carries no field names. CREATOR is the entry point Android calls
 * to run that constructor. Nested Formrequire, TicketTypes, ValueBean, TopComment and
 * VideoDataBean values are Parcelables of their own and write their own contents. Most fields,
 * including counts, amounts and yes/no flags, are kept as strings, so callers parse or compare
 * them as text.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventDetailBean implements Parcelable {
    private String event_id;
    /**
     * Only event_type, status and scenic_type are ints; they travel through writeInt and readInt
     * and read as 0 when never set.
     */
    private int event_type;
    private String name;
    private int status;
    /**
     * comment_count, price, rate and true_amount are strings, so code that needs a number must
     * parse them and handle null, which a Parcel round trip keeps as null.
     */
    private String comment_count;
    private String price;
    private String rate;
    private String true_amount;
    private String currency;
    private String detail_address;
    /**
     * The is_ fields are strings, not booleans, so any check on them is a text comparison, and
     * null is a possible value that matches no text.
     */
    private String is_join;
    private String is_cut_end;
    private String is_end;
    private String share_url;
    private String glocation;
    private String blocation;
    private String df_book_notice;
    private String details;
    private String refundback;
    /**
     * May be null: writeParcelable records a null and readParcelable returns null for it, so a
     * missing value survives the round trip.
     */
    private Formrequire formrequire;
    /**
     * Elements are rebuilt with TicketTypes.CREATOR; a null list is written as a count of -1 and
     * comes back as null, not as an empty list.
     */
    private ArrayList<TicketTypes> ticket_types;
    private int scenic_type;
    private String poster_url;
    /**
     * Rebuilt with ValueBean.CREATOR, with the same null handling as ticket_types: a null list is
     * read back as null.
     */
    private ArrayList<ValueBean> recommend_activity_list;
    private String square_image_url;
    private TopComment top_comment;
    private VideoDataBean video_data;
    private String score;
    private String instruction;
    private String advance_booking;
    private String web_amount;
    private String base_num;
    private String book_notice;
    private String city_id;
    private String bookmark_id;
    private String is_service;
    private String is_hotel;
    private String is_car;
    private String is_network;

    /**
     * Leaves every reference field null and the three int fields at 0 until the setters fill them
     * in.
     */
    public EventDetailBean() {
    }

    public String getAdvance_booking() {
        return advance_booking;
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

    public String getCity_id() {
        return city_id;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getDetails() {
        return details;
    }

    public String getDf_book_notice() {
        return df_book_notice;
    }

    public String getEvent_id() {
        return event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public Formrequire getFormrequire() {
        return formrequire;
    }

    public String getGlocation() {
        return glocation;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getIs_car() {
        return is_car;
    }

    public String getIs_cut_end() {
        return is_cut_end;
    }

    public String getIs_end() {
        return is_end;
    }

    public String getIs_hotel() {
        return is_hotel;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getIs_network() {
        return is_network;
    }

    public String getIs_service() {
        return is_service;
    }

    public String getName() {
        return name;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this bean.
     */
    public ArrayList<ValueBean> getRecommend_activity_list() {
        return recommend_activity_list;
    }

    public String getRefundback() {
        return refundback;
    }

    public int getScenic_type() {
        return scenic_type;
    }

    public String getScore() {
        return score;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<TicketTypes> getTicket_types() {
        return ticket_types;
    }

    public TopComment getTop_comment() {
        return top_comment;
    }

    public String getTrue_amount() {
        return true_amount;
    }

    public VideoDataBean getVideo_data() {
        return video_data;
    }

    public String getWeb_amount() {
        return web_amount;
    }

    public void setAdvance_booking(String advance_booking) {
        this.advance_booking = advance_booking;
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

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDf_book_notice(String df_book_notice) {
        this.df_book_notice = df_book_notice;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setFormrequire(Formrequire formrequire) {
        this.formrequire = formrequire;
    }

    public void setGlocation(String glocation) {
        this.glocation = glocation;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIs_car(String is_car) {
        this.is_car = is_car;
    }

    public void setIs_cut_end(String is_cut_end) {
        this.is_cut_end = is_cut_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public void setIs_hotel(String is_hotel) {
        this.is_hotel = is_hotel;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public void setIs_network(String is_network) {
        this.is_network = is_network;
    }

    public void setIs_service(String is_service) {
        this.is_service = is_service;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRecommend_activity_list(ArrayList<ValueBean> recommend_activity_list) {
        this.recommend_activity_list = recommend_activity_list;
    }

    public void setRefundback(String refundback) {
        this.refundback = refundback;
    }

    public void setScenic_type(int scenic_type) {
        this.scenic_type = scenic_type;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSquare_image_url(String square_image_url) {
        this.square_image_url = square_image_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicket_types(ArrayList<TicketTypes> ticket_types) {
        this.ticket_types = ticket_types;
    }

    public void setTop_comment(TopComment top_comment) {
        this.top_comment = top_comment;
    }

    public void setTrue_amount(String true_amount) {
        this.true_amount = true_amount;
    }

    public void setVideo_data(VideoDataBean video_data) {
        this.video_data = video_data;
    }

    public void setWeb_amount(String web_amount) {
        this.web_amount = web_amount;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the Parcel needs no special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one: a
     * writeString must meet a readString, a writeInt a readInt, a writeTypedList a
     * createTypedArrayList. Adding, removing or reordering a line on one side without the same
     * change on the other shifts every later value, so fields get the wrong data or reading fails.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.event_id);
        dest.writeInt(this.event_type);
        dest.writeString(this.name);
        dest.writeInt(this.status);
        dest.writeString(this.comment_count);
        dest.writeString(this.price);
        dest.writeString(this.rate);
        dest.writeString(this.true_amount);
        dest.writeString(this.currency);
        dest.writeString(this.detail_address);
        dest.writeString(this.is_join);
        dest.writeString(this.is_cut_end);
        dest.writeString(this.is_end);
        dest.writeString(this.share_url);
        dest.writeString(this.glocation);
        dest.writeString(this.blocation);
        dest.writeString(this.df_book_notice);
        dest.writeString(this.details);
        dest.writeString(this.refundback);
        // flags is passed on so nested Parcelables see the same write context as this bean.
        dest.writeParcelable(this.formrequire, flags);
        // writeTypedList writes the count and then each element's own fields without a class name,
        // which is why the reader must name TicketTypes.CREATOR.
        dest.writeTypedList(this.ticket_types);
        dest.writeInt(this.scenic_type);
        dest.writeString(this.poster_url);
        dest.writeTypedList(this.recommend_activity_list);
        dest.writeString(this.square_image_url);
        dest.writeParcelable(this.top_comment, flags);
        dest.writeParcelable(this.video_data, flags);
        // From here on only plain strings follow; a new field is easiest kept consistent by
        // appending it at the end of both this method and the constructor.
        dest.writeString(this.score);
        dest.writeString(this.instruction);
        dest.writeString(this.advance_booking);
        dest.writeString(this.web_amount);
        dest.writeString(this.base_num);
        dest.writeString(this.book_notice);
        dest.writeString(this.city_id);
        dest.writeString(this.bookmark_id);
        dest.writeString(this.is_service);
        dest.writeString(this.is_hotel);
        dest.writeString(this.is_car);
        dest.writeString(this.is_network);
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel, reading the same values in the same
     * order; outside code reaches it through CREATOR.createFromParcel.
     */
    protected EventDetailBean(Parcel in) {
        this.event_id = in.readString();
        this.event_type = in.readInt();
        this.name = in.readString();
        this.status = in.readInt();
        this.comment_count = in.readString();
        this.price = in.readString();
        this.rate = in.readString();
        this.true_amount = in.readString();
        this.currency = in.readString();
        this.detail_address = in.readString();
        this.is_join = in.readString();
        this.is_cut_end = in.readString();
        this.is_end = in.readString();
        this.share_url = in.readString();
        this.glocation = in.readString();
        this.blocation = in.readString();
        this.df_book_notice = in.readString();
        this.details = in.readString();
        this.refundback = in.readString();
        // readParcelable reads the class name stored by writeParcelable and loads that class with
        // this class loader; a null written on the other side comes back as null.
        this.formrequire = in.readParcelable(Formrequire.class.getClassLoader());
        // Reads the count written by writeTypedList and builds each element with
        // TicketTypes.CREATOR; a count of -1 gives null.
        this.ticket_types = in.createTypedArrayList(TicketTypes.CREATOR);
        this.scenic_type = in.readInt();
        this.poster_url = in.readString();
        // Must sit between poster_url and square_image_url, matching the position of
        // writeTypedList for this list in writeToParcel.
        this.recommend_activity_list = in.createTypedArrayList(ValueBean.CREATOR);
        this.square_image_url = in.readString();
        this.top_comment = in.readParcelable(TopComment.class.getClassLoader());
        this.video_data = in.readParcelable(VideoDataBean.class.getClassLoader());
        this.score = in.readString();
        this.instruction = in.readString();
        this.advance_booking = in.readString();
        this.web_amount = in.readString();
        this.base_num = in.readString();
        this.book_notice = in.readString();
        this.city_id = in.readString();
        this.bookmark_id = in.readString();
        this.is_service = in.readString();
        this.is_hotel = in.readString();
        this.is_car = in.readString();
        this.is_network = in.readString();
    }

    /**
     * Android looks up this public static field by name when it rebuilds the bean, for example
     * from an Intent extra; without it unparcelling fails.
     */
    public static final Parcelable.Creator<EventDetailBean> CREATOR = new Parcelable.Creator<EventDetailBean>() {
        @Override
        public EventDetailBean createFromParcel(Parcel source) {
            return new EventDetailBean(source);
        }

        @Override
        public EventDetailBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new EventDetailBean[size];
        }
    };
}
