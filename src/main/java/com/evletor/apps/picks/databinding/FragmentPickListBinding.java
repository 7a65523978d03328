/*
 * Holds typed references to the views of the pick list layout, including the save button, the
 * instruction labels, the cut-off time text, the tie-breaker input, and the refreshable, scrolling
 * list of picks. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up all ten child views in declaration order and builds an instance only when none is
 * missing, otherwise it throws naming the first absent id. Every field is final and set once in
 * the private constructor.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPickListBinding implements ViewBinding {

    /**
     * Rootview of inflated layout
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Btn for saving the selection
     */
    @NonNull
    public final Button btnSaveSelection;

    /**
     * Paragraph instructions
     */
    @NonNull
    public final TextView labelInstructions;

    /**
     * Paragraph instructions
     */
    @NonNull
    public final TextView labelInstructionsDescription;

    /**
     * Looked up by the picks_guess_points_tv id; like every field here it is guaranteed non-null
     * once bind returns.
     */
    @NonNull
    public final TextView picksGuessPointsTv;

    /**
     * Typed only as View, so widget-specific methods need a cast by the caller.
     */
    @NonNull
    public final View rectangleContainer;

    /**
     * Bound by the swipe_refresh id, which differs from the swipe_refresh_layout id used by the
     * results list binding.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Scroll view of this week's picks
     */
    @NonNull
    public final NestedScrollView thisWeekPickScrollview;

    /**
     * Recycler for list layout
     */
    @NonNull
    public final RecyclerView thisWeekRecycler;

    /**
     * Cut-off time
     */
    @NonNull
    public final TextView txtCutOffTime;

    /**
     * Tie breaker input
     */
    @NonNull
    public final TextInputEditText txtTieBreaker;

    /**
     * Private, so bind is the only caller, and it passes views it has already checked for null.
     */
    private FragmentPickListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnSaveSelection, @NonNull TextView labelInstructions,
            @NonNull TextView labelInstructionsDescription, @NonNull TextView picksGuessPointsTv,
            @NonNull View rectangleContainer, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull NestedScrollView thisWeekPickScrollview, @NonNull RecyclerView thisWeekRecycler,
            @NonNull TextView txtCutOffTime, @NonNull TextInputEditText txtTieBreaker) {
        this.rootView = rootView;
        this.btnSaveSelection = btnSaveSelection;
        this.labelInstructions = labelInstructions;
        this.labelInstructionsDescription = labelInstructionsDescription;
        this.picksGuessPointsTv = picksGuessPointsTv;
        this.rectangleContainer = rectangleContainer;
        this.swipeRefresh = swipeRefresh;
        this.thisWeekPickScrollview = thisWeekPickScrollview;
        this.thisWeekRecycler = thisWeekRecycler;
        this.txtCutOffTime = txtCutOffTime;
        this.txtTieBreaker = txtTieBreaker;
    }

    /**
     * Returns the view given to bind, cast to CoordinatorLayout; the root is not one of the ten
     * looked-up fields.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPickListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here; addView runs after
        // this, so a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_pick_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so an inflated layout missing a required id throws
        // exactly as a direct bind would.
        return bind(root);
    }

    @NonNull
    public static FragmentPickListBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first missing one.
        int id;
        missingId: {
            id = R.id.btn_save_selection;
            Button btnSaveSelection = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveSelection == null) {
                break missingId;
            }

            id = R.id.label_instructions;
            TextView labelInstructions = ViewBindings.findChildViewById(rootView, id);
            if (labelInstructions == null) {
                break missingId;
            }

            id = R.id.label_instructions_description;
            TextView labelInstructionsDescription = ViewBindings.findChildViewById(rootView, id);
            if (labelInstructionsDescription == null) {
                break missingId;
            }

            id = R.id.picks_guess_points_tv;
            TextView picksGuessPointsTv = ViewBindings.findChildViewById(rootView, id);
            if (picksGuessPointsTv == null) {
                break missingId;
            }

            id = R.id.rectangle_container;
            View rectangleContainer = ViewBindings.findChildViewById(rootView, id);
            if (rectangleContainer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.this_week_pick_scrollview;
            NestedScrollView thisWeekPickScrollview = ViewBindings.findChildViewById(rootView, id);
            if (thisWeekPickScrollview == null) {
                break missingId;
            }

            id = R.id.this_week_recycler;
            RecyclerView thisWeekRecycler = ViewBindings.findChildViewById(rootView, id);
            if (thisWeekRecycler == null) {
                break missingId;
            }

            // This id is written in mixed case, so its reported resource name will appear as
            // txt_cutOffTime.
            id = R.id.txt_cutOffTime;
            TextView txtCutOffTime = ViewBindings.findChildViewById(rootView, id);
            if (txtCutOffTime == null) {
                break missingId;
            }

            id = R.id.txt_tie_breaker;
            TextInputEditText txtTieBreaker = ViewBindings.findChildViewById(rootView, id);
            if (txtTieBreaker == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout happens only after all lookups succeed, so a root of
            // another type throws ClassCastException here instead of the missing-view exception.
            return new FragmentPickListBinding((CoordinatorLayout) rootView, btnSaveSelection,
                    labelInstructions, labelInstructionsDescription, picksGuessPointsTv,
                    rectangleContainer, swipeRefresh, thisWeekPickScrollview, thisWeekRecycler,
                    txtCutOffTime, txtTieBreaker);
        }
        // id still holds the lookup that just failed, because each step assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
