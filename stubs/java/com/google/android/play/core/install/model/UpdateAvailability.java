package com.google.android.play.core.install.model;

/** Stand-in for the store's in-app update library: the availability value of an update info. */
public final class UpdateAvailability {
    public static final int UPDATE_AVAILABLE = 2;
}
