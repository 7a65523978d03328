/*
 * Sealed hierarchy of three singleton build kinds, so a when over it can be exhaustive.
 */
package com.evletor.apps.picks.utils

sealed class BuildType {
    object Debug : BuildType()
    object Qa : BuildType()
    object Release : BuildType()
}
