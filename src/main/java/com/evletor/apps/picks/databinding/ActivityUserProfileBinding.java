/*
 * Binds the user profile layout, whose only bound view is its RelativeLayout root. inflate builds
 * the tree and passes its root to bind, which looks up no children; it only casts the root and
 * stores it twice, once as the private root and once as the public rootView field.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evletor.apps.picks.R;

// CHECKSTYLE:OFF
public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootView;

  private ActivityUserProfileBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView2 is the same object as the root; both fields refer to one RelativeLayout, and a
    // root of any other type throws ClassCastException.
    RelativeLayout rootView2 = (RelativeLayout) rootView;

    return new ActivityUserProfileBinding((RelativeLayout) rootView, rootView2);
  }
}
