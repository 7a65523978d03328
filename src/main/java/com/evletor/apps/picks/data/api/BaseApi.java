/*
 * Sets up the Parse SDK for a subclass that supplies the server URL and the client key.
 * configureParseInstance builds a Parse configuration from a fixed application id, those two
 * values and a prepared OkHttp builder, then initializes Parse with it. The builder allows only
 * TLS 1.2 under the modern connection spec, with 60-second connect, write and read timeouts.
 */
package com.evletor.apps.picks.data.api;

import android.content.Context;

import com.parse.Parse;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public abstract class BaseApi {
	private static final int TIMEOUT_VALUE = 60;

	protected abstract String getBaseUrl();
	protected abstract String getParseClientKey();

	protected void customizeOkHttpClient(OkHttpClient.Builder clientBuilder) { /* optional */ }

	protected final void configureParseInstance(Context context) {

		final Parse.Configuration configuration = new Parse.Configuration.Builder(context)
				.applicationId("picks")
				.clientKey(getParseClientKey())
				.server(getBaseUrl())
				.clientBuilder(getConfiguredOkHttpClient())
                .build();
		Parse.initialize(configuration);
	}

	private OkHttpClient.Builder getConfiguredOkHttpClient() {

		ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
				.tlsVersions(TlsVersion.TLS_1_2)
				.build();

		final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
				.writeTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
				.readTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
				.connectionSpecs(Collections.singletonList(spec));

		// Runs after the defaults are set, so a subclass override can change the timeouts or
		// connection specs before Parse receives the builder.
		customizeOkHttpClient(clientBuilder);
		return clientBuilder;
	}
}
