/*
 * Lists the UI operations the presenter drives: toggling the loading dialog and result list,
 * showing results or toasts, and opening the branch leagues screen.
 */
package com.evletor.apps.picks.ui.cesbranchleague.findbranch

import com.evletor.apps.picks.models.CESBranch
import com.hannesdorfmann.mosby.mvp.MvpView

interface IFindCesBranchView : MvpView {
    fun setLoadingDialogVisible(visible: Boolean)
    fun launchBranchLeaguesScreen(cesBranch: CESBranch)
    fun displayResultContainer(visible: Boolean)
    fun displayBranchName(branchName: String?)
    fun showBranchQueryResults(branchesReturned: ArrayList<CESBranch>)
    fun displayToastMessage(message: String?)
}
