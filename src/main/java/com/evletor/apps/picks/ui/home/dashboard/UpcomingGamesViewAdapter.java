/*
 * Shows upcoming games as rows, one per Game in the supplied list. onCreateViewHolder inflates the
 * row layout and wraps it in a ViewHolder, whose constructor binds its view fields through
 * ButterKnife. onBindViewHolder hands the Game at each position to ViewHolder.bind, which fills
 * team names and colours, schedule, TV station, stadium, weather icon, background image and
 * forecast text. Stadium text arrives later from a background fetch, and a reference check drops
 * results meant for a game the holder no longer shows. The game's weather key picks both a small
 * icon and a background drawable, with sunny images for keys no case names.
 */
package com.evletor.apps.picks.ui.home.dashboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.Game;
import com.evletor.apps.picks.models.Stadium;
import com.evletor.apps.picks.models.Team;
import com.evletor.apps.picks.utils.AppConfiguration;
import com.evletor.apps.picks.utils.helpers.FormatUtils;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class UpcomingGamesViewAdapter extends RecyclerView.Adapter<UpcomingGamesViewAdapter.ViewHolder> {

    /**
     * Kept as passed in, not copied, so later size and get calls see changes made to this list
     * elsewhere.
     */
    private final List<Game> games;

    public UpcomingGamesViewAdapter(final List<Game> games) {
        this.games = games;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_dashboard_upcoming_games, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingGamesViewAdapter.ViewHolder holder, int position) {
        // The position indexes the list directly and stays below games.size(), the count reported
        // by getItemCount.
        holder.bind(games.get(position));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Non-static inner class; its view fields are public or protected so the binding class in the
     * same package can assign them.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        public View rootView;
        @BindView(R.id.away_team_text_view)
        protected TextView awayTeamTextView;
        @BindView(R.id.away_team_logo_color)
        protected ImageView awayTeamLogoColor;
        @BindView(R.id.home_team_text_view)
        protected TextView homeTeamTextView;
        @BindView(R.id.home_team_logo_color)
        protected ImageView homeTeamLogoColor;
        @BindView(R.id.game_schedule_day_text_view)
        protected TextView gameScheduleDayTextView;
        @BindView(R.id.game_schedule_hour_text_view)
        protected TextView gameScheduleHourTextView;
        @BindView(R.id.stadium_text_view)
        protected TextView stadiumTextView;
        @BindView(R.id.field_type_text_view)
        protected TextView fieldTypeTextView;
        @BindView(R.id.weather_image)
        protected ImageView weatherImageView;
        @BindView(R.id.weather_text_view)
        protected TextView weatherTextView;
        @BindView(R.id.indoor_outdoor_text_view)
        protected TextView indoorOutdoorTextView;
        @BindView(R.id.game_conditions_container)
        protected ConstraintLayout gameConditions;
        @BindView(R.id.image_weather)
        protected ImageView imageWeather;
        @BindView(R.id.game_tv_station_tv)
        protected TextView gameTvStationTextView;
        @BindView(R.id.forecast_text_view)
        protected TextView forecastTextView;

        /**
         * These hold the objects of the most recently bound game; stadium is also read by the
         * pending fetch callback to detect rebinding.
         */
        Team awayTeam;
        Team homeTeam;
        Stadium stadium;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through the required lookups of the binding class, so a
            // row layout missing any of these IDs fails here.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Game game) {

            // The getters' results are cast, so a game whose teams are not Team instances throws
            // ClassCastException.
            awayTeam = (Team) game.getAwayTeam();
            homeTeam = (Team) game.getHomeTeam();

            awayTeamTextView.setText(awayTeam.getDisplayName());
            homeTeamTextView.setText(homeTeam.getDisplayName());
            gameScheduleDayTextView.setText(FormatUtils.getDayMonthFormatFromDate(game.getGameTime()));
            gameScheduleHourTextView.setText(FormatUtils.getHourFormatFromDate(game.getGameTime()));
            gameTvStationTextView.setText(game.getTvStationInfo());
            // Tints each logo image with the team's primary colour; Color.parseColor accepts forms
            // like "#RRGGBB" and throws IllegalArgumentException on a string it cannot parse.
            awayTeamLogoColor.setColorFilter(Color.parseColor(awayTeam.getPrimaryColorHex()));
            homeTeamLogoColor.setColorFilter(Color.parseColor(homeTeam.getPrimaryColorHex()));

            stadium = (Stadium) game.getStadium();

            // Stadium details may need a fetch first. The three stadium texts are set only when
            // the callback runs, so until then they stay empty.
            final Stadium boundStadium = stadium;
            // A recycled holder still shows the previous game's stadium texts, so they are cleared
            // before the new fetch starts.
            stadiumTextView.setText(null);
            fieldTypeTextView.setText(null);
            indoorOutdoorTextView.setText(null);
            stadium.fetchIfNeededInBackground((object, e) -> {
                // The comparison is by reference: if the holder was rebound while the fetch was
                // pending, stadium now names another Stadium and this stale result is dropped.
                if (stadium != boundStadium) {
                    return;
                }
                // On failure the three stadium texts stay empty and only the error is logged.
                if (e != null) {
                    Timber.e(e, "Stadium fetch failed");
                    return;
                }
                stadiumTextView.setText(stadium.getStadiumName());
                fieldTypeTextView.setText(stadium.getSurface());
                indoorOutdoorTextView.setText(stadium.getType());
            });

            // The key goes into a String switch, so a null weather key throws NullPointerException
            // here.
            weatherImageView.setImageDrawable(getWeatherImageBitmap(game.getWeatherIconKey()));

            // Glide loads the background drawable as a bitmap into imageWeather, tied to the row's
            // context; the generic image shows until it loads, and RESOURCE keeps the decoded,
            // transformed result in the disk cache.
            Glide
                    .with(rootView.getContext())
                    .asBitmap()
                    .load(getWeatherImageBackground(game.getWeatherIconKey()))
                    .centerCrop()
                    .placeholder(R.drawable.weather_generic)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageWeather);

            // Locale.US fixes number formatting regardless of device locale; the format string is
            // read through the app-wide context, not the row's.
            weatherTextView.setText(String.format(Locale.US,
                    AppConfiguration.get().getContext().getString(R.string.weather_format),
                    game.getForecastTemp()));
            forecastTextView.setText(game.getForecast());
        }

        /**
         * Eleven keys have their own case; "clear-day" and any unknown key both give the sunny
         * icon. Drawables are resolved through the app-wide context.
         */
        private Drawable getWeatherImageBitmap(final String weatherIconKey) {
            switch (weatherIconKey) {
                case "partly-cloudy-day":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_partly_cloudy);
                case "partly-cloudy-night":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_partly_cloudy_night);
                case "cloudy":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_cloudy);
                case "clear-day":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_sunny);
                case "clear-night":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_clear_night);
                case "rain":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_rain);
                case "sleet":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_sleet);
                case "wind":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_wind);
                case "fog":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_fog);
                case "snow":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_snow);
                case "generic":
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_generic);
                default:
                    return ContextCompat.getDrawable(AppConfiguration.get().getContext(), R.drawable.ic_weather_sunny);
            }
        }
    }

    /**
     * Returns a drawable resource ID, not a drawable, for Glide to load. "clear-day" has no case
     * here, so it reaches the default and gets the sunny background, in line with its sunny icon.
     */
    private int getWeatherImageBackground(final String weatherIconKey) {
        switch (weatherIconKey) {
            case "partly-cloudy-day":
                return R.drawable.weather_partly_cloudy_day;
            case "partly-cloudy-night":
                return R.drawable.weather_partly_cloudy_night;
            case "cloudy":
                return R.drawable.weather_cloudy;
            case "clear-night":
                return R.drawable.weather_clear_night;
            case "rain":
                return R.drawable.weather_rain;
            case "sleet":
                return R.drawable.weather_sleet;
            case "wind":
                return R.drawable.weather_wind;
            case "fog":
                return R.drawable.weather_fog;
            case "snow":
                return R.drawable.weather_snow;
            case "generic":
                return R.drawable.weather_generic;
            default:
                return R.drawable.weather_sunny;
        }
    }
}
