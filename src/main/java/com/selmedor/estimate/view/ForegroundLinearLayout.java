package com.selmedor.estimate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout used for clickable rows and buttons in layout XML. The callers only use plain View
 * members; a foreground (for example a ripple) is set in XML with android:foreground, which View
 * itself draws on API 23 and later.
 */
public class ForegroundLinearLayout extends LinearLayout {

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
