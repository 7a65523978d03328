package com.evletor.apps.picks.ui.home.teamhub

import com.evletor.apps.picks.models.Team
import com.hannesdorfmann.mosby.mvp.MvpPresenter

/**
 * The ITeamHubPresenter interface represents the logic of the Team Hub screen.
 */
interface ITeamHubPresenter : MvpPresenter<ITeamHubView> {
    /**
     * Called when the views are loaded.
     * This is part of the Mosby View component.
     */
    fun start()

    /**
     * Called back when the activity is visible again.
     */
    fun resume()

    /**
     * Loads the data of the Team Hub screen.
     */
    fun loadData()

    /**
     * Informs the presenter that the user has selected their favorite teams.
     *
     * @param team [Team] the team that was either favorited or not.
     * @param isSelected [Boolean] determines the value to set the team to.
     */
    fun onFavoriteTeamSelected(team: Team, isSelected: Boolean)
}
