/*
 * Contract the activity calls: two kinds of branch lookup, home selection, and start/stop around
 * the presenter's event subscription.
 */
package com.evletor.apps.picks.ui.registration.findcesbranch

import com.evletor.apps.picks.models.CESBranch
import com.hannesdorfmann.mosby.mvp.MvpPresenter

interface IFindCesBranchPresenter : MvpPresenter<IFindCesBranchView> {
    fun tryToFindBranch(searchQuery : String)
    fun tryToFindBranchWithEmail(email : String)
    fun setAsHomeBranch(branch: CESBranch)
    fun start()
    fun stop()
}
