/*
 * Holds a video's preview image URL, video URL and resolution as three strings and passes them
 * through a Parcel. writeToParcel and the Parcel constructor handle the strings in the same order,
 * image URL then video URL then resolution. The static CREATOR is how the platform calls that
 * constructor. A null string survives the round trip as null.
 */
package com.ixrivel.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDataBean implements Parcelable {

    private String video_img_url;
    private String video_url;
    private String resolution;

    public String getResolution() {
        return resolution;
    }

    public String getVideo_img_url() {
        return video_img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setVideo_img_url(String video_img_url) {
        this.video_img_url = video_img_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.video_img_url);
        dest.writeString(this.video_url);
        dest.writeString(this.resolution);
    }

    public VideoDataBean() {
    }

    protected VideoDataBean(Parcel in) {
        this.video_img_url = in.readString();
        this.video_url = in.readString();
        this.resolution = in.readString();
    }

    public static final Parcelable.Creator<VideoDataBean> CREATOR = new Parcelable.Creator<VideoDataBean>() {
        @Override
        public VideoDataBean createFromParcel(Parcel source) {
            return new VideoDataBean(source);
        }

        @Override
        public VideoDataBean[] newArray(int size) {
            return new VideoDataBean[size];
        }
    };
}
