/*
 * Base presenter that logs at verbose level each time a view is attached, before the Mosby base
 * class stores it.
 */
package com.evletor.apps.picks.ui;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import timber.log.Timber;

public abstract class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    /**
     * Traces the lifecycle of presenter/view pairs.
     */
    @Override
    public void attachView(V view) {
        // Classes are named with hex hash codes, e.g. "view LoginActivity@1a2b3c". The view must
        // not be null, because its class is read.
        Timber.v("Attaching view %s@%s to presenter %s@%s.",
                view.getClass().getSimpleName(),
                Integer.toHexString(view.hashCode()),
                getClass().getSimpleName(),
                Integer.toHexString(this.hashCode()));

        super.attachView(view);
    }
}
