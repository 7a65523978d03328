/*
 * Decides whether two dashboard cards should show, and hands the answer to a callback rather than
 * returning it. The welcome card depends on the age of the current Parse session. The doing-well
 * card depends on the player's place and on whether a podium exists for the week. Both query in
 * the background, and every path calls the handler exactly once.
 */
package com.evletor.apps.picks.utils.helpers

import com.evletor.apps.picks.models.Podium
import com.parse.ParseException
import com.parse.ParseSession
import java.util.Calendar
import java.util.Date
import java.util.Random
import timber.log.Timber

object DashboardCardsHelper {
    @JvmStatic
    fun isWelcomeCardNeeded(completionHandler: (isWelcomeCardNeeded: Boolean) -> Unit) {
        Timber.d("DashboardCardsHelper called. ")

        // The handler runs later from this callback, not before isWelcomeCardNeeded returns;
        // errors and a missing session both yield false.
        ParseSession.getCurrentSessionInBackground { session, e ->
            Timber.d("getCurrentSessionInBackground callback triggered")
            var isWelcomeCardNeeded = false
            if (e != null) {
                Timber.e(
                    "An error occurred while getting the current session. Error = "
                    + e.localizedMessage
                )
            } else {
                if (session == null) {
                    Timber.e("ERROR. session is null. Bail!")
                } else {
                    val createdAt: Date = session.createdAt
                    val yesterday: Calendar = FormatUtils.dateToCalendar(createdAt)

                    val now = Calendar.getInstance()
                    //set welcome card expiry to 2 weeks past create date.
                    yesterday.add(Calendar.DATE, 14)

                    //now is before the Expiry date.
                    isWelcomeCardNeeded = now.before(yesterday)
                    Timber.d("welcomeExpiry = " + yesterday.time + ". Is now before expiry = " + now.before(yesterday))
                }
            }
            completionHandler.invoke(isWelcomeCardNeeded)
        }
    }

    @JvmStatic
    fun isDoingWellCardNeeded(
        weekNumber: Int,
        currentPlaceNumber: Int,
        completionHandler: (isDoingWellCardNeeded: Boolean, text: String) -> Unit
    ) {
        if (currentPlaceNumber > 50) {
            //always disabled for 50+ places
            completionHandler.invoke(false, "")
            return
        }

        Timber.d("DashboardFragment:isDoingWellCardNeeded:Done: isDoingWellCardNeeded called. placeNumber = $currentPlaceNumber")

        // Places 1 to 3 get a top-player phrase, and places 4 to 50 get a keep-it-up phrase.
        val playerIsDoingGoodEnoughToWin = currentPlaceNumber <= 3
        //get the current week's podium to check if anyone won yet
        val queryPodiumWinners = Podium.getQuery()
        queryPodiumWinners.whereEqualTo("week", weekNumber)
        queryPodiumWinners.getFirstInBackground { podium, parseException ->
            Timber.d("DashboardFragment:isDoingWellCardNeeded:Done: queryPodiumWinners BG call completed")
            // A podium for the week means winners exist. A missing one arrives as OBJECT_NOT_FOUND
            // and is treated as the week still running, so only other errors stop here.
            if (podium != null) {
                //if podium has positions, we know a winner has been selected,
                //so we won't need to show this particular card because the week is over.
                Timber.d("DashboardFragment:isDoingWellCardNeeded:Done: Podium is valid, week must've ended, bail!")
                completionHandler.invoke(false, "")
                return@getFirstInBackground
            } else if (parseException != null && parseException.code != ParseException.OBJECT_NOT_FOUND) {
                //error
                completionHandler.invoke(false, "error!")
                return@getFirstInBackground
            }

            val keepItUpPhrases = arrayOf<String>(
                "Great work!",
                "Keep it up!",
                "Way to go!",
                "Almost there!",
                "Show the leaderboard who's boss!"
            )
            val youAreTopOfTheClassPhrases = arrayOf<String>(
                "You are the football whisperer.",
                "Making plans for that prize?",
                "This game was made for you.",
                "You're a pro at this."
            )


            val rand = Random()
            // The bounds 5 and 4 equal the array sizes and must change with them.
            val keepItUpPhrase = keepItUpPhrases[rand.nextInt(5)]
            val topPlayerPhrase =
                youAreTopOfTheClassPhrases[rand.nextInt(4)]
            val playerIsDoingWellPhrase =
                if (playerIsDoingGoodEnoughToWin) topPlayerPhrase else keepItUpPhrase
            // For place 2 this gives "You're in 2nd place.", then a line break, a top phrase and a
            // trailing space.
            val message = "You're in " + ordinalOf(currentPlaceNumber) + " place.\n" +
                    playerIsDoingWellPhrase + " "
            completionHandler.invoke(true, message)
        }
    }

    @JvmStatic
    fun ordinalOf(i: Int): String {
        // j is the last digit and k the last two, so 11, 12 and 13 fall through to th: 21 gives
        // 21st, 112 gives 112th, and 3 gives 3rd.
        val j = i % 10
        val k = i % 100
        if (j == 1 && k != 11) {
            return "${i}st"
        }
        if (j == 2 && k != 12) {
            return "${i}nd"
        }
        return if (j == 3 && k != 13) "${i}rd" else "${i}th"
    }
}
