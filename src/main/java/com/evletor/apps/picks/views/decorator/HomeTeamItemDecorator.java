package com.evletor.apps.picks.views.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Overlaps the avatars of a reverse-laid-out strip, filled from the end: each item after the first
 * is shifted by the offset on its right edge (negative to overlap).
 */
public class HomeTeamItemDecorator extends RecyclerView.ItemDecoration {

    private final int offset;

    public HomeTeamItemDecorator(final int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view,
                               @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.right = offset;
        }
    }
}
