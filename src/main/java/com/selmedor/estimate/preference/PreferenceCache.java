/*
 * Maps URIs onto SharedPreferences files: the encoded URI path names the file, and the "key" query
 * parameter names the entry, falling back to PARAM_ID when that parameter is absent or empty. get
 * and put run as tasks on the supplied executor and report through callbacks, while contatins and
 * getSync read on the calling thread. init creates the shared instance.
 */
package com.selmedor.estimate.preference;

import android.net.Uri;
import android.text.TextUtils;

import com.selmedor.threadpoolbackgroundservice.executor.BackgroundExecutor;

public class PreferenceCache implements UriCache {
	/**
	 * Used both as the query parameter name and as the fallback entry key.
	 */
	public static final String			PARAM_ID	= "key";
	private static PreferenceCache	instance;

	private final BackgroundExecutor executor;
	final SharedPreferenceStorage		storage;

	/**
	 * Returns null until init has been called.
	 */
	public static synchronized PreferenceCache getInstance() {
		if (instance != null) {
			return instance;
		} else {
			return null;
		}
	}
	
	public static void init(BackgroundExecutor executor, SharedPreferenceStorage storage) {
		instance = new PreferenceCache(executor, storage);
	}

	public PreferenceCache(BackgroundExecutor executor, SharedPreferenceStorage storage) {
		this.executor = executor;
		this.storage = storage;
	}


	@Override
	public boolean contatins(Uri uri) {
		// Uri.encode turns "/category/list" into "%2Fcategory%2Flist", so the whole path becomes a
		// single file name with no slashes.
		String path = Uri.encode(uri.getPath());
		String key = uri.getQueryParameter(PARAM_ID);

		if (TextUtils.isEmpty(key)) {
			key = PARAM_ID;
		}
		return storage.contains(path, key);
	}

	@Override
	public void get(Uri uri, QueryResultCallback<String> callback) {
		String path = Uri.encode(uri.getPath());
		String key = uri.getQueryParameter(PARAM_ID);

		// An empty key is passed through as is; GetPreferenceTask replaces it with PARAM_ID.
		executor.execute(new GetPreferenceTask(this, key, path, callback));
	}
	
	public String getSync(Uri uri) {
		String path = Uri.encode(uri.getPath());
		String key = uri.getQueryParameter(PARAM_ID);
		if (TextUtils.isEmpty(key)) {
			key = PARAM_ID;
		}
		return storage.get(path, key);
	}

	@Override
	public void put(Uri uri, String value, InsertResultCallback callback) {
		// A null value is dropped without running a task or calling the callback, which also keeps
		// null away from storage.put.
		if (value != null) {
			String path = Uri.encode(uri.getPath());
			String key = uri.getQueryParameter(PARAM_ID);
			
			executor.execute(new PutPreferenceTask(this, key, path, value, callback));
		}
	}
}
