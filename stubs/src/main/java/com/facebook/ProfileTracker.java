// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): ProfileTracker, told by
// Profile.setCurrentProfile while tracking.
package com.facebook;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ProfileTracker {
    private static final CopyOnWriteArrayList<ProfileTracker> trackers = new CopyOnWriteArrayList<>();

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    /**
     * Tracking starts only when this is called, whereas the SDK's ProfileTracker constructor
     * already starts it.
     */
    public void startTracking() {
        trackers.addIfAbsent(this);
    }

    public void stopTracking() {
        trackers.remove(this);
    }

    static void notifyChanged(Profile oldProfile, Profile currentProfile) {
        for (ProfileTracker tracker : trackers) {
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
        }
    }
}
