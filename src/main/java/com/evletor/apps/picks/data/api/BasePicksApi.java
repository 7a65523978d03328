/*
 * Prepares the Parse client as soon as it is constructed. It registers the model subclasses and
 * initializes Parse through BaseApi, using the URL and key from the injected IAppConfiguration. It
 * then sets a default ACL, saves the installation and fetches remote config, all in the
 * background. The constructor stores both fields before initPicksApi runs, because getBaseUrl,
 * getParseClientKey and configureParseInstance read them during that call.
 */
package com.evletor.apps.picks.data.api;

import android.content.Context;

import com.evletor.apps.picks.models.AdCampaign;
import com.evletor.apps.picks.models.ChatMessage;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Invite;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Podium;
import com.evletor.apps.picks.models.Stadium;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.IAppConfiguration;
import com.parse.ParseACL;
import com.parse.ParseConfig;
import com.parse.ParseInstallation;
import com.parse.ParseObject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class BasePicksApi extends BaseApi {
	private final IAppConfiguration appConfiguration;
	private final Context context;

	public BasePicksApi(Context context, final IAppConfiguration appConfiguration) {

		this.appConfiguration = appConfiguration;
		this.context = context;
		initPicksApi();
	}

	private void initPicksApi() {
		// Subclasses are registered before Parse is initialized, as the Parse SDK requires, so
		// queries and fetches return these model types rather than plain ParseObject.
		ParseObject.registerSubclass(User.class);
		ParseObject.registerSubclass(League.class);
		ParseObject.registerSubclass(Team.class);
		ParseObject.registerSubclass(Game.class);
		ParseObject.registerSubclass(Pick.class);
		ParseObject.registerSubclass(Standings.class);
		ParseObject.registerSubclass(Invite.class);
		ParseObject.registerSubclass(ChatMessage.class);
		ParseObject.registerSubclass(AdCampaign.class);
		ParseObject.registerSubclass(Podium.class);
		ParseObject.registerSubclass(Stadium.class);

		super.configureParseInstance(context);

		// An empty ParseACL grants no public access, and passing true also gives the current user
		// read and write access to each new object at creation.
		ParseACL.setDefaultACL(new ParseACL(), true);
		ParseInstallation.getCurrentInstallation().saveInBackground();

		getParseConfigs();

	}

	@Override
	protected String getBaseUrl() {
		return appConfiguration.getApiBaseUrl();
	}

	@Override
	protected String getParseClientKey() {
		return appConfiguration.getParseApiKey();
	}

	@Override
	protected void customizeOkHttpClient(OkHttpClient.Builder clientBuilder) { /* optional */ }

	private static void logNetworkMessage(String message) {
		Timber.tag("Network").d(message);
	}

	private void getParseConfigs() {
		// On success the fetched config becomes the current config, and only its termsLink value
		// is logged; an error leaves nothing logged.
		ParseConfig.getInBackground((config, e) -> {
			if (e == null) {
				Timber.d("CoreApplication::getParseConfigs: Config Query Complete. termsLink = %s", ParseConfig.getCurrentConfig().getString("termsLink"));
			}
		});
	}
}
