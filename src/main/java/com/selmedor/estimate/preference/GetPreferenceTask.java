/*
 * Background read of one string for PreferenceCache.get. The read happens in runAsync, and
 * postExecute passes the result, or null if nothing is stored, to the query callback.
 */
package com.selmedor.estimate.preference;

import android.text.TextUtils;

import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;
import com.selmedor.threadpoolbackgroundservice.util.AsyncPrefrenceHelper;

class GetPreferenceTask extends BackgroundCallRunnable<String> {
	final PreferenceCache	preferenceCache;
	final String			key;
	final String			path;
	final AsyncPrefrenceHelper.QueryResultCallback	callback;

	GetPreferenceTask(PreferenceCache preferenceCache, String key, String path, AsyncPrefrenceHelper.QueryResultCallback callback) {
		this.preferenceCache = preferenceCache;
		this.key = key;
		this.path = path;
		this.callback = callback;
	}

	@Override
	public void postExecute(String result) {		
		callback.onQueryCompleted(result);
	}

	@Override
	public String runAsync() {
		// A URI without a key query parameter reads the default entry named PARAM_ID, the same
		// entry PutPreferenceTask writes in that case, so a put and a get on the same URI address
		// the same value.
		if (TextUtils.isEmpty(key)) {
			return preferenceCache.storage.get(path, PreferenceCache.PARAM_ID);
		} else {
			return preferenceCache.storage.get(path, key);
		}
	}

}
