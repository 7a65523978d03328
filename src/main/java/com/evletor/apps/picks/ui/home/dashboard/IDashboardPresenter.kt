package com.evletor.apps.picks.ui.home.dashboard

import com.evletor.apps.picks.models.Pick
import com.hannesdorfmann.mosby.mvp.MvpPresenter

/**
 * The view calls start, resume, stop and detach as its own lifecycle moves. loadData is a separate
 * entry point for fetching the dashboard's data.
 */
interface IDashboardPresenter : MvpPresenter<IDashboardView> {
    /**
     * Queries the user's picks.
     */
    fun queryPicksFromParse()

    /**
     * Returns the current week.
     *
     * @return [Int] representing the current week.
     */
    fun getCurrentWeek(): Int

    /**
     * Returns the picks of the current week.
     *
     * @return [List] of current weeks NFL picks.
     */
    fun getWeeklyPicks(): List<Pick>

    /**
     * Should be called when the user is resending their verification email.
     *
     * @param email [String] representing the user's email.
     */
    fun resentVerificationEmail(email: String)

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
     * Called when the views are stopped.
     */
    fun stop()

    /**
     * Called when the activity is destroyed.
     */
    fun detach()

    /**
     * Called to load the dashboard's data.
     */
    fun loadData()
}
