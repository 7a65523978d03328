/*
 * Shows one week's results: the user's point and correct-pick totals, the tiebreaker answers, and
 * a list of games drawn by ResultsRecyclerViewAdapter. The week number arrives through the
 * fragment arguments and is passed to WeekResultsPresenter, which fills the view through the
 * IWeekResultsView methods. A swipe refresh asks the presenter to reload. setLoadingDialogVisible
 * chooses between the swipe spinner and a progress dialog, depending on how the load began.
 */
package com.evletor.apps.picks.ui.result.week;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.ResultsApi;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class WeekResultsFragment extends BaseFragment<IWeekResultsView, IWeekResultsPresenter> implements IWeekResultsView {

    /**
     * Argument key under which newInstance stores the week number and createPresenter reads it.
     */
    private static final String EXTRA_WEEK_NUMBER = "week_number";

    @BindString(R.string.label_total_point)
    protected String totalPointsLabel;
    @BindString(R.string.label_correct_picks_points)
    protected String correctPicksLabel;
    @BindString(R.string.dialog_label_result_faq)
    protected String dialogTitleResult;

    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_state_view)
    protected View emptyLayoutView;

    @BindView(R.id.results_recycler)
    protected RecyclerView recyclerView;
    @BindView(R.id.results_scrollview)
    protected View resultsContainerView;

    /**
     * This header block will tell how many points were scored and correct picks.
     */
    @BindView(R.id.results_guess_points_tv)
    protected TextView guessPointsTv;
    @BindView(R.id.user_points_text)
    protected TextView userPointsView;
    @BindView(R.id.correct_picks_text)
    protected TextView correctPicksView;


    /**
     * This block will display the user's tiebreaker and correct answer.
     */
    @BindView(R.id.tiebreaker_correct_answer)
    protected TextView tiebreakerCorrectAnswer;
    @BindView(R.id.tiebreaker_your_answer)
    protected TextView tiebreakerYourAnswer;

    private int weekNumber;

    /**
     * The week number goes into the fragment arguments, which Android restores when it recreates
     * the fragment.
     */
    public static @NonNull
    WeekResultsFragment newInstance(int weekNumber) {
        WeekResultsFragment fragment = new WeekResultsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_WEEK_NUMBER, weekNumber);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The bound views are read right after this call, so it must have inflated and bound them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        userPointsView.setCompoundDrawables(null, null, null, null);

        // A pull-to-refresh delegates the reload to the presenter; the spinner is cleared later
        // through setLoadingDialogVisible(false).
        swipeRefreshLayout.setOnRefreshListener(() ->
                presenter.refreshData()
        );

        setupRecyclerView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, matching the presenter's requirement to be started once it is
        // ready.
        presenter.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_results_list;
    }

    @Override
    public IWeekResultsPresenter createPresenter() {

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so the presenter then receives week 0.
            weekNumber = getArguments().getInt(EXTRA_WEEK_NUMBER);
            if (weekNumber == 19) { // super bowl week
                // This reads guessPointsTv, so the views must already be bound when the presenter
                // is created.
                guessPointsTv.setText(R.string.label_points_scored_super_bowl);
            }
        }

        // The presenter gets the shared results API for the current user along with the chosen
        // week.
        return new WeekResultsPresenter(ResultsApi.getSharedInstance(User.getUser()), weekNumber);
    }

    @Override
    public void displayEmptyLayout(boolean isEmpty) {
        // The empty layout and the list are always shown one at a time.
        emptyLayoutView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void displayUserPointsAndCorrectPicks(int userPoints, int correctPicks) {
        // Both labels are format strings whose placeholder receives the integer count.
        userPointsView.setText(String.format(totalPointsLabel, userPoints));
        correctPicksView.setText(String.format(correctPicksLabel, correctPicks));
    }

    @Override
    public void displayResultsForWeek(List<Game> mUserGames,
                                      @NonNull HashMap<String, Boolean> wonPickGamesMap,
                                      @NonNull HashMap<String, Pick> selectedPickGameObjIDMap) {

        // Set the adapter
        recyclerView.setAdapter(new ResultsRecyclerViewAdapter(
                mUserGames, wonPickGamesMap, selectedPickGameObjIDMap));
    }

    @Override
    public void displayTiebreakerCorrectAnswer(String tiebreaker) {
        // String.valueOf turns a null tiebreaker into the text "null".
        tiebreakerCorrectAnswer.setText(String.valueOf(tiebreaker));
    }

    @Override
    public void setYourTiebreakerAnswer(String tiebreaker) {
        tiebreakerYourAnswer.setText(String.valueOf(tiebreaker));
    }

    @Override
    public final void setLoadingDialogVisible(final boolean visible) {

        // During a swipe refresh, a show request is ignored and a hide request only stops the
        // spinner. Otherwise the request shows or tears down the progress dialog.
        if (swipeRefreshLayout.isRefreshing()) {
            if (!visible) {
                swipeRefreshLayout.setRefreshing(false);
            }

        } else {

            if (visible) {
                showDefaultProgressDialog();

            } else {
                tearDownProgressDialog();
            }
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets the list skip relayout of itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        // The list does not take part in nested scrolling with an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
