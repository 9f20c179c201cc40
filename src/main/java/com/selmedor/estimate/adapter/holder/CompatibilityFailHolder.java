/*
 * RecyclerView holder with two category TextViews and a message TextView, bound by ButterKnife
 * when the holder is created.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CompatibilityFailHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.first_category)
    public TextView firstCategory;

    @Bind(R.id.second_category)
    public TextView secondCategory;

    @Bind(R.id.message)
    public TextView message;

    /**
     * All three ids must be TextViews inside view, or binding throws.
     */
    public CompatibilityFailHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

}
