/*
 * Binds the ViewHolder's view fields in the ButterKnife binding style: init looks up each view by
 * id in the row and stores it on the holder, and unbind sets those fields back to null. The root
 * view uses plain findViewById. The other views use optional lookups, so a missing id leaves the
 * field null instead of failing.
 */
package com.evletor.apps.picks.ui.leaderboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.evletor.apps.picks.R

class `UserRecyclerViewAdapter$ViewHolder_ViewBinding`(target: UserRecyclerViewAdapter.ViewHolder, source: View) : Unbinder {
    private var target: UserRecyclerViewAdapter.ViewHolder?
    override fun unbind() {
        val target: UserRecyclerViewAdapter.ViewHolder = target ?: throw IllegalStateException("Bindings already cleared.")
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws IllegalStateException.
        this.target = null
        target.rootView = null
        target.mAvatarView = null
        target.mRankView = null
        target.mMedalView = null
        target.mUserNameView = null
        target.mNameView = null
        target.mScoreView = null
        target.mPicksCorrectView = null
    }

    init {
        this.target = target
        target.rootView = source.findViewById(R.id.row_leader_bord_root_view)
        target.mAvatarView = Utils.findOptionalViewAsType(source, R.id.avatar, "field 'mAvatarView'", ImageView::class.java)
        target.mRankView = Utils.findOptionalViewAsType(source, R.id.rank, "field 'mRankView'", TextView::class.java)
        target.mMedalView = Utils.findOptionalViewAsType(source, com.eightythree.apps.picks.R.id.view_medal, "field 'mMedalView'", ImageView::class.java)
        target.mUserNameView = Utils.findOptionalViewAsType(source, R.id.username, "field 'mUserNameView'", TextView::class.java)
        target.mNameView = Utils.findOptionalViewAsType(source, R.id.name, "field 'mNameView'", TextView::class.java)
        target.mScoreView = Utils.findOptionalViewAsType(source, R.id.score, "field 'mScoreView'", TextView::class.java)
        target.mPicksCorrectView = Utils.findOptionalViewAsType(source, R.id.picks, "field 'mPicksCorrectView'", TextView::class.java)
    }
}
