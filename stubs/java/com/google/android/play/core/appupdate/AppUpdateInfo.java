package com.google.android.play.core.appupdate;

/** Stand-in for the store's in-app update library: the store's answer about this app's update. */
public class AppUpdateInfo {
    private final int availability;
    private final int availableVersionCode;

    public AppUpdateInfo(int availability, int availableVersionCode) {
        this.availability = availability;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return availability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }
}
