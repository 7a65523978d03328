/*
 * Runs a fullscreen screen where the user finds a branch either by typing a search or from an
 * email passed in the launch intent, and hands both requests to the presenter. The presenter
 * answers through the IFindCesBranchView methods: progress dialog, result list, container
 * visibility, branch name and toasts. onStart and onStop bracket the presenter's event bus
 * registration. A tapped result row comes back through the adapter's listener and opens a
 * confirmation dialog. Confirming it publishes the branch as home and closes the screen.
 */
package com.evletor.apps.picks.ui.registration.findcesbranch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.transition.Explode
import android.transition.Slide
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.evletor.apps.picks.EventBus
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.BranchLeaguesApi
import com.evletor.apps.picks.databinding.ActivityFindCesBranchBinding
import com.evletor.apps.picks.models.CESBranch
import com.evletor.apps.picks.ui.BaseActivity
import com.evletor.apps.picks.utils.DialogFactory
import kotlin.jvm.JvmStatic

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class FindCesBranchActivity : BaseActivity<IFindCesBranchView, IFindCesBranchPresenter>(), TextView.OnEditorActionListener,
    IFindCesBranchView,
    FindCesBranchRecyclerViewAdapter.OnBranchClickListener {

    /**
     * Assigned in onCreate before any presenter call, because every view callback below writes
     * through it.
     */
    private lateinit var binding: ActivityFindCesBranchBinding
    companion object {
        private const val INTENT_EXTRA_EMAIL = "FindCesBranchActivity.INTENT_EXTRA_EMAIL"

        /**
         * Builds the launch intent; the email is stored under INTENT_EXTRA_EMAIL and read back in
         * onCreate.
         */
        @JvmStatic fun getInstance(context: Context, email: String) : Intent {
            val intent = Intent(context, FindCesBranchActivity::class.java)
            intent.putExtra(INTENT_EXTRA_EMAIL, email)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)

        binding = ActivityFindCesBranchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupWindowAnimations()

        // With no extra this is null, so no email lookup runs and the user has to search by hand.
        val email = intent.getStringExtra(INTENT_EXTRA_EMAIL)
        // Runs after binding is set, because the presenter shows the loading dialog synchronously
        // before the API call starts.
        email?.let { presenter.tryToFindBranchWithEmail(it) }

        binding.searchBranchEditText.setOnEditorActionListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Registers the presenter on the event bus, so its subscriber receives events only between
        // onStart and onStop.
        presenter.start()
    }

    override fun onStop() {
        // Unregisters before super.onStop, mirroring the order used in onStart.
        presenter.stop()
        super.onStop()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_find_ces_branch
    }

    override fun displayBranchName(branchName: String) {
        // Wraps the plain string in an Editable so it can be assigned to the edit text's text.
        binding.searchBranchEditText.text = SpannableStringBuilder.valueOf(branchName)
    }

    override fun displayResultContainer(visible: Boolean) {
        binding.findBranchRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the layout manager and adapter on each call; the adapter keeps the presenter's own
     * list reference rather than a copy.
     */
    override fun showBranchQueryResults(branchesReturned: ArrayList<CESBranch>) {
        with (binding.findBranchRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@FindCesBranchActivity)
            isNestedScrollingEnabled = false
            adapter = FindCesBranchRecyclerViewAdapter(branchesReturned, this@FindCesBranchActivity)
        }
    }

    override fun createPresenter(): IFindCesBranchPresenter {
        return FindCesBranchPresenter(BranchLeaguesApi(), EventBus.getSharedInstance())
    }

    fun setAsHomeTapped(branch: CESBranch) {
        // The lambda is handed to the dialog factory; when it runs, it posts the home branch
        // event, shows a long toast and finishes the activity.
        showAlertDialog(DialogFactory().createCesBranchAsHomeDialog(this, {
            presenter.setAsHomeBranch(branch)
            Toast.makeText(this, "Branch set as Home", Toast.LENGTH_LONG).show()
            closeActivity()
        }))
    }

    /**
     * Every editor action goes to onSearchBranch, and its result is discarded: true is returned
     * for all action ids.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        onSearchBranch(v, actionId, event)
        return true
    }

    fun onSearchBranch(view: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
        // Only the keyboard's search action starts a query; pressing Done, for example, returns
        // false and does nothing.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.tryToFindBranch(binding.searchBranchEditText.text.toString())
            return true
        }
        return false
    }

    /**
     * Maps the flag onto the base class's default progress dialog: true shows it, false tears it
     * down.
     */
    override fun setLoadingDialogVisible(visible: Boolean) {
        if (visible) {
            showDefaultProgressDialog()
        } else {
            tearDownProgressDialog()
        }
    }

    override fun displayToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Entry point for row taps coming from FindCesBranchRecyclerViewAdapter.
     */
    override fun onBranchClick(branch: CESBranch) {
        setAsHomeTapped(branch)
    }

    /**
     * When this window exits, it slides out toward the right edge over 500 ms.
     */
    private fun setupWindowAnimations() {
        val slide = Slide()
        slide.slideEdge = Gravity.RIGHT
        slide.duration = 500

        val explode = Explode()
        explode.duration = 500

        window.exitTransition = slide
    }

    private fun closeActivity() {
        finish()
    }
}
