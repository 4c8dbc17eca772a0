/*
 * Holds a name, a note, a list of strings and a list of CnKeyListBean entries, and writes them to
 * a Parcel and reads them back in that same order.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EveryPersonBean implements Parcelable {
    private String name;
    private String note;
    private List<String> fieldList;
    private List<CnKeyListBean> cnKeyList;

    public EveryPersonBean() {
    }

    public List<CnKeyListBean> getCnKeyList() {
        return cnKeyList;
    }

    public List<String> getFieldList() {
        return fieldList;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public void setCnKeyList(List<CnKeyListBean> cnKeyList) {
        this.cnKeyList = cnKeyList;
    }

    public void setFieldList(List<String> fieldList) {
        this.fieldList = fieldList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.note);
        // A null fieldList is written as a count of -1, and createStringArrayList returns null for
        // it.
        dest.writeStringList(this.fieldList);
        // writeList writes each element through writeValue, which tags its type, so every
        // CnKeyListBean must be a type writeValue supports, such as a Parcelable or Serializable.
        dest.writeList(this.cnKeyList);
    }

    protected EveryPersonBean(Parcel in) {
        this.name = in.readString();
        this.note = in.readString();
        this.fieldList = in.createStringArrayList();
        // The list is created first because readList only adds to an existing list; a null
        // cnKeyList, written as -1, adds nothing and so comes back as an empty list, not null.
        this.cnKeyList = new ArrayList<CnKeyListBean>();
        // The class loader is used to load the element class named in each tagged value.
        in.readList(this.cnKeyList, CnKeyListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<EveryPersonBean> CREATOR = new Parcelable.Creator<EveryPersonBean>() {
        @Override
        public EveryPersonBean createFromParcel(Parcel source) {
            return new EveryPersonBean(source);
        }

        @Override
        public EveryPersonBean[] newArray(int size) {
            return new EveryPersonBean[size];
        }
    };
}
