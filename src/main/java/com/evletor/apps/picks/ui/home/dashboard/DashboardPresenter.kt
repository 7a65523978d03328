/*
 * Drives the dashboard screen by loading the current week's numbers through IDashboardApi and then
 * querying upcoming games, last week's podium, the user's standing and the double-prize flag.
 * Results go to the attached IDashboardView and the event bus. currentWeekNumber is the shared key
 * for all of it: it stays 0 until week data arrives, and every later query uses it. Games flow
 * through displayUpcomingWeekGames into queryPicksForTimer, which decides on the cutoff countdown
 * and starts the Firebase "currentGames" listener. Most callbacks return early when no view is
 * attached, and detach releases the timer and the listener.
 */
package com.evletor.apps.picks.ui.home.dashboard

import android.os.CountDownTimer
import com.evletor.apps.picks.IEventBus
import com.evletor.apps.picks.data.api.IDashboardApi
import com.evletor.apps.picks.data.api.callback.BaseFindCallback
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback
import com.evletor.apps.picks.data.api.callback.BaseGetCallback
import com.evletor.apps.picks.data.events.WeekDataEvent
import com.evletor.apps.picks.data.events.WeekGamesEvent
import com.evletor.apps.picks.data.events.WeekPicksEvent
import com.evletor.apps.picks.models.CurrentGame
import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Pick
import com.evletor.apps.picks.models.Podium
import com.evletor.apps.picks.models.Standings
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.ui.BasePresenter
import com.evletor.apps.picks.utils.EmailUtils
import com.evletor.apps.picks.utils.filterTBAGames
import com.evletor.apps.picks.utils.helpers.DashboardCardsHelper
import com.evletor.apps.picks.utils.helpers.FormatUtils
import com.evletor.apps.picks.utils.helpers.TeamUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.parse.GetCallback
import com.parse.LogOutCallback
import com.parse.ParseConfig
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseUser
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * A null user skips the verification fetch and the podium winner check, while queryMyStanding
 * still passes it through to loadMyStanding.
 */
class DashboardPresenter(private val eventBus: IEventBus,
                         private val dashboardApi: IDashboardApi,
                         private val firebaseDatabase: FirebaseDatabase,
                         private val user: User?) : BasePresenter<IDashboardView>(), IDashboardPresenter {

    /**
     * Updated only when the week-data response holds an Int leaderboardWeekNumber; otherwise the
     * previous value, starting at 0, is posted again in WeekDataEvent.
     */
    private var leaderBoardWeekNumberInt: Int = 0
    /**
     * Stays 0 until loadThisWeekData receives an Int weekNumber, and tryUpdateUi treats 0 as "week
     * data not loaded".
     */
    private var currentWeekNumber: Int = 0
    /**
     * Starts empty. queryPicksFromParse replaces it only with a non-empty list, while
     * queryPicksForTimer always replaces it. The countdown message is shown only while it is
     * empty.
     */
    private var weekPicks: List<Pick> = ArrayList()
    /**
     * Holds games after filterTBAGames, so a later start can redisplay them without a new query.
     */
    private var weekGames: List<Game>? = null
    /**
     * Null until loadLastWeekWinners succeeds; tryUpdateUi re-queries while it is still null.
     */
    private var podiums: List<Podium>? = null
    /**
     * The same list instance is handed to the recycler view and refilled in place on every
     * Firebase update, so the presenter and the view share it.
     */
    private val currentGames: MutableList<CurrentGame> = ArrayList()
    /**
     * At most one countdown is held here. setUpTimer replaces it, and cancelAndHideCutoffTimer
     * cancels it and clears it.
     */
    private var mCutoffCountdownTimer: CountDownTimer? = null
    /**
     * Kept so the listener can be removed before a new one is added and on detach, which keeps at
     * most one listener on "currentGames".
     */
    private var currentGamesListener: ValueEventListener? = null

    val week: Int
        get() = currentWeekNumber

    override fun start() {
        checkVerifiedUser()
        tryUpdateUi()
    }

    /**
     * Only the event bus registration is dropped here; the timer and the Firebase listener are
     * released in detach.
     */
    override fun stop() {
        eventBus.unregister(this)
    }

    /**
     * Re-queries picks for currentWeekNumber, which is still 0 if week data has not arrived yet.
     */
    override fun resume() {
        queryPicksFromParse()
        if (view != null) {
            view!!.scrollToTop()
        }
    }

    private fun tryUpdateUi() {
        // A week number of 0 means week data has not loaded yet. Otherwise cached podiums and
        // games are reused, and the user's standing is queried for currentWeekNumber as on the
        // first load.
        if (currentWeekNumber == 0) {
            loadThisWeekData()
        } else {
            if (this.podiums == null) {
                // This uses the week before the current one, e.g. week 5 asks for week 4's
                // winners, whereas the first load uses resultsWeekNumber from the server.
                queryFirstStandings(currentWeekNumber - 1)
            } else {
                tryDisplayLastWeekWinnerContainer(this.podiums!!)
            }
            queryMyStanding(currentWeekNumber)
            checkDoublePrizeWeek()
            if (this.weekGames == null) {
                queryGamesForUpcomingWeek()
            } else {
                displayUpcomingWeekGames(this.weekGames!!)
            }
        }
    }

    override fun loadData() {
        loadThisWeekData()
    }

    override fun getCurrentWeek(): Int {
        return currentWeekNumber
    }

    /**
     * A non-empty result replaces weekPicks and stops the countdown, while an empty result keeps
     * the previous list. The loading dialog is hidden in onCallComplete.
     */
    override fun queryPicksFromParse() {
        dashboardApi.loadWeekPicks(currentWeekNumber, object : BaseFindCallback<Pick>() {
            override fun onCallComplete() {
                if (!isViewAttached) {
                    return
                }
                view!!.setLoadingDialogVisible(false)
            }

            override fun onSuccessfulResponse(previousPicks: List<Pick>) {
                if (!isViewAttached) {
                    return
                }
                if (previousPicks.isNotEmpty()) {
                    Timber.d("Previous Picks found %s", previousPicks.size)
                    weekPicks = previousPicks
                    cancelAndHideCutoffTimer()
                } else {
                    Timber.e("previousPicks list is null, exit")
                }
            }

            override fun onErrorEncountered(exception: ParseException) {
                if (!isViewAttached) {
                    return
                }
                Timber.e("ERROR loading Picks for week")
            }
        }
        )
    }

    override fun getWeeklyPicks(): List<Pick> {
        return weekPicks
    }

    /**
     * cancelAndHideCutoffTimer acts only while a view is attached, so this must run before the
     * view reference is cleared.
     */
    override fun detach() {
        cancelAndHideCutoffTimer()
        // Uses the same "currentGames" path that configureRealtimeDatabase registered on.
        currentGamesListener?.let { firebaseDatabase.getReference("currentGames").removeEventListener(it) }
        currentGamesListener = null
    }

    /**
     * These callbacks do not check isViewAttached; the safe call just skips the toast when no view
     * is set.
     */
    override fun resentVerificationEmail(email: String) {
        dashboardApi.resentVerificationEmail(email, object : BaseFunctionCallback<String>() {
            override fun onSuccessfulResponse(result: String?) {
                view?.displayVerificationEmailToastMessage()
            }

            override fun onErrorEncountered(exception: ParseException?) {
                view?.displayVerificationEmailErrorToastMessage()
            }
        })
    }

    /**
     * Shows the loading dialog, which is hidden later by a pick query's onCallComplete, by a
     * no-cutoff or games-error path, or by the error branch below.
     */
    private fun loadThisWeekData() {
        if (!isViewAttached) {
            return
        }
        view!!.setLoadingDialogVisible(true)

        dashboardApi.loadThisWeekData(object : BaseFunctionCallback<Map<String, Any>>() {
            override fun onSuccessfulResponse(result: Map<String, Any>?) {
                if (!isViewAttached) {
                    return
                }

                // Any missing or non-Int weekNumber leaves currentWeekNumber unchanged and skips
                // every follow-up query, but the event below is still posted.
                val weekNum = result?.get("weekNumber")
                if (weekNum is Int) {
                    this@DashboardPresenter.currentWeekNumber = weekNum
                    val currentResultsWeekNumber = result!!["resultsWeekNumber"] as Int
                    // Week 0 also passes this check, so a server week of 0 still triggers every
                    // query.
                    if (currentWeekNumber >= 0) {
                        this@DashboardPresenter.queryGamesForUpcomingWeek()
                        queryFirstStandings(currentResultsWeekNumber)
                        this@DashboardPresenter.queryMyStanding(currentWeekNumber)
                        this@DashboardPresenter.checkDoublePrizeWeek()
                    }

                }

                val leaderboardWeekNum = result?.get("leaderboardWeekNumber")
                if (leaderboardWeekNum is Int) {
                    this@DashboardPresenter.leaderBoardWeekNumberInt = leaderboardWeekNum
                }

                // Defaults to 0 when the value is absent or not an Int.
                var resultWeekNum = 0
                val resultsWeekNumValue = result?.get("resultsWeekNumber")
                if (resultsWeekNumValue is Int) {
                    resultWeekNum = resultsWeekNumValue
                }

                eventBus.postWeekDataEvent(WeekDataEvent(leaderBoardWeekNumberInt,
                        this@DashboardPresenter.currentWeekNumber, resultWeekNum))
            }

            override fun onErrorEncountered(exception: ParseException?) {
                if (!isViewAttached) {
                    return
                }
                view!!.setLoadingDialogVisible(false)
                view!!.displayToastMessage("An error occurred while getting this week's data.")
                Timber.e(exception)
            }
        })
    }

    /**
     * Refreshes the user from the server and then tells the view whether the email is verified. An
     * invalid session token logs out, and any other error is ignored.
     */
    private fun checkVerifiedUser() {
        user?.fetchInBackground(GetCallback<ParseObject> { `object`, e ->
            if (!isViewAttached) {
                return@GetCallback
            }
            if (e == null) {
                view?.displayVerifyEmailContainer(EmailUtils.hasUserVerifiedEmail(user))
            } else {
                if (e.code == ParseException.INVALID_SESSION_TOKEN) {
                    // session is invalid, need to logout and prompt the user to sign back in
                    logOut()
                }
            }
        })
    }

    /**
     * The event carries all non-null games before TBA filtering, while the display and the cache
     * get the filtered list. On error both the dialog and the countdown are hidden.
     */
    private fun queryGamesForUpcomingWeek() {
        dashboardApi.loadUpcomingGames(currentWeekNumber, object : BaseFindCallback<Game>() {

            override fun onSuccessfulResponse(games: List<Game>) {
                if (!isViewAttached) {
                    return
                }
                eventBus.postWeekGamesEvent(WeekGamesEvent(games.filterNotNull()))
                val filteredGames = filterTBAGames(games)
                displayUpcomingWeekGames(filteredGames)
                this@DashboardPresenter.weekGames = filteredGames
            }

            override fun onErrorEncountered(exception: ParseException) {
                if (!isViewAttached) {
                    return
                }
                view?.setLoadingDialogVisible(false)
                cancelAndHideCutoffTimer()
                Timber.e(exception)
            }
        })
    }

    private fun logOut() {
        // The activity is finished whether or not the logout reported an error.
        ParseUser.logOutInBackground(LogOutCallback { e -> if (isViewAttached) view!!.finishActivity() })
    }

    /**
     * Picks the first game in list order, not necessarily the earliest, whose cutoff is still in
     * the future. For example, with cutoffOffsetMinutes 30 at 12:45, a 13:00 game has a 12:30
     * cutoff and is skipped, and a 16:00 game gives a 15:30 cutoff.
     */
    private fun displayUpcomingWeekGames(allUpcomingGames: List<Game>) {

        // find the cutoff time of the first game whose pick window is still open
        // and set the timer based on it

        var nextCutoffTime: Date? = null
        val currentDate = Calendar.getInstance()

        val config = ParseConfig.getCurrentConfig()
        val gameCutoffMinutes = config.getInt("cutoffOffsetMinutes")

        for (game in allUpcomingGames) {
            val calendar = FormatUtils.dateToCalendar(game.gameTime)
            // The offset is subtracted from kickoff, so a positive value moves each cutoff
            // earlier.
            calendar.add(Calendar.MINUTE, gameCutoffMinutes * -1)
            if (calendar > currentDate) {
                nextCutoffTime = calendar.time
                break
            }
        }

        // With no open cutoff the dialog and timer are hidden here; otherwise queryPicksForTimer
        // hides the dialog when its call completes.
        if (nextCutoffTime != null) {
            queryPicksForTimer(allUpcomingGames.size, nextCutoffTime)
        } else {
            view?.setLoadingDialogVisible(false)
            cancelAndHideCutoffTimer()
        }

        // This filter uses kickoff rather than cutoff, so a game whose pick window has closed but
        // which has not started is still listed.
        val filteredGames = ArrayList<Game>()
        val now = Date(System.currentTimeMillis())
        for (game in allUpcomingGames) {
            val timeStart = game.gameTime
            if (now.before(timeStart)) {
                filteredGames.add(game)
            }
        }

        view?.displayUpcomingGames(filteredGames)
    }

    /**
     * A rank lookup follows only for standings with positive points; null or zero points show no
     * motivation card.
     */
    private fun queryMyStanding(week: Int) {
        dashboardApi.loadMyStanding(week, user, object : BaseGetCallback<Standings>() {
            override fun onSuccessfulResponse(standings: Standings?) {
                if (!isViewAttached) {
                    return
                }
                if (standings != null && standings.points > 0) {
                    this@DashboardPresenter.getPlaceRankingForMyStanding(standings)
                }
            }

            override fun onErrorEncountered(exception: ParseException) {
                Timber.e(exception)
            }
        })
    }

    private fun getPlaceRankingForMyStanding(myStanding: Standings) {
        dashboardApi.getPlaceNumberForStandings(myStanding, object : BaseFunctionCallback<Int>() {
            override fun onSuccessfulResponse(userRank: Int?) {
                if (!isViewAttached) {
                    return
                }

                // Any non-negative rank goes, together with currentWeekNumber, to
                // DashboardCardsHelper, which decides visibility and message through the callback.
                if (userRank != null && userRank >= 0) {
                    DashboardCardsHelper.isDoingWellCardNeeded(currentWeekNumber, userRank)
                    { isVisible, message -> view?.displayCardMotivation(isVisible, message) }
                }
            }

            override fun onErrorEncountered(exception: ParseException?) {
                Timber.e(exception)
            }
        })
    }

    private fun queryFirstStandings(lastWeek: Int) {
        // The success path stores the podiums even without a view;
        // tryDisplayLastWeekWinnerContainer does the attachment check.
        dashboardApi.loadLastWeekWinners(lastWeek, object : BaseFindCallback<Podium>() {
            override fun onSuccessfulResponse(podiumList: List<Podium>) {
                this@DashboardPresenter.podiums = podiumList
                tryDisplayLastWeekWinnerContainer(podiums!!)
            }

            override fun onErrorEncountered(exception: ParseException) {
                Timber.e(exception)
            }
        })
    }

    private fun tryDisplayLastWeekWinnerContainer(podiums: List<Podium>) {
        if (!isViewAttached) {
            return
        }
        view!!.displayLastWeekWinnersContainer(podiums)
        // Runs after the podium container is shown, so the winner card adds to it.
        validateIfUserIsInPodium(podiums)
    }

    /**
     * Runs after each successful pick query for the timer. The old listener is removed before a
     * new one is added.
     */
    private fun configureRealtimeDatabase() {
        if (!isViewAttached) {
            return
        }

        view!!.initializeCurrentGamesRecyclerView(currentGames, firebaseDatabase)
        val databaseRef = firebaseDatabase.getReference("currentGames")
        currentGamesListener?.let { databaseRef.removeEventListener(it) }
        currentGamesListener = databaseRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                if (!isViewAttached) {
                    return
                }

                try {
                    // Each snapshot holds every child, so the list is rebuilt from scratch instead
                    // of merged.
                    if (!currentGames.isEmpty()) {
                        currentGames.clear()
                    }
                    for (snapshot in dataSnapshot.children) {
                        val currentGame = snapshot.getValue(CurrentGame::class.java)
                        if (currentGame != null) {
                            // The snapshot key becomes gameId, and logo colors are derived from
                            // the team codes, which the snapshot itself does not supply.
                            currentGame.gameId = snapshot.key
                            currentGame.awayTeamLogoColor = TeamUtils.getTeamColorHex(currentGame.awayTeamCode)
                            currentGame.homeTeamLogoColor = TeamUtils.getTeamColorHex(currentGame.homeTeamCode)

                            currentGames.add(currentGame)
                        }
                    }
                    // sort() on a MutableList uses CurrentGame's natural ordering.
                    currentGames.sort()
                    view!!.updateValuesIntoCurrentGames(currentGames)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })
    }

    // shows the cutoff timer for the next game if the user has no picks this week
    // gamesThisWeek is unused
    private fun queryPicksForTimer(gamesThisWeek: Int, nextCutoffTime: Date) {
        // Unlike queryPicksFromParse, this always replaces weekPicks, even with an empty list, and
        // then starts the realtime listener and posts WeekPicksEvent.
        dashboardApi.loadWeekPicks(currentWeekNumber, object : BaseFindCallback<Pick>() {
            override fun onCallComplete() {
                if (!isViewAttached) {
                    return
                }
                view!!.setLoadingDialogVisible(false)
            }

            override fun onSuccessfulResponse(previousPicks: List<Pick>) {
                if (!isViewAttached) {
                    return
                }

                // Any pick at all hides the countdown; only zero picks start it.
                if (previousPicks.isEmpty()) {
                    //User has made zero picks, show timer
                    Timber.d("UserPicks.seize != Games.size this week. User has made SOME  picks. Show timer")
                    setUpTimer(nextCutoffTime)
                } else {
                    view!!.hideCutoffTimer()
                }
                this@DashboardPresenter.weekPicks = previousPicks

                configureRealtimeDatabase()
                eventBus.postWeekPicksEvent(WeekPicksEvent(previousPicks))
            }

            override fun onErrorEncountered(exception: ParseException) {
                if (!isViewAttached) {
                    return
                }
                view!!.setLoadingDialogVisible(false)
                Timber.e(exception)
            }
        })
    }

    private fun checkDoublePrizeWeek() {
        dashboardApi.checkDoublePrizeWeek(currentWeekNumber, object : BaseFunctionCallback<Map<String, Any>>() {
            override fun onSuccessfulResponse(result: Map<String, Any>?) {
                if (!isViewAttached) {
                    return
                }

                // A missing currentWeekDouble key ends the callback, and a present value is cast
                // to Boolean.
                val isDoublePrizeWeek = result?.get("currentWeekDouble") ?: return

                if (isDoublePrizeWeek as Boolean) {
                    view!!.displayDoublePrizeWeekCardContainer()
                }
            }

            override fun onErrorEncountered(exception: ParseException?) {
                if (!isViewAttached) {
                    return
                }
                Timber.e(exception)
            }
        })
    }

    private fun cancelAndHideCutoffTimer() {
        // Without a view this returns before cancelling, so the countdown keeps running.
        if (!isViewAttached) {
            return
        }
        view!!.hideCutoffTimer()
        if (mCutoffCountdownTimer != null) {
            mCutoffCountdownTimer!!.cancel()
            mCutoffCountdownTimer = null
        }
    }

    private fun setUpTimer(futureTime: Date) {
        if (!isViewAttached) {
            return
        }

        val currentTime = Calendar.getInstance()
        val futureActualTime = FormatUtils.dateToCalendar(futureTime)
        // The countdown length is the cutoff minus now in milliseconds, and it ticks every 1000
        // ms.
        val diff = futureActualTime.timeInMillis - currentTime.timeInMillis

        if (diff > 0) {

            val timer = object : CountDownTimer(diff, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    if (!isViewAttached) {
                        return
                    }
                    // Example: 93,784 seconds gives minutes 1563 % 60 = 3, hours 26 % 24 = 2 and
                    // days 1, shown as "1 days 2 hours 3 minutes". Leftover seconds are dropped.
                    val secondsUntil = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)

                    val minutes = (secondsUntil / 60) % 60
                    val hours = (secondsUntil / 60 / 60) % 24
                    val days = (secondsUntil / 60 / 60 / 24)

                    val daysMessage = if (days > 0) "$days days " else ""
                    // Zero days or hours are omitted, but minutes always appear, so under a minute
                    // reads "0 minutes".
                    val hoursMessage = if (hours > 0) hours.toString() + " hours " else ""
                    val minutesMessage = minutes.toString() + " minutes"

                    // format time until cutoff
                    val timeUntilMessage = daysMessage + hoursMessage + minutesMessage
                    val message = "$timeUntilMessage to make your pick for the next game. Get those picks in!"
                    // Once weekPicks is non-empty the message stops updating, even if the timer is
                    // still ticking.
                    if (weekPicks.isEmpty()) {
                        view?.displayCutoffTimer(message)
                    }
                }

                override fun onFinish() {
                    if (!isViewAttached) {
                        return
                    }
                    view?.displayCutoffTimerPass()
                }
            }

            // The previous countdown is cancelled before the new one is stored, so only one runs.
            mCutoffCountdownTimer?.cancel()
            timer.start()
            mCutoffCountdownTimer = timer

        } else {
            // Timer won't start
            view?.displayCutoffTimerPass()
        }
    }

    /**
     * The user's objectId is matched against every podium winner, and each match shows the winner
     * card with that podium's place.
     */
    private fun validateIfUserIsInPodium(podiums: List<Podium>) {
        if (!isViewAttached) {
            return
        }
        if (user == null) {
            return
        }
        for (podium in podiums) {
            if (user.objectId == podium.winner.objectId) {
                view!!.displayCardWinnerContainer(podium.place)
            }
        }
    }
}
