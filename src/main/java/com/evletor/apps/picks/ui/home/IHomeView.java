/*
 * View contract for the home screen with no methods of its own.
 */
package com.evletor.apps.picks.ui.home;

import com.hannesdorfmann.mosby.mvp.MvpView;

interface IHomeView extends MvpView {
}
