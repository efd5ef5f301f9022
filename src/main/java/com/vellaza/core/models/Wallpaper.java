/*
 * Parcelable model carrying only an integer id, written and read as one int, so wallpapers can
 * travel in intent extras such as PreviewActivity's list.
 */
package com.vellaza.core.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallpaper implements Parcelable {

    public int mId;

    public Wallpaper(int id) {
        mId = id;
    }

    protected Wallpaper(Parcel in) {
        // Reads fields in the order writeToParcel writes them, so the two methods must change
        // together.
        mId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            return new Wallpaper(in);
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
}
