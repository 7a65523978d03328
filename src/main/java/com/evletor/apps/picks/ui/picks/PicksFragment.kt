/*
 * Shows one week's games in a list with a tiebreaker field, and forwards user actions to a
 * PicksPresenter that it creates. onStart and onStop bracket the presenter's work, pull-to-refresh
 * calls refreshData, and both the save button and the save menu item lead to validateTiebreaker
 * with the typed number. The presenter answers through the IPicksView methods here. These rebuild
 * the list adapter, fill or lock the tiebreaker, show toasts, snackbars and a loading indicator,
 * and log analytics events.
 */
package com.evletor.apps.picks.ui.picks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick

import com.evletor.apps.picks.EventBus
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.PicksApi
import com.evletor.apps.picks.models.Game
import com.evletor.apps.picks.models.Pick
import com.evletor.apps.picks.models.Team
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.ui.BaseTabFragment
import com.evletor.apps.picks.utils.helpers.Analytics.AnalyticsHelper
import com.evletor.apps.picks.utils.helpers.GenericSharedPreferences
import com.google.android.material.snackbar.Snackbar

class PicksFragment : BaseTabFragment<IPicksView, IPicksPresenter?>(), IPicksView {

    @BindView(R.id.this_week_recycler)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.this_week_pick_scrollview)
    lateinit var thisWeekContainerView: View

    @BindView(R.id.txt_tie_breaker)
    lateinit var tieBreakerView: EditText

    @BindView(R.id.btn_save_selection)
    lateinit var saveSelectionButton: Button

    @BindView(R.id.txt_cutOffTime)
    lateinit var cutOffTimeView: TextView

    @BindView(R.id.swipe_refresh)
    lateinit var swipeRefreshView: SwipeRefreshLayout
    /**
     * Kept from onCreateView so snackbars have a view to attach to; the snackbar methods assert it
     * is non-null, so they must not run before onCreateView has returned a view.
     */
    private var rootView: View? = null

    @BindView(R.id.picks_guess_points_tv)
    @JvmField
    var tvGuessPoints: TextView? = null

    override fun getLayoutResId(): Int =
        R.layout.fragment_pick_list

    @BindString(R.string.empty_tiebreaker_message)
    @JvmField
    var tiebreakerEmpty: String? = null

    /**
     * Builds the presenter from the attached context, the shared event bus and API instances, and
     * the current user; requireContext throws if the fragment is not attached.
     */
    public override fun createPresenter(): IPicksPresenter? {
        return PicksPresenter(
            requireContext(),
            EventBus.sharedInstance,
            PicksApi.getSharedInstance(),
            User.getUser()
        )
    }

    @BindString(R.string.title_picks)
    @JvmField
    var screenTitle: String? = null

    override fun getTabIconResource(): Int =
        R.drawable.ic_tab_picks

    override fun getTabTitleResource(): Int =
        R.string.title_tab_picks

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The setup steps below read the bound views, so they follow the base view creation.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        setupGuideAnimation()
        swipeRefreshView.setOnRefreshListener { presenter!!.refreshData() }
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        presenter!!.start()
    }

    override fun onStop() {
        // The presenter is stopped before the base stop runs, the reverse of the order in onStart.
        presenter!!.stop()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_picks, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The save menu item takes the same path as the save button, including the
        // empty-tiebreaker check.
        if (item.itemId == SAVE_MENU_ITEM_ID) {
            onButtonSavedTapped()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun displayWeekGames(
        games: List<Game>,
        selectedTeamGameMap: Map<Game, Team>,
        selectedPickGameObjIDMap: Map<String, Pick>,
        nextGame: Int
    ) {

        // A new adapter is built on every call, so the whole list is redrawn from the maps and
        // next-game index passed in.
        recyclerView.setAdapter(
            PicksRecyclerViewAdapter(
                games,
                selectedTeamGameMap,
                selectedPickGameObjIDMap,
                nextGame
            )
        )
    }

    override fun displayTiebreakerContainer(tiebreaker: String) {
        tieBreakerView.setText(tiebreaker)
    }

    override fun disableTiebreakerEditText(disabled: Boolean) {
        // Locking also greys the text, and unlocking sets it back to white.
        tieBreakerView.isEnabled = !disabled
        val color = if (disabled) R.color.Gray else R.color.colorMaterialWhite
        tieBreakerView.setTextColor(resources.getColor(color))
    }

    override fun displayToastMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun displaySnackBar(message: String) {

        Snackbar
            .make(rootView!!, message, Snackbar.LENGTH_LONG)
            .setAction("Action", null)
            .show()
    }

    override fun displaySnackBarForTip(message: String) {

        Snackbar
            .make(rootView!!, message, Snackbar.LENGTH_INDEFINITE)
            .setAction("OK") {

                if (activity != null) {
                    val context = requireContext()
                    GenericSharedPreferences.setPrefShownPicksStatsTipBefore(context, true)
                }
            }
            .show()
    }

    override fun setLoadingDialogVisible(visible: Boolean) {

        // While a pull-to-refresh spinner is showing, it serves as the loading indicator: a hide
        // request stops it and a show request changes nothing. Otherwise the request shows or
        // tears down the progress dialog.
        if (swipeRefreshView.isRefreshing) {
            if (!visible) {
                swipeRefreshView.isRefreshing = false
            }
        } else {
            if (visible) {
                showDefaultProgressDialog()
            } else {
                tearDownProgressDialog()
            }
        }
    }

    /**
     * Logs a saved_picks event with week and count keys; the changed-pick method below differs
     * only in the event name.
     */
    override fun setFirebaseAnalytics(week: Int, count: Int) {

        val bundle = Bundle()
        bundle.putInt("week", week)
        bundle.putInt("count", count)
        AnalyticsHelper.logEvent("saved_picks", bundle)
    }

    override fun setFirebaseAnalyticsChangedPick(week: Int, count: Int) {

        val bundle = Bundle()
        bundle.putInt("week", week)
        bundle.putInt("count", count)
        AnalyticsHelper.logEvent("changed_picks", bundle)
    }

    override fun setGuessPointTvForPlayoff() {

        // Does nothing if the label view was not bound.
        tvGuessPoints?.run {
            setText(R.string.label_points_scored_super_bowl)
        }
    }

    @OnClick(R.id.btn_save_selection)
    fun onButtonSavedTapped() {

        // An empty field shows the bound message, if there is one, and returns before the
        // presenter is called.
        if (tieBreakerView.text.toString().isEmpty()) {

            tiebreakerEmpty?.let {
                displayToastMessage(it)
            }

            return
        }

        // The field text is parsed as an Int; for example, typing 24 calls validateTiebreaker(24).
        presenter!!.validateTiebreaker(tieBreakerView.text.toString().toInt())
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
    }

    private fun setupGuideAnimation() {
        val imageAnim = AlphaAnimation(0f, 1f)
        imageAnim.duration = 600
        imageAnim.fillAfter = true

        val imageAnim2 = AlphaAnimation(1f, 0f)
        imageAnim2.duration = 600
        imageAnim2.fillAfter = true
    }

    companion object {

        /**
         * Compared with the selected item's id in onOptionsItemSelected to route the tap to
         * onButtonSavedTapped.
         */
        private val SAVE_MENU_ITEM_ID = R.id.action_picks_save
    }
}
