/*
 * A link share holding a title, a description, the page URL and an image URL, parcelled after
 * ShareObject's type and id. The Parcel constructor must read the four strings in the same order
 * writeToParcel writes them: title, content, url, imageUrl. Swapping two lines on one side would
 * silently swap the values.
 */
package com.calvofen.distancedays.sharelib.bean;

import android.os.Parcel;

/**
 * A link share: title, content, the page url and the url of its picture.
 */
public class ShareTextObject extends ShareObject {
    public String title;
    public String content;
    public String url;
    public String imageUrl;

    /**
     * Any of the four strings may be null; Parcel string writes and reads carry null through
     * unchanged.
     */
    public ShareTextObject(int type, int id, String title, String content, String url, String imageUrl) {
        super(type, id);
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public ShareTextObject(Parcel in) {
        super(in);
        title = in.readString();
        content = in.readString();
        url = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imageUrl);
    }

    /**
     * Used by Parcel to recreate the object on the receiving side through the Parcel constructor
     * above.
     */
    public static final Creator<ShareTextObject> CREATOR = new Creator<ShareTextObject>() {
        @Override
        public ShareTextObject createFromParcel(Parcel in) {
            return new ShareTextObject(in);
        }

        @Override
        public ShareTextObject[] newArray(int size) {
            return new ShareTextObject[size];
        }
    };
}
