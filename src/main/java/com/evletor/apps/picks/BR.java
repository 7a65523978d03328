/*
 * Holds the single data binding constant _all, whose value is zero.
 */
package com.evletor.apps.picks;

public class BR {

    public static final int _all = 0;

}
