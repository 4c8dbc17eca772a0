/*
 * Holds one row of event or product data: ids, title and names, times, several prices and
 * currencies, counts, a score, labels, links and a public selection flag. writeToParcel and the
 * Parcel constructor copy 30 fields in one fixed order, and CREATOR rebuilds the bean from a
 * Parcel. activity_id and activity_city_list sit outside that pair, so a bean rebuilt from a
 * Parcel has them null.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ValueBean implements Parcelable {
    /**
     * Public and mutable, so a screen can toggle it directly. Although it is declared first, it is
     * written and read last in the Parcel.
     */
    public boolean isSelete=false;
    private String id;
    private String event_id;
    private String title;
    private String poster_url;
    private String start_time;
    private String end_time;
    /**
     * price, web_price, sale_price and true_amount are all text with their own currency strings;
     * nothing here converts or compares them.
     */
    private String price;
    private String currency;
    private String business_id;
    private String city_id;
    private String true_amount;
    private String true_currency;
    private String image_url;
    private String name;
    private String web_price;
    /**
     * The only int besides the flag, written with writeInt; an unset value reads as 0.
     */
    private int counts;
    private String is_xs;
    private String advance_booking;
    private String base_num;
    private String sale_price;
    private String score;
    private String comment_count;
    private String label;
    private String city_name;
    private String browse_num;
    private String like_num;
    private String web_url;
    private String event_type;
    private String feature_id;



    public String getAdvance_booking() {
        return advance_booking;
    }

    public String getBase_num() {
        return base_num;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getComment_count() {
        return comment_count;
    }

    public int getCounts() {
        return counts;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getFeature_id() {
        return feature_id;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIs_xs() {
        return is_xs;
    }

    public String getLabel() {
        return label;
    }

    public String getLike_num() {
        return like_num;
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

    public String getSale_price() {
        return sale_price;
    }

    public String getScore() {
        return score;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getTrue_amount() {
        return true_amount;
    }

    public String getTrue_currency() {
        return true_currency;
    }

    public String getWeb_price() {
        return web_price;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setAdvance_booking(String advance_booking) {
        this.advance_booking = advance_booking;
    }

    public void setBase_num(String base_num) {
        this.base_num = base_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setFeature_id(String feature_id) {
        this.feature_id = feature_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_xs(String is_xs) {
        this.is_xs = is_xs;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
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

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrue_amount(String true_amount) {
        this.true_amount = true_amount;
    }

    public void setTrue_currency(String true_currency) {
        this.true_currency = true_currency;
    }

    public void setWeb_price(String web_price) {
        this.web_price = web_price;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.event_id);
        dest.writeString(this.title);
        dest.writeString(this.poster_url);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.business_id);
        dest.writeString(this.city_id);
        dest.writeString(this.true_amount);
        dest.writeString(this.true_currency);
        dest.writeString(this.image_url);
        dest.writeString(this.name);
        dest.writeString(this.web_price);
        dest.writeInt(this.counts);
        dest.writeString(this.is_xs);
        dest.writeString(this.advance_booking);
        dest.writeString(this.base_num);
        dest.writeString(this.sale_price);
        dest.writeString(this.score);
        dest.writeString(this.comment_count);
        dest.writeString(this.label);
        dest.writeString(this.city_name);
        dest.writeString(this.browse_num);
        dest.writeString(this.like_num);
        dest.writeString(this.web_url);
        dest.writeString(this.event_type);
        dest.writeString(this.feature_id);
        // The boolean travels as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelete ? (byte) 1 : (byte) 0);
    }

    public ValueBean() {
    }

    /**
     * Fields are read back in the write order. A field the writer skips, such as activity_id,
     * stays null here.
     */
    protected ValueBean(Parcel in) {
        this.id = in.readString();
        this.event_id = in.readString();
        this.title = in.readString();
        this.poster_url = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.price = in.readString();
        this.currency = in.readString();
        this.business_id = in.readString();
        this.city_id = in.readString();
        this.true_amount = in.readString();
        this.true_currency = in.readString();
        this.image_url = in.readString();
        this.name = in.readString();
        this.web_price = in.readString();
        this.counts = in.readInt();
        this.is_xs = in.readString();
        this.advance_booking = in.readString();
        this.base_num = in.readString();
        this.sale_price = in.readString();
        this.score = in.readString();
        this.comment_count = in.readString();
        this.label = in.readString();
        this.city_name = in.readString();
        this.browse_num = in.readString();
        this.like_num = in.readString();
        this.web_url = in.readString();
        this.event_type = in.readString();
        this.feature_id = in.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.isSelete = in.readByte()!=0;
    }

    /**
     * The platform finds this field by the name CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray serves typed arrays.
     */
    public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
        @Override
        public ValueBean createFromParcel(Parcel source) {
            return new ValueBean(source);
        }

        @Override
        public ValueBean[] newArray(int size) {
            return new ValueBean[size];
        }
    };

    // the recommended activity this row opens (not carried through a Parcel)
    private String activity_id;

    public String getActivity_id() {
        return activity_id;
    }

    // a tourism tab's cities on the events explore home (not carried through a Parcel)
    private java.util.List<CityListBean> activity_city_list;

    /**
     * Returns the held list itself, so caller edits change this bean.
     */
    public java.util.List<CityListBean> getActivity_city_list() {
        return activity_city_list;
    }
}
