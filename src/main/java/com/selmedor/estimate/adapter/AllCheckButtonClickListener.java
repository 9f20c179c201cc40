package com.selmedor.estimate.adapter;

import android.view.View;

class AllCheckButtonClickListener implements View.OnClickListener {
    final CartAdapter adapter;

    AllCheckButtonClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Forwarded only when a header click listener is set.
        if (adapter.headerClickListener != null)
            adapter.headerClickListener.onAllCheckButtonClick(v);
    }
}
