/*
 * Screen that shows the user's home branch and its leagues and lets the user join one league or
 * all of them. It holds no data logic: lifecycle callbacks go to the presenter, which loads the
 * data and calls back with branch details, league rows and the loading-dialog state. Row taps and
 * the join-all button become presenter calls, and the change button asks the hosting activity to
 * open the branch search.
 */
package com.evletor.apps.picks.ui.cesbranchleague.branchleagues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletor.apps.picks.EventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.BranchLeaguesApi;
import com.evletor.apps.picks.models.CESBranch;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BaseFragment;
import com.evletor.apps.picks.ui.cesbranchleague.CesBranchLeagueActivity;

import java.util.List;

import timber.log.Timber;

/**
 * Allows to view the Branch League selection page.
 *
 */
public class CesBranchLeaguesFragment extends BaseFragment<ICesBranchLeaguesView, ICesBranchLeaguesPresenter>
        implements ICesBranchLeaguesView {
    @BindView(R.id.branch_leagues_recycler_view) protected RecyclerView branchLeaguesRecyclerView;
    @BindView(R.id.home_branch_text_view) protected TextView branchNameTextView;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // The recycler set-up uses a bound field, so it has to come after the superclass call that
        // produces the view.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        setUpCesBranchLeaguesRecyclerView();

        return view;
    }

    @Override
    public ICesBranchLeaguesPresenter createPresenter() {
        // The presenter gets the shared event bus, the branch leagues API instance and the current
        // user.
        return new CesBranchLeaguesPresenter(EventBus.getSharedInstance(),
                BranchLeaguesApi.getInstance(),
                User.getUser());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ces_branch_leagues;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is registered for events from start until stop, so events reach it only
        // while the screen is visible.
        presenter.start();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before super.onStop, which is the reverse of the order used in
        // onStart.
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the leagues when the user has a home branch.
        presenter.resume();
    }

    @Override
    public void updateBranchLeagues(final List<LocalLeagueObject> branchLeagues) {
        // A new adapter is built for each update instead of refreshing the old one, so the rows
        // always carry the latest joined flags. A row tap asks the presenter to join that row's
        // league.
        final CesBranchLeaguesAdapter cesBranchLeaguesAdapter =
                new CesBranchLeaguesAdapter(branchLeagues, localLeagueObject ->
                        presenter.tryJoinCesLeague(localLeagueObject.getLeague()));

        branchLeaguesRecyclerView.setAdapter(cesBranchLeaguesAdapter);
    }

    @Override
    public void updateBranchDetails(final CESBranch cesBranch) {
        // For example, a branch named Springfield is shown as "Home Branch: Springfield".
        branchNameTextView.setText(String.format("Home Branch: %s", cesBranch.getName()));
    }

    @Override
    public final void setLoadingDialogVisible(final boolean visible) {
        if (visible) {
            showDefaultProgressDialog();
        } else {
            tearDownProgressDialog();
        }
    }

    @OnClick(R.id.change_button)
    public void onChangeButtonTapped() {
        // getActivity() returns null when the fragment is detached; the exception that follows is
        // logged rather than crashing. The cast expects the host to be CesBranchLeagueActivity.
        try {
            ((CesBranchLeagueActivity) getActivity()).launchFindCesBranch();
        } catch (final NullPointerException exception) {
            Timber.e(exception);
        }
    }

    @OnClick(R.id.join_all_leagues_button)
    public void onJoinAllLeaguesButtonTapped() {
        presenter.tryJoinCesLeagues();
    }

    private void setUpCesBranchLeaguesRecyclerView() {
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        branchLeaguesRecyclerView.setHasFixedSize(true);
        branchLeaguesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }
}
