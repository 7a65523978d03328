/*
 * Binds the toolbar shadow layout, whose root view is itself the shadow. The binding holds that
 * one view under two names, so bind does no child lookups and fails only on a null root.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evletor.apps.picks.R;

public final class IncludeToolbarShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as the root, because bind passes rootView for both constructor arguments.
   */
  @NonNull
  public final View toolbarShadow;

  private IncludeToolbarShadowBinding(@NonNull View rootView, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the shadow view itself and not the parent.
    View root = inflater.inflate(R.layout.include_toolbar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarShadowBinding bind(@NonNull View rootView) {
    // Only a null input is rejected, and any View type is accepted as the shadow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeToolbarShadowBinding(rootView, rootView);
  }
}
