/*
 * Holds typed references to the results screen layout: a tab strip and a view pager inside a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind finds the pager and the
 * tabs and returns an instance only when both exist, otherwise it throws naming the missing id.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evletor.apps.picks.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentResultsBinding implements ViewBinding {

    /**
     * Root view of layout
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * VP for results
     */
    @NonNull
    public final ViewPager container;

    /**
     * Main layout
     */
    @NonNull
    public final RelativeLayout resultsFragmentContainer;

    /**
     * Tabs for results
     */
    @NonNull
    public final TabLayout tabs;

    /**
     * Private, so bind is the only caller.
     */
    private FragmentResultsBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager container,
            @NonNull RelativeLayout resultsFragmentContainer, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.container = container;
        this.resultsFragmentContainer = resultsFragmentContainer;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root here; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultsBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first missing one.
        int id;
        missingId: {
            id = R.id.container;
            ViewPager container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so resultsFragmentContainer and rootView are
            // the same view; a root that is not a RelativeLayout throws ClassCastException here,
            // before the tabs are searched for.
            RelativeLayout resultsFragmentContainer = (RelativeLayout) rootView;

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            return new FragmentResultsBinding((RelativeLayout) rootView, container,
                    resultsFragmentContainer, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
