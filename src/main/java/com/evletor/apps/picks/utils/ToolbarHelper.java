package com.evletor.apps.picks.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.evletor.apps.picks.R;

/**
 * Class responsible for managing the toolbar UI and naturally setting up the toolbar for usage.
 */
public final class ToolbarHelper {
    private final AppCompatActivity activity;
    private final Toolbar toolbar;
    private final TextView toolbarTitleLabel;
    private final TextView toolbarSubtitleLabel;

    public ToolbarHelper(
            final AppCompatActivity activity,
            final Toolbar toolbar,
            final TextView toolbarTitleLabel,
            final TextView toolbarSubtitleLabel) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.toolbarTitleLabel = toolbarTitleLabel;
        this.toolbarSubtitleLabel = toolbarSubtitleLabel;
    }

    /**
     * Performs the initial configuration of the toolbar.
     */
    public void performInitialConfiguration() {
        // This must run before the getSupportActionBar calls below, which act on the action bar
        // wrapping this toolbar.
        activity.setSupportActionBar(toolbar);

        // Zero elevation removes the shadow under the toolbar.
        activity.getSupportActionBar().setElevation(0);

        // Clearing the built-in title leaves toolbarTitleLabel as the only title shown.
        activity.getSupportActionBar().setTitle(null);
    }

    /**
     * Sets the title of the toolbar.
     *
     * @param titleRes         Title in the string resource format
     * @param areAllCapsNeeded Flag indication whether or not all caps is needed for the title
     */
    public void setToolbarTitle(@StringRes final int titleRes, final boolean areAllCapsNeeded) {
        // The resource is resolved here and then delegated, so both overloads write the same
        // label.
        setToolbarTitle(activity.getString(titleRes), areAllCapsNeeded);
    }

    /**
     * Sets the title of the toolbar.
     *
     * @param title            Title in the string format
     * @param areAllCapsNeeded Flag indication whether or not all caps is needed for the title
     */
    public void setToolbarTitle(final String title, final boolean areAllCapsNeeded) {
        toolbarTitleLabel.setText(title);
        toolbarTitleLabel.setAllCaps(areAllCapsNeeded);
    }

    /**
     * Sets the subtitle of the toolbar.
     *
     * @param subtitle         Subtitle in the string format
     * @param areAllCapsNeeded Flag indication whether or not all caps is needed for the subtitle
     */
    public void setToolbarSubtitle(final String subtitle, final boolean areAllCapsNeeded) {
        // Each call makes the subtitle visible. Nothing in this class hides it again.
        toolbarSubtitleLabel.setVisibility(View.VISIBLE);
        toolbarSubtitleLabel.setText(subtitle);
        toolbarSubtitleLabel.setAllCaps(areAllCapsNeeded);
    }

    /**
     * Displays Home as Up button. This should be used when the navigation stack is deeper and the
     * user must have the option to go back to the previous screen.
     *
     * @param backgroundColor {@link ToolbarBackgroundColor} providing the information about the
     *                        background color of the toolbar
     */
    public void showHomeAsUpButton(final ToolbarBackgroundColor backgroundColor) {
        final Drawable navBackDrawable = ContextCompat.getDrawable(activity, R.drawable.md_nav_back);
        // SRC_ATOP recolours the drawable's visible pixels and keeps its transparency, so the
        // arrow shape stays.
        navBackDrawable.setColorFilter(
                ContextCompat.getColor(activity, backgroundColor.toolbarIconColorRes),
                PorterDuff.Mode.SRC_ATOP);
        // getSupportActionBar is only set after performInitialConfiguration. Calling this earlier
        // can hit a null action bar.
        activity.getSupportActionBar().setHomeAsUpIndicator(navBackDrawable);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Hides the home button. This should be used when the home screen is visible.
     */
    public void hideHomeButton() {
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Sets the toolbar color.
     *
     * @param toolbarColor Toolbar color value
     */
    public void setToolbarColor(final @ColorInt int toolbarColor) {
        // This expects a resolved colour value (@ColorInt), not a resource id. Pass something like
        // ContextCompat.getColor output.
        toolbar.setBackgroundColor(toolbarColor);
    }

    /**
     * Enum representing the different possibilities for the toolbar's background color and defining
     * the correct color for the toolbar icons based on the background color.
     */
    public enum ToolbarBackgroundColor {
        /**
         * Each background maps to the icon colour resource that showHomeAsUpButton resolves for
         * the back arrow tint.
         */
        DARK(R.color.toolbar_dark_menu_icon), LIGHT(R.color.toolbar_light_menu_icon);

        @ColorRes
        private final int toolbarIconColorRes;

        ToolbarBackgroundColor(@ColorRes final int toolbarIconColorRes) {
            this.toolbarIconColorRes = toolbarIconColorRes;
        }
    }
}
