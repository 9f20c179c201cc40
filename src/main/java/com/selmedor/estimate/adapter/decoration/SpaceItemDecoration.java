/*
 * Adds a fixed gap between the items of a RecyclerView that uses a LinearLayoutManager, on each
 * item's leading edge (top when vertical, left when horizontal). getItemOffsets asks both helpers
 * for the orientation and item count on every call, and two constructor flags add a gap before the
 * first item and after the last.
 */
package com.selmedor.estimate.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeStart;
    private boolean includeEnd;

    /**
     * Gaps only between items, with no leading or trailing space.
     */
    public SpaceItemDecoration(int spacing) {
        this(spacing, false, false);
    }

    public SpaceItemDecoration(int spacing, boolean includeStart, boolean includeEnd) {
        this.spacing = spacing;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
    }

    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            // Reached only when spacing is positive. Any other layout manager throws here, while
            // GridLayoutManager passes because it extends LinearLayoutManager.
            throw new IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    private int getItemCount(RecyclerView parent) {
        return parent.getAdapter().getItemCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call clears outRect, so a non-positive spacing leaves the item with no offsets.
        super.getItemOffsets(outRect, view, parent, state);

        if (spacing <= 0) {
            return;
        }

        // Space before every item except the first, and before the first one too when includeStart is set
        if (includeStart && parent.getChildLayoutPosition(view) < 1 || parent.getChildLayoutPosition(view) >= 1) {
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.top = spacing;
            } else {
                outRect.left = spacing;
            }
        }
        // Example with spacing 8, a vertical list of 3 and includeEnd: items 1 and 2 get top 8,
        // and item 2 also gets bottom 8. getItemCount runs only when includeEnd is true.
        if (includeEnd && parent.getChildAdapterPosition(view) == (getItemCount(parent) - 1)) {
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        }
    }

}
