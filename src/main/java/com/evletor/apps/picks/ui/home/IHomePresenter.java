/*
 * Presenter contract for the home view that declares no methods beyond MvpPresenter.
 */
package com.evletor.apps.picks.ui.home;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

interface IHomePresenter extends MvpPresenter<IHomeView> {

}
