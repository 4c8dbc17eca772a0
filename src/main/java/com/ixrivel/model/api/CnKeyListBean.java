/*
 * Carries the name, fieldName and inform strings and makes them Parcelable, so an instance can be
 * written to a Parcel and rebuilt on the other side through CREATOR.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CnKeyListBean implements Parcelable {

    private String name;
    private String fieldName;
    private String inform;

    public CnKeyListBean() {
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getInform() {
        return inform;
    }

    public String getName() {
        return name;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setInform(String inform) {
        this.inform = inform;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, fieldName and inform in that order. The Parcel constructor must read them in
     * the same order, and any field added to one must be added to the other at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.fieldName);
        dest.writeString(this.inform);
    }

    protected CnKeyListBean(Parcel in) {
        this.name = in.readString();
        this.fieldName = in.readString();
        this.inform = in.readString();
    }

    /**
     * newArray returns an array of the given size whose slots are all null. createFromParcel
     * builds each element.
     */
    public static final Parcelable.Creator<CnKeyListBean> CREATOR = new Parcelable.Creator<CnKeyListBean>() {
        @Override
        public CnKeyListBean createFromParcel(Parcel source) {
            return new CnKeyListBean(source);
        }

        @Override
        public CnKeyListBean[] newArray(int size) {
            return new CnKeyListBean[size];
        }
    };
}
