/*
 * Retries a failed review page by reloading its web view and then clearing the fragment's
 * loadFailed flag.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

class ReviewRetryClickListener implements View.OnClickListener {
    final ReviewFragment fragment;

    ReviewRetryClickListener(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.fragment.mWebView.reload();
        this.fragment.loadFailed = false;
    }
}
