package com.calvofen.distancedays.sharelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What is shared: type is the kind of share (100 a link, 101 an image), id the channel (1 QQ,
 * 3 WeChat friend, 4 WeChat moments).
 */
public abstract class ShareObject implements Parcelable {
    public int type;
    public int id;

    public ShareObject(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public ShareObject(Parcel in) {
        type = in.readInt();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
