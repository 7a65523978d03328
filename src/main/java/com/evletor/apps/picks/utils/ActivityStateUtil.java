package com.evletor.apps.picks.utils;

import android.app.Activity;

public final class ActivityStateUtil {

    /**
     * This method determines if the passed in activity is valid to do
     * ui work. It can be in an indeterminate state if the fragment/activity is being discarded in which
     * activity == null, if the activity is finishing or if the activity has been destroyed.
     */
    public static boolean isActivityValid(final Activity activity) {
        // The null check must come first so the lifecycle calls are never made on a null activity.
        return (activity != null && !activity.isFinishing() && !activity.isDestroyed());
    }

    /* Private empty constructor */
    private ActivityStateUtil() {
    }
}
