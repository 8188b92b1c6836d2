/*
 * Holds two app-wide boolean flags: mute, off by default, and float hint, on by default. It
 * carries them between processes as a Parcelable. Each flag is written as an int, 1 or 0, and the
 * Parcel constructor reads them back in the same order, so a new field must be added at the same
 * position in both places.
 */
package com.pelnefen.sandbox.engine.settings;

import android.os.Parcel;
import android.os.Parcelable;

public class AppGlobalSettings implements Parcelable {
    private boolean forceMute = false;
    private boolean showFloatHint = true;

    public AppGlobalSettings() {
    }

    public boolean isForceMute() {
        return forceMute;
    }

    public boolean isShowFloatHint() {
        return showFloatHint;
    }

    public void setForceMute(boolean b) {
        forceMute = b;
    }

    public void setShowFloatHint(boolean b) {
        showFloatHint = b;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(forceMute ? 1 : 0);
        dest.writeInt(showFloatHint ? 1 : 0);
    }

    public AppGlobalSettings(Parcel in) {
        // Only exactly 1 reads as true; any other int, such as a stray 2, becomes false.
        forceMute = in.readInt() == 1;
        showFloatHint = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppGlobalSettings> CREATOR = new Creator<AppGlobalSettings>() {
        @Override
        public AppGlobalSettings createFromParcel(Parcel source) {
            return new AppGlobalSettings(source);
        }

        @Override
        public AppGlobalSettings[] newArray(int size) {
            return new AppGlobalSettings[size];
        }
    };
}
