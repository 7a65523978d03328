/*
 * Keeps only non-null games whose home and away teams are both set.
 */
package com.evletor.apps.picks.utils

import com.evletor.apps.picks.models.Game

fun filterTBAGames(games: List<Game?>) = games.filter { it != null
        && it.homeTeam != null
        && it.awayTeam != null
} as List<Game>
