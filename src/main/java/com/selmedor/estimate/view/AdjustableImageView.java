/*
 * Measures an image view so that, when adjust-bounds is on and exactly one side is fixed, the
 * other side follows the drawable's aspect ratio. setAdjustViewBounds keeps its own copy of the
 * flag for onMeasure. isInsideDelayingParent decides whether the derived side may exceed the size
 * the parent offers.
 */
package com.selmedor.estimate.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Image scaling by adjust flag
 */
public class AdjustableImageView extends ImageView
{
    /**
     * Written only by setAdjustViewBounds; with no initializer, a value stored while the
     * superclass constructor runs is not reset afterwards.
     */
    boolean adjustViewBounds;

    public AdjustableImageView(Context context)
    {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private boolean isInsideDelayingParent()
    {
        ViewParent parent = getParent();
        // Climbs the ancestors until one reports that it delays child pressed state, or until a
        // parent that is not a ViewGroup, such as the view root, ends the walk.
        while(parent != null && parent instanceof ViewGroup)
        {
            ViewGroup vg = (ViewGroup)parent;
            if(vg.shouldDelayChildPressedState())
            {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Drawable d = getDrawable();

        if(d == null)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if(adjustViewBounds)
        {
            int dwidth = d.getIntrinsicWidth();
            int dheight = d.getIntrinsicHeight();

            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            // Example: a 200x100 drawable with exact height 300 and at-most width 500 gives
            // newWidth 600. Outside a delaying parent the width is capped to 500; inside one it
            // stays 600.
            if(heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY)
            {
                //fit vertically
                int newWidth = dwidth*heightSize/dheight;

                if(isInsideDelayingParent())
                {
                    setMeasuredDimension(newWidth, heightSize);
                }
                else
                {
                    setMeasuredDimension(Math.min(newWidth, widthSize), Math.min(heightSize, heightSize));
                }
            }
            else if(widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY)
            {
                //fit horizontally
                int newHeight = dheight*widthSize/dwidth;

                // The same rule applies across: a 200x100 drawable with exact width 300 gives
                // newHeight 150, capped by the offered height unless a delaying parent is found.
                if(isInsideDelayingParent())
                {
                    setMeasuredDimension(widthSize, newHeight);
                }
                else
                {
                    setMeasuredDimension(Math.min(widthSize, widthSize), Math.min(newHeight, heightSize));
                }
            }
            else
            {
                // When both sides are exact, or neither is, measuring is left to ImageView.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds)
    {
        this.adjustViewBounds = adjustViewBounds;
        // The flag is still forwarded to ImageView, whose onMeasure runs in the branches that fall
        // through to super.
        super.setAdjustViewBounds(adjustViewBounds);
    }
}
