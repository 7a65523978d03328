/*
 * Callbacks the presenter uses to push lookup state to the screen: the progress dialog, the result
 * list and its visibility, the branch name and short messages.
 */
package com.evletor.apps.picks.ui.registration.findcesbranch

import com.evletor.apps.picks.models.CESBranch
import com.hannesdorfmann.mosby.mvp.MvpView

interface IFindCesBranchView : MvpView {
    fun showBranchQueryResults(branchesReturned : ArrayList<CESBranch>)
    fun displayBranchName(branchName : String)
    fun displayResultContainer(visible : Boolean)
    fun setLoadingDialogVisible(visible : Boolean)
    fun displayToastMessage(message : String)
}
