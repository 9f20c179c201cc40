/*
 * A FrameLayout that never intercepts touches, so its children see each gesture first. Touches
 * that reach its own onTouchEvent are copied: down, up and cancel each go into a
 * DispatchTouchRunnable posted to the view's queue. Because of the click listener, the layout
 * takes the rest of any gesture whose down it receives.
 */
package com.selmedor.estimate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Re-sends its own down, up and cancel touches to its child as posted events, at the same
 * location.
 */
public class DispatchTouchEventDirectOneChildLayout extends FrameLayout {

    public DispatchTouchEventDirectOneChildLayout(Context context) {
        super(context);
        initListeners();
    }

    /**
     * Setting a click listener makes the layout clickable, so super.onTouchEvent returns true for
     * ACTION_DOWN and later events of that gesture keep arriving here.
     */
    private void initListeners() {
        setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action drops pointer-index bits; moves and secondary-pointer events reach no
        // case and are not copied.
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: // 첫번째 터치를 눌렀을때
                dispatchEvent(event, MotionEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_UP: // 첫번째 터치를 어디서 뗄때
                dispatchEvent(event, MotionEvent.ACTION_UP);
                break;
            case MotionEvent.ACTION_CANCEL: // 터치를 cancel
                dispatchEvent(event, MotionEvent.ACTION_CANCEL);
                break;
        }
        return super.onTouchEvent(event);
    }

    private void dispatchEvent(MotionEvent event, int ACTION) {
        // A copy is needed because the posted runnable runs after dispatch returns. The copy
        // carries no historical samples.
        MotionEvent copied = MotionEvent.obtainNoHistory(event);
        copied.setLocation(event.getX(), event.getY());
        // Setting a plain action code also clears any pointer index the original carried.
        copied.setAction(ACTION);
        post(new DispatchTouchRunnable(this, copied));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public DispatchTouchEventDirectOneChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public DispatchTouchEventDirectOneChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }


}
