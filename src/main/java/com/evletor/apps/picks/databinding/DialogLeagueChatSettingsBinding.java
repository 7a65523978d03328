/*
 * Provides typed access to the league-chat settings dialog: a LinearLayout root, a delete-message
 * LinearLayout and two TextViews. The inflate overloads create the layout and pass it to bind.
 * bind resolves the container, then the main text, then the subtext, and builds the holder through
 * the private constructor only when all three are present. Any absent child stops the lookups and
 * raises a NullPointerException naming it.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class DialogLeagueChatSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteMessageContainer;

  @NonNull
  public final TextView txtDeleteMessage;

  @NonNull
  public final TextView txtDeleteMessageSub;

  /**
   * Private: bind is the only caller, so every field set here has already passed a null check.
   */
  private DialogLeagueChatSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteMessageContainer, @NonNull TextView txtDeleteMessage,
      @NonNull TextView txtDeleteMessageSub) {
    this.rootView = rootView;
    this.deleteMessageContainer = deleteMessageContainer;
    this.txtDeleteMessage = txtDeleteMessage;
    this.txtDeleteMessageSub = txtDeleteMessageSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeagueChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeagueChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout parameters; attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_league_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeagueChatSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view and breaks out on the first one that is missing.
    int id;
    // id tracks the current lookup. For example, a layout lacking only txt_delete_message_sub
    // breaks out with id equal to R.id.txt_delete_message_sub after the first two lookups succeed.
    missingId: {
      id = R.id.delete_message_container;
      LinearLayout deleteMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessageContainer == null) {
        break missingId;
      }

      id = R.id.txt_delete_message;
      TextView txtDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteMessage == null) {
        break missingId;
      }

      id = R.id.txt_delete_message_sub;
      TextView txtDeleteMessageSub = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteMessageSub == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogLeagueChatSettingsBinding((LinearLayout) rootView, deleteMessageContainer,
          txtDeleteMessage, txtDeleteMessageSub);
    }
    // Only reached via break; the message carries the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
