/*
 * Reads an ad campaign record stored on Parse, giving its destination link, name, ad unit list,
 * image asset and interstitial flag. The destination and ad unit getters log an error when the
 * value is missing or empty but still return it unchanged, so callers can get null or an empty
 * list and must check for it themselves.
 */
package com.evletor.apps.picks.models;

import android.text.TextUtils;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.List;

import timber.log.Timber;

@ParseClassName("AdCampaign")
public class AdCampaign extends ParseObject {

    private static final String PARSE_KEY_DESTINATION_URL = "destinationURL";
    private static final String PARSE_KEY_CAMPAIGN_NAME = "name";
    private static final String PARSE_KEY_ADUNITS = "adUnits";
    private static final String PARSE_KEY_ASSET = "asset";
    private static final String PARSE_KEY_INTERSTITIAL = "interstitial";

    /**
     * A null or "" value is returned as stored; the log entry is the only reaction to it.
     */
    public String getDestinationURL() {
        String destURL = getString (PARSE_KEY_DESTINATION_URL);
        if (TextUtils.isEmpty(destURL)) {
            Timber.e ("AdCampaign:getDestinationURL: ERROR. destinationURL is empty or null");
        }
        return destURL;
    }

    public String getCampaignName() {
        return getString (PARSE_KEY_CAMPAIGN_NAME);
    }

    public List<String> getAdUnits () {
        List<String> adList = getList (PARSE_KEY_ADUNITS);
        if ((adList == null) || (adList.isEmpty())) {
            Timber.e ("AdCampaign:getAdUnits: ERROR. adUnits is empty or null");
        }
        return adList;
    }

    public ParseFile getAsset () {
        return getParseFile(PARSE_KEY_ASSET);
    }

    public boolean isInterstitial () {
        return getBoolean(PARSE_KEY_INTERSTITIAL);
    }

}
