/*
 * Wraps the row_dashboard_upcoming_games layout as typed view references, so a caller can fill a
 * game row without repeating id lookups. Both inflate overloads build the view tree from the
 * layout and hand it to bind. bind checks each child id in a fixed order and throws at the first
 * one that is absent, naming that id's resource. Only when every lookup succeeds does bind call
 * the private constructor, which stores the references. The root must be a CardView: getRoot
 * returns it, and the test2 field holds that same object rather than a child.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was built from.
 */
public final class RowDashboardUpcomingGamesBinding implements ViewBinding {
  /**
   * The outer card returned by getRoot. It is a different object from the public rootView field
   * below, which is an inner RelativeLayout found by the root_view id.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ImageView awayTeamLogoColor;

  @NonNull
  public final TextView awayTeamTextView;

  @NonNull
  public final ImageView fieldTypeImage;

  @NonNull
  public final TextView fieldTypeTextView;

  @NonNull
  public final TextView forecastTextView;

  @NonNull
  public final ConstraintLayout gameConditionsContainer;

  @NonNull
  public final TextView gameScheduleDayTextView;

  @NonNull
  public final TextView gameScheduleHourTextView;

  @NonNull
  public final TextView gameTvStationTv;

  @NonNull
  public final ImageView homeTeamLogoColor;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final ImageView imageWeather;

  @NonNull
  public final ImageView indoorOutdoorImage;

  @NonNull
  public final TextView indoorOutdoorTextView;

  @NonNull
  public final RelativeLayout leftSection;

  @NonNull
  public final RelativeLayout rightSection;

  /**
   * The inner RelativeLayout with id root_view, found under the card. bind keeps it in a local
   * named rootView_ and passes it into this slot, so the underscore names in bind are the reverse
   * of the field names.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView stadiumImage;

  @NonNull
  public final TextView stadiumTextView;

  /**
   * The same object as rootView_ and getRoot(). bind casts the root itself instead of searching
   * for a child, so this field can never trigger the missing-id error.
   */
  @NonNull
  public final CardView test2;

  @NonNull
  public final LinearLayout upcomingGameInfo;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final TextView weatherTextView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor stores the references without further checks.
   */
  private RowDashboardUpcomingGamesBinding(@NonNull CardView rootView_,
      @NonNull ImageView awayTeamLogoColor, @NonNull TextView awayTeamTextView,
      @NonNull ImageView fieldTypeImage, @NonNull TextView fieldTypeTextView,
      @NonNull TextView forecastTextView, @NonNull ConstraintLayout gameConditionsContainer,
      @NonNull TextView gameScheduleDayTextView, @NonNull TextView gameScheduleHourTextView,
      @NonNull TextView gameTvStationTv, @NonNull ImageView homeTeamLogoColor,
      @NonNull TextView homeTeamTextView, @NonNull ImageView imageWeather,
      @NonNull ImageView indoorOutdoorImage, @NonNull TextView indoorOutdoorTextView,
      @NonNull RelativeLayout leftSection, @NonNull RelativeLayout rightSection,
      @NonNull RelativeLayout rootView, @NonNull ImageView stadiumImage,
      @NonNull TextView stadiumTextView, @NonNull CardView test2,
      @NonNull LinearLayout upcomingGameInfo, @NonNull ImageView weatherImage,
      @NonNull TextView weatherTextView) {
    this.rootView_ = rootView_;
    this.awayTeamLogoColor = awayTeamLogoColor;
    this.awayTeamTextView = awayTeamTextView;
    this.fieldTypeImage = fieldTypeImage;
    this.fieldTypeTextView = fieldTypeTextView;
    this.forecastTextView = forecastTextView;
    this.gameConditionsContainer = gameConditionsContainer;
    this.gameScheduleDayTextView = gameScheduleDayTextView;
    this.gameScheduleHourTextView = gameScheduleHourTextView;
    this.gameTvStationTv = gameTvStationTv;
    this.homeTeamLogoColor = homeTeamLogoColor;
    this.homeTeamTextView = homeTeamTextView;
    this.imageWeather = imageWeather;
    this.indoorOutdoorImage = indoorOutdoorImage;
    this.indoorOutdoorTextView = indoorOutdoorTextView;
    this.leftSection = leftSection;
    this.rightSection = rightSection;
    this.rootView = rootView;
    this.stadiumImage = stadiumImage;
    this.stadiumTextView = stadiumTextView;
    this.test2 = test2;
    this.upcomingGameInfo = upcomingGameInfo;
    this.weatherImage = weatherImage;
    this.weatherTextView = weatherTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root gets no layout params from a container, and since attachToParent is
   * false, addView is never called on the null parent.
   */
  @NonNull
  public static RowDashboardUpcomingGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardUpcomingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and the view is added by hand below. The
    // parent still supplies layout params, while the caller decides whether to attach. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_dashboard_upcoming_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardUpcomingGamesBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it holds the id that was absent; the
    // error message after the block depends on this order.
    int id;
    // A labeled block used as a forward jump. Any failed lookup breaks out to the throw below, and
    // full success returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.away_team_logo_color;
      // findChildViewById returns a generic type, so on this and every later lookup, a view that
      // has the id but the wrong class makes the assignment throw ClassCastException instead of
      // taking the missing-id path.
      ImageView awayTeamLogoColor = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogoColor == null) {
        break missingId;
      }

      id = R.id.away_team_text_view;
      TextView awayTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTextView == null) {
        break missingId;
      }

      id = R.id.field_type_image;
      ImageView fieldTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (fieldTypeImage == null) {
        break missingId;
      }

      id = R.id.field_type_text_view;
      TextView fieldTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldTypeTextView == null) {
        break missingId;
      }

      id = R.id.forecast_text_view;
      TextView forecastTextView = ViewBindings.findChildViewById(rootView, id);
      if (forecastTextView == null) {
        break missingId;
      }

      id = R.id.game_conditions_container;
      ConstraintLayout gameConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameConditionsContainer == null) {
        break missingId;
      }

      id = R.id.game_schedule_day_text_view;
      TextView gameScheduleDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameScheduleDayTextView == null) {
        break missingId;
      }

      id = R.id.game_schedule_hour_text_view;
      TextView gameScheduleHourTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameScheduleHourTextView == null) {
        break missingId;
      }

      id = R.id.game_tv_station_tv;
      TextView gameTvStationTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTvStationTv == null) {
        break missingId;
      }

      id = R.id.home_team_logo_color;
      ImageView homeTeamLogoColor = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogoColor == null) {
        break missingId;
      }

      id = R.id.home_team_text_view;
      TextView homeTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTextView == null) {
        break missingId;
      }

      id = R.id.image_weather;
      ImageView imageWeather = ViewBindings.findChildViewById(rootView, id);
      if (imageWeather == null) {
        break missingId;
      }

      id = R.id.indoor_outdoor_image;
      ImageView indoorOutdoorImage = ViewBindings.findChildViewById(rootView, id);
      if (indoorOutdoorImage == null) {
        break missingId;
      }

      id = R.id.indoor_outdoor_text_view;
      TextView indoorOutdoorTextView = ViewBindings.findChildViewById(rootView, id);
      if (indoorOutdoorTextView == null) {
        break missingId;
      }

      id = R.id.left_section;
      RelativeLayout leftSection = ViewBindings.findChildViewById(rootView, id);
      if (leftSection == null) {
        break missingId;
      }

      id = R.id.right_section;
      RelativeLayout rightSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local is the inner RelativeLayout, not the card; it becomes the public rootView
      // field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.stadium_image;
      ImageView stadiumImage = ViewBindings.findChildViewById(rootView, id);
      if (stadiumImage == null) {
        break missingId;
      }

      id = R.id.stadium_text_view;
      TextView stadiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (stadiumTextView == null) {
        break missingId;
      }

      // No lookup here: the root itself is taken. If the inflated root is not a CardView, this
      // cast throws ClassCastException before the remaining ids are checked.
      CardView test2 = (CardView) rootView;

      id = R.id.upcoming_game_info;
      LinearLayout upcomingGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (upcomingGameInfo == null) {
        break missingId;
      }

      id = R.id.weather_image;
      ImageView weatherImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherImage == null) {
        break missingId;
      }

      id = R.id.weather_text_view;
      TextView weatherTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextView == null) {
        break missingId;
      }

      // Reached only after all 22 lookups return non-null. The root is cast to CardView again,
      // this time for the field that getRoot returns.
      return new RowDashboardUpcomingGamesBinding((CardView) rootView, awayTeamLogoColor,
          awayTeamTextView, fieldTypeImage, fieldTypeTextView, forecastTextView,
          gameConditionsContainer, gameScheduleDayTextView, gameScheduleHourTextView, gameTvStationTv,
          homeTeamLogoColor, homeTeamTextView, imageWeather, indoorOutdoorImage, indoorOutdoorTextView,
          leftSection, rightSection, rootView_, stadiumImage, stadiumTextView, test2, upcomingGameInfo,
          weatherImage, weatherTextView);
    }
    // Turns the numeric id into a name of the form package:id/entry, so the message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
