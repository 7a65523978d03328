/*
 * Empty presenter for the home screen that adds nothing to the Mosby base class.
 */
package com.evletor.apps.picks.ui.home;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

class HomePresenter extends MvpBasePresenter<IHomeView>
                    implements IHomePresenter {

}
