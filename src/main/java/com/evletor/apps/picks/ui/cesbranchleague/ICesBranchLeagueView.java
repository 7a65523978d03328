/*
 * Marker view type that declares nothing beyond MvpView.
 */
package com.evletor.apps.picks.ui.cesbranchleague;

import com.hannesdorfmann.mosby.mvp.MvpView;

interface ICesBranchLeagueView extends MvpView {
}
