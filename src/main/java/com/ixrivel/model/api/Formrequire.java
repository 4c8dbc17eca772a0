/*
 * Parcelable pairing one EveryPersonBean with a list of FieldListBean entries, parceled in that
 * order by writeToParcel and read back in the same order by the Parcel constructor.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Formrequire implements Parcelable {

    private EveryPersonBean everyPerson;
    private List<FieldListBean> fieldList;

    public EveryPersonBean getEveryPerson() {
        return everyPerson;
    }

    public List<FieldListBean> getFieldList() {
        return fieldList;
    }

    public void setEveryPerson(EveryPersonBean everyPerson) {
        this.everyPerson = everyPerson;
    }

    public void setFieldList(List<FieldListBean> fieldList) {
        this.fieldList = fieldList;
    }

    public Formrequire() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the contents, which is why the
        // reader needs a class loader. writeTypedList leaves out per-item class names and writes a
        // count of -1 for a null list.
        dest.writeParcelable(this.everyPerson, flags);
        dest.writeTypedList(this.fieldList);
    }

    protected Formrequire(Parcel in) {
        this.everyPerson = in.readParcelable(EveryPersonBean.class.getClassLoader());
        // createTypedArrayList rebuilds each item through FieldListBean.CREATOR and returns null
        // when it reads the count -1, so a null list comes back as null rather than empty.
        this.fieldList = in.createTypedArrayList(FieldListBean.CREATOR);
    }

    public static final Parcelable.Creator<Formrequire> CREATOR = new Parcelable.Creator<Formrequire>() {
        @Override
        public Formrequire createFromParcel(Parcel source) {
            return new Formrequire(source);
        }

        @Override
        public Formrequire[] newArray(int size) {
            return new Formrequire[size];
        }
    };
}
