/*
 * Lays out children left to right, moving to a new row when the next child would pass the right
 * edge. Every row is as tall as the tallest visible child plus its vertical spacing. onMeasure
 * computes that height and stores it in rowHeight, and onLayout reads it, so layout depends on a
 * prior measure. Children must carry FlowLayoutParams.
 */
package com.selmedor.estimate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    /**
     * Written by onMeasure, read by onLayout as the step between rows.
     */
    private int rowHeight;

    public FlowLayout(Context context) {
        super(context);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only FlowLayoutParams pass; onMeasure and onLayout cast every child's params to that
        // type.
        if (p instanceof FlowLayoutParams) {
            return true;
        }
        return false;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get 1 px of spacing on both axes.
        return new FlowLayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        final int count = getChildCount();
        final int width = r - l;
        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            FlowLayoutParams flowParams = (FlowLayoutParams) child.getLayoutParams();
            // Wrapping compares against r - l. A child wider than that moves down a row even when
            // it would be the first in its row.
            if (offsetX + childWidth > width) {
                offsetX = getPaddingLeft();
                offsetY += rowHeight;
            }
            child.layout(offsetX, offsetY, offsetX + childWidth, offsetY + childHeight);
            // Horizontal spacing follows every child, so the fit test for the next child includes
            // it.
            offsetX += childWidth + flowParams.horizontal_spacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured against this padded-in width; the padding is added back when the
        // size is reported.
        int widthMeasured = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightMeasured = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();


        final int count = getChildCount();
        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();

        int autoHeightMeasureSpec;
        // With an AT_MOST height, children are capped at the padded-in height. With EXACTLY or
        // UNSPECIFIED, children may take any height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            autoHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasured, MeasureSpec.AT_MOST);
        } else {
            autoHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int maxHeight = 0;
        int rows = 0;


        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            FlowLayoutParams flowParams = (FlowLayoutParams) child.getLayoutParams();
            // Each child may be at most the padded-in width.
            child.measure(MeasureSpec.makeMeasureSpec(widthMeasured, MeasureSpec.AT_MOST), autoHeightMeasureSpec);

            int childWidth = child.getMeasuredWidth();
            // maxHeight is never reset per row; every row steps by the tallest child overall, as
            // onLayout does.
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + flowParams.vertical_spacing);
            if (offsetX + childWidth > widthMeasured) {
                offsetX = getPaddingLeft();
                // rows counts wraps, so the row count is rows + 1.
                rows++;
            }
            offsetX += childWidth + flowParams.horizontal_spacing;
        }

        // Trace: with maxHeight 40 and two wraps, offsetY is 80. UNSPECIFIED gives 120. AT_MOST
        // gives 120, or the limit if that is smaller. EXACTLY keeps the spec size.
        offsetY = rows * maxHeight;
        rowHeight = maxHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasured = offsetY + maxHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            offsetY += maxHeight;
            if (offsetY < heightMeasured) {
                heightMeasured = offsetY;
            }
        }

        // The width always reports the full spec size, whatever the children need.
        setMeasuredDimension(widthMeasured + getPaddingLeft() + getPaddingRight(),
                heightMeasured + getPaddingTop() + getPaddingBottom());
    }


    /**
     * Per-child gaps in pixels; the 0 by 0 base size is never read by this layout's measuring.
     */
    public static class FlowLayoutParams extends LayoutParams {

        public final int horizontal_spacing;
        public final int vertical_spacing;

        public FlowLayoutParams(int horizontal_spacing, int vertical_spacing) {
            super(0, 0);
            this.horizontal_spacing = horizontal_spacing;
            this.vertical_spacing = vertical_spacing;
        }
    }


    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
