package com.evletor.apps.picks.ui.home.dashboard

import com.evletor.apps.picks.models.CurrentGame
import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Podium
import com.google.firebase.database.FirebaseDatabase
import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * Every method here only changes what the dashboard shows. Deciding when to show each card, timer
 * or toast is left to the presenter. displayVerifyEmailContainer receives whether the email is
 * verified rather than whether to show the card.
 */
interface IDashboardView : MvpView {
    /**
     * Displays the amount of time left until NFL Games are cutoff for the current week.
     *
     * @param timeLeft [String] The amount of time left.
     */
    fun displayCutoffTimer(timeLeft: String)

    /**
     * Hides the timer until the next games are cutoff.
     */
    fun hideCutoffTimer()

    /**
     * Displays the cardview containing a link to complete verifying email process.
     *
     * @param hasUserVerifiedEmail [Boolean] to determine if we need to display this cardview
     */
    fun displayVerifyEmailContainer(hasUserVerifiedEmail: Boolean)

    /**
     * Displays the cardview detailing the double prize week.
     */
    fun displayDoublePrizeWeekCardContainer()

    /**
     * Displays the weekly winners from last week.
     * @param podiums [List] represents the weekly winners from last week
     */
    fun displayLastWeekWinnersContainer(podiums: List<Podium>)

    /**
     * Called when the cutoff time has passed.
     */
    fun displayCutoffTimerPass()

    /**
     * Displays a container with the user's weekly winner information.
     * @param userPlace [Int] represents the user's place in the standings
     */
    fun displayCardWinnerContainer(userPlace: Int)

    /**
     * Displays the card with a motivational message.
     * @param isNeeded [Boolean] determines if the card is needed.
     * @param message [String] the motivational message.
     */
    fun displayCardMotivation(isNeeded: Boolean, message: String)

    /**
     * Displays the recycler view of upcoming games.
     * @param upcomingGames represents the list of upcoming games.
     */
    fun displayUpcomingGames(upcomingGames: List<Game>)

    /**
     * Initializes the recycler view of current games.
     * @param oldCurrentGames [List] of games to display
     * @param firebaseDatabase [FirebaseDatabase] FirebaseDatabase containing the games
     */
    fun initializeCurrentGamesRecyclerView(
        oldCurrentGames: List<CurrentGame>,
        firebaseDatabase: FirebaseDatabase
    )

    /**
     * Updates the users current games list with changes occurred on the database
     */
    fun updateValuesIntoCurrentGames(currentGames: List<CurrentGame>)

    /**
     * Display toast message on UI
     * @param message represents the message that will be displayed.
     */
    fun displayToastMessage(message: String)

    /**
     * Display a toast message indicating the verification email was sent successfully.
     */
    fun displayVerificationEmailToastMessage()

    /**
     * Display a toast message indicating the verification email was not sent successfully.
     */
    fun displayVerificationEmailErrorToastMessage()

    /**
     * Closes the activity.
     */
    fun finishActivity()

    /**
     * Scroll recyclerView to top position.
     */
    fun scrollToTop()

    /**
     * Shows the loading dialog for true and hides it for false. Each true needs a later false, or
     * the dialog stays on screen.
     */
    fun setLoadingDialogVisible(visible: Boolean)
}
