/*
 * Presenter base for tab screens. It listens on the event bus between start and stop, and calls
 * onTabScreenVisible when a VisibleTabScreenChangedEvent names this presenter's view class or a
 * subclass of it. Because the subscription is sticky, the last posted event arrives on register,
 * so a tab still learns it is visible when the change came before start.
 */
package com.evletor.apps.picks.ui;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.events.VisibleTabScreenChangedEvent;
import com.hannesdorfmann.mosby.mvp.MvpView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTabScreenPresenter<V extends MvpView> extends BasePresenter<V>
        implements ITabScreenPresenter<V> {

    private final IEventBus eventBus;


    public BaseTabScreenPresenter(final IEventBus eventBus) {
        this.eventBus = eventBus;
    }


    @Override
    public void start() {
        this.eventBus.register(this);
    }

    @Override
    public void stop() {
        this.eventBus.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VisibleTabScreenChangedEvent event) {

        // Requires an attached view while registered, since its class is read on the main thread.
        final Class<? extends MvpView> tabFragmentClass = this.getView().getClass();

        // True when the displayed fragment class equals the view's class or extends it.
        if (tabFragmentClass.isAssignableFrom(event.getDisplayedTabFragmentClass())) {
            onTabScreenVisible();
        }
    }

    protected void onTabScreenVisible() {
    }
}
