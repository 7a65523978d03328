/*
 * Works out which week's results to show and what the current week is, then asks the view to build
 * its pager from those two numbers. The numbers come from a sticky WeekDataEvent on the event bus
 * or, when none has set them, from a single API call. start must run before the numbers are read.
 * stop ends event delivery but leaves the stored numbers in place.
 */
package com.evletor.apps.picks.ui.result;

import androidx.annotation.NonNull;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.api.IResultsApi;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.ui.BasePresenter;
import com.parse.ParseException;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ResultsPresenter extends BasePresenter<IResultsView> implements IResultsPresenter {

    private final IEventBus eventBus;
    private final IResultsApi resultsApi;

    /**
     * Zero means no week data has arrived yet, and tryUpdateUi uses that to decide whether to
     * fetch.
     */
    private int resultsWeekNumber;
    private int currentWeekNumber;

    ResultsPresenter(@NonNull IEventBus eventBus,
                     @NonNull IResultsApi resultsApi) {

        this.eventBus = eventBus;
        this.resultsApi = resultsApi;
    }

    @Override
    public void start() {
        // Registering before tryUpdateUi lets an already posted sticky WeekDataEvent fill in the
        // week numbers before they are checked.
        eventBus.register(this);

        tryUpdateUi();
    }

    @Override
    public void stop() {
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull WeekDataEvent event) {
        Timber.d("onWeekDataEvent: %s", event.toString());

        // The numbers are only stored here, and the pager is built when tryUpdateUi next runs from
        // start.
        this.resultsWeekNumber = event.getResultsWeekNumber();
        this.currentWeekNumber = event.getCurrentWeekNumber();

        Timber.d("");
    }

    private void tryUpdateUi() {

        if (resultsWeekNumber == 0) {
            loadPreviousWeekResults();

        } else {
            // This path calls the view without an attachment check, so it expects the view to be
            // attached.
            Objects.requireNonNull(getView()).setupViewPager(resultsWeekNumber, currentWeekNumber);
        }
    }

    /**
     * Loads the results and current week numbers from the API when no week data
     * has been received yet, then sets up the view pager with them.
     */
    private void loadPreviousWeekResults() {
        if (!isViewAttached()) {
            return;
        }

        Objects.requireNonNull(getView()).setLoadingDialogVisible(true);

        this.resultsApi.loadThisWeekData(new BaseFunctionCallback<Map<String, Object>>() {
            @Override
            public void onCallComplete() {
                // Each callback checks attachment again because the response can arrive after the
                // view has been detached.
                if (!isViewAttached()) {
                    return;
                }

                Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
            }

            @Override
            public void onSuccessfulResponse(Map<String, Object> result) {
                if (!isViewAttached()) {
                    return;
                }

                Object currWeekNo = result.get("currentWeekNumber");
                Object prevWeekNo = result.get("resultsWeekNumber");

                // Both values must be boxed Integers. Any other type, or a missing key, leaves the
                // numbers at zero and the pager unbuilt.
                if (prevWeekNo instanceof Integer && currWeekNo instanceof Integer) {
                    resultsWeekNumber = (int) prevWeekNo;
                    currentWeekNumber = (int) currWeekNo;

                    Objects.requireNonNull(getView()).setupViewPager(resultsWeekNumber, currentWeekNumber);
                }
            }

            @Override
            public void onErrorEncountered(@NonNull ParseException exception) {
                // Failures are only logged, and the numbers stay zero so a later start fetches
                // again.
                Timber.e("GetCurrentWeekData call failed");
            }
        });
    }
}
