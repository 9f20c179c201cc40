/*
 * Binds the activity's RecyclerView from the inflated layout and clears it again on unbind. bind
 * calls the base binder first, so the base class's fields are set before this class's own.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;

public class CompatibilityCheckActivity$$ViewBinder<T extends CompatibilityCheckActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        super.bind(finder, target, source);
        // findRequiredView fails with an error naming mRecyclerView when the layout has no
        // R.id.recyclerview.
        target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'"));
    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        target.mRecyclerView = null;
    }
}
