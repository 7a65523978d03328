/*
 * Connects each view field of an UpcomingGamesViewAdapter.ViewHolder to its view in an inflated
 * row by resource ID, and clears those fields again. The constructor looks up all sixteen views
 * under the source view with required lookups, which throw an exception naming the field when an
 * ID is missing or the view is of the wrong type. unbind then nulls the same fields and drops the
 * target. unbind can succeed only once per binding, because a second call finds the target already
 * cleared and throws.
 */
package com.evletor.apps.picks.ui.home.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.apps.picks.R;

public class UpcomingGamesViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private UpcomingGamesViewAdapter.ViewHolder target;

  @UiThread
  public UpcomingGamesViewAdapter$ViewHolder_ViewBinding(UpcomingGamesViewAdapter.ViewHolder target,
      View source) {
    // The target is stored before the lookups, so unbind can later reach the same holder.
    this.target = target;

    // rootView is looked up as a plain View with no type check, unlike the other fields, which are
    // cast to the class given last.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.awayTeamTextView = Utils.findRequiredViewAsType(source, R.id.away_team_text_view, "field 'awayTeamTextView'", TextView.class);
    target.awayTeamLogoColor = Utils.findRequiredViewAsType(source, R.id.away_team_logo_color, "field 'awayTeamLogoColor'", ImageView.class);
    target.homeTeamTextView = Utils.findRequiredViewAsType(source, R.id.home_team_text_view, "field 'homeTeamTextView'", TextView.class);
    target.homeTeamLogoColor = Utils.findRequiredViewAsType(source, R.id.home_team_logo_color, "field 'homeTeamLogoColor'", ImageView.class);
    target.gameScheduleDayTextView = Utils.findRequiredViewAsType(source, R.id.game_schedule_day_text_view, "field 'gameScheduleDayTextView'", TextView.class);
    target.gameScheduleHourTextView = Utils.findRequiredViewAsType(source, R.id.game_schedule_hour_text_view, "field 'gameScheduleHourTextView'", TextView.class);
    target.stadiumTextView = Utils.findRequiredViewAsType(source, R.id.stadium_text_view, "field 'stadiumTextView'", TextView.class);
    target.fieldTypeTextView = Utils.findRequiredViewAsType(source, R.id.field_type_text_view, "field 'fieldTypeTextView'", TextView.class);
    target.weatherImageView = Utils.findRequiredViewAsType(source, R.id.weather_image, "field 'weatherImageView'", ImageView.class);
    target.weatherTextView = Utils.findRequiredViewAsType(source, R.id.weather_text_view, "field 'weatherTextView'", TextView.class);
    target.indoorOutdoorTextView = Utils.findRequiredViewAsType(source, R.id.indoor_outdoor_text_view, "field 'indoorOutdoorTextView'", TextView.class);
    // The conditions container is bound as a ConstraintLayout, so the layout must use that class
    // for this ID or the lookup fails.
    target.gameConditions = Utils.findRequiredViewAsType(source, R.id.game_conditions_container, "field 'gameConditions'", ConstraintLayout.class);
    target.imageWeather = Utils.findRequiredViewAsType(source, R.id.image_weather, "field 'imageWeather'", ImageView.class);
    target.gameTvStationTextView = Utils.findRequiredViewAsType(source, R.id.game_tv_station_tv, "field 'gameTvStationTextView'", TextView.class);
    target.forecastTextView = Utils.findRequiredViewAsType(source, R.id.forecast_text_view, "field 'forecastTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingGamesViewAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields a later binding
    // may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even if nulling stopped partway, a retry would
    // still be refused.
    this.target = null;

    // Nulling drops the holder's references to the row's views; after this the holder's view
    // fields are null and must not be used.
    target.rootView = null;
    target.awayTeamTextView = null;
    target.awayTeamLogoColor = null;
    target.homeTeamTextView = null;
    target.homeTeamLogoColor = null;
    target.gameScheduleDayTextView = null;
    target.gameScheduleHourTextView = null;
    target.stadiumTextView = null;
    target.fieldTypeTextView = null;
    target.weatherImageView = null;
    target.weatherTextView = null;
    target.indoorOutdoorTextView = null;
    target.gameConditions = null;
    target.imageWeather = null;
    target.gameTvStationTextView = null;
    target.forecastTextView = null;
  }
}
