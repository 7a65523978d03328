/*
 * Shows one league's chat. The launch intent supplies a league id and a push-notification flag,
 * and the id is handed to a ChatPresenter. After that the activity only renders what the presenter
 * asks for through the IChatView callbacks, switching between the message list and an empty-state
 * view. Send taps, confirmed deletes and lifecycle start/stop are forwarded to the presenter. When
 * the screen was opened from a push notification, both back and up lead to the main screen instead
 * of the normal back stack.
 */
package com.evletor.apps.picks.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evletor.apps.picks.EventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.ChatApi;
import com.evletor.apps.picks.models.ChatMessage;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.ui.BaseToolbarActivity;
import com.evletor.apps.picks.ui.IDialogHelper;
import com.evletor.apps.picks.ui.main.MainActivity;
import com.evletor.apps.picks.utils.DialogFactory;
import com.evletor.apps.picks.utils.ToolbarHelper;

import java.util.List;

public class ChatActivity extends BaseToolbarActivity<IChatView, IChatPresenter>
    implements IChatView, IDialogHelper, ChatRecyclerViewAdapter.OnMessageInteractionListener {

  /**
   * The extra keys are prefixed with the class name so they don't clash with other extras in the
   * same intent. getStartIntent and createPresenter must use the same keys.
   */
  private static final String EXTRA_LEAGUE_OBJECT_ID =
      "ChatActivity.EXTRA_LEAGUE_OBJECT_ID";
  private static final String EXTRA_FROM_PUSH_NOTIFICATION =
      "ChatActivity.EXTRA_FROM_PUSH_NOTIFICATION";

  @BindString(R.string.title_activity_chat) protected String chatActivityTitle;

  @BindView(R.id.chat_bg) protected ImageView backgroundImage;
  @BindView(R.id.messages_recycler_view) protected RecyclerView messagesRecyclerView;
  @BindView(R.id.empty_state_container) protected View emptyStateContainer;

  @BindView(R.id.btn_send_message) protected ImageButton sendMessage;
  @BindView(R.id.message_edit_text) protected EditText message;

  /**
   * Starts as an empty string so that, when the intent has no extras, the presenter's isEmpty
   * checks see a missing league instead of meeting null.
   */
  private String leagueObjectId = "";
  /**
   * Decides where back and up navigate; false keeps the normal back stack.
   */
  private Boolean fromPushNotification = false;
  private ChatRecyclerViewAdapter chatRecyclerViewAdapter;

  /**
   * Other screens have to build their intent here, since the extra keys are private.
   */
  public static Intent getStartIntent(final Context context, final String leagueObjectId,
      final Boolean fromPushNotification) {
    final Intent intent = new Intent(context, ChatActivity.class);
    intent.putExtra(EXTRA_LEAGUE_OBJECT_ID, leagueObjectId);
    intent.putExtra(EXTRA_FROM_PUSH_NOTIFICATION, fromPushNotification);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set left nav button as up
    getToolbarHelper().showHomeAsUpButton(ToolbarHelper.ToolbarBackgroundColor.LIGHT);

    // A RecyclerView lays out no items without a layout manager, so this has to be set before an
    // adapter is shown.
    setUpRecyclerView();
    loadBackgroundImage();
  }

  /**
   * The extras are read first because the presenter is built with the league id. Without extras
   * the id stays empty, and the presenter's loadMessages then shows a toast and finishes the
   * screen.
   */
  @Override public IChatPresenter createPresenter() {
    if (getIntent().getExtras() != null) {
      leagueObjectId = getIntent().getStringExtra(EXTRA_LEAGUE_OBJECT_ID);
      fromPushNotification = getIntent().getBooleanExtra(EXTRA_FROM_PUSH_NOTIFICATION, false);
    }
    return new ChatPresenter(EventBus.getSharedInstance(), ChatApi.getSharedInstance(),
        User.getUser(), leagueObjectId);
  }

  @Override protected void onStart() {
    super.onStart();
    // The event-bus subscription follows visibility, so messages received while the screen is
    // stopped trigger no reload.
    presenter.start();
  }

  @Override protected void onStop() {
    presenter.stop();
    super.onStop();
  }

  @Override public void displayLeagueName(final String leagueName) {
    // chatActivityTitle is used as a format string. If the resource were "Chat: %s", the league
    // name "Sunday League" would give "Chat: Sunday League".
    final String title = String.format(chatActivityTitle, leagueName);
    getToolbarHelper().setToolbarTitle(title, false);
  }

  @Override public final void setLoadingDialogVisible(final boolean visible) {
    if (visible) {
      showDefaultProgressDialog();
    } else {
      tearDownProgressDialog();
    }
  }

  @Override public void displayChatRecyclerView(final List<ChatMessage> chatMessageList,
      final String leagueOwnerObjectId) {
    setRecyclerViewAsVisible();

    // Each call builds a new adapter and replaces the old one. The adapter gets the owner id, and
    // this activity as its listener for delete taps.
    chatRecyclerViewAdapter =
        new ChatRecyclerViewAdapter(chatMessageList, leagueOwnerObjectId, this);
    messagesRecyclerView.setAdapter(chatRecyclerViewAdapter);
  }

  @Override public void updateChatRecyclerView(final List<ChatMessage> chatMessageList,
      String leagueOwnerObjectId) {
    // displayChatRecyclerView always assigns chatRecyclerViewAdapter, so the block below runs on
    // every update against the freshly built adapter.
    displayChatRecyclerView(chatMessageList, leagueOwnerObjectId);
    if (chatRecyclerViewAdapter != null) {
      chatRecyclerViewAdapter.animateTo(chatMessageList);
      // With the reversed layout, position 0 is drawn at the bottom, so this brings the list's
      // first element into view.
      messagesRecyclerView.scrollToPosition(0);
      setRecyclerViewAsVisible();
    }
  }

  @Override public void displayToastMessage(final String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override public void refreshMessageEditText() {
    message.setText("");
  }

  @Override public void onChatDelete(final ChatMessage chatMessage) {
    // Nothing is deleted here. Only the listener given to the dialog forwards the message to the
    // presenter, which shows progress and reloads on success.
    showAlertDialog(new DialogFactory().createDeleteChatMessageDialog(getLayoutInflater(), this,
        (dialogInterface, i) -> presenter.deleteChatMessageConfirmed(chatMessage)));
  }

  @Override public void displayEmptyLayoutView() {
    emptyStateContainer.setVisibility(View.VISIBLE);
    messagesRecyclerView.setVisibility(View.GONE);
  }

  @Override public void finishActivity() {
    finish();
  }

  @Override public void onBackPressed() {
    // When opened from a notification, back starts MainActivity and finishes this screen instead
    // of popping the stack; onUpPressed below follows the same rule.
    if (fromPushNotification) {
      launchMainActivity();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onUpPressed() {
    if (fromPushNotification) {
      launchMainActivity();
    } else {
      super.onUpPressed();
    }
  }

  @OnClick(R.id.btn_send_message) protected void onSendButtonTapped() {
    // The raw text is passed as is; the presenter drops only an empty string.
    presenter.sendButtonTapped(message.getText().toString());
  }

  private void setUpRecyclerView() {
    final LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(getBaseContext());
    // Reverse layout anchors item 0 at the bottom and fills upward. A list whose first element is
    // the latest message therefore reads like a chat.
    linearLayoutManager.setReverseLayout(true);
    messagesRecyclerView.setLayoutManager(linearLayoutManager);
    // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
    // change.
    messagesRecyclerView.setHasFixedSize(true);
  }

  private void loadBackgroundImage() {
    // DiskCacheStrategy.RESOURCE stores the decoded, cropped image on disk, so later opens skip
    // decoding the drawable again.
    Glide.with(this)
        .load(R.drawable.chat_background)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .centerCrop()
        .into(backgroundImage);
  }

  private void setRecyclerViewAsVisible() {
    emptyStateContainer.setVisibility(View.GONE);
    messagesRecyclerView.setVisibility(View.VISIBLE);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_chat;
  }

  private void launchMainActivity() {
    // Finishing this screen means back from the main screen does not return to the chat.
    startActivity(MainActivity.getStartIntent(this));
    finishActivity();
  }
}
