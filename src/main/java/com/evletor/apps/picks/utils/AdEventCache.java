package com.evletor.apps.picks.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evletor.apps.picks.data.api.MainApi;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.UUID;

import timber.log.Timber;

/**
 * Builds ad event parameters and sends them to the server, caching one advertising ID in default
 * shared preferences for reuse.
 */
public class AdEventCache {
    // Ad Event Keys
    private static final String ADNETWORK_KEY_EVENT_TYPE = "eventType";
    private static final String ADNETWORK_KEY_EVENT_CAMPAIGNID = "campaignID";
    private static final String ADNETWORK_KEY_EVENT_EVENT_TIME = "eventTime";
    private static final String ADNETWORK_KEY_EVENT_UUID = "uuid";
    private static final String ADNETWORK_KEY_EVENT_IMPRESSION_CORRELATION_ID = "impressionCorrelationID";

    private static final String PREF_USER_ADVERTISING_ID = "parseAd_advertisingID";
    private static AdEventCache sharedInstance;


    /**
     * Locking on the class means concurrent first calls still create only one shared instance; the
     * public constructor can make others.
     */
    public static AdEventCache getSharedInstance() {
        synchronized (AdEventCache.class) {
            if (sharedInstance == null) {
                sharedInstance = new AdEventCache();
            }
            return sharedInstance;
        }
    }

    public AdEventCache() {
    }

    /**
     * Queries Google adID's to get a client specific advertising ID. We must not call this on the UI thread.
     */
    public String getAdvertisingID(Context context) {
        // Check if we've already gotten it. If not, get it from Google servers
        String advertisingID = "";

        // Get Advertising ID from shared prefs
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // An empty stored value counts as missing, so the Google lookup below runs again.
        String savedID = sharedPrefs.getString(PREF_USER_ADVERTISING_ID, "");

        // Check if id is preset in shared prefs
        if (!TextUtils.isEmpty(savedID)) {
            Timber.d("FOUND ADVERTISING ID in shared prefs = %s, exit!", savedID);
            return savedID;
        }

        // First call Google, maybe the ID exists, if not create one of our own
        try {
            // YOU CANNOT CALL Advertising ID on the UI thread, it WILL throw an exception.
            advertisingID = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext()).getId();
            Timber.d("GOTTEN ADVERTISING ID FROM AdvertisingIdClient. id = %s", advertisingID);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("An error occurred while trying to get the advertisingID from AdvertisingIdClient. e = %s", e.getLocalizedMessage());
        }

        // If after all this there is no advertisingID, create our own
        if (TextUtils.isEmpty(advertisingID)) {
            // Could not get advertisingID from Google, create our own, generating a unique id
            advertisingID = UUID.randomUUID().toString();
            Timber.d("NO advertisingID found FROM AdvertisingIdClient, generate a random one. id = %s", advertisingID);
        }

        // Save the advertisingID to shared preferences so we don't have to call google again
        Timber.d("NOW save the advertisingID so we don't need to generate it again. id = %s", advertisingID);
        // Whichever ID was chosen, Google's or the random UUID, is stored, so later calls return
        // it without asking Google again.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.putString(PREF_USER_ADVERTISING_ID, advertisingID);
        editor.apply();

        return advertisingID;
    }

    /**
     * This method records an advertisement event to send to the server for reporting on campaign metrics
     */
    public String logEvent(ParseAdNetwork.EventType eventType, String campaignObjID, String correlationID, Context context) {
        HashMap<String, String> params = new HashMap<>();

        // Whole seconds since the epoch, truncated: 1234567 ms becomes "1234".
        String eventTime = Long.toString(System.currentTimeMillis() / 1000);
        // This may call Google for the ID, so logEvent must also stay off the UI thread.
        String uuid = getAdvertisingID(context);

        // Set params with the eventType, campaignId, eventTime, and uuid
        params.put(ADNETWORK_KEY_EVENT_TYPE, eventType.name());
        params.put(ADNETWORK_KEY_EVENT_CAMPAIGNID, campaignObjID);
        params.put(ADNETWORK_KEY_EVENT_EVENT_TIME, eventTime);
        params.put(ADNETWORK_KEY_EVENT_UUID, uuid);

        // An impression is the first event, so it starts a new correlation ID; other events reuse the given one
        String tempCorrelationID = UUID.randomUUID().toString();
        // For other events the caller's ID is used as given; if it is empty or null, the key is
        // left out below.
        if (eventType != ParseAdNetwork.EventType.impression) {
            tempCorrelationID = correlationID;
        }

        // Send the correlationID to server if it's anything but empty
        if (!TextUtils.isEmpty(tempCorrelationID)) {
            params.put(ADNETWORK_KEY_EVENT_IMPRESSION_CORRELATION_ID, tempCorrelationID);
            Timber.d("Impression Correlation ID: %s", tempCorrelationID);
        }

        // The upload is asynchronous; a failure is only logged, and the returned ID does not
        // depend on it succeeding.
        MainApi.getSharedInstance().sendAdInterstitialImpression(params, new BaseFunctionCallback<String>() {
            @Override
            public void onSuccessfulResponse(String s) {
                Timber.d("Done sendEventsToServer SUCCEEDED. AD STATISTICS have BEEN SUCCESSFULLY SENT TO SERVER");
            }

            @Override
            public void onErrorEncountered(ParseException e) {
                Timber.e(" FAILURE!!! AD STATISTICS FAILED TO UPLOAD TO SERVER. ERROR = %s", e.getLocalizedMessage());
            }
        });

        // Callers keep this to tie later events to the impression; for non-impressions it is
        // whatever was passed in.
        return tempCorrelationID;
    }
}
