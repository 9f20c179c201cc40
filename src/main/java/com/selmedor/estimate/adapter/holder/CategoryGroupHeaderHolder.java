/*
 * RecyclerView holder for a category group header, exposing one TextView that ButterKnife binds in
 * the constructor.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CategoryGroupHeaderHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.group_name)
    public TextView groupName;

    public CategoryGroupHeaderHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
