package com.evletor.apps.picks.data.api.callback;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import timber.log.Timber;

/**
 * Cloud function callback split into hooks. onCallComplete runs first, so a success hook may show
 * the loader again; the no-argument onSuccessfulResponse also runs on success.
 */
public abstract class BaseFunctionCallback<T> implements FunctionCallback<T> {

    @Override
    public void done(final T result, final ParseException e) {
        onCallComplete();
        if (e == null) {
            onSuccessfulResponse(result);
            onSuccessfulResponse();
        } else {
            onErrorEncountered(e);
        }
    }

    public void onSuccessfulResponse(final T result) {
    }

    public void onSuccessfulResponse() {
    }

    public void onErrorEncountered(final ParseException exception) {
        Timber.e(exception);
    }

    public void onCallComplete() {
    }
}
