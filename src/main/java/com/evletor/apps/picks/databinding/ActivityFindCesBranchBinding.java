/*
 * Binds the branch-search layout: a ConstraintLayout root with a results list, a title label, a
 * search text field and a progress bar. inflate produces the view tree and passes it to bind. bind
 * looks up the four children one after another and builds the binding only when all four are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class ActivityFindCesBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView findBranchRecyclerView;

  @NonNull
  public final TextView labelTitleFindBranch;

  @NonNull
  public final EditText searchBranchEditText;

  @NonNull
  public final ProgressBar signupProgress;

  private ActivityFindCesBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView findBranchRecyclerView, @NonNull TextView labelTitleFindBranch,
      @NonNull EditText searchBranchEditText, @NonNull ProgressBar signupProgress) {
    this.rootView = rootView;
    this.findBranchRecyclerView = findBranchRecyclerView;
    this.labelTitleFindBranch = labelTitleFindBranch;
    this.searchBranchEditText = searchBranchEditText;
    this.signupProgress = signupProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindCesBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached because no parent is given; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindCesBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the inflated root instead of parent, which bind then
    // casts. If attachToParent is true, the root is added afterwards, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_find_ces_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindCesBranchBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order, and the first null one records its id and breaks out. For
    // example, a layout lacking search_branch_edit_text fails on that id, and signup_progress is
    // never checked.
    missingId: {
      RecyclerView findBranchRecyclerView = ViewBindings.findChildViewById(rootView, R.id.find_branch_recycler_view);
      if (findBranchRecyclerView == null) {
        id = R.id.find_branch_recycler_view;
        break missingId;
      }
      TextView labelTitleFindBranch = ViewBindings.findChildViewById(rootView, R.id.label_title_find_branch);
      if (labelTitleFindBranch == null) {
        id = R.id.label_title_find_branch;
        break missingId;
      }
      EditText searchBranchEditText = ViewBindings.findChildViewById(rootView, R.id.search_branch_edit_text);
      if (searchBranchEditText == null) {
        id = R.id.search_branch_edit_text;
        break missingId;
      }
      ProgressBar signupProgress = ViewBindings.findChildViewById(rootView, R.id.signup_progress);
      if (signupProgress == null) {
        id = R.id.signup_progress;
        break missingId;
      }
      // The root cast throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ActivityFindCesBranchBinding((ConstraintLayout) rootView, findBranchRecyclerView,
          labelTitleFindBranch, searchBranchEditText, signupProgress);
    }
    // Converts the recorded id into its resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
