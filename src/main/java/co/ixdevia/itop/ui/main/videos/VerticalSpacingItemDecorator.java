/*
 * Adds the same bottom inset to every row of a RecyclerView, with the size fixed when the
 * decorator is built.
 */
package co.ixdevia.itop.ui.main.videos;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a fixed gap, in pixels, under every row of a vertical list.
 */
public class VerticalSpacingItemDecorator extends RecyclerView.ItemDecoration {
    private final int verticalSpaceHeight;

    public VerticalSpacingItemDecorator(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is set, so the first row has no gap above it and the last row still gets
        // one below.
        outRect.bottom = verticalSpaceHeight;
    }
}
