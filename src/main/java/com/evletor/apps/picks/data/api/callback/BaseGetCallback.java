/*
 * Adapts Parse's GetCallback so that a subclass overrides only the hooks it needs. done calls
 * exactly one of the success and error hooks after the completion hook. By default errors go to
 * Timber.
 */
package com.evletor.apps.picks.data.api.callback;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import timber.log.Timber;

/**
 * Single-object query callback split into hooks; onCallComplete runs first.
 */
public abstract class BaseGetCallback<T extends ParseObject> implements GetCallback<T> {

    @Override
    public void done(final T result, final ParseException e) {
        onCallComplete();
        if (e == null) {
            onSuccessfulResponse(result);
        } else {
            onErrorEncountered(e);
        }
    }

    public void onSuccessfulResponse(final T result) {
    }

    /**
     * An override that does not call super drops this log.
     */
    public void onErrorEncountered(final ParseException exception) {
        Timber.e(exception);
    }

    public void onCallComplete() {
    }
}
