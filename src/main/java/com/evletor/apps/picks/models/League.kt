/*
 * Parse-backed league record whose owner and name are read and written through ParseDelegate, with
 * a query helper capped at the app-wide limit.
 */
package com.evletor.apps.picks.models

import com.evletor.apps.picks.utils.Constant
import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseQuery

@ParseClassName("League")
class League: ParseObject() {
    var leagueOwner by ParseDelegate<User>()
    var leagueName by ParseDelegate<String>()

    /**
     * Leagues are equal when their names match ignoring case. The owner is not compared, and null
     * or another class gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other?.javaClass != this.javaClass) return false

        val otherLeague: League = other as League
        if (!(this.leagueName.equals(otherLeague.leagueName, true))) return false

        return true
    }
    companion object {
        fun getQuery(): ParseQuery<League> {
            val queryThis = ParseQuery.getQuery<League>(League::class.java)
            queryThis.limit = Constant.PARSE_QUERY_LIMIT
            return queryThis
        }
    }
}
