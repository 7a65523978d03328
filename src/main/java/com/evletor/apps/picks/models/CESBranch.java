/*
 * Builds a branch record (id, name, state, district) from a map of raw values. Each value is
 * turned into text, and "Unknown" is used for any key that is absent.
 */
package com.evletor.apps.picks.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

public class CESBranch {

    @SerializedName("branchID")
    private String branchID;

    @SerializedName("name")
    private String name;

    @SerializedName("state")
    private String state;

    @SerializedName("district")
    private String district;

    public String getBranchID() {
        return branchID;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public CESBranch(HashMap<String, Object> cesBranch) {

        this.branchID = getBranchInfoString (cesBranch, "branchID");
        this.name = getBranchInfoString (cesBranch, "name");
        this.state = getBranchInfoString (cesBranch, "state");
        this.district = getBranchInfoString (cesBranch, "district");

    }

    private Integer getBranchInfoInteger (final HashMap<String, Object> branch, final String fieldName) {
        return (branch.get(fieldName) == null) ? 0 : Integer.getInteger(Objects.requireNonNull(branch.get(fieldName)).toString());
    }

    /**
     * containsKey decides the fallback. An absent key gives "Unknown", while a key that is present
     * with a null value makes requireNonNull throw NullPointerException. Other values go through
     * toString, so a number 7 becomes "7".
     */
    private String getBranchInfoString (final HashMap<String, Object> branch, final String fieldName) {
        return branch.containsKey(fieldName) ? Objects.requireNonNull(branch.get(fieldName)).toString() : "Unknown";
    }

}
