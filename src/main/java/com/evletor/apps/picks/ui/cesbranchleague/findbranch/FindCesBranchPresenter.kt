/*
 * Runs the branch search and the home-branch choice for the view, each through a BranchLeaguesApi
 * call whose callback hides the loading dialog and then reports to the view. Search results are
 * turned from maps into CESBranch objects in one list that lasts as long as the presenter and is
 * handed to the view. After a successful home-branch save, the presenter launches the leagues
 * screen and posts a HomeBranchSelectedEvent. Both actions stop quietly if no view is attached
 * when they start.
 */
package com.evletor.apps.picks.ui.cesbranchleague.findbranch

import com.evletor.apps.picks.EventBus
import com.evletor.apps.picks.data.api.BranchLeaguesApi
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback
import com.evletor.apps.picks.data.events.HomeBranchSelectedEvent
import com.evletor.apps.picks.models.CESBranch
import com.evletor.apps.picks.ui.BasePresenter
import com.parse.SaveCallback

class FindCesBranchPresenter(private val branchLeaguesApi: BranchLeaguesApi) : BasePresenter<IFindCesBranchView>(), IFindCesBranchPresenter {
    /**
     * Each successful search replaces this list's contents.
     */
    var branchesReturned: ArrayList<CESBranch> = ArrayList()

    override fun tryToFindBranch(searchQuery: String?) {
        val callback = object : BaseFunctionCallback<List<HashMap<String, Any>>>() {
            override fun onCallComplete() {
                // Callbacks read the current view, which may have detached during the request, and
                // skip the UI work if it is gone.
                val callbackView = view ?: return
                callbackView.setLoadingDialogVisible(false)
            }

            override fun onSuccessfulResponse(result: List<HashMap<String, Any>>?) {
                val callbackView = view ?: return
                // A null result throws here; an empty list hides the result container and leads to
                // the toast below.
                callbackView.displayResultContainer(result!!.isNotEmpty())

                if (result.isNotEmpty()) {
                    // Cleared in place rather than replaced, because the view's adapter holds this
                    // same list object.
                    branchesReturned.clear()
                    for (map in result) {
                        branchesReturned.add(CESBranch(map))
                    }
                    view!!.showBranchQueryResults(branchesReturned)
                } else {
                    view!!.displayToastMessage("No result found, please try again.")
                }
            }
        }

        // This check comes after the callback is built and before the request is sent; with no
        // view, no request is made.
        val view = this.view ?: return
        view.setLoadingDialogVisible(true)
        // A null query throws before any request, leaving the loading dialog shown.
        branchLeaguesApi.tryFindBranch(callback, searchQuery!!)
    }

    override fun setAsHome(branch: CESBranch) {
        val view = this.view ?: return
        view.setLoadingDialogVisible(true)

        // The callback hides the dialog and, on success, launches the screen, then posts the event.
        branchLeaguesApi.setHomeBranch(branch, SaveCallback { e ->
            val callbackView = this.view
            // The dialog is hidden on both success and failure, before the error is checked.
            callbackView?.setLoadingDialogVisible(false)
            if (e != null) {
                callbackView?.displayToastMessage("Could not set home branch, please try again.")
                return@SaveCallback
            }
            callbackView?.launchBranchLeaguesScreen(branch)
            // The event is posted even when no view is attached, because only the launch above
            // depends on the view.
            EventBus.sharedInstance.postHomeBranchEvent(HomeBranchSelectedEvent(branch))
        })
    }
}
