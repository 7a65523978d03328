/*
 * Adapts Parse's FindCallback so that a subclass overrides only the hooks it needs. done calls
 * exactly one of the success and error hooks after the completion hook. By default an error is
 * logged through Timber and a success does nothing.
 */
package com.evletor.apps.picks.data.api.callback;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import timber.log.Timber;

/**
 * List query callback split into hooks; onCallComplete runs first.
 */
public abstract class BaseFindCallback<T extends ParseObject> implements FindCallback<T> {

    @Override
    public void done(final List<T> result, final ParseException e) {
        onCallComplete();
        // Success depends only on a null exception; the result list is passed on as given, empty
        // or not.
        if (e == null) {
            onSuccessfulResponse(result);
        } else {
            onErrorEncountered(e);
        }
    }

    public void onSuccessfulResponse(final List<T> result) {
    }

    public void onErrorEncountered(final ParseException exception) {
        Timber.e(exception);
    }

    public void onCallComplete() {
    }
}
