/*
 * Loading spinner shown as a cancelable DialogFragment with a circular progress layout. When the
 * user cancels it, for example with the back key, onCancel reports the cancel to the host
 * activity, which onAttach stored as a ProgressDialogCancelListener.
 */
package com.selmedor.estimate.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.selmedor.estimate.R;

public class LoadingDialogFragment extends DialogFragment {
	private ProgressDialogCancelListener listener;

	public interface ProgressDialogCancelListener {
		void onProgressDialogCancel(DialogInterface dialog);
	}

	/**
	 * Reads the fragment's live dialog, so call this only after the dialog has been created;
	 * before that getDialog() returns null.
	 */
	public boolean isShowing() {
		return getDialog().isShowing();
	}


	@Override
	public void onAttach(Activity activity) {	// Only Target Activity, not Fragment
		super.onAttach(activity);
		// The host activity must implement ProgressDialogCancelListener, otherwise this cast
		// throws ClassCastException during attach.
		listener = (ProgressDialogCancelListener) activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (null != listener) {
			listener.onProgressDialogCancel(dialog);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(STYLE_NO_TITLE, R.style.AppTheme_Transparent);
		setStyle(STYLE_NO_FRAME, R.style.AppTheme_Transparent);
		// Being cancelable lets the back key cancel the dialog, which is the path that reaches
		// onCancel and the listener.
		setCancelable(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_circle_loading, container, false);
		return v;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}
}
