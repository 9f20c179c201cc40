/*
 * A LinearLayoutManager that can veto vertical scrolling. setForceStop(true) disables scrolling
 * outright; otherwise canScrollVertically compares the summed heights of the attached children
 * with the manager's own height.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollCheckLinearLayoutManager extends LinearLayoutManager {

	private Context context;
	private boolean forceStop;
	private int bottomOffset = 0;

	/**
	 * Only this constructor sets bottomOffset. The other constructors leave it at 0, so no offset
	 * applies.
	 */
	public ScrollCheckLinearLayoutManager(Context context, int bottomOffset) {
		super(context);
		this.bottomOffset = bottomOffset;
	}

	// Scrolling is allowed only while the children are taller than the visible height minus the bottom offset.
	@Override
	public boolean canScrollVertically() {
		if(forceStop) return false;
		int childCount = getChildCount();
		int height = 0;
		for(int i=0; i<childCount; i++){
			height += getChildAt(i).getHeight();
		}
		// Example: a height of 1000 with bottomOffset 200 needs children totalling over 800 px to
		// scroll. A bottomOffset of -50 is treated as 0, so the children must exceed 1000.
		return height > getHeight()-(bottomOffset<=0?0:bottomOffset);
	}

	public void setForceStop(boolean yes){
		forceStop = yes;
	}

	public ScrollCheckLinearLayoutManager(Context context) {
		super(context);
		this.context = context;
	}

	public ScrollCheckLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
		this.context = context;
	}

	public ScrollCheckLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
	}
}
