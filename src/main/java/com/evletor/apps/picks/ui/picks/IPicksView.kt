/*
 * Declares what the picks screen shows when its presenter calls back: the week's games with
 * current selections, the tiebreaker text and whether it is locked, toasts and snackbars, a
 * loading indicator, analytics events for saved and changed picks, and the playoff points label.
 */
package com.evletor.apps.picks.ui.picks

import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Pick
import com.evletor.apps.picks.models.Team
import com.hannesdorfmann.mosby.mvp.MvpView

interface IPicksView : MvpView {
    fun displayWeekGames(
        games: List<Game>,
        selectedTeamGameMap: Map<Game, Team>,
        selectedPickGameObjIDMap: Map<String, Pick>,
        nextGameIndex : Int
    )

    fun displayTiebreakerContainer(tiebreaker: String)
    fun disableTiebreakerEditText(disabled: Boolean)
    fun displayToastMessage(message: String)
    fun displaySnackBar(message: String)
    fun displaySnackBarForTip(message: String)
    fun setLoadingDialogVisible(visible: Boolean)
    fun setFirebaseAnalytics(currentWeek: Int, count: Int)
    fun setFirebaseAnalyticsChangedPick(currentWeek: Int, count: Int)
    fun setGuessPointTvForPlayoff()
}
