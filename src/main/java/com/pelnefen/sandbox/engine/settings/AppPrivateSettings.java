/*
 * Holds per-app settings, an int float mode and a boolean flag, and parcels them as two ints in
 * that order. The reading constructor takes an api level so that a parcel holding only the first
 * int can still be read.
 */
package com.pelnefen.sandbox.engine.settings;

import android.os.Parcel;
import android.os.Parcelable;

public class AppPrivateSettings implements Parcelable {
    private int floatMode = 0;
    private boolean unityPatched = false;

    public AppPrivateSettings() {
    }

    public int getFloatMode() {
        return floatMode;
    }

    public boolean isUnityPatched() {
        return unityPatched;
    }

    public void setFloatMode(int mode) {
        floatMode = mode;
    }

    public void setUnityPatched(boolean b) {
        unityPatched = b;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(floatMode);
        dest.writeInt(unityPatched ? 1 : 0);
    }

    /**
     * With api 1 or lower only floatMode is consumed and the flag is forced to false, so the
     * second int is left unread in the parcel.
     */
    public AppPrivateSettings(final Parcel in, final int api) {
        floatMode = in.readInt();
        if (api > 1) {
            unityPatched = in.readInt() == 1;
        } else {
            unityPatched = false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppPrivateSettings> CREATOR = new Parcelable.Creator<AppPrivateSettings>() {
        @Override
        public AppPrivateSettings createFromParcel(Parcel source) {
            // Integer.MAX_VALUE passes the api > 1 check, so parcels made by writeToParcel are
            // always read as both ints.
            return new AppPrivateSettings(source, Integer.MAX_VALUE);
        }

        @Override
        public AppPrivateSettings[] newArray(int size) {
            return new AppPrivateSettings[size];
        }
    };
}
