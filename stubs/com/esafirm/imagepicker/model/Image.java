/*
 * Stand-in for the esafirm image picker's Image (com.esafirm.imagepicker), which no registry
 * serves: one picked media file (its MediaStore id, display name and file path), passed between
 * screens as a Parcelable.
 */
package com.esafirm.imagepicker.model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Image implements Parcelable {

    private final long id;
    private final String name;
    private final String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    protected Image(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** The content uri of the file in the MediaStore, from its id. */
    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;
        Image other = (Image) o;
        return path != null ? path.equalsIgnoreCase(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.toLowerCase().hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
