/*
 * A compound view that shows one row of a team-standings comparison: a description label, the home
 * team's value and the opponent's value. Every constructor inflates R.layout.row_team_standings
 * into this view and binds the four fields with ButterKnife, so the fields are set only after init
 * has run. setStandingValues fills the texts and sets the root view's selected state from isEven.
 */
package com.evletor.apps.picks.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.evletor.apps.picks.R

class TeamStandingsLayout: FrameLayout {

    @JvmField
    @BindView(R.id.current_team_standing_text_view)
    var homeTeamValue: TextView? = null

    @JvmField
    @BindView(R.id.opponents_team_text_value)
    var opponentTeamValue: TextView? = null

    @JvmField
    @BindView(R.id.label_standing_description_text_view)
    var standingDescription: TextView? = null

    @JvmField
    @BindView(R.id.root_view)
    var mRootView: View? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }


    private fun init(context: Context?) {
        val inflater = LayoutInflater.from(context)
        // Passing this as the root attaches the inflated views to this FrameLayout. Binding
        // against the returned view then finds them by id.
        val contentView = inflater.inflate(R.layout.row_team_standings, this)
        ButterKnife.bind(this, contentView)
    }


    /**
     * The !! throws if a bound id was not present in the layout. For example, an opponentValue of
     * "NaN" is shown as empty text, while "3" is shown as "3".
     */
    fun setStandingValues(standingDescription: String, homeValue: String, opponentValue: String, isEven: Boolean) {
        this.standingDescription!!.text = standingDescription
        homeTeamValue!!.text = homeValue

        // Placeholder or invalid opponent values, including the empty string, are blanked instead
        // of being displayed.
        if (opponentValue == "--" || opponentValue == ".0" || opponentValue == "NaN" || opponentValue.isEmpty()) {
            opponentTeamValue!!.text = ""
        } else {
            opponentTeamValue!!.text = opponentValue
        }

        setBackgroundTint(isEven)
    }

    /**
     * Only the root's selected flag changes here. What that looks like depends on the root view's
     * background in the layout.
     */
    private fun setBackgroundTint(alternator: Boolean) {
        mRootView!!.isSelected = alternator

    }
}
