/*
 * Drives the weekly picks screen. It finds the current week number, loads that week's games and
 * the user's saved picks, computes how many leading games are already past their cutoff, and hands
 * the result to the view, then saves edited picks followed by the tiebreaker. Data comes two ways:
 * sticky event-bus events that only store the week, games and picks, and API callbacks that chain
 * week number, then games plus previous tiebreaker, then picks. start registers on the bus and
 * resumes the chain at the first missing piece, and stop unregisters. Most callbacks return early
 * once the view is detached. The two selection maps are the same instances handed to the view and
 * read back on save.
 */
package com.evletor.apps.picks.ui.picks;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.IPicksApi;
import com.evletor.apps.picks.data.api.callback.BaseFindCallback;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.api.callback.BaseGetCallback;
import com.evletor.apps.picks.data.events.WeekDataEvent;
import com.evletor.apps.picks.data.events.WeekGamesEvent;
import com.evletor.apps.picks.data.events.WeekPicksEvent;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.Standings;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.Constant;
import com.evletor.apps.picks.utils.helpers.FormatUtils;
import com.evletor.apps.picks.utils.helpers.GenericSharedPreferences;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.parse.ParseConfig;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * refreshData and validateTiebreaker call getView() without an attachment check, so requireNonNull
 * throws if they run while no view is attached.
 */
public class PicksPresenter extends MvpBasePresenter<IPicksView> implements IPicksPresenter {

  private final Context context;
  private final IPicksApi picksApi;
  private final IEventBus eventBus;
  private final User user;

  /**
   * Null means not loaded yet, which makes tryUpdateUi query picks. A successful save replaces it
   * with the saved list.
   */
  @Nullable private List<Pick> weekPicks;
  /**
   * Set only from a sticky event or a non-empty games query, and every index and map here is
   * relative to this list.
   */
  @Nullable private List<Game> weekGames;

  /**
   * Game to picked team. Only its size is read on save, as the analytics count.
   */
  private final Map<Game, Team> selectedTeamGameMap = new HashMap<>();
  /**
   * Game objectId to Pick. Its values are exactly the list sent by savePicksSelection.
   */
  private final Map<String, Pick> selectedPickGameObjIDMap = new HashMap<>();

  /**
   * Zero means no tiebreaker known. While it stays zero, queryPreviousTiebreaker keeps asking the
   * API.
   */
  private int weekTiebreaker;
  /**
   * Ranges from 0 to weekGames.size(), where the size means every game is past its cutoff.
   */
  private int nextGameIndex;
  /**
   * Zero means unknown, which sends tryUpdateUi to loadThisWeekData. Zero and negative API values
   * are never stored.
   */
  private int currentWeek;

  /**
   * The user may be null. Then no previous tiebreaker is ever queried.
   */
  PicksPresenter(final Context context, final IEventBus eventBus,
                 final IPicksApi picksApi, final User user) {
    this.context = context;
    this.eventBus = eventBus;
    this.picksApi = picksApi;
    this.user = user;
  }

  @Override
  public void start() {
    // Registering before tryUpdateUi gives sticky events the chance to fill currentWeek, weekGames
    // and weekPicks so the queries they cover can be skipped.
    eventBus.register(this);
    tryUpdateUi();
  }

  @Override
  public void stop() {
    eventBus.unregister(this);
  }

  @Override
  public void refreshData() {
    // Blanks the list with empty collections, keeping nextGameIndex, before the chain reloads
    // everything from the week number.
    Objects.requireNonNull(getView()).displayWeekGames(new ArrayList<>(),
            new HashMap<>(), new HashMap<>(), nextGameIndex);
    loadThisWeekData();
  }

  @Override
  public void validateTiebreaker(int tiebreaker) {
    // Values of zero or below, such as 0 or -3, only produce a toast and nothing is saved.
    if (validTieBreaker(tiebreaker)) {
      savePicksSelection(tiebreaker);
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(final WeekDataEvent event) {
    Timber.d("onWeekDataEvent: %s", event.toString());
    currentWeek = event.getCurrentWeekNumber();
    // The playoff week switches the points-to-guess view to its playoff form.
    if (currentWeek == Constant.PLAY_OFFS_WEEK && isViewAttached()) {
      Objects.requireNonNull(getView()).setGuessPointTvForPlayoff();
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(final WeekGamesEvent event) {
    Timber.d("onWeekGamesEvent: %s", event.toString());
    // Only stored. The view is not redrawn until the next tryUpdateUi.
    weekGames = event.getGames();
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(final WeekPicksEvent event) {
    Timber.d("onWeekPicksEvent: %s", event.toString());
    weekPicks = event.getPickList();
  }

  private void tryUpdateUi() {
    if (!isViewAttached()) {
      return;
    }
    // Each branch starts the chain at its first missing piece, and the query callbacks carry it
    // on. For example, with the week known from an event but no games, games and the tiebreaker
    // are queried in parallel, and the games callback then queries picks.
    if (currentWeek == 0) {
      loadThisWeekData();
    } else if (weekGames == null) {
      queryGamesFromParse();
      queryPreviousTiebreaker();
    } else if (weekPicks == null) {
      queryPicksFromParse();
    } else {
      // Games and picks came from the bus: the cutoff index and tiebreaker are still unknown.
      obtainNextGameCutOffIndex();
      queryPreviousTiebreaker();
      // weekGames is non-null in this branch, so populateMaps does rebuild the maps here.
      populateMaps(weekPicks);
      Objects.requireNonNull(getView()).displayWeekGames(weekGames,
              selectedTeamGameMap, selectedPickGameObjIDMap, nextGameIndex);
      // The previous-tiebreaker query answers asynchronously and displays its own value, so only
      // an already known tiebreaker is shown here.
      if (weekTiebreaker != 0) {
        Objects.requireNonNull(getView()).displayTiebreakerContainer(String.valueOf(weekTiebreaker));
      }
      Objects.requireNonNull(getView()).disableTiebreakerEditText(tiebreakerTimeAlreadyPass());
      // The stats tip is offered only on this path, where everything came from the bus.
      showStatsTipIfNeeded();
    }
  }

  private void loadThisWeekData() {
    if (!isViewAttached()) {
      return;
    }
    // This dialog is hidden by the picks query's onCallComplete, or earlier by whichever step of
    // the chain stops it.
    Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
    picksApi.loadThisWeekData(new BaseFunctionCallback<Map<String, Object>>() {
      @Override
      public void onSuccessfulResponse(Map<String, Object> weeklyDataResponse) {
        if (!isViewAttached()) {
          return;
        }
        // The response map is expected to carry weekNumber as an Integer, which this cast unboxes.
        int weekNumber = (int) weeklyDataResponse.get("weekNumber");
        // A week number of zero or below ends the chain and closes the dialog, and currentWeek
        // keeps its previous value.
        if (weekNumber > 0) {
          currentWeek = weekNumber;
          queryGamesFromParse();
          queryPreviousTiebreaker();
          // The playoff week switches the points-to-guess view to its playoff form.
          if (currentWeek == Constant.PLAY_OFFS_WEEK) {
            Objects.requireNonNull(getView()).setGuessPointTvForPlayoff();
          }
        } else {
          Timber.e("ERROR weekNumber seems to be invalid. WeekNum = %d ", weekNumber);
          Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
        }
      }

      @Override
      public void onErrorEncountered(ParseException cloudException) {
        if (!isViewAttached()) {
          return;
        }
        Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
        // Error finding weekly data
        Timber.e("ERROR! GetCurrentWeekData call failed.");
      }
    });
  }

  private void queryPreviousTiebreaker() {
    // Skipping when a tiebreaker is already known keeps a value set by saveTieBreaker. For
    // example, after saving 7, a refresh does not query again.
    if (user != null && weekTiebreaker == 0) {
      picksApi.loadPreviousTiebreaker(currentWeek, user,
              new BaseGetCallback<Standings>() {
        @Override
        public void onSuccessfulResponse(Standings object) {
          if (!isViewAttached()) {
            return;
          }
          int tieBreaker = object.getTieBreaker();
          // A stored tiebreaker of zero or below counts as none, so the field stays empty and
          // weekTiebreaker stays 0.
          if (tieBreaker > 0) {
            Timber.d("Found a previous tieBreaker, set the tiebreaker field & view");
            Objects.requireNonNull(getView()).displayTiebreakerContainer(String.valueOf(tieBreaker));
            weekTiebreaker = tieBreaker;
          }
        }

        @Override
        public void onErrorEncountered(ParseException cloudException) {
          // can't find any previous user standing, it's not a big deal, move on.
          Timber.e("ERROR cannot find any previous user standing, no worries, move on!");
        }
      });
    }
  }

  private void queryGamesFromParse() {
    picksApi.loadWeekGames(currentWeek, new BaseFindCallback<Game>() {
      @Override
      public void onSuccessfulResponse(List<Game> games) {
        if (!isViewAttached()) {
          return;
        }
        // An empty list counts as failure. The dialog closes, weekGames keeps its old value, and
        // picks are never queried.
        if (games.size() > 0) {
          weekGames = games;
          Timber.d("Games for the current week: %s", weekGames.size());
          // The index is computed before the picks query so that its callback passes the current
          // nextGameIndex to the view.
          obtainNextGameCutOffIndex();
          queryPicksFromParse();
          Objects.requireNonNull(getView()).disableTiebreakerEditText(tiebreakerTimeAlreadyPass());
        } else {
          Timber.e("ERROR games list is empty");
          Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
        }
      }

      @Override
      public void onErrorEncountered(ParseException cloudException) {
        if (!isViewAttached()) {
          return;
        }
        Timber.e("ERROR loading Games From Parse");
        Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
      }
    });
  }

  private void obtainNextGameCutOffIndex() {
    Calendar today = Calendar.getInstance();
    // We want to get the current Parse config for the default offset
    ParseConfig config = ParseConfig.getCurrentConfig();
    int offset = config.getInt("cutoffOffsetMinutes");
    int index = 0;
    // Counts games from the start of the list until the first one still open. Example with offset
    // 30 and games at 13:00, 16:00 and 20:00 at 15:40: the cutoffs are 12:30, 15:30 and 19:30, the
    // first two have passed, so the index is 2. If all three had passed it would be 3.
    for (Game game : weekGames) {
      Calendar gameTime = FormatUtils.dateToCalendar(game.getGameTime());
      gameTime.add(Calendar.MINUTE, offset * -1);
      // Find the next game that today's date is not passed the cutoff time (gameTime - offset)
      if (today.compareTo(gameTime) <= 0) {
        Timber.d("Today's date/time is before the gameCutOfWIthOffset Date/time. index = %d, GametimeWithOffset = %s", index, gameTime.getTime());
        break;
      }
      index++;
    }
    nextGameIndex = index;
  }

  private void queryPicksFromParse() {
    picksApi.loadWeekPicks(currentWeek, new BaseFindCallback<Pick>() {
      @Override
      public void onCallComplete() {
        if (!isViewAttached()) {
          return;
        }
        // The dialog opened in loadThisWeekData is closed here rather than in the success or error
        // handlers.
        Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
      }

      @Override
      public void onSuccessfulResponse(List<Pick> previousPicks) {
        if (!isViewAttached()) {
          return;
        }
        // With no picks returned, the maps are left as they already were.
        if (previousPicks.size() > 0) {
          Timber.d("Previous Picks found %s", previousPicks.size());
          populateMaps(previousPicks);
        } else {
          Timber.e("previousPicks list is null, exit");
        }
        Objects.requireNonNull(getView()).displayWeekGames(weekGames,
                selectedTeamGameMap, selectedPickGameObjIDMap, nextGameIndex);
      }

      @Override
      public void onErrorEncountered(ParseException cloudException) {
        if (!isViewAttached()) {
          return;
        }
        Timber.e("ERROR loading Picks for week");
        // On error the games are still shown, only without restored picks.
        Objects.requireNonNull(getView()).displayWeekGames(weekGames,
                selectedTeamGameMap, selectedPickGameObjIDMap, nextGameIndex);
      }
    });
  }

  /**
   * Rebuilds both maps from picks whose game objectId matches a game in weekGames. Picks for other
   * games are dropped, and a later pick for the same game overwrites an earlier one. For example,
   * with games A and B and picks for B and Z, both maps end up holding only B. Keys use the Game
   * instances from weekGames, the same objects sent to the view.
   */
  private void populateMaps(List<Pick> previousPicks) {
    // Without games there is nothing to match against, so the maps are left untouched.
    if (weekGames == null) {
      return;
    }
    // Clearing first stops selections from an earlier load from being saved again.
    cleanMaps();
    HashMap<String, Game> gamesFromPickMap = new HashMap<>();
    // create a map with the games of this week for reference
    for (Game currentWeekGame : weekGames) {
      gamesFromPickMap.put(currentWeekGame.getObjectId(), currentWeekGame);
    }
    for (Pick prevPick : previousPicks) {
      //Asserting that the game is from the current Week
      if (gamesFromPickMap.get(prevPick.getGame().getObjectId()) != null) {
        Game prevPickGame = gamesFromPickMap.get(prevPick.getGame().getObjectId());
        if (prevPickGame != null) {
          selectedTeamGameMap.put(prevPickGame, prevPick.getPickedTeam());
          selectedPickGameObjIDMap.put(Objects.requireNonNull(prevPickGame).getObjectId(),
                  prevPick);
        }
      }
    }
    Timber.d("selectedTeamGameMap size: %s, selectedPickGameObjIDMap size: %s",
            selectedTeamGameMap.size(), selectedPickGameObjIDMap.size());
  }

  private void cleanMaps() {
    //better be safe than sorry, clean up the maps
    if (!selectedTeamGameMap.isEmpty()) {
      selectedTeamGameMap.clear();
    }
    if (!selectedPickGameObjIDMap.isEmpty()) {
      selectedPickGameObjIDMap.clear();
    }
  }

  private boolean validTieBreaker(int tiebreaker) {
    if (tiebreaker > 0) {
      return true;
    } else {
      Objects.requireNonNull(getView()).displayToastMessage("TieBreaker must be greater than 0");
      return false;
    }
  }

  private void savePicksSelection(final int tieBreakerInt) {
    if (!isViewAttached()) {
      return;
    }
    // An empty pick map means nothing to save, and the user gets a toast instead of an API call.
    if (!selectedPickGameObjIDMap.isEmpty()) {
      Objects.requireNonNull(getView()).setLoadingDialogVisible(true);
      Objects.requireNonNull(getView()).setFirebaseAnalytics(currentWeek, selectedTeamGameMap.size());
      Timber.d("selectedTeamGameMap.size = %d, selectedPickGameObjIDMap.size = %d",
              selectedTeamGameMap.size(), selectedPickGameObjIDMap.size());
      final List<Pick> pickList = new ArrayList<>();
      // The iteration order of a HashSet is unspecified, so picks are sent in no particular order.
      Set<String> previouslySelectedSetPicks = new HashSet<>(selectedPickGameObjIDMap.keySet());
      for (String key : previouslySelectedSetPicks) {
        pickList.add(selectedPickGameObjIDMap.get(key));
      }

      // The tiebreaker is saved only after the picks save succeeds. The loading dialog stays up
      // across both calls and is closed by saveTieBreaker's onCallComplete.
      picksApi.savePicksSelection(pickList, exception -> {
        if (!isViewAttached()) {
          return;
        }
        if (exception == null) {
          // Storing the saved list lets a later tryUpdateUi redraw the picks without querying
          // them.
          weekPicks = pickList;
          // Then we save the tiebreaker
          if (!tiebreakerTimeAlreadyPass()) {
            saveTieBreaker(tieBreakerInt);
            // We are good to update TieBreaker since deadline has not passed
          } else {
            Objects.requireNonNull(getView()).displaySnackBar(context.getString(R.string.save_tiebreaker_success_message));
            // No tiebreaker call follows on this path, so the dialog is closed here.
            Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
          }
        } else {
          // When the picks save fails, the tiebreaker is not attempted at all.
          Objects.requireNonNull(getView()).displaySnackBar(
                  context.getString(R.string.save_picks_error_message));
          Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
        }
      });
    } else {
      Objects.requireNonNull(getView()).displayToastMessage(context.getString(R.string.empty_picks_error_message));
      Timber.w("SaveSelection called but mSelectedTeamGameMap is empty. DO nothing");
    }
  }

  private void saveTieBreaker(final int tieBreaker) {
    picksApi.saveTiebreaker(tieBreaker, new BaseFunctionCallback<String>() {
      @Override
      public void onCallComplete() {
        if (!isViewAttached()) {
          return;
        }
        Objects.requireNonNull(getView()).setLoadingDialogVisible(false);
      }

      @Override
      public void onSuccessfulResponse() {
        if (!isViewAttached()) {
          return;
        }
        // Set only on success. A nonzero value also stops queryPreviousTiebreaker from replacing
        // it.
        weekTiebreaker = tieBreaker;
        Objects.requireNonNull(getView()).displaySnackBar(context.getString(R.string.save_tiebreaker_success_message));
      }

      @Override
      public void onErrorEncountered(final ParseException cloudException) {
        if (!isViewAttached()) {
          return;
        }
        Objects.requireNonNull(getView()).displaySnackBar(context.getString(R.string.save_tiebreaker_error_message));
      }
    });
  }

  private void showStatsTipIfNeeded() {
    // The tip is shown until this preference reads true.
    if (!GenericSharedPreferences.INSTANCE.getPrefShownPicksStatsTipBefore(context)) {
      Objects.requireNonNull(getView()).displaySnackBarForTip(context.getString(R.string.tip_stats_message));
    }
  }

  // Checks if the Game has passed the Cut Off Time
  private boolean hasCutOffTimePassPerGame(Game lastGame) {
    Calendar today = Calendar.getInstance();
    // The cutoff here is a fixed 60 minutes before the game, not the configured offset. For
    // example, a 20:00 game returns true from just after 19:00.
    Calendar gameTime = FormatUtils.dateToCalendar(lastGame.getGameTime());
    gameTime.add(Calendar.MINUTE, -60);
    return today.after(gameTime);
  }

  private boolean tiebreakerTimeAlreadyPass() {
    // Always false: the client never treats the tiebreaker deadline as passed
    return false;
  }

}
