/*
 * Image view that can copy one measure spec into both dimensions. The scaleMode attribute read
 * from XML picks width or height as the source, so the view measures square on that side, and any
 * other value measures normally.
 */
package com.selmedor.estimate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selmedor.estimate.R;

/**
 * 한 변의 크기를 고정시키고 twin 크기를 동일하게 설정하는 이미지뷰
 */
public class SquareImageView extends AppCompatImageView {

    /**
     * Keeps normal only in the code-only constructor. The XML constructors overwrite it with the
     * attribute, which is null when unset and then also measures normally.
     */
    private String scaleMode = "normal";

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
        scaleMode = typedArray.getString(0);
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (TextUtils.equals(scaleMode, "width")) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else if (TextUtils.equals(scaleMode, "height")) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
