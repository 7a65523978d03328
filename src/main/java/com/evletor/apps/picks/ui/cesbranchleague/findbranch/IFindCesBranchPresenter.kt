/*
 * Declares the two user actions the view forwards: searching branches by text and choosing a home
 * branch.
 */
package com.evletor.apps.picks.ui.cesbranchleague.findbranch

import com.evletor.apps.picks.models.CESBranch
import com.hannesdorfmann.mosby.mvp.MvpPresenter

interface IFindCesBranchPresenter : MvpPresenter<IFindCesBranchView> {
    fun tryToFindBranch(searchQuery: String?)
    fun setAsHome(branch: CESBranch)
}
