/*
 * Background write of one string for PreferenceCache.put. The write runs in runAsync, and
 * postExecute reports whether the storage commit succeeded.
 */
package com.selmedor.estimate.preference;

import android.text.TextUtils;

import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;
import com.selmedor.threadpoolbackgroundservice.util.AsyncPrefrenceHelper;

class PutPreferenceTask extends BackgroundCallRunnable<Boolean> {
	final PreferenceCache	preferenceCache;
	final String			key;
	final String			path;
	final String			value;
	final AsyncPrefrenceHelper.InsertResultCallback	callback;

	PutPreferenceTask(PreferenceCache preferenceCache, String key, String path, String value, AsyncPrefrenceHelper.InsertResultCallback callback) {
		this.preferenceCache = preferenceCache;
		this.key = key;
		this.path = path;
		this.value = value;
		this.callback = callback;
	}

	@Override
	public void postExecute(Boolean result) {		
		// The result is false when the preferences file could not be opened or the commit failed.
		callback.onInsertCompleted(result);
	}

	@Override
	public Boolean runAsync() {
		// Uses the same default key rule as reads: with no key query parameter, the value is
		// stored under PARAM_ID.
		if (TextUtils.isEmpty(key)) {
			return preferenceCache.storage.put(path, PreferenceCache.PARAM_ID, value);
		} else {
			return preferenceCache.storage.put(path, key, value);
		}
	}	
}
