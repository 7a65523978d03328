/*
 * Binds the options divider layout, whose only tracked view is its root. bind just wraps the given
 * view, and the inflate overloads differ only in whether a parent supplies layout params and
 * receives the view.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evletor.apps.picks.R;

public final class IncludeOptionsDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeOptionsDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOptionsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOptionsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is a separate step, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.include_options_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOptionsDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, instead of producing a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeOptionsDividerBinding(rootView);
  }
}
