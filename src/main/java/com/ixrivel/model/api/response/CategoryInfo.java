/*
 * Describes a category with a numeric id, several name variants, a description, a color code and
 * an image URL. It is Parcelable so it can travel between Android components, and writeToParcel
 * and the parcel constructor handle the same eight fields in the same order.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryInfo implements Parcelable {
    int category_id;
    String name_us;
    String name_uk;
    String name_cn;
    String name;
    String description;
    String color_code;
    String image_url;

    public int getCategory_id() {
        return category_id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_uk() {
        return name_uk;
    }

    public String getName_us() {
        return name_us;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getImage_url() {
        return image_url;
    }

    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel in) {
            return new CategoryInfo(in);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    /**
     * Writes the id first and then seven strings. This order defines the parcel layout that the
     * protected constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_id);
        dest.writeString(this.name_us);
        dest.writeString(this.name_uk);
        dest.writeString(this.name_cn);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.color_code);
        dest.writeString(this.image_url);
    }

    public CategoryInfo() {
    }

    /**
     * Reads in the exact order writeToParcel wrote: one int, then name_us, name_uk, name_cn, name,
     * description, color_code and image_url. Reordering any line swaps values between fields.
     */
    protected CategoryInfo(Parcel in) {
        this.category_id = in.readInt();
        this.name_us = in.readString();
        this.name_uk = in.readString();
        this.name_cn = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.color_code = in.readString();
        this.image_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
