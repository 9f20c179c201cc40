/*
 * Triggers paging in a RecyclerView. On a downward scroll it calls the subclass's onLoadMore once
 * the visible rows reach the end of the adapter's items. This happens only while hasMore is true
 * and the shared DataLoadable reports no load in progress. hasMore starts false, so callers must
 * call setHasMore(true) before any paging happens.
 */
package com.selmedor.estimate.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.network.DataLoadable;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final DataLoadable dataLoadingState;
    private boolean hasMore;

    public EndlessScrollListener(LinearLayoutManager layoutManager, DataLoadable dataLoadingState) {
        this.layoutManager = layoutManager;
        this.dataLoadingState = dataLoadingState;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 스크롤 아래방향 진행일때만 처리
        if (dy < 0)
            return;

        if (dataLoadingState.isDataLoading())
            return;

        if (!hasMore)
            return;

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (!recyclerView.isLayoutFrozen() && !dataLoadingState.isDataLoading()) {
            // Example: 10 children shown from position 40 gives 50, so with 50 items the end is
            // reached and more are requested.
            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                Logger.d("call onLoadMore");
                onLoadMore();
            }
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
