/*
 * Binds the guide screen's ImageView from R.id.image after the base binder has bound its own
 * views. On unbind it nulls the reference, so the activity keeps no view once unbound.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;

public class CompatibilityGuideActivity$$ViewBinder<T extends CompatibilityGuideActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        super.bind(finder, target, source);
        // If the layout has no R.id.image, findRequiredView fails with a message naming
        // mImageView.
        target.mImageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image, "field 'mImageView'"), R.id.image, "field 'mImageView'"));
    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        target.mImageView = null;
    }
}
