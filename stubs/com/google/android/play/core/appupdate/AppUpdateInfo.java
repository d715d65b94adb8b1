// Stand-in for Play in-app update's AppUpdateInfo (see AppUpdateManagerFactory). Availability 1
// is UPDATE_NOT_AVAILABLE; install status 0 is UNKNOWN.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }
}
