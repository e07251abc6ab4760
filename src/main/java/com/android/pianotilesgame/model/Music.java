/*
 * Song record that can be passed between Android components as a Parcelable. writeToParcel writes
 * the seven fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is the entry point Android uses to rebuild objects and arrays from a parcel.
 */
package com.android.pianotilesgame.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class Music implements Parcelable {

    public int id;
    public String title;
    public float speed;
    public int best;
    public int stars;
    public String fave;
    public int bg;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeFloat(this.speed);
        dest.writeInt(this.best);
        dest.writeInt(this.stars);
        dest.writeString(this.fave);
        dest.writeInt(this.bg);
    }

    public Music() {}

    /**
     * Reads must follow the write order in writeToParcel exactly (id, title, speed, best, stars,
     * fave, bg); adding a field means adding it to both at the same position.
     */
    protected Music(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.speed = in.readFloat();
        this.best = in.readInt();
        this.stars = in.readInt();
        this.fave = in.readString();
        this.bg = in.readInt();
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel source) {
            return new Music(source);
        }

        @Override
        public Music[] newArray(int size) {
            // Logs the requested array size each time an array of Music is created from a parcel.
            Log.d("jumlahdata", "jumal = "+size);
            return new Music[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }
}
