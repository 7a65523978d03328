/*
 * Reads a stadium's name, surface and type from Parse, returning "" when reading throws. Each call
 * rereads the key and overwrites the cached field.
 */
package com.evletor.apps.picks.models;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Stadium")
public class Stadium extends ParseObject {

    public static final String PARSE_KEY_STADIUM_NAME = "name";
    public static final String PARSE_KEY_SURFACE = "surface";
    public static final String PARSE_KEY_TYPE = "type";

    private String surface;
    private String name;
    private String type;

    /**
     * Only an exception leads to "". Otherwise whatever getString gives is returned as is, which
     * can include a missing value.
     */
    public String getStadiumName () {

        try {
            name = getString (PARSE_KEY_STADIUM_NAME);
        } catch (Exception e) {
            name = "";
        }
        return name;
    }

    public String getSurface () {

        try {
            surface = getString (PARSE_KEY_SURFACE);
        } catch (Exception e) {
            this.surface = "";
        }
        return surface;
    }

    public String getType () {
        try {
            type = getString(PARSE_KEY_TYPE);
        } catch (Exception e) {
            type = "";
        }
        return type;
    }

}
