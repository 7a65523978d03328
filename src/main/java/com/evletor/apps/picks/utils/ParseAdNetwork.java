/*
 * Fetches an ad campaign for an ad unit from a Parse Cloud function and keeps each result in a
 * process-wide, short-lived cache keyed by ad unit. Callers get the single instance from
 * getSharedInstance and call loadInventory, which checks tryCache first when asked, falls back to
 * the cloud call, and stores any non-null result through addToCache. The two maps share their
 * keys: one holds the campaign, the other the time it was stored, and both are touched only inside
 * synchronized methods.
 */
package com.evletor.apps.picks.utils;

import com.evletor.apps.picks.models.AdCampaign;
import com.parse.ParseCloud;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ParseAdNetwork {

    public static final String ADNETWORK_KEY_INTERSTITIAL_FULLSCREEN = "field_goal";
    public static final String ADNETWORK_KEY_BANNER_ADUNIT_DASHBOARD_TOP = "touchdown";
    public static final String ADNETWORK_KEY_BANNER_ADUNIT_DASHBOARD_BOTTOM = "touchback";

    private static final String PARSE_CLOUD_FUNCTION_LOAD_INVENTORY = "loadAdInventory";
    private static final String PARSE_CLOUD_PARAM_ADUNIT ="adUnit";
    private static final String PARSE_CLOUD_PARAM_INVENTORY_UUID ="uuid";

    private static ParseAdNetwork sharedInstance;

    private HashMap<String, AdCampaign> mAdCampaignsCache = new HashMap<>(); // used in tryCache.
    private HashMap<String, Date> mCampaignTimesCache = new HashMap<>(); // used in tryCache

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls still share one
     * object.
     */
    public static ParseAdNetwork getSharedInstance() {
        synchronized (ParseAdNetwork.class) {
            if (sharedInstance == null) {
                sharedInstance = new ParseAdNetwork();
            }
            return sharedInstance;
        }
    }

    /**
     * Returns null when the cloud call fails or yields nothing, since failures are printed rather
     * than thrown; a cache hit skips the network call entirely.
     */
    public AdCampaign loadInventory(final String adUnit, boolean tryCache, String advertisingID) {

        AdCampaign adCampaign = null;

        if (tryCache) {
            adCampaign = tryCache(adUnit);
        }

        if (adCampaign != null) {
            Timber.d("loadInventory FOUND AdCampaign in CACHE. return the cached value");
            return adCampaign;
        }

        Timber.d("AdCampaign:loadInventory:done loadInventory adUnit = %s, advertisingID = %s", adUnit, advertisingID);

        HashMap<String, String> callFunctionParams = new HashMap<>();
        callFunctionParams.put(PARSE_CLOUD_PARAM_ADUNIT, adUnit);
        callFunctionParams.put(PARSE_CLOUD_PARAM_INVENTORY_UUID,advertisingID);


        try {
            // The result is assigned directly as an AdCampaign, so a result of another type raises
            // a ClassCastException here, which the catch below turns into a null return.
            adCampaign = ParseCloud.callFunction(PARSE_CLOUD_FUNCTION_LOAD_INVENTORY, callFunctionParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // add this item to the cache too.
        if (adCampaign != null) {
            Timber.d("loadInventory network request SUCCESS, now add this campaign to cache. AdCampaign destURL = %s",adCampaign.getDestinationURL());
            addToCache(adUnit, adCampaign);
        }


        return adCampaign;
    }


    public enum EventType {
        impression,
        click;
    }

// #pragma mark - private methods

    private synchronized AdCampaign tryCache(final String adUnit) {
        Timber.d("tryCache called. adUnit = %s", adUnit);
        AdCampaign adCampaign = null;

        Date date = mCampaignTimesCache.get(adUnit);
        AdCampaign cachedCampaign = mAdCampaignsCache.get(adUnit);

        // A key missing from either map counts as a miss.
        if(date == null || cachedCampaign == null) {
            Timber.e("ERROR. can't find the adUNit in cache. adUnit = %s",adUnit);
            return null;
        }

        // Age in whole seconds since storing: an entry stored 31 seconds ago gives 31, which
        // exceeds 30 and is evicted, while one stored exactly 30 seconds ago is still returned.
        long timeCached = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mCampaignTimesCache.get(adUnit).getTime());
        boolean timeExpired = (timeCached > 30);
        Timber.d("Seconds since added = %d", timeCached);
        if (timeExpired) {
            Timber.e("AdCampaign:tryCache: Cache has expired, removing this key value entry from the hashmap = %s", adUnit);
            // remove entry
             mCampaignTimesCache.remove(adUnit);
             mAdCampaignsCache.remove(adUnit);
        } else {
            // ok, return this cached campaign
            adCampaign = cachedCampaign;
        }

        return adCampaign;
    }

    /**
     * Overwrites any existing entry for the unit and restarts its 30-second lifetime from now.
     */
    private synchronized void addToCache(String adUnit, AdCampaign adCampaign) {
        mAdCampaignsCache.put(adUnit, adCampaign);
        mCampaignTimesCache.put(adUnit, Calendar.getInstance().getTime());
    }
}
