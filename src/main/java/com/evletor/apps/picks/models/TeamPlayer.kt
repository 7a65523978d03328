/*
 * Builds a read-only player record from one map returned by the backend, converting each entry to
 * text or a whole number. A null map, a missing key or a null value yields a default: Unknown for
 * text and 0 for numbers. As a result, no property is ever null.
 */
package com.evletor.apps.picks.models

import java.util.HashMap
import java.util.Objects

class TeamPlayer(player: HashMap<String, Any>?) {

    val playerID : Int = getPlayerInfoInteger(player, "playerID")
    val teamAbbreviation : String = getPlayerInfoString(player, "teamAbbreviation")
    val number : Int = getPlayerInfoInteger(player, "number")
    val fullName : String = getPlayerInfoString(player, "fullName")
    val position : String = getPlayerInfoString(player, "position")
    val status : String = getPlayerInfoString(player, "status")
    val height : String = getPlayerInfoString(player, "height")
    val weight : Int = getPlayerInfoInteger(player, "weight")
    val positionCategory : String = getPlayerInfoString(player, "positionCategory")
    val age : Int = getPlayerInfoInteger(player, "age")
    val experience : String = getPlayerInfoString(player, "experience")
    val photoURL : String = getPlayerInfoString(player, "photoURL")
    val shortName : String = getPlayerInfoString(player, "shortName")
    val currentStatus: String = getPlayerInfoString(player, "currentStatus")
    val injuryStatus: String = getPlayerInfoString(player, "injuryStatus")
    val injuryBodyPart: String = getPlayerInfoString(player, "injuryBodyPart")
    val injuryStartDate: String = getPlayerInfoString(player, "injuryStartDate")
    val injuryNotes: String = getPlayerInfoString(player, "injuryNotes")

    /**
     * Non-null values of any type become their toString text, so the number 72 becomes "72".
     */
    private fun getPlayerInfoString(player: HashMap<String, Any>?, fieldName: String): String {
        return if (player?.get(fieldName) == null) {
            "Unknown"
        }
        else {
            Objects.requireNonNull(player[fieldName]).toString()
        }
    }

    /**
     * The value is converted through its text, so 31 or "31" gives 31. Text that is not a plain
     * integer, such as 31.0, makes parseInt throw NumberFormatException, and then the constructor
     * fails.
     */
    private fun getPlayerInfoInteger(player: HashMap<String, Any>?, fieldName: String): Int {
        return if (player?.get(fieldName) == null) {
            0
        }
        else {
            Integer.parseInt(player[fieldName].toString())
        }
    }
}
