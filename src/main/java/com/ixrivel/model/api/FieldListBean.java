/*
 * Parcelable carrier of five string values (name, fieldName, fieldNameType, note and inform), so
 * an instance can travel in Android Bundles and Intents. writeToParcel and the Parcel constructor
 * mirror each other, and CREATOR hands that constructor to the framework when unparceling.
 * Instances can also be built empty and filled through the setters.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldListBean implements Parcelable {

    private String name;
    private String fieldName;
    private String fieldNameType;
    private String note;
    private String inform;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldNameType() {
        return fieldNameType;
    }

    public String getInform() {
        return inform;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldNameType(String fieldNameType) {
        this.fieldNameType = fieldNameType;
    }

    public void setInform(String inform) {
        this.inform = inform;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public FieldListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor reads name, fieldName,
        // fieldNameType, note and inform in exactly this order, so swapping two lines on one side
        // silently swaps their values on arrival. writeString accepts null, and readString gives
        // it back as null.
        dest.writeString(this.name);
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldNameType);
        dest.writeString(this.note);
        dest.writeString(this.inform);
    }

    /**
     * Reached through CREATOR during unparceling; each readString consumes the next string in the
     * order writeToParcel wrote them.
     */
    protected FieldListBean(Parcel in) {
        this.name = in.readString();
        this.fieldName = in.readString();
        this.fieldNameType = in.readString();
        this.note = in.readString();
        this.inform = in.readString();
    }

    /**
     * The framework looks this field up under the exact name CREATOR, so renaming it or making it
     * non-static makes unparceling fail. newArray only allocates, and every slot stays null.
     */
    public static final Creator<FieldListBean> CREATOR = new Creator<FieldListBean>() {
        @Override
        public FieldListBean createFromParcel(Parcel source) {
            return new FieldListBean(source);
        }

        @Override
        public FieldListBean[] newArray(int size) {
            return new FieldListBean[size];
        }
    };
}
