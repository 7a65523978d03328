// Stand-in for the Instabug SDK (not served by any registry here): the calls are logged with
// tag "Instabug".
package com.instabug.library;

import android.util.Log;

public final class Instabug {

    private static final String TAG = "Instabug";

    private Instabug() {
    }

    /** Would open the SDK's report dialog. */
    public static void show() {
        Log.i(TAG, "show");
    }

    public static void logoutUser() {
        Log.i(TAG, "logoutUser");
    }
}
