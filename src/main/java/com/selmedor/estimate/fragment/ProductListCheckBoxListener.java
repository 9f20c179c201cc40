/*
 * Shows or hides the product compare layout with an animation, following the new checked state of
 * the tapped CheckBox. The clicked view must be a CheckBox, or the cast throws.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.widget.CheckBox;

class ProductListCheckBoxListener implements View.OnClickListener {
    final ProductListFragment fragment;

    ProductListCheckBoxListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        boolean isChecked = checkBox.isChecked();
        this.fragment.animateCompareLayout(isChecked);
    }
}
