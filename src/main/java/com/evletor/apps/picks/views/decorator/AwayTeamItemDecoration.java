package com.evletor.apps.picks.views.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Overlaps the avatars of a strip filled from the start: each item after the first is shifted by
 * the offset on its left edge (negative to overlap).
 */
public class AwayTeamItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public AwayTeamItemDecoration(final int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view,
                               @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = offset;
        }
    }
}
