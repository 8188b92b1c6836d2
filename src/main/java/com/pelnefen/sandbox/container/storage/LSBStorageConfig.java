/*
 * Holds a storage on/off flag and a storage path, and carries both across Android Parcel
 * boundaries. writeToParcel writes the flag and then the path, and the Parcel constructor reads
 * them back in that same order. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package com.pelnefen.sandbox.container.storage;

import android.os.Parcel;
import android.os.Parcelable;

public class LSBStorageConfig implements Parcelable {

    private boolean enable;
    public String _storagePath;


    public String getStoragePath() {
        return _storagePath;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setStoragePath(String storagePath) {
        this._storagePath = storagePath;
    }


    public LSBStorageConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 or 0. On reading, any non-zero byte counts as true.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this._storagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields must be read in the order writeToParcel wrote them. Reordering either method alone
     * would misread the data.
     */
    protected LSBStorageConfig(Parcel in) {
        this.enable = in.readByte() != 0;
        this._storagePath = in.readString();
    }

    public static final Parcelable.Creator<LSBStorageConfig> CREATOR = new Parcelable.Creator<LSBStorageConfig>() {
        @Override
        public LSBStorageConfig createFromParcel(Parcel source) {
            return new LSBStorageConfig(source);
        }

        @Override
        public LSBStorageConfig[] newArray(int size) {
            return new LSBStorageConfig[size];
        }
    };
}
