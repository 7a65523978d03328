/*
 * Passes the Parse server URL and the API key from the app's string resources to AppConfiguration
 * during the core application's configuration step.
 */
package com.evletor.apps.picks;

import android.content.Context;

import com.evletor.apps.picks.utils.AppConfiguration;

public class Application extends CoreApplication {

	private final static String baseUrl = "https://api.sample.example:1337/parse";
	@Override
	protected void initializeAppConfiguration(Context context) {
		AppConfiguration.init(context, baseUrl, getString(R.string.parse_api_key));
	}
}
