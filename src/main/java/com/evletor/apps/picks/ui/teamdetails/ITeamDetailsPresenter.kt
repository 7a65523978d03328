/*
 * Presenter contract for the team details screen: an initial load from a team, then reloads.
 */
package com.evletor.apps.picks.ui.teamdetails

import com.evletor.apps.picks.models.Team
import com.hannesdorfmann.mosby.mvp.MvpPresenter

interface ITeamDetailsPresenter : MvpPresenter<ITeamDetailsView> {

    fun loadTeamInfo(currentTeam: Team)

    fun loadData()

}
