/*
 * Gives the chat screen typed access to ten views inside its CoordinatorLayout root: the message
 * list, the text entry and send button, a background image and the empty-state header, note and
 * icon. inflate builds the tree and passes its root to bind, which finds each view by id and
 * stores them in final fields. bind stops at the first id it cannot find and throws with that
 * view's resource name, so no binding with a missing view is ever returned.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

// CHECKSTYLE:OFF
public final class ContentChatActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names follow their ids as written, so EmptyDataHeader and EmptyDataNote keep the capital
   * letter of R.id.EmptyDataHeader and R.id.EmptyDataNote.
   */
  @NonNull
  public final TextView EmptyDataHeader;

  @NonNull
  public final TextView EmptyDataNote;

  /**
   * The send control is an ImageButton; a layout that puts another class under btn_send_message
   * fails the cast in bind.
   */
  @NonNull
  public final ImageButton btnSendMessage;

  @NonNull
  public final ImageView chatBg;

  /**
   * Container for the empty-state views; emptyicon, EmptyDataHeader and EmptyDataNote are each
   * found and stored separately rather than reached through it.
   */
  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final ImageView emptyicon;

  /**
   * The text entry field; this binding only finds it and does not read or clear its text.
   */
  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final LinearLayout messagesContainerLayout;

  /**
   * Found without an adapter or layout manager; setting those up is left to the code holding this
   * binding.
   */
  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final LinearLayout postChatLayout;

  /**
   * Private, so only bind creates instances, and it passes only views it has found, keeping every
   * field non-null.
   */
  private ContentChatActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView EmptyDataHeader, @NonNull TextView EmptyDataNote,
      @NonNull ImageButton btnSendMessage, @NonNull ImageView chatBg,
      @NonNull LinearLayout emptyStateContainer, @NonNull ImageView emptyicon,
      @NonNull EditText messageEditText, @NonNull LinearLayout messagesContainerLayout,
      @NonNull RecyclerView messagesRecyclerView, @NonNull LinearLayout postChatLayout) {
    this.rootView = rootView;
    this.EmptyDataHeader = EmptyDataHeader;
    this.EmptyDataNote = EmptyDataNote;
    this.btnSendMessage = btnSendMessage;
    this.chatBg = chatBg;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyicon = emptyicon;
    this.messageEditText = messageEditText;
    this.messagesContainerLayout = messagesContainerLayout;
    this.messagesRecyclerView = messagesRecyclerView;
    this.postChatLayout = postChatLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params for the root, while attachToRoot false
    // makes the add below the only attach; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.content_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in field declaration order, capitalised names first, so with both EmptyDataNote
    // and chat_bg missing the error names EmptyDataNote.
    missingId: {
      id = R.id.EmptyDataHeader;
      TextView EmptyDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (EmptyDataHeader == null) {
        break missingId;
      }

      id = R.id.EmptyDataNote;
      TextView EmptyDataNote = ViewBindings.findChildViewById(rootView, id);
      if (EmptyDataNote == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      // The result is cast to ImageButton on assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      ImageButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.chat_bg;
      ImageView chatBg = ViewBindings.findChildViewById(rootView, id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.emptyicon;
      ImageView emptyicon = ViewBindings.findChildViewById(rootView, id);
      if (emptyicon == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messages_container_layout;
      LinearLayout messagesContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainerLayout == null) {
        break missingId;
      }

      id = R.id.messages_recycler_view;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all ten ids resolved under rootView.
      id = R.id.post_chat_layout;
      LinearLayout postChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (postChatLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a CoordinatorLayout.
      return new ContentChatActivityBinding((CoordinatorLayout) rootView, EmptyDataHeader,
          EmptyDataNote, btnSendMessage, chatBg, emptyStateContainer, emptyicon, messageEditText,
          messagesContainerLayout, messagesRecyclerView, postChatLayout);
    }
    // id holds the id that failed, so a layout without emptyicon gives a message ending in
    // id/emptyicon, from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
