/*
 * Holds typed references to the results content layout: an empty-state container, a guess-points
 * label and a results list inside a NestedScrollView root. inflate builds the tree and hands it to
 * bind. bind finds the three child views, reuses the root as the scroll view field, and throws
 * naming the first id it cannot find.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FragmentResultsContentBinding implements ViewBinding {

    /**
     * Root view of layout
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Container for empty states
     */
    @NonNull
    public final LinearLayout emptyStateView;

    /**
     * Results guess points
     */
    @NonNull
    public final TextView resultsGuessPointsTv;

    /**
     * Recycler for results
     */
    @NonNull
    public final RecyclerView resultsRecycler;

    /**
     * Scroll view for view
     */
    @NonNull
    public final NestedScrollView resultsScrollview;

    /**
     * Private; bind passes the same root object as both rootView and resultsScrollview.
     */
    private FragmentResultsContentBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout emptyStateView, @NonNull TextView resultsGuessPointsTv,
            @NonNull RecyclerView resultsRecycler, @NonNull NestedScrollView resultsScrollview) {
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.resultsGuessPointsTv = resultsGuessPointsTv;
        this.resultsRecycler = resultsRecycler;
        this.resultsScrollview = resultsScrollview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the root; when attachToParent is true the parent
        // must be non-null for addView below.
        View root = inflater.inflate(R.layout.fragment_results_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultsContentBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first missing one.
        int id;
        missingId: {
            id = R.id.empty_state_view;
            LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.results_guess_points_tv;
            TextView resultsGuessPointsTv = ViewBindings.findChildViewById(rootView, id);
            if (resultsGuessPointsTv == null) {
                break missingId;
            }

            id = R.id.results_recycler;
            RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (resultsRecycler == null) {
                break missingId;
            }

            // Cast only after all three lookups succeed, so a root of another type gives
            // ClassCastException instead of the missing-view exception; resultsScrollview and
            // getRoot therefore return one view.
            NestedScrollView resultsScrollview = (NestedScrollView) rootView;

            return new FragmentResultsContentBinding((NestedScrollView) rootView, emptyStateView,
                    resultsGuessPointsTv, resultsRecycler, resultsScrollview);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
