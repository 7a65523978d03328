/*
 * Declares accessors for a Parse API key, an API base URL and an Android Context.
 */
package com.evletor.apps.picks.utils;

import android.content.Context;

public interface IAppConfiguration {
    String getParseApiKey();

    String getApiBaseUrl();

    Context getContext();
}
