/*
 * Hosts the branch search screen: pressing the keyboard's search action sends the field's text to
 * the presenter, which reports back through the view methods to show or hide the loading dialog,
 * list the branches found, show toasts and open the branch leagues screen. Tapping a listed branch
 * asks the presenter to make it the home branch. The binding exists only between onCreateView and
 * onDestroy, so every view method here needs the presenter to call it inside that window.
 */
package com.evletor.apps.picks.ui.cesbranchleague.findbranch

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.BranchLeaguesApi
import com.evletor.apps.picks.databinding.FragmentFindCesBranchLeaguesBinding
import com.evletor.apps.picks.models.CESBranch
import com.evletor.apps.picks.ui.BaseFragment
import com.evletor.apps.picks.ui.cesbranchleague.CesBranchLeagueActivity
import timber.log.Timber

class FindCesBranchFragment : BaseFragment<IFindCesBranchView, IFindCesBranchPresenter>(),
    IFindCesBranchView, FindCesBranchLeaguesRecyclerViewAdapter.OnBranchClickListener,
    TextView.OnEditorActionListener {

    private var _binding: FragmentFindCesBranchLeaguesBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroy has cleared
     * _binding.
     */
    private val binding: FragmentFindCesBranchLeaguesBinding get() = _binding!!

    override fun getLayoutResId(): Int {
        return R.layout.fragment_find_ces_branch_leagues
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's returned view is not used; the screen shown is the binding root
        // inflated on the next line.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentFindCesBranchLeaguesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the listener, so every editor action reaches onEditorAction
        // below.
        binding.searchBranchLeaguesEditText.setOnEditorActionListener(this)
    }

    override fun createPresenter(): IFindCesBranchPresenter {
        return FindCesBranchPresenter(BranchLeaguesApi.getInstance())
    }

    override fun setLoadingDialogVisible(visible: Boolean) {
        if (visible) {
            showDefaultProgressDialog()
        } else {
            tearDownProgressDialog()
        }
    }

    fun onSearchBranch(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The field's text is sent as it is, with no trimming and no empty check, so an empty
            // query still triggers a request.
            presenter!!.tryToFindBranch(binding.searchBranchLeaguesEditText.text.toString())
            return true
        }
        return false
    }

    fun onSetAsHomeTapped(branch: CESBranch) {
        presenter!!.setAsHome(branch)
    }

    override fun displayResultContainer(visible: Boolean) {
        binding.findBranchLeaguesRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun displayBranchName(branchName: String?) {
        Timber.d("")
    }

    override fun displayToastMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun launchBranchLeaguesScreen(cesBranch: CESBranch) {
        // The host activity must be a CesBranchLeagueActivity; only a NullPointerException is
        // caught and logged here.
        try {
            (activity as CesBranchLeagueActivity).launchCESBranchLeagues(cesBranch)
        } catch (npe: NullPointerException) {
            Timber.e(npe)
        }
    }

    override fun showBranchQueryResults(branchesReturned: ArrayList<CESBranch>) {
        // This setup runs again on every result, and each call installs a new adapter over the
        // list passed in.
        binding.findBranchLeaguesRecyclerView.setHasFixedSize(true)
        binding.findBranchLeaguesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.findBranchLeaguesRecyclerView.isNestedScrollingEnabled = false

        // The adapter is given the presenter's own list, which each reply refills.
        val adapter = FindCesBranchLeaguesRecyclerViewAdapter(branchesReturned, this)
        binding.findBranchLeaguesRecyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onBranchClick(branch: CESBranch) {
        onSetAsHomeTapped(branch)
    }

    // Forwards editor actions from the search field to the search handler.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        onSearchBranch(v, actionId, event)
        // Returns true for every action, so the field consumes all editor actions, including those
        // that onSearchBranch returned false for.
        return true
    }
}
