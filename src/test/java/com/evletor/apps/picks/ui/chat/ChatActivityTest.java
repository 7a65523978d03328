/*
 * Tests the league chat screen against the backend. The first test has the owner read a member's
 * message, send one, see the sides aligned, and delete the member's message. The second checks the
 * empty state gives way to the first message. The third checks that a member cannot open the
 * delete dialog on the owner's message, and that a push broadcast posts a notification and
 * refreshes the open chat. ownerAndMember fills the league and owner fields that later steps and
 * post() read, so it runs first. The helpers read the adapter count and row views of the messages
 * list.
 */
package com.evletor.apps.picks.ui.chat;

import static com.evletor.apps.picks.TestSupport.nextStarted;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.evletor.apps.picks.TestSupport.idleUntil;
import static com.evletor.apps.picks.TestSupport.launch;
import static com.evletor.apps.picks.TestSupport.master;
import static com.evletor.apps.picks.TestSupport.settle;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.createLeague;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.dialog;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.invite;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.join;
import static com.evletor.apps.picks.ui.leagues.LeagueScreens.openLeaguesTab;
import static com.evletor.apps.picks.TestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.League;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.leagues.LeaguesFragment;
import com.evletor.apps.picks.utils.Constant;
import com.parse.ParseCloud;
import com.parse.ParseUser;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
  /**
   * Set by ownerAndMember or createLeague, and read by post(), so it must be set before any post.
   */
  private League league;
  /**
   * Kept so the test can log back in as the owner and use the owner as a message sender.
   */
  private User owner;

  /** The owner makes a league, a member joins; each posts {@code ownerSays}/{@code memberSays}. */
  private void ownerAndMember(String ownerSays, String memberSays) throws Exception {
    owner = signUp("Cora Owner");
    league = createLeague("Chat League");
    // The owner posts before the invite, while still signed in.
    if (ownerSays != null) post(ownerSays);
    String code = invite(league);
    // Logging out lets the member sign up in a fresh session; from here on the member is the
    // current user.
    ParseUser.logOut();
    signUp("Milo Member");
    join(code);
    if (memberSays != null) post(memberSays);
  }

  @Test
  public void ownerReadsSendsAndDeletesMessages() throws Exception {
    ownerAndMember(null, "Hello from Milo");
    ParseUser.logOut();
    // Switches the session back to the owner so the chat is seen from the owner's side.
    ParseUser.logIn(owner.getUsername(), "password1");
    LeaguesFragment tab = openLeaguesTab();
    TextView name = tab.requireView().findViewById(R.id.label_league_name);
    // Waits until the tab has loaded the league, so the chat menu item opens Chat League.
    idleUntil(() -> name.getText().toString().equals("Chat League"));
    shadowOf(tab.requireActivity()).clickMenuItem(R.id.action_league_chat);
    ChatActivity chat = launch(ChatActivity.class, nextStarted(ChatActivity.class));
    // One row means only the member's message exists at this point.
    idleUntil(() -> count(chat) == 1);
    assertEquals("Chat League Chat", ((TextView) chat.findViewById(R.id.label_toolbar_title)).getText().toString());
    assertEquals("Milo Member", text(chat, 0, R.id.txt_poster_info));

    chat.message.setText("Hi all");
    chat.sendMessage.performClick();
    // The polled count going to 2 shows the sent message was added.
    idleUntil(() -> count(chat) == 2);
    assertEquals("", chat.message.getText().toString());
    // The newest message sits at position 0 and the member's older one at position 1.
    assertEquals("Hi all", text(chat, 0, R.id.txtx_mesage_body));
    assertEquals("Hello from Milo", text(chat, 1, R.id.txtx_mesage_body));
    // A non-zero rule value means the avatar is aligned right, which is the side for the user's
    // own messages. Other users' messages have the rule unset.
    assertNotEquals(0, alignedRight(chat, 0));
    assertEquals(0, alignedRight(chat, 1));

    // A long press on the member's message, made by the owner, opens the delete confirmation. The
    // positive button deletes that message.
    holder(chat, 1).mMessageBodyContainer.performLongClick();
    settle(100);
    dialog().getButton(BUTTON_POSITIVE).performClick();
    idleUntil(() -> count(chat) == 1);
    assertEquals("Hi all", text(chat, 0, R.id.txtx_mesage_body));
  }

  @Test
  public void firstMessageInAnEmptyChatShows() throws Exception {
    signUp("Solo Owner");
    league = createLeague("Quiet League");
    ChatActivity chat = launch(ChatActivity.class,
        ChatActivity.getStartIntent(RuntimeEnvironment.getApplication(), league.getObjectId(), false));
    // The empty state must be visible before anything is sent, so that hiding it is what the last
    // check measures.
    idleUntil(() -> chat.emptyStateContainer.isShown());
    chat.message.setText("First!");
    chat.sendMessage.performClick();
    idleUntil(() -> count(chat) == 1);
    assertEquals(View.GONE, chat.emptyStateContainer.getVisibility());
  }

  @Test
  public void pushPostsANotificationAndRefreshesTheOpenChat() throws Exception {
    ownerAndMember("Welcome", null);
    ChatActivity chat = launch(ChatActivity.class,
        ChatActivity.getStartIntent(RuntimeEnvironment.getApplication(), league.getObjectId(), false));
    idleUntil(() -> count(chat) == 1);
    // The dialog count is taken before the long press; an unchanged count afterwards shows no
    // delete dialog opened.
    int dialogs = ShadowDialog.getShownDialogs().size();
    // Here the member, who is signed in, long-presses the owner's message.
    holder(chat, 0).mMessageBodyContainer.performLongClick();
    settle(100);
    assertEquals("only the sender or the owner may delete", dialogs, ShadowDialog.getShownDialogs().size());

    // The message is inserted with the master key instead of through the app, so only the push
    // path can refresh the open chat.
    master("POST", "/classes/ChatMessage", new JSONObject()
        .put("league", pointer("League", league.getObjectId()))
        .put("sender", pointer("_User", owner.getObjectId())).put("messageBody", "Picks lock soon"));
    Context app = RuntimeEnvironment.getApplication();
    // Sends the Parse push receive action to this app's package, with the push payload's title and
    // alert as a JSON string.
    app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
        .putExtra("com.parse.Data", "{\"title\":\"Chat League\",\"alert\":\"Picks lock soon\"}"));
    idleUntil(() -> count(chat) == 2);
    assertEquals("Picks lock soon", text(chat, 0, R.id.txtx_mesage_body));
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertNotNull(manager.getNotificationChannel(Constant.PushNotification.CHANNEL_ID));
    // Taking element 0 relies on this test having posted no earlier notification.
    Notification shown = shadowOf(manager).getAllNotifications().get(0);
    assertEquals(Constant.PushNotification.CHANNEL_ID, shown.getChannelId());
    assertEquals("Picks lock soon", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
  }

  /** The signed-in user posts, as ChatApi.postMessage does. */
  private void post(String message) throws Exception {
    Map<String, Object> params = new HashMap<>();
    params.put("league", league.getObjectId());
    params.put("message", message);
    // The call blocks until the cloud function returns and throws if the function fails.
    ParseCloud.callFunction("postMessage", params);
  }

  private static JSONObject pointer(String type, String id) throws Exception {
    return new JSONObject().put("__type", "Pointer").put("className", type).put("objectId", id);
  }

  private static int count(ChatActivity chat) {
    // Counts 0 when there is no adapter yet or the list is hidden behind the empty state, so polls
    // wait for a visible list.
    return chat.messagesRecyclerView.getAdapter() == null || !chat.messagesRecyclerView.isShown()
        ? 0 : chat.messagesRecyclerView.getAdapter().getItemCount();
  }

  /**
   * findViewHolderForAdapterPosition returns null for a position that is not laid out, so callers
   * would then fail with a NullPointerException.
   */
  private static ChatRecyclerViewAdapter.ViewHolder holder(ChatActivity chat, int position) {
    return (ChatRecyclerViewAdapter.ViewHolder)
        chat.messagesRecyclerView.findViewHolderForAdapterPosition(position);
  }

  private static String text(ChatActivity chat, int position, int id) {
    return ((TextView) holder(chat, position).itemView.findViewById(id)).getText().toString();
  }

  private static int alignedRight(ChatActivity chat, int position) {
    View avatar = holder(chat, position).itemView.findViewById(R.id.avatar);
    // getRules() is indexed by rule verb, and 0 means the rule is not set.
    return ((RelativeLayout.LayoutParams) avatar.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT];
  }
}
