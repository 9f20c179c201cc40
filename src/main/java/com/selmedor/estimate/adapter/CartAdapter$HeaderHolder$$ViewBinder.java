/*
 * Connects the four views of the cart header (the select-all checkbox, the count text and two text
 * buttons) to the fields of CartAdapter.HeaderHolder, and later releases them. bind finds each
 * view by id through the finder and casts it to the field's type; a missing view or a failed cast
 * reports the field name. unbind nulls the same four fields.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CartAdapter$HeaderHolder$$ViewBinder<T extends CartAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        target.allCheck = (AppCompatCheckBox)finder.castView((View)finder.findRequiredView(source, R.id.all_check, "field 'allCheck'"), R.id.all_check, "field 'allCheck'");
        target.allItemCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.all_item_count, "field 'allItemCount'"), R.id.all_item_count, "field 'allItemCount'");
        target.firstBtn = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.right_first_button, "field 'firstBtn'"), R.id.right_first_button, "field 'firstBtn'");
        target.secondBtn = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.right_second_button, "field 'secondBtn'"), R.id.right_second_button, "field 'secondBtn'");
    }
    
    @Override
    public void unbind(final T target) {
        target.allCheck = null;
        target.allItemCount = null;
        target.firstBtn = null;
        target.secondBtn = null;
    }
}
