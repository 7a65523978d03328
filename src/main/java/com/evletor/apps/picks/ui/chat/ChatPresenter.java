/*
 * Drives the chat screen. On attach it loads the league's messages through the chat API;
 * afterwards sends, deletes and incoming-message events each lead to a reload that the view
 * renders. Every API callback first checks that a view is still attached, since responses can
 * arrive after the screen is gone. Two fields carry state between calls: isEmptyScreen chooses
 * between a full load and a lighter refresh, and leagueOwnerId, set only by a successful full
 * load, is reused by refreshes. start and stop bound the event-bus subscription.
 */
package com.evletor.apps.picks.ui.chat;

import com.evletor.apps.picks.IEventBus;
import com.evletor.apps.picks.data.api.IChatApi;
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback;
import com.evletor.apps.picks.data.events.MessageReceivedEvent;
import com.evletor.apps.picks.models.ChatMessage;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BasePresenter;
import com.parse.ParseException;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ChatPresenter extends BasePresenter<IChatView> implements IChatPresenter {

  private final IEventBus eventBus;
  private final IChatApi chatApi;
  private final User user;
  private final String leagueObjectId;
  private String leagueOwnerId;
  /**
   * Flips to false as soon as a load returns any messages, even if resolving the league afterwards
   * fails. Nothing sets it back to true.
   */
  private boolean isEmptyScreen = true;

  ChatPresenter(final IEventBus eventBus, final IChatApi chatApi, final User user,
      final String leagueObjectId) {
    this.eventBus = eventBus;
    this.chatApi = chatApi;
    this.user = user;
    this.leagueObjectId = leagueObjectId;
  }

  @Override public void attachView(IChatView view) {
    super.attachView(view);
    // Loading starts on every attach, so a re-created activity reloads from the API instead of
    // reusing earlier results.
    updateUi();
  }

  @Override public void start() {
    eventBus.register(this);
  }

  @Override public void stop() {
    eventBus.unregister(this);
  }

  @Override public void sendButtonTapped(final String message) {
    // Only the empty string is skipped. A message of two spaces has length 2 and is posted.
    if (message.isEmpty()) {
      return;
    }
    postMessage(message);
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(final MessageReceivedEvent event) {
    if (event == null) {
      return;
    }
    // Until messages have been shown, only the full load fetches the league name and owner; after
    // that, the refresh reuses the stored owner id.
    if (isEmptyScreen) {
      loadMessages();
    } else {
      refreshMessages();
    }
  }

  @Override public void deleteChatMessageConfirmed(final ChatMessage chatMessage) {
    if (!isViewAttached()) return;

    getView().setLoadingDialogVisible(true);
    // On success the dialog is not hidden here. refreshMessages turns it on again and hides it in
    // its own onCallComplete.
    chatApi.deleteChatMessage(chatMessage, new BaseFunctionCallback<Object>() {
      @Override public void onSuccessfulResponse(final Object result) {
        if (!isViewAttached()) return;
        getView().displayToastMessage("Message deleted!");
        refreshMessages();
      }

      @Override public void onErrorEncountered(ParseException exception) {
        if (!isViewAttached()) return;
        getView().displayToastMessage("Something went wrong! Please try again.");
        getView().setLoadingDialogVisible(false);
        Timber.e(exception);
      }
    });
  }

  private void updateUi() {
    if (!isViewAttached()) return;
    loadMessages();
  }

  private void loadMessages() {
    if (!isViewAttached()) return;
    // An empty id means the activity received no league extra, so the screen closes instead of
    // querying.
    if (leagueObjectId.isEmpty()) {
      getView().displayToastMessage("League is empty, please try again");
      getView().finishActivity();
      return;
    }
    getView().setLoadingDialogVisible(true);
    chatApi.loadLeagueMessages(leagueObjectId, new BaseFunctionCallback<List<ChatMessage>>() {
      @Override public void onCallComplete() {
        if (!isViewAttached()) return;
        getView().setLoadingDialogVisible(false);
      }

      @Override public void onSuccessfulResponse(final List<ChatMessage> response) {
        if (!isViewAttached()) return;
        if (response.size() > 0) {
          isEmptyScreen = false;
          try {
            // The league and its owner are taken from the first message. fetchIfNeeded loads each
            // one only if its data is not already present, and any failure lands in the catch
            // below with the empty view.
            final League league = (League) response.get(0).getLeague().fetchIfNeeded();
            final User leagueOwner = (User) league.getLeagueOwner().fetchIfNeeded();
            getView().displayLeagueName(league.getLeagueName());
            leagueOwnerId = leagueOwner.getObjectId();
            getView().displayChatRecyclerView(response,leagueOwner.getObjectId());
          } catch (Exception e) {
            Timber.e(e);
            getView().displayEmptyLayoutView();
          }
        } else {
          getView().displayEmptyLayoutView();
        }
      }

      @Override public void onErrorEncountered(final ParseException e) {
        if (!isViewAttached()) return;
        getView().displayEmptyLayoutView();
        Timber.e(e);
      }
    });
  }

  private void postMessage(final String message) {
    if (user == null || leagueObjectId.isEmpty()) {
      getView().displayToastMessage("There were an error, please try again");
      getView().finishActivity();
      return;
    }
    if (!isViewAttached()) return;
    getView().setLoadingDialogVisible(true);
    // The input is cleared only after the post succeeds, so a failed send keeps the typed text for
    // another try.
    chatApi.postMessage(leagueObjectId, message, new BaseFunctionCallback<ChatMessage>() {
      @Override public void onSuccessfulResponse(final ChatMessage response) {
        if (!isViewAttached()) return;
        getView().displayToastMessage("Your message was posted!");
        getView().refreshMessageEditText();
        refreshMessages();
      }

      @Override public void onErrorEncountered(final ParseException e) {
        if (!isViewAttached()) return;
        getView().setLoadingDialogVisible(false);
        getView().displayToastMessage("Something went wrong! Please try again.");
      }
    });
  }

  private void refreshMessages() {
    if (leagueObjectId.isEmpty()) {
      getView().displayToastMessage("League is empty, please try again");
      getView().finishActivity();
      return;
    }
    if (!isViewAttached()) return;
    getView().setLoadingDialogVisible(true);
    chatApi.loadLeagueMessages(leagueObjectId, new BaseFunctionCallback<List<ChatMessage>>() {
      @Override public void onCallComplete() {
        if (!isViewAttached()) return;
        getView().setLoadingDialogVisible(false);
      }

      @Override public void onSuccessfulResponse(final List<ChatMessage> response) {
        if (!isViewAttached()) return;
        if (response.size() > 0 && leagueOwnerId != null) {
          // The second argument is the league owner's object id, kept from the initial load.
          getView().updateChatRecyclerView(response, leagueOwnerId);
        } else {
          // An empty result, or no owner id yet, falls back to a full load.
          loadMessages();
        }
      }

      @Override public void onErrorEncountered(final ParseException e) {
        if (!isViewAttached()) return;
        getView().displayToastMessage("Something went wrong! Please try again.");
        Timber.e(e);
      }
    });
  }
}
