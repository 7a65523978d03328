package com.evletor.apps.picks.data.api.deserializers;

import com.evletor.apps.picks.models.CESBranch;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Reads the branch object as a map and builds the branch from it, as the cloud results do.
 */
public class CESBranchDeserializer implements JsonDeserializer<CESBranch> {

    private static final Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {}.getType();

    @Override
    public CESBranch deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final HashMap<String, Object> map = context.deserialize(json, MAP_TYPE);
        return new CESBranch(map);
    }
}
