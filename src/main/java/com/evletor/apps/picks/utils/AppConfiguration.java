/*
 * Holds the app Context, the API base URL and the Parse API key behind IAppConfiguration, as one
 * process-wide instance that init sets and get returns.
 */
package com.evletor.apps.picks.utils;

import android.content.Context;

public class AppConfiguration implements IAppConfiguration {

    private static AppConfiguration sharedInstance;

    /**
     * Each call replaces the instance, and get returns null until init has run once.
     */
    public static void init(final Context context, final String apiUrl, final String apiKey) {
        sharedInstance = new AppConfiguration(context, apiUrl, apiKey);
    }

    public static AppConfiguration get() {
        return sharedInstance;
    }

    private final Context context;
    private final String apiBaseUrl;
    private final String parseApiKey;

    private AppConfiguration(final Context context, final String apiBaseUrl, final String parseApiKey) {
        this.context = context;
        this.apiBaseUrl = apiBaseUrl;
        this.parseApiKey = parseApiKey;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @Override
    public String getParseApiKey() {
        return parseApiKey;
    }
}
