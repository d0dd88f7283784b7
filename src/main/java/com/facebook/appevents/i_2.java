/*
 * Static access to the running application, the remote config instance and the private "snap_edit"
 * preferences file. Every read and write here goes through that one file.
 */
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ixvelio.app.magiccut.MagicCutApplication;

/**
 * App helpers that R8 merged into one class: the running application, the app's "snap_edit"
 * preferences and remote config.
 */
public final class i_2 {
    public static MagicCutApplication w() {
        return MagicCutApplication.instance;
    }

    public static FirebaseRemoteConfig D() {
        return FirebaseRemoteConfig.getInstance();
    }

    private static SharedPreferences prefs(Context context) {
        // Android caches SharedPreferences per name, so repeated lookups return the same instance
        // and are cheap. MODE_PRIVATE keeps the file to this app.
        return context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
    }

    /** The long stored under key, 0 when none is. */
    public static long A(Context context, String key) {
        // Throws ClassCastException when key holds a value that is not a long.
        return prefs(context).getLong(key, 0L);
    }

    /** The string stored under key, null when none is. */
    public static String E(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void T(long value, Context context, String key) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after this call already sees the new value.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void V(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
