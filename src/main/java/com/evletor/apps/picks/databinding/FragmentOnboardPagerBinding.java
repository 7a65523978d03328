/*
 * Holds typed references to the label, description and image views of one onboarding page layout.
 * inflate builds the tree and passes it to bind. bind looks up all three views and returns an
 * instance only when it finds every one, so every field is set whenever an instance exists.
 */
package com.evletor.apps.picks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evletor.apps.picks.R;

public final class FragmentOnboardPagerBinding implements ViewBinding {

    /**
     * Rootview in layout
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Section description label
     */
    @NonNull
    public final TextView sectionDescription;

    /**
     * Image
     */
    @NonNull
    public final ImageView sectionImg;

    /**
     * Label
     */
    @NonNull
    public final TextView sectionLabel;

    /**
     * Private, so bind is the only caller, and only after all three lookups have succeeded.
     */
    private FragmentOnboardPagerBinding(@NonNull FrameLayout rootView,
            @NonNull TextView sectionDescription, @NonNull ImageView sectionImg,
            @NonNull TextView sectionLabel) {
        this.rootView = rootView;
        this.sectionDescription = sectionDescription;
        this.sectionImg = sectionImg;
        this.sectionLabel = sectionLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root while attaching stays manual; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_onboard_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardPagerBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first missing one.
        int id;
        missingId: {
            id = R.id.section_description;
            TextView sectionDescription = ViewBindings.findChildViewById(rootView, id);
            if (sectionDescription == null) {
                break missingId;
            }

            id = R.id.section_img;
            ImageView sectionImg = ViewBindings.findChildViewById(rootView, id);
            if (sectionImg == null) {
                break missingId;
            }

            id = R.id.section_label;
            TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel == null) {
                break missingId;
            }

            return new FragmentOnboardPagerBinding((FrameLayout) rootView, sectionDescription,
                    sectionImg, sectionLabel);
        }
        // Reached only by a break, so the id here is always one that was searched for and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
