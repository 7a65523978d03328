/*
 * Holds typed references to the views of the leagues screen layout, so callers can reach them
 * without doing their own lookups. Instances come only from the static factories. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind wraps a tree that
 * already exists, resolves each view once in a fixed order, and either returns a fully populated
 * instance or throws. Every field is final, so the references never change after an instance is
 * built.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evletor.apps.picks.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field points into the one tree returned by getRoot, and mainContent is that root
 * object itself.
 */
public final class FragmentLeaguesBinding implements ViewBinding {

    /**
     * Rootview of inflated layout
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * App bar layout
     */
    @NonNull
    public final AppBarLayout appbar;

    /**
     * View pager
     */
    @NonNull
    public final ViewPager container;

    /**
     * Btn for creating league
     */
    @NonNull
    public final TextView createLeagueButton;

    /**
     * Container of create league Btn
     */
    @NonNull
    public final LinearLayout createLeagueContainer;

    /**
     * Invite label textview
     */
    @NonNull
    public final TextView inviteFriendLabel;

    /**
     * league name textview
     */
    @NonNull
    public final TextView labelLeagueName;

    /**
     * Top container
     */
    @NonNull
    public final LinearLayout leagueTopContainer;

    /**
     * Main Layout
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    /**
     * Number of users in a league
     */
    @NonNull
    public final TextView numberOfPlayersTextView;

    /**
     * League tabs
     */
    @NonNull
    public final TabLayout tabs;

    /**
     * Private, so bind is the only caller, and it passes only views it has already checked for
     * null.
     */
    private FragmentLeaguesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull ViewPager container,
            @NonNull TextView createLeagueButton, @NonNull LinearLayout createLeagueContainer,
            @NonNull TextView inviteFriendLabel, @NonNull TextView labelLeagueName,
            @NonNull LinearLayout leagueTopContainer, @NonNull CoordinatorLayout mainContent,
            @NonNull TextView numberOfPlayersTextView,
            @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.container = container;
        this.createLeagueButton = createLeagueButton;
        this.createLeagueContainer = createLeagueContainer;
        this.inviteFriendLabel = inviteFriendLabel;
        this.labelLeagueName = labelLeagueName;
        this.leagueTopContainer = leagueTopContainer;
        this.mainContent = mainContent;
        this.numberOfPlayersTextView = numberOfPlayersTextView;
        this.tabs = tabs;
    }

    /**
     * Returns the exact view given to bind, typed as CoordinatorLayout; it is the same object
     * stored in mainContent.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it;
        // attaching is done separately below, so when attachToParent is true the parent must not
        // be null.
        View root = inflater.inflate(R.layout.fragment_leagues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree goes through the same checks as one passed straight to bind, so
        // a layout lacking a required id fails here too.
        return bind(root);
    }

    /**
     * Lookups run in the order the fields are declared and stop at the first miss; for example, if
     * container and tabs are both absent, the exception names container.
     */
    @NonNull
    public static FragmentLeaguesBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first missing one.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that was
        // just searched for, which is what gets reported below.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.container;
            ViewPager container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.create_league_button;
            TextView createLeagueButton = ViewBindings.findChildViewById(rootView, id);
            if (createLeagueButton == null) {
                break missingId;
            }

            id = R.id.create_league_container;
            LinearLayout createLeagueContainer = ViewBindings.findChildViewById(rootView, id);
            if (createLeagueContainer == null) {
                break missingId;
            }

            id = R.id.invite_friend_label;
            TextView inviteFriendLabel = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendLabel == null) {
                break missingId;
            }

            id = R.id.label_league_name;
            TextView labelLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (labelLeagueName == null) {
                break missingId;
            }

            id = R.id.league_top_container;
            LinearLayout leagueTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (leagueTopContainer == null) {
                break missingId;
            }

            // The root is not looked up by id but cast and reused, so mainContent and rootView are
            // one view, and a root of another type throws ClassCastException here.
            CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

            id = R.id.number_of_players_text_view;
            TextView numberOfPlayersTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberOfPlayersTextView == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            return new FragmentLeaguesBinding((CoordinatorLayout) rootView, appbar, container,
                    createLeagueButton, createLeagueContainer, inviteFriendLabel, labelLeagueName,
                    leagueTopContainer, mainContent, numberOfPlayersTextView, tabs);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
