/*
 * Binds a one-view layout whose root is a TextView. getRoot returns that root already typed as
 * TextView, so callers can set text without casting.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evletor.apps.picks.R;

public final class ItemSpinnerTextCollapsedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerTextCollapsedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerTextCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTextCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the TextView that bind casts.
    View root = inflater.inflate(R.layout.item_spinner_text_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerTextCollapsedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast has no instanceof check, so a root that is not a TextView throws ClassCastException
    // rather than the NullPointerException used for null.
    return new ItemSpinnerTextCollapsedBinding((TextView) rootView);
  }
}
