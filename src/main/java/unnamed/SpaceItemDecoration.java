/*
 * Gives every item the same offsets. The dp sizes are converted to pixels with the screen density
 * each time offsets are asked for.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gaps around list items: space dp below each, spanSpace dp left and right. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanSpace;

    public SpaceItemDecoration(int space, int spanSpace) {
        this.space = space;
        this.spanSpace = spanSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // Example: at density 3, a spanSpace of 5 gives 15 px on the left and right, and a space
        // of 8 gives 24 px below.
        int side = Math.round(spanSpace * density);
        // The top offset is always 0, so the first item has no gap above it.
        outRect.set(side, 0, side, Math.round(space * density));
    }
}
