/*
 * Connects ChatActivity's annotated fields to views in the inflated layout and to the title
 * string, and wires the send button to onSendButtonTapped; unbind undoes this.
 */
package com.evletor.apps.picks.ui.chat;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseToolbarActivity_ViewBinding;

public class ChatActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ChatActivity target;

  private View sendMessageView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // The window's decor view is the root for all the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type. Renaming an id in activity_chat must therefore be mirrored in ChatActivity's
    // annotations.
    target.backgroundImage =
        Utils.findRequiredViewAsType(source, R.id.chat_bg, "field 'backgroundImage'", ImageView.class);
    target.messagesRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.messages_recycler_view, "field 'messagesRecyclerView'",
            RecyclerView.class);
    target.emptyStateContainer =
        Utils.findRequiredView(source, R.id.empty_state_container, "field 'emptyStateContainer'");
    View view = Utils.findRequiredView(source, R.id.btn_send_message,
        "field 'sendMessage' and method 'onSendButtonTapped'");
    target.sendMessage = Utils.castView(view, R.id.btn_send_message, "field 'sendMessage'", ImageButton.class);
    // The button is kept here so unbind can remove its listener after the target's field is
    // cleared.
    sendMessageView = view;
    // The debouncing listener ignores further taps until the main thread runs again, which limits
    // double posts from quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendButtonTapped();
      }
    });
    target.message =
        Utils.findRequiredViewAsType(source, R.id.message_edit_text, "field 'message'", EditText.class);

    Resources res = source.getContext().getResources();
    target.chatActivityTitle = res.getString(R.string.title_activity_chat);
  }

  @Override public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backgroundImage = null;
    target.messagesRecyclerView = null;
    target.emptyStateContainer = null;
    target.sendMessage = null;
    target.message = null;

    sendMessageView.setOnClickListener(null);
    sendMessageView = null;

    // This class clears its own fields before handing over to the base binding.
    super.unbind();
  }
}
