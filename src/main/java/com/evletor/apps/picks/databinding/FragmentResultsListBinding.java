/*
 * Holds typed references to the results list layout: correct-picks and user-points labels, a
 * bottom container and a swipe-to-refresh layout under a CoordinatorLayout root. inflate builds
 * the tree from the layout resource and passes it to bind. bind resolves all four views in
 * declaration order and returns an instance only when every one is found, otherwise it throws with
 * the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FragmentResultsListBinding implements ViewBinding {

    /**
     * Root view of layout
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Correct picks
     */
    @NonNull
    public final TextView correctPicksText;

    /**
     * Bottom container
     */
    @NonNull
    public final LinearLayout resultBottomContainer;

    /**
     * SRL for results
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * User points
     */
    @NonNull
    public final TextView userPointsText;

    /**
     * Private, so bind is the only caller, and all five arguments are already known to be
     * non-null.
     */
    private FragmentResultsListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView correctPicksText, @NonNull LinearLayout resultBottomContainer,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView userPointsText) {
        this.rootView = rootView;
        this.correctPicksText = correctPicksText;
        this.resultBottomContainer = resultBottomContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.userPointsText = userPointsText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is done below and calls
        // addView on the parent, so it must be non-null then.
        View root = inflater.inflate(R.layout.fragment_results_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultsListBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first missing one.
        int id;
        missingId: {
            id = R.id.correct_picks_text;
            TextView correctPicksText = ViewBindings.findChildViewById(rootView, id);
            if (correctPicksText == null) {
                break missingId;
            }

            id = R.id.result_bottom_container;
            LinearLayout resultBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultBottomContainer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.user_points_text;
            TextView userPointsText = ViewBindings.findChildViewById(rootView, id);
            if (userPointsText == null) {
                break missingId;
            }

            // The root is cast here only after all four lookups succeed, so a root that is not a
            // CoordinatorLayout throws ClassCastException rather than the missing-view exception.
            return new FragmentResultsListBinding((CoordinatorLayout) rootView, correctPicksText,
                    resultBottomContainer, swipeRefreshLayout, userPointsText);
        }
        // getResourceName turns the failed id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
