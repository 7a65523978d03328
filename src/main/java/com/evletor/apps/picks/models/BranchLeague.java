/*
 * Holds one league's name, key, flag and object id, built from a map of raw values that uses the
 * same keys the SerializedName annotations give Gson.
 */
package com.evletor.apps.picks.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class BranchLeague {

    @SerializedName("leagueName")
    private String leagueName;

    @SerializedName("branchLeagueKey")
    private String branchLeagueKey;

    @SerializedName("cesBranchLeague")
    private Boolean cesBranchLeague;

    @SerializedName("objectId")
    private String objectID;

    /**
     * A missing key leaves its field null. A value of another type, such as a number under
     * "leagueName", throws ClassCastException.
     */
    public BranchLeague(final HashMap<String, Object> league) {

        this.objectID = (String) league.get("objectId");
        this.leagueName = (String) league.get("leagueName");
        this.cesBranchLeague = (Boolean) league.get("cesBranchLeague");
        this.branchLeagueKey = (String) league.get("branchLeagueKey");

    }

}
