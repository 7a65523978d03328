/*
 * Binds a UserProfileActivity to its layout. Every view is looked up as required, so any missing
 * ID throws during construction, and three strings are copied from resources. unbind reverses
 * this, clearing the view fields before the superclass releases its own.
 */
package com.evletor.apps.picks.ui.userprofile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.BaseToolbarActivity_ViewBinding;

public class UserProfileActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private UserProfileActivity target;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // The decor view covers the whole window, so IDs are searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    // Toolbar fields from the superclass are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // rootView and emptyLayoutView stay plain Views because the activity only uses their context
    // and visibility.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.results_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayoutView = Utils.findRequiredView(source, R.id.empty_state_view, "field 'emptyLayoutView'");
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.tiebreakerYourAnswer = Utils.findRequiredViewAsType(source, R.id.tiebreaker_your_answer, "field 'tiebreakerYourAnswer'", TextView.class);
    target.tiebreakerCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tiebreaker_correct_answer, "field 'tiebreakerCorrectAnswer'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These strings are resolved once, with the source context's resources, and unbind does not
    // clear them.
    target.userScoreLabel = res.getString(R.string.user_score_label);
    target.totalPointsLabel = res.getString(R.string.label_total_point);
    target.correctPicksLabel = res.getString(R.string.label_correct_picks_points);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second call throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.emptyLayoutView = null;
    target.rank = null;
    target.avatarImage = null;
    target.name = null;
    target.score = null;
    target.tiebreakerYourAnswer = null;
    target.tiebreakerCorrectAnswer = null;

    super.unbind();
  }
}
