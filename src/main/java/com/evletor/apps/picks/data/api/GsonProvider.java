/*
 * Returns one shared Gson, created on the first request under a class lock, that parses CESBranch
 * through CESBranchDeserializer and handles other types with Gson defaults.
 */
package com.evletor.apps.picks.data.api;

import com.evletor.apps.picks.data.api.deserializers.CESBranchDeserializer;
import com.evletor.apps.picks.models.CESBranch;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider {
	private static Gson gson = null;

	public static Gson getGson() {
		synchronized (GsonProvider.class) {
			if (gson == null) {
				gson = new GsonBuilder()
						.registerTypeAdapter(CESBranch.class, new CESBranchDeserializer())
						.create();
			}
		}

		return gson;
	}
}
