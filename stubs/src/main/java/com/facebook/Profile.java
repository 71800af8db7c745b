// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): Profile. The current profile
// is kept in memory; the login stand-in sets it and tells the ProfileTrackers.
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static volatile Profile current;

    private final String id;
    private final String name;
    private final Uri pictureUri;

    public Profile(String id, String name, Uri pictureUri) {
        this.id = id;
        this.name = name;
        this.pictureUri = pictureUri;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        ProfileTracker.notifyChanged(old, profile);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The same picture at any size. */
    public Uri getProfilePictureUri(int width, int height) {
        return pictureUri == null ? Uri.EMPTY : pictureUri;
    }
}
