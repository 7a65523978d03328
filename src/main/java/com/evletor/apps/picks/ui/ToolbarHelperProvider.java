/*
 * Gives other code access to the ToolbarHelper of whatever implements it.
 */
package com.evletor.apps.picks.ui;

import com.evletor.apps.picks.utils.ToolbarHelper;

public interface ToolbarHelperProvider {

    ToolbarHelper getToolbarHelper();
}
