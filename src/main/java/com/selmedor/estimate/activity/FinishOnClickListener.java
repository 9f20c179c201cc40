/*
 * Dialog button listener that finishes the intro activity owned by the given LoadDataTask.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final LoadDataTask task;

	FinishOnClickListener(LoadDataTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.activity.finish();
	}
}
