/*
 * Loads and caches the data behind the weekly leaderboard screen and pushes it to the attached
 * view. start registers on the event bus and calls tryUpdateUi. Until the week number is known,
 * tryUpdateUi fetches it; after that it re-shows cached data and queries only what is missing: the
 * week's standings, the player's own standing, and the player's rank. The rank is found by paging
 * through standing ids 1000 at a time until the player's id appears. Because the own-standing and
 * rank queries can finish in either order, both callbacks run the same match check.
 */
package com.evletor.apps.picks.ui.leaderboard.weekly;

import android.content.Context;
import android.widget.Toast;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.ILeaderboardApi;
import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.DialogFactory;
import com.evletor.apps.picks.utils.EmailUtils;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LeaderboardWeeklyPresenter extends MvpBasePresenter<ILeaderboardWeeklyView>
		implements ILeaderboardWeeklyPresenter, DialogFactory.OnResendEmailListener {

	private final IEventBus eventBus;
	private final ILeaderboardApi leaderboardApi;

	/**
	 * Week number from the sticky event or the week-data response. A value of 0 means it is not
	 * yet known, and tryUpdateUi then loads it.
	 */
	private int leaderboardWeek;
	/**
	 * Next page index for the rank scan; the request skips this many pages times the page size.
	 */
	private int pageForPlayerRank;
	/**
	 * One-based rank of the player in the collected id list, 0 until the player's id is found.
	 */
	private int userPosition;

	private List<Standings> listStandings;
	private Standings currentUserStanding;

	/**
	 * Standing object ids accumulated across rank pages in the order returned; a player's rank is
	 * its index plus one.
	 */
	private List<String> standingObjIDsForPlayerRank = new ArrayList<>();


	LeaderboardWeeklyPresenter(final IEventBus eventBus, final ILeaderboardApi leaderboardApi) {
		this.eventBus = eventBus;
		this.leaderboardApi = leaderboardApi;
	}

	@Override public void refreshData() {
		// Without clearing, reloaded pages would be appended after the old ids, and indexOf would
		// keep matching the earlier entries.
		standingObjIDsForPlayerRank.clear();
		pageForPlayerRank = 0;
		loadThisWeekData();
	}

	@Override
	public void resentVerificationEmail(String email) {
		leaderboardApi.resentVerificationEmail(email, new BaseFunctionCallback<String>() {
			@Override
			public void onSuccessfulResponse(final String result) {
				Timber.d("");
				if (isViewAttached()) {
					Objects.requireNonNull(getView()).displayVerificationEmailToastMessage();
				}
			}

			@Override
			public void onErrorEncountered(final ParseException exception) {
				Timber.d("");
				if (isViewAttached()) {
					Objects.requireNonNull(getView()).displayVerificationEmailErrorToastMessage();
				}
			}
		});
	}

	@Override
	public void start() {
		// With a sticky subscriber, registration can deliver the last WeekDataEvent, so
		// leaderboardWeek may already be set when tryUpdateUi reads it.
		eventBus.register(this);
		tryUpdateUi();
	}

	@Override
	public void stop() {
		eventBus.unregister(this);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(final WeekDataEvent event) {
		Timber.d("onWeekDataEvent: %s", event.toString());
		leaderboardWeek = event.getLeaderBoardWeekNumberInt();
	}

	@Override
	public void queryMoreStandings(final int skip) {
		leaderboardApi.queryMoreWeekStandings(leaderboardWeek, skip, new BaseFindCallback<Standings>() {
			@Override
			public void onCallComplete() {
				if (isViewAttached()) {
					Objects.requireNonNull(getView()).disabledLoadingNexPage();
				}
			}

			@Override
			public void onSuccessfulResponse(final List<Standings> standings) {
				if (isViewAttached()) {
					// An empty page tells the view there is nothing more to load.
					if (standings.size() > 0) {
						Objects.requireNonNull(getView()).addStandingsToAdapter(standings);
					} else {
						Objects.requireNonNull(getView()).emptyStandings();
					}
				}
			}

			@Override
			public void onErrorEncountered(final ParseException exception) {
				Timber.e(exception);
			}

		});
	}

	@Override
	public void currentPlayerAnchorTapped(Context context) {
		// Unverified users get the resend dialog instead. For verified users, a rank of 0 means
		// the rank scan has not matched yet, so only a message is shown.
		if (User.getUser().ismEmailVerified()) {
			if (userPosition > 0) {
				Objects.requireNonNull(getView()).moveRecyclerViewToUserPosition(userPosition);
			} else {
				Objects.requireNonNull(getView()).displayToastMessage("We are getting your position...");
			}
		} else {
			showReSendVerificationEmail(context);
		}
	}

	private void showReSendVerificationEmail(Context context) {
		new DialogFactory()
				.createConfirmEmailDialog(context, LeaderboardWeeklyPresenter.this)
				.show();
	}

	//*****************
	// Private methods
	//*****************

	/**
	 * Updates the view according to whether or not we are missing data.
	 */
	private void tryUpdateUi() {
		// Week 0 counts as not loaded, so the full load runs and starts all three queries itself.
		// Otherwise each piece is re-shown from cache or queried on its own.
		if (leaderboardWeek == 0) {
			loadThisWeekData();
		} else {
			if (listStandings == null || listStandings.isEmpty()) {
				queryWeekStandings();
			} else {
				tryDisplayWeekStandings();
			}

			if (currentUserStanding == null) {
				queryMyStanding();
			} else {
				tryDisplayCurrentUserStandings();
			}

			if (userPosition == 0) {
				queryAllStandingsForMyRank();
			} else {
				tryDisplayPlayerRank();
			}
		}
	}

	private void loadThisWeekData() {
		// Returns early when no view is attached, so none of the three queries below are started.
		if (!isViewAttached()) return;
		leaderboardApi.loadThisWeekData(new BaseFunctionCallback<Map<String, Object>>() {
			@Override
			public void onSuccessfulResponse(Map<String, Object> response) {
				if (isViewAttached()) {
					// The week number must arrive as an Integer; any other type or a missing key
					// only hides the loading dialog.
					if (response.get("leaderboardWeekNumber") instanceof Integer) {
						leaderboardWeek = (int) response.get("leaderboardWeekNumber");
						if (leaderboardWeek >= 0) {
							queryWeekStandings();
							queryMyStanding();
							queryAllStandingsForMyRank();
						}
					} else {
						Timber.d("ERROR no int instance found for leaderboardWeekNumber");
						Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
					}
				}
			}

			@Override
			public void onErrorEncountered(ParseException exception) {
				if (isViewAttached()) {
					Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
					Objects.requireNonNull(getView()).displayToastMessage("An error occurred while getting this week's data.");
					Timber.e(exception);
				}
			}
		});
	}

	private void queryWeekStandings() {
		leaderboardApi.queryWeekStandings(leaderboardWeek, new BaseFindCallback<Standings>() {
			@Override
			public void onCallComplete() {
				if (isViewAttached()) {
					// The loading dialog is hidden here, after the standings request ends.
					Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
				}
			}

			@Override
			public void onSuccessfulResponse(final List<Standings> standings) {
				// Cached even when the view is detached, so a later start can re-show it without
				// querying.
				listStandings = standings;
				tryDisplayWeekStandings();
			}

			@Override
			public void onErrorEncountered(final ParseException exception) {
				Timber.e(exception);
			}

		});
	}

	private void tryDisplayWeekStandings() {
		if (!isViewAttached()) return;
		Objects.requireNonNull(getView()).displayWeekStandings(listStandings);
	}

	private void queryMyStanding() {
		leaderboardApi.loadMyStanding(leaderboardWeek, User.getUser(), new BaseGetCallback<Standings>() {
			@Override
			public void onSuccessfulResponse(final Standings standings) {
				// Cached so a later start() skips the query. It is also checked against the rank
				// pages collected so far.
				currentUserStanding = standings;
				tryDisplayCurrentUserStandings();
				// Matches the player against ids already collected, in case the rank pages arrived
				// first.
				validateIfUserExistsInStandingsList();
			}

			@Override
			public void onErrorEncountered(final ParseException exception) {
				super.onErrorEncountered(exception);
			}
		});
	}

	private void tryDisplayCurrentUserStandings() {
		if (!isViewAttached()) return;
		Objects.requireNonNull(getView()).displayCurrentUserStandings(currentUserStanding);
	}

	private void queryAllStandingsForMyRank() {
		// Example: on page 2, skip is 2000 and the request covers rows 2000 through 2999.
		int limit = 1000;
		int skip = pageForPlayerRank * limit;
		Timber.d("Skip: %s, currentPage: %s, currentUserStanding: %s",
				skip, pageForPlayerRank, currentUserStanding);
		leaderboardApi.queryAllStandingsForMyRank(leaderboardWeek, limit, skip,
				new BaseFindCallback<Standings>() {

					@Override
					public void onSuccessfulResponse(final List<Standings> standings) {
						Timber.d("standingObjIDsForPlayerRank.size: %s, standings.size: %s", standingObjIDsForPlayerRank.size(), standings.size());
						// Each non-empty page is added and checked. If the player is still
						// missing, the next page is requested, recursing until a match or an empty
						// page.
						if (!standings.isEmpty()) {
							for (Standings standing: standings) {
								standingObjIDsForPlayerRank.add(standing.getObjectId());
							}
							if (!validateIfUserExistsInStandingsList()) {
								pageForPlayerRank++;
								queryAllStandingsForMyRank();
							}
						} else {
							// An empty page ends the scan with a last check. If the player's
							// standing has not arrived yet, its own callback does the match later.
							validateIfUserExistsInStandingsList();
						}
					}

					@Override
					public void onErrorEncountered(ParseException exception) {
						Timber.e(exception);
					}
				});
	}

	private boolean validateIfUserExistsInStandingsList() {
		if (currentUserStanding != null
				&& standingObjIDsForPlayerRank.indexOf(currentUserStanding.getObjectId()) >= 0) {
			// Example: if the player's id is the 1500th collected, its index is 1499 and
			// userPosition becomes 1500.
			userPosition = standingObjIDsForPlayerRank.indexOf(currentUserStanding.getObjectId())+1;
			tryDisplayPlayerRank();
			return true;
		}
		return false;
	}

	private void tryDisplayPlayerRank() {
		if (!isViewAttached()) return;
		Objects.requireNonNull(getView()).setPlayerRank(userPosition);
	}

	//**********************************************
	// DialogFactory.OnResendEmailListener callback
	//**********************************************

	/**
	 * Callback when the "Confirm" button is clicked. Resends the verification email to the
	 * entered address if it is valid.
	 * @param email New email.
	 * @param mContext Context used to display a brief message when the email is invalid.
	 */
	@Override
	public void resendEmail(String email, Context mContext) {
		// Invalid addresses never reach the API; the toast uses the context passed in from the
		// dialog.
		if (EmailUtils.isEmailValid(email)) {
			resentVerificationEmail(email);
		} else {
			Toast.makeText(mContext, R.string.toast_email_invalid_message, Toast.LENGTH_LONG).show();
		}
	}
}
