/*
 * Sits between the view and BranchLeaguesApi. Each lookup shows the loading dialog, then calls the
 * API with a callback that converts the raw maps into CESBranch objects and pushes them to the
 * view. onCallComplete hides the dialog separately from the success path. Choosing a home branch
 * posts an event on the bus, and onEVent, live between start and stop, writes that branch's name
 * into the view. Every callback checks for an attached view, so responses that arrive after
 * detachment update nothing.
 */
package com.evletor.apps.picks.ui.registration.findcesbranch

import com.evletor.apps.picks.IEventBus
import com.evletor.apps.picks.data.api.BranchLeaguesApi
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback
import com.evletor.apps.picks.data.events.HomeBranchSelectedEvent
import com.evletor.apps.picks.models.CESBranch
import com.evletor.apps.picks.ui.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Looks up branches by free-text query or by user email and publishes the chosen one as the home
 * branch.
 */
class FindCesBranchPresenter(private val branchLeaguesApi: BranchLeaguesApi, private val eventBus: IEventBus) : BasePresenter<IFindCesBranchView>(), IFindCesBranchPresenter {

    /**
     * The same list is cleared and refilled on each non-empty search, and it is the list the
     * view's adapter holds.
     */
    var branchesReturned = ArrayList<CESBranch>()

    /**
     * Set only by the email lookup, when the response carries a branch.
     */
    private var cesBranch : CESBranch? = null

    override fun start() {
        eventBus.register(this)
    }

    override fun stop() {
        eventBus.unregister(this)
    }

    override fun tryToFindBranch(searchQuery: String) {
        // With no view attached, the API is not called at all.
        view?.let {
            it.setLoadingDialogVisible(true)
            branchLeaguesApi.tryFindBranch(object : BaseFunctionCallback<List<HashMap<String, Any>>>() {
                override fun onSuccessfulResponse(result: List<HashMap<String, Any>>?) {
                    view?.let {
                        // For example, 3 maps make the container visible and refill the list with
                        // 3 branches; an empty result hides the container, shows a toast and
                        // leaves the previous list as it was.
                        it.displayResultContainer(result!!.isNotEmpty())
                        if (result.isNotEmpty()) {
                            branchesReturned.clear()
                            for (b in result) {
                                branchesReturned.add(CESBranch(b))
                            }
                            it.showBranchQueryResults(branchesReturned)
                        } else {
                            it.displayToastMessage("No result found, please try again.")
                        }
                    }
                }

                // Hides the loading dialog once the call finishes, independently of
                // onSuccessfulResponse.
                override fun onCallComplete() {
                    view?.let {
                        view.setLoadingDialogVisible(false)
                    }
                }
            }, searchQuery)
        }
    }

    override fun tryToFindBranchWithEmail(email: String) {
        view?.let {
            it.setLoadingDialogVisible(true)
            branchLeaguesApi.getLeaguesForUserEmail(object : BaseFunctionCallback<HashMap<String, Any>>() {
                override fun onSuccessfulResponse(result: HashMap<String, Any>?) {
                    view?.let {
                        // A response without a "branch" key changes nothing on screen except
                        // hiding the dialog.
                        if (result!!.containsKey("branch")) {
                            it.displayResultContainer(true)
                            // The "branch" value is taken to be a nested map and is converted the
                            // same way as search results.
                            cesBranch = CESBranch(result["branch"] as HashMap<String, Any>)
                            it.displayBranchName(cesBranch!!.name)
                        }
                    }
                }

                override fun onCallComplete() {
                    view?.let {
                        view.setLoadingDialogVisible(false)
                    }
                }
            }, email)
        }
    }

    override fun setAsHomeBranch(branch: CESBranch) {
        // Wraps the branch in a HomeBranchSelectedEvent and hands it to the bus; nothing is stored
        // locally.
        eventBus.postHomeBranchEvent(HomeBranchSelectedEvent(branch))
    }

    /**
     * Delivered on the main thread. Because the subscription is sticky, the last sticky event of
     * this type held by the bus arrives right at registration and fills the search field with that
     * branch's name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEVent(event : HomeBranchSelectedEvent?) {
        view?.let {
            if (event != null) {
                it.displayBranchName(event.cesBranch.name)
            }
        }
    }
}
