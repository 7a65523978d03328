/*
 * Actions the picks screen sends to its presenter: start, stop, refresh and tiebreaker validation.
 */
package com.evletor.apps.picks.ui.picks

import com.hannesdorfmann.mosby.mvp.MvpPresenter

interface IPicksPresenter : MvpPresenter<IPicksView> {

    fun start()
    fun stop()
    fun refreshData()
    fun validateTiebreaker(tiebreaker: Int)
}
