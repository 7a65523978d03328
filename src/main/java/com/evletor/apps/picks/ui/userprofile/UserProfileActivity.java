/*
 * Shows one user's profile: rank, name, score, avatar, tiebreaker answers and a list of game
 * results. The UserProfile arrives as a Parcelable intent extra built by getStartIntent.
 * createPresenter reads it back and hands it to a UserProfilePresenter together with the shared
 * EventBus and UserProfileApi. The presenter is started and stopped with the activity's visible
 * lifetime, and it pushes data back through the IUserProfileView methods.
 */
package com.evletor.apps.picks.ui.userprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evletor.apps.picks.EventBus;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.data.api.UserProfileApi;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Pick;
import com.evletor.apps.picks.models.UserProfile;
import com.evletor.apps.picks.ui.BaseToolbarActivity;
import com.evletor.apps.picks.ui.result.week.ResultsRecyclerViewAdapter;
import com.evletor.apps.picks.utils.ToolbarHelper;

import java.util.HashMap;
import java.util.List;

public class UserProfileActivity extends BaseToolbarActivity<IUserProfileView, IUserProfilePresenter>
    implements IUserProfileView {

  private static final String EXTRA_USER_OBJECT_ID =
      "UserProfileActivity.EXTRA_USER_POSITION_OBJECT_ID";

  @BindView(R.id.root_view)
  protected View rootView;
  @BindView(R.id.results_recycler_view)
  protected RecyclerView recyclerView;
  @BindView(R.id.empty_state_view)
  protected View emptyLayoutView;
  @BindView(R.id.rank)
  protected TextView rank;
  @BindView(R.id.avatar)
  protected ImageView avatarImage;
  @BindView(R.id.name)
  protected TextView name;
  @BindView(R.id.score)
  protected TextView score;
  @BindView(R.id.tiebreaker_your_answer)
  protected TextView tiebreakerYourAnswer;
  @BindView(R.id.tiebreaker_correct_answer)
  protected TextView tiebreakerCorrectAnswer;
  @BindString(R.string.user_score_label)
  protected String userScoreLabel;
  @BindString(R.string.label_total_point)
  protected String totalPointsLabel;
  @BindString(R.string.label_correct_picks_points)
  protected String correctPicksLabel;

  /**
   * Stays empty until createPresenter finds an extra; while it is empty, onCreate shows the
   * fallback title.
   */
  private String userNameWithAt = "";

  public static Intent getStartIntent(@NonNull final Context context,
                                      @NonNull final UserProfile userProfile) {
    Intent intent = new Intent(context, UserProfileActivity.class);
    // Stored under the same key that createPresenter reads, so the two must change together.
    intent.putExtra(EXTRA_USER_OBJECT_ID, userProfile);
    return intent;
  }

  @Override
  public IUserProfilePresenter createPresenter() {
    UserProfile userProfile = null;
    // Without extras the presenter receives a null profile and the title keeps its fallback.
    if (getIntent().getExtras() != null) {
      userProfile = getIntent().getParcelableExtra(EXTRA_USER_OBJECT_ID);
      userNameWithAt = userProfile.getNickNameWithAt();
    }

    return new UserProfilePresenter(
        EventBus.getSharedInstance(),
        UserProfileApi.getSharedInstance(),
        userProfile
    );
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getToolbarHelper().showHomeAsUpButton(ToolbarHelper.ToolbarBackgroundColor.LIGHT);
    // Runs after super.onCreate, so the title uses whatever createPresenter has stored by then.
    getToolbarHelper().setToolbarTitle(userNameWithAt.isEmpty() ? "CES Picks" : userNameWithAt, false);

    setupRecyclerView();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_user_profile;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Started after the activity's own onStart and stopped before its onStop, so the presenter
    // runs only while the screen is visible.
    presenter.start();
  }

  @Override
  protected void onStop() {
    presenter.stop();
    super.onStop();
  }

  @Override
  public void displayResultsForWeek(final List<Game> games, final HashMap<String, Boolean> wonPickGamesMap, final HashMap<String, Pick> selectedPickGameObjIDMap) {
    // Each call builds a fresh adapter that replaces the previous one, so no list is kept from one
    // call to the next.
    final ResultsRecyclerViewAdapter adapter = new ResultsRecyclerViewAdapter(games, wonPickGamesMap, selectedPickGameObjIDMap);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public final void setLoadingDialogVisible(final boolean active) {
    if (active) {
      showDefaultProgressDialog();
    } else {
      tearDownProgressDialog();
    }
  }

  @Override
  public void displayUserProfileInfo(final UserProfile userProfile) {
    rank.setText(userProfile.getRank());
    name.setText(userProfile.getName());
    // userScoreLabel is a format pattern, filled here with the total points.
    score.setText(String.format(userScoreLabel, userProfile.getTotalPoints()));

    // Fall back to the default background when the user has no avatar
    final String userImageUrl = userProfile.getUserAvatarUrl();
    // asBitmap makes Glide decode to a bitmap, and fitCenter scales the image to fit inside the
    // view while keeping its aspect ratio.
    Glide.with(this)
        .asBitmap()
        .load(userImageUrl.isEmpty() ? R.drawable.grass_bg : userImageUrl)
        .fitCenter()
        .into(avatarImage);
  }

  @Override
  public void displayTiebreakerCorrectAnswer(final String tiebreakerAnswer) {
    // String.valueOf turns a null answer into the text "null" instead of throwing.
    tiebreakerCorrectAnswer.setText(String.valueOf(tiebreakerAnswer));
  }

  @Override
  public void setYourTiebreakerAnswer(final String tieBreaker) {
    tiebreakerYourAnswer.setText(String.valueOf(tieBreaker));
  }

  @Override
  public void displayEmptyLayout(final boolean display) {
    // The list and the empty view are always opposite: one is VISIBLE and the other is GONE, so
    // the hidden one takes no space.
    recyclerView.setVisibility(display ? View.GONE : View.VISIBLE);
    emptyLayoutView.setVisibility(display ? View.VISIBLE : View.GONE);
  }

  private void setupRecyclerView() {
    Context context = rootView.getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // A fixed size lets RecyclerView skip measuring itself again when its items change. Disabling
    // nested scrolling stops the list from cooperating with a nested-scrolling parent.
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
  }
}
