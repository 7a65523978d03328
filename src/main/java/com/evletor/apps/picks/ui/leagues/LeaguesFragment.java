/*
 * Shows the user's current league as a tabbed pager, or a create-league panel when the presenter
 * asks for it. Lifecycle callbacks, taps and menu choices go to a LeaguesPresenter, and the
 * presenter calls back through the ILeaguesView methods to update labels, toggle panels and open
 * dialogs. Dialogs come from DialogFactory, and their listeners route the user's choice back into
 * the presenter. In most cases that is direct; create and rename go through this fragment's own
 * listener methods. The presenter is started in onStart and stopped in onStop, so it is active
 * only while the fragment is visible.
 */
package com.evletor.apps.picks.ui.leagues;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.evletor.apps.picks.EventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.LeaguesApi;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BaseTabFragment;
import com.evletor.apps.picks.ui.IDialogHelper;
import com.evletor.apps.picks.ui.cesbranchleague.CesBranchLeagueActivity;
import com.evletor.apps.picks.ui.chat.ChatActivity;
import com.evletor.apps.picks.utils.DialogFactory;
import com.evletor.apps.picks.utils.helpers.Analytics.AnalyticsHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

/**
 * Acts as the create and rename dialog listener, so the dialogs' submit actions arrive in
 * createNewLeagueWithName and renameLeagueWithName.
 */
public class LeaguesFragment extends BaseTabFragment<ILeaguesView, ILeaguesPresenter>
        implements ILeaguesView, IDialogHelper, DialogFactory.OnCreateLeagueListener, DialogFactory.OnRenameLeagueListener {

    /**
     * Ids from menu_leagues, matched in onOptionsItemSelected; any other id falls through to the
     * base class.
     */
    private static final int CHAT_MENU_ITEM_ID = R.id.action_league_chat;
    private static final int SETTINGS_MENU_ITEM_ID = R.id.action_league_settings;
    private static final int BRANCH_LEAGUES_MENU_ITEM_ID = R.id.action_branch_leagues;

    @BindView(R.id.container)
    protected ViewPager viewPager;
    @BindView(R.id.tabs)
    protected TabLayout tabLayout;
    @BindView(R.id.create_league_container)
    protected View createLeague;
    @BindView(R.id.label_league_name)
    protected TextView leagueNameLabel;
    @BindView(R.id.league_top_container)
    protected View leagueTopContainer;
    @BindView(R.id.number_of_players_text_view)
    protected TextView numberOfPlayersTextView;
    /**
     * Format string for the share text; sendInvitationByEmail substitutes the invitation link into
     * it with String.format.
     */
    @BindString(R.string.message_invitation_dynamic_link)
    protected String messageInvitation;

    @Override
    public ILeaguesPresenter createPresenter() {
        // The presenter shares the app-wide EventBus and LeaguesApi instances rather than owning
        // its own.
        return new LeaguesPresenter(EventBus.getSharedInstance(), LeaguesApi.getSharedInstance());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run after the base class has returned the view, because setupViewPager reads the
        // bound viewPager and tabLayout fields.
        setupViewPager();
        return view;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); //enable action bar's menu
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with presenter.stop in onStop, so presenter work is tied to the visible period.
        presenter.start();
    }

    @Override
    public void onStop() {
        // Stops the presenter before the base fragment stops, so it is not left running during
        // teardown.
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_leagues, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case BRANCH_LEAGUES_MENU_ITEM_ID:
                // Branch leagues opens its activity directly, without involving the presenter.
                startActivity(new Intent(requireContext(), CesBranchLeagueActivity.class));
                return true;
            case SETTINGS_MENU_ITEM_ID:
                presenter.tryDisplaySettingsDialog();
                return true;
            case CHAT_MENU_ITEM_ID:
                presenter.chatMenuSelected();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void displayTabLayoutContainer() {
        // This and displayCreateLeagueContainer set the same four views to opposite states, so
        // exactly one of the two panels is visible.
        createLeague.setVisibility(View.GONE);

        leagueTopContainer.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

    }

    @Override
    public void displayCreateLeagueContainer() {
        createLeague.setVisibility(View.VISIBLE);

        leagueTopContainer.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @OnClick(R.id.create_league_button)
    protected void onCreateLeagueTapped() {
        // Opens the create dialog directly, without the presenter; a submitted name comes back
        // through createNewLeagueWithName.
        showCreateLeagueDialog();
    }

    @Override
    public void displayToastMessage(final String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void createNewLeagueWithName(final String name) {
        presenter.createNewLeague(name);
    }

    @Override
    public void renameLeagueWithName(final String name) {
        presenter.renameLeague(name);
    }

    @Override
    public void displaySnackBarMessage(String message) {
        // requireView throws IllegalStateException if this is called before the view exists or
        // after it is destroyed.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    @Override
    public void setLeagueNameVisible(final boolean visibility) {
        leagueTopContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startChatActivity(final League currentLeague) {
        // Chat is opened for the league's object id only, with the boolean argument fixed at
        // false.
        startActivity(ChatActivity.getStartIntent(requireActivity(), currentLeague.getObjectId(), false));
    }

    @Override
    public void showUserLeaguesDialog(final List<League> userLeagues, final League currentLeague) {
        showAlertDialog(new DialogFactory().createUserLeaguesDialog(requireContext(), userLeagues,currentLeague, new DialogFactory.OnSelectLeagueListener() {
            @Override
            public void selectedLeague(final League league) {
                // With no current league, every choice loads; otherwise choosing the league
                // already shown does nothing.
                if (currentLeague == null || !league.getObjectId().equals(currentLeague.getObjectId())) { //if selected league is not the currently selected league
                    presenter.loadLeague(league);
                }
            }

            @Override
            public void onCreateLeague() {
                if (currentLeague == null) { //if null display generic create league message
                    displayNoLeagueSelectedDialog();
                } else {
                    showCreateLeagueDialog();
                }
            }
        }));
    }

    @Override
    public void displayDeleteLeagueConfirmationDialog() {
        // presenter.deleteLeague runs only when the confirmation button is clicked; dismissing the
        // dialog does nothing.
        showAlertDialog(new DialogFactory().createDeleteLeagueConfirmationDialog(getContext(), (di, i) -> presenter.deleteLeague()));
    }

    @Override
    public void displayLeaveLeagueConfirmationDialog() {
        // Same pattern as delete: presenter.leaveLeague runs only on the confirming click.
        showAlertDialog(new DialogFactory().createLeaveLeagueConfirmationDialog(getContext(), (di, i) -> presenter.leaveLeague()));
    }

    @Override
    public void updateCurrentLeague(final League currentLeague) {
        // Only the name label changes here; the member count is set separately through
        // updateMembersLabel.
        leagueNameLabel.setText(currentLeague.getLeagueName());
    }

    @Override
    public void updateMembersLabel(final String numberOfMembers) {
        numberOfPlayersTextView.setText(numberOfMembers);
    }

    @Override
    public final void setLoadingDialogVisible(final boolean visible) {
        if (visible) {
            showDefaultProgressDialog();
        } else {
            tearDownProgressDialog();
        }
    }

    @Override
    public void showLeagueSettingsDialog(final League currentLeague) {
        // Objects.requireNonNull throws NullPointerException if User.getUser returns null, so this
        // dialog needs a signed-in user.
        showAlertDialog(new DialogFactory().leagueSettingsDialog(getLayoutInflater(), requireContext(), currentLeague, Objects.requireNonNull(User.getUser()),
                new DialogFactory.OnLeagueSettingsListener() {
                    @Override
                    public void renameOptionSelected() {
                        showRenameLeagueDialog();
                    }

                    @Override
                    public void deleteOptionSelected(final boolean isDelete) {
                        // The dialog's flag is passed on unchanged; the presenter's parameter
                        // names it isAdministrator.
                        presenter.deleteOptionSelected(isDelete);
                    }

                }));
    }

    @Override
    public void displayNoLeagueSelectedDialog() {
        showAlertDialog(new DialogFactory().createNoLeagueSelectedDialog(requireContext()));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any activity result hides the league name container, whatever the request code, result
        // code or data.
        setLeagueNameVisible(false);
    }

    @Override
    public void showInviteToLeagueDialog() {
        showAlertDialog(new DialogFactory().createInviteToLeagueDialog(requireActivity().getLayoutInflater(), requireActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Tapping the dialog's button only asks the presenter to build an invitation; the
                // share itself happens in sendInvitationByEmail.
                presenter.generateInvitation();
            }
        }));
    }

    @Override
    public void sendInvitationByEmail(final String dynamicLink) {
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        // If messageInvitation has no format specifier, String.format drops the extra argument and
        // the link is lost from the text.
        emailIntent.putExtra(Intent.EXTRA_TEXT, String.format(messageInvitation, dynamicLink));
        emailIntent.setType("text/plain");
        // The chooser lists every app that accepts plain-text ACTION_SEND, not only email clients.
        startActivity(Intent.createChooser(emailIntent, "Share Link with..."));
    }

    @Override
    public void setFirebaseAnalytics(final String leagueName) {
        Bundle bundle = new Bundle();
        // Logged under the event name league_invite with the single parameter league_name.
        bundle.putString("league_name", leagueName);
        AnalyticsHelper.logEvent("league_invite", bundle);
    }

    @OnClick(R.id.label_league_name)
    protected void onLeagueSpinnerTapped() {
        // The league name label works as a spinner; the presenter decides what to show, for
        // example showUserLeaguesDialog.
        presenter.leagueSpinnerTapped();
    }

    @OnClick(R.id.invite_friend_label)
    protected void onInviteFriendsTapped() {
        presenter.inviteFriendsTapped();
    }

    private void showCreateLeagueDialog() {
        // Passing this fragment as the listener routes the entered name to createNewLeagueWithName
        // and then to presenter.createNewLeague.
        showAlertDialog(new DialogFactory().createNewLeagueDialog(requireActivity().getLayoutInflater(), requireActivity(), this));
    }

    private void showRenameLeagueDialog() {
        // The same listener pattern as create: the new name reaches presenter.renameLeague through
        // renameLeagueWithName.
        showAlertDialog(new DialogFactory().renameLeagueDialog(requireActivity().getLayoutInflater(), requireActivity(), this));
    }

    private void setupViewPager() {
        // Uses the child fragment manager so the page fragments are nested in, and live and die
        // with, this fragment.
        final TabLeaguesPagerAdapter adapter = new TabLeaguesPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        // Builds the tabs from the adapter's pages and keeps tab selection and swipe position in
        // sync.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_leagues;
    }

    @Override
    public int getTabIconResource() {
        return R.drawable.leagues;
    }

    @Override
    public int getTabTitleResource() {
        return R.string.title_tab_leagues;
    }
}
