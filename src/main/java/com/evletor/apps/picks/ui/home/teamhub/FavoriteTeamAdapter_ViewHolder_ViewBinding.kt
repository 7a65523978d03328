/*
 * Binds the four row views of FavoriteTeamAdapter.ViewHolder. The constructor looks each view up
 * in the source view and stores it into the holder's fields. unbind nulls those fields and drops
 * the holder reference, so the binding can be cleared only once.
 */
package com.evletor.apps.picks.ui.home.teamhub

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evletor.apps.picks.R

/**
 * Binds the views of [FavoriteTeamAdapter.ViewHolder]. ButterKnife looks this class up by name.
 */
class `FavoriteTeamAdapter$ViewHolder_ViewBinding`(
    target: FavoriteTeamAdapter.ViewHolder,
    source: View
) : Unbinder {

    private var target: FavoriteTeamAdapter.ViewHolder? = target

    init {
        // A plain findViewById has no type check and gives null when the id is absent.
        target.rootView = source.findViewById(R.id.root_view)
        // An optional lookup leaves the field null when the view is missing instead of throwing.
        target.teamColorImageView = Utils.findOptionalViewAsType(
            source,
            R.id.corner_team_color_image_view,
            "field 'teamColorImageView'",
            ImageView::class.java
        )
        target.teamName = Utils.findOptionalViewAsType(
            source,
            R.id.team_name_text_view,
            "field 'teamName'",
            TextView::class.java
        )
        target.isFavoriteTeamImageView = Utils.findOptionalViewAsType(
            source,
            R.id.favorite_team_image_view,
            "field 'isFavoriteTeamImageView'",
            ImageView::class.java
        )
    }

    override fun unbind() {
        // A second call finds target already null and throws.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        target.let {
            this.target = null

            it.rootView = null
            it.teamColorImageView = null
            it.teamName = null
            it.isFavoriteTeamImageView = null
        }
    }
}
