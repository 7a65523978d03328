/*
 * Binds the tiebreaker result layout, exposing two guidelines and four text views. Unlike the
 * detached inflate used by most bindings here, inflate adds the layout's contents straight into a
 * required parent and binds against that parent, so the parent becomes the binding's root. bind
 * checks the six children in a fixed order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class IncludeTiebreakerResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final TextView labelCorrectAnswer;

  @NonNull
  public final TextView labelYourAnswer;

  @NonNull
  public final TextView tiebreakerCorrectAnswer;

  @NonNull
  public final TextView tiebreakerYourAnswer;

  private IncludeTiebreakerResultBinding(@NonNull View rootView,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull TextView labelCorrectAnswer, @NonNull TextView labelYourAnswer,
      @NonNull TextView tiebreakerCorrectAnswer, @NonNull TextView tiebreakerYourAnswer) {
    this.rootView = rootView;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.labelCorrectAnswer = labelCorrectAnswer;
    this.labelYourAnswer = labelYourAnswer;
    this.tiebreakerCorrectAnswer = tiebreakerCorrectAnswer;
    this.tiebreakerYourAnswer = tiebreakerYourAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because it is both the attach target and the view that bind later
   * searches.
   */
  @NonNull
  public static IncludeTiebreakerResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is not needed
    // here.
    inflater.inflate(R.layout.include_tiebreaker_result, parent);
    // Binding the parent means getRoot returns the caller's container, not a newly inflated view.
    return bind(parent);
  }

  /**
   * Example: for a view that holds both guidelines and both label views but no
   * tiebreaker_correct_answer, four lookups succeed and the fifth breaks out with id set to that
   * id.
   */
  @NonNull
  public static IncludeTiebreakerResultBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.horizontal_guideline_1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_2;
      Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.label_correct_answer;
      TextView labelCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (labelCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.label_your_answer;
      TextView labelYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (labelYourAnswer == null) {
        break missingId;
      }

      id = R.id.tiebreaker_correct_answer;
      TextView tiebreakerCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tiebreakerCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tiebreaker_your_answer;
      TextView tiebreakerYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tiebreakerYourAnswer == null) {
        break missingId;
      }

      // rootView is stored as given without a cast, so any View type can serve as the root.
      return new IncludeTiebreakerResultBinding(rootView, horizontalGuideline1,
          horizontalGuideline2, labelCorrectAnswer, labelYourAnswer, tiebreakerCorrectAnswer,
          tiebreakerYourAnswer);
    }
    // Only a break reaches here, and id still names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
