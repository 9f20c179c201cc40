package com.selmedor.estimate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the top-scroll button once the list's first visible row is at or past
 * VISIBLE_LIST_ITEM_POSITION and hides it near the top. Reports the list coming back to the top
 * through the button's OnTopScrollListener.
 */
class TopButtonScrollListener extends RecyclerView.OnScrollListener {
    final TopScrollButton button;

    TopButtonScrollListener(TopScrollButton button) {
        this.button = button;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The adapter position of the first child works with any layout manager. RecyclerView
        // also calls this with dy 0 after a layout, which sets the first state.
        View firstChild = recyclerView.getChildAt(0);
        if (firstChild == null) {
            // An empty list has nothing to scroll back over.
            setButtonVisible(button, false);
            return;
        }
        int position = recyclerView.getChildAdapterPosition(firstChild);
        if (position == RecyclerView.NO_POSITION) {
            // A row on its way out; the next call sees a settled one.
            return;
        }
        button.mVisiblePosition = position;
        setButtonVisible(button, position >= TopScrollButton.VISIBLE_LIST_ITEM_POSITION);

        // Scrolling up until the list cannot go further up means it is back at the top.
        if (dy < 0 && !recyclerView.canScrollVertically(-1) && button.mOnTopScrollListener != null) {
            button.mOnTopScrollListener.onTopScrolled();
        }
    }

    /**
     * Shared with TopButtonWebViewCallbacks. Tells the OnTopScrollListener only when the button
     * turns visible, not on every scroll while it stays visible.
     */
    static void setButtonVisible(TopScrollButton button, boolean visible) {
        if (visible) {
            if (button.getVisibility() != View.VISIBLE) {
                button.setVisibility(View.VISIBLE);
                if (button.mOnTopScrollListener != null) {
                    button.mOnTopScrollListener.onTopButtonVisibled();
                }
            }
        } else if (button.getVisibility() != View.GONE) {
            button.setVisibility(View.GONE);
        }
    }
}
