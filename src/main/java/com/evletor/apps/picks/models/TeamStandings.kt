package com.evletor.apps.picks.models

import com.evletor.apps.picks.utils.helpers.FormatUtils
import java.util.Locale
import java.util.Objects

/**
 * Holds one team's standings as strings copied from a field map, and builds display text from
 * them: the overall standing, the division and conference records, and the winning percentage.
 */
class TeamStandings constructor() {
    var teamAbbreviation: String? = ""
    private var conference: String = ""
    private var division: String = ""
    private var wins: String = ""
    private var losses: String = ""
    private var ties: String = ""
    var pointsFor: String = ""
        private set // OFFENSIVE
    var pointsAgainst: String = ""
        private set //DEFENSIVE
    var touchdowns: String = ""
        private set
    private var divisionWins: String = ""
    private var divisionLosses: String = ""
    private var divisionTies: String = ""
    private var divisionPlacement: String = ""
    /**
     * These three default to "0" rather than "" only for objects made with the no-argument
     * constructor, because the map constructor overwrites every field.
     */
    private var conferenceWins: String = "0"
    private var conferenceLosses: String = "0"
    private var conferenceTies: String = "0"


    /**
     * Every field goes through getTeamInfoString, so a missing key stores "Unknown". A null map
     * fails at the !! check, and a key mapped to null fails in requireNonNull.
     */
    constructor(team: HashMap<String, Any?>?) : this() {
        this.teamAbbreviation = getTeamInfoString(team, KEY_VALUE_TEAM_ABBREVIATION)
        this.conference = getTeamInfoString(team, KEY_VALUE_CONFERENCE)
        this.division = getTeamInfoString(team, KEY_VALUE_DIVISION)
        this.wins = getTeamInfoString(team, KEY_VALUE_WINS)
        this.losses = getTeamInfoString(team, KEY_VALUE_LOSSES)
        this.ties = getTeamInfoString(team, KEY_VALUE_TIES)
        this.pointsFor = getTeamInfoString(team, KEY_VALUE_POINTS_FOR)
        this.pointsAgainst = getTeamInfoString(team, KEY_VALUE_POINTS_AGAINST)
        this.touchdowns = getTeamInfoString(team, KEY_VALUE_TOUCH_DOWNS_EARNED)
        this.divisionWins = getTeamInfoString(team, KEY_VALUE_DIVISION_WINS)
        this.divisionLosses = getTeamInfoString(team, KEY_VALUE_DIVISION__LOSSES)
        this.divisionTies = getTeamInfoString(team, KEY_VALUE_DIVISION_TIES)
        this.divisionPlacement = getTeamInfoString(team, KEY_VALUE_DIVISION_PLACEMENT)
        this.conferenceWins = getTeamInfoString(team, KEY_VALUE_CONFERENCE_WINS)
        this.conferenceLosses = getTeamInfoString(team, KEY_VALUE_CONFERENCE_LOSSES)
        this.conferenceTies = getTeamInfoString(team, KEY_VALUE_CONFERENCE_TIES)
    }

    /**
     * Returns "" when the placement is empty or "0". "1" and "21" take "st", "2" takes "nd", "3"
     * takes "rd", and any other value takes "th", so "4" gives "4th".
     */
    private fun formattedDivisionPlacement(): String {
        return if (!(divisionPlacement.isEmpty() || divisionPlacement == "0")) {
            when (divisionPlacement) {
                "1", "21" -> "%sst".format(Locale.US, divisionPlacement)
                "2" -> "%snd".format(Locale.US, divisionPlacement)
                "3" -> "%srd".format(Locale.US, divisionPlacement)
                else -> "%sth".format(Locale.US, divisionPlacement)
            }
        } else ""
    }

    /**
     * Wins "10", losses "5", ties "0", placement "1", conference "AFC" and division "East" give
     * "10-5, 1st AFC East". Ties are compared as text, so "0.0" or "Unknown" takes the three-part
     * branch.
     */
    fun getCurrentStanding(): String {
        return if (ties == "0") {
            "%s-%s, %s %s %s".format(Locale.US, wins, losses, formattedDivisionPlacement(),  conference, division)
        } else {
            "%s-%s-%s, %s %s %s".format(Locale.US, wins, losses, ties, formattedDivisionPlacement(), conference, division)
        }
    }

    /**
     * Same exact-text test as getCurrentStanding. Division ties of "0" drop the third number, so
     * "4-2". Any other text, including "Unknown", prints as "4-2-Unknown".
     */
    fun getDivisionRecord(): String {
        return if (divisionTies == "0") {
            "%s-%s".format(Locale.US, divisionWins, divisionLosses)
        } else {
            "%s-%s-%s".format(Locale.US, divisionWins, divisionLosses, divisionTies)
        }
    }

    /**
     * The "0" defaults apply only to no-argument objects. A map without the conference keys stores
     * "Unknown" in all three fields and yields "Unknown-Unknown-Unknown".
     */
    fun getConferenceRecord(): String {
        return if (conferenceTies == "0") {
            "%s-%s".format(Locale.US, conferenceWins, conferenceLosses)
        } else {
            "%s-%s-%s".format(Locale.US, conferenceWins, conferenceLosses, conferenceTies)
        }
    }

    /**
     * Any empty or non-numeric count resets all three counts to "0" on this object, so the change outlives the
     * call. Ties count half a win: 10-5-2 gives (10 + 1) / 17 ≈ 0.647.
     */
    fun getWinningPercentage(): String {
        // After a reset, wins, ties and losses stay "0", so a later getCurrentStanding call prints
        // "0-0" instead of the original values.
        if (wins.toDoubleOrNull() == null || ties.toDoubleOrNull() == null || losses.toDoubleOrNull() == null) {
            wins = "0"
            ties = "0"
            losses = "0"
        }
        // Ties count as half a win and as a game played
        val winPoints = wins.toDouble() + (ties.toDouble() * 0.5)
        val gamesPlayed = wins.toDouble() + losses.toDouble() + ties.toDouble()
        // No games yet, as at season start, is .000 rather than zero divided by zero
        val winningPercentage = if (gamesPlayed == 0.0) 0.0 else winPoints / gamesPlayed
        return FormatUtils.percentFormatter(winningPercentage)
    }

    /**
     * The value's toString is stored as-is, so a Double 2.0 becomes "2.0". That does not equal the
     * "0" tie checks and does not match the placement cases.
     */
    private fun getTeamInfoString(team: HashMap<String, Any?>?, fieldName: String): String {
        return if (team!!.containsKey(fieldName)) {
            Objects.requireNonNull(team[fieldName]).toString()
        } else {
            "Unknown"
        }
    }

    /**
     * These keys must match the incoming map's keys exactly. A mismatch does not fail; it silently
     * stores "Unknown" for that field.
     */
    companion object {
        //TEAM DICTIONARY VALUES
        private const val KEY_VALUE_TEAM_ABBREVIATION = "teamAbbreviation"
        private const val KEY_VALUE_CONFERENCE = "conference"
        private const val KEY_VALUE_DIVISION = "division"
        private const val KEY_VALUE_WINS = "wins"
        private const val KEY_VALUE_LOSSES = "losses"
        private const val KEY_VALUE_TIES = "ties"
        private const val KEY_VALUE_POINTS_FOR = "pointsFor"
        private const val KEY_VALUE_POINTS_AGAINST = "pointsAgainst"
        private const val KEY_VALUE_TOUCH_DOWNS_EARNED = "touchdownsEarned"
        private const val KEY_VALUE_DIVISION_WINS = "divisionWins"
        private const val KEY_VALUE_DIVISION__LOSSES = "divisionLosses"
        private const val KEY_VALUE_DIVISION_TIES = "divisionTies"
        private const val KEY_VALUE_DIVISION_PLACEMENT = "divisionPlacement"
        private const val KEY_VALUE_CONFERENCE_WINS = "conferenceWins"
        private const val KEY_VALUE_CONFERENCE_LOSSES = "conferenceLosses"
        private const val KEY_VALUE_CONFERENCE_TIES = "conferenceTies"
    }
}
