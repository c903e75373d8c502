/*
 * An image share that carries the encoded bytes, parcelled after ShareObject's type and id. The
 * Parcel constructor reads in exactly the order writeToParcel writes: the base fields first, then
 * the byte array.
 */
package com.calvofen.distancedays.sharelib.bean;

import android.os.Parcel;

/**
 * An image share: the encoded image bytes.
 */
public class ShareImageObject extends ShareObject {
    public byte[] image;

    public ShareImageObject(int type, int id, byte[] image) {
        super(type, id);
        this.image = image;
    }

    public ShareImageObject(Parcel in) {
        super(in);
        // createByteArray reads back what writeByteArray wrote, and a null array comes back as
        // null.
        image = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByteArray(image);
    }

    /**
     * Lets Parcel rebuild this subclass, for example from an Intent extra, through the Parcel
     * constructor.
     */
    public static final Creator<ShareImageObject> CREATOR = new Creator<ShareImageObject>() {
        @Override
        public ShareImageObject createFromParcel(Parcel in) {
            return new ShareImageObject(in);
        }

        @Override
        public ShareImageObject[] newArray(int size) {
            return new ShareImageObject[size];
        }
    };
}
