/*
 * Base for fragments shown as tabs. Each must supply an icon resource and a title resource for its
 * tab.
 */
package com.evletor.apps.picks.ui;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class BaseTabFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseFragment<V, P> {

    public abstract int getTabIconResource();

    public abstract int getTabTitleResource();
}
