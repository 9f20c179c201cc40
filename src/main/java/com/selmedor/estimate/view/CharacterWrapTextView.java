/*
 * Shows text so that lines wrap at any character instead of at spaces.
 */
package com.selmedor.estimate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// 글자 단위 줄바꿈 기능을 위해 만듬
public class CharacterWrapTextView extends TextView {
    public CharacterWrapTextView(Context context) {
        super(context);
    }

    public CharacterWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharacterWrapTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every ordinary space becomes a no-break space, leaving no space to break at. toString()
        // also drops any styling spans, and null passes through.
        super.setText(text == null ? null : text.toString().replace(" ", "\u00A0"), type);
    }
}
