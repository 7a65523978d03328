/*
 * Application base with a fixed startup order: the subclass sets up the configuration,
 * BasePicksApi is built from this context and that configuration, a Timber debug tree is planted,
 * and on Android O and later a default-importance notification channel named after the app is
 * registered.
 */
package com.evletor.apps.picks;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.evletor.apps.picks.data.api.BasePicksApi;
import com.evletor.apps.picks.utils.AppConfiguration;
import com.evletor.apps.picks.utils.Constant;

import timber.log.Timber;

/**
 * Sets up the configuration, Parse, logging and the push notification channel.
 */
public abstract class CoreApplication extends Application {

    /**
     * Runs first in onCreate; implementations must leave AppConfiguration.get() returning the
     * configuration that the next line reads.
     */
    protected abstract void initializeAppConfiguration(Context context);

    @Override
    public void onCreate() {
        super.onCreate();
        // The configuration must exist before anything reads AppConfiguration.get().
        initializeAppConfiguration(this);
        // The instance is not kept; only what its constructor does matters here.
        new BasePicksApi(this, AppConfiguration.get());
        Timber.plant(new Timber.DebugTree());

        // Notification channels exist only from API 26 (O); older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel(Constant.PushNotification.CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
