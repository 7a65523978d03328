package com.evletor.apps.picks.utils;

import com.parse.ParseObject;

public class MyParseObject extends ParseObject {
    // Throws instead of returning a default when the value is missing.
    @Override
    public double getDouble(String key) throws RuntimeException {
        // Both an absent key and a non-numeric value come back null here, so both throw.
        Number value = this.getNumber(key);
        if (value == null) {
            throw new RuntimeException("Null Value");
        }
        return value.doubleValue();
    }
}
