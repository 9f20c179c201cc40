/*
 * Synchronous string storage over private SharedPreferences, one file per path with entries by
 * key. PreferenceCache and its background tasks call it directly.
 */
package com.selmedor.estimate.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmedor.threadpoolbackgroundservice.util.PreferenceStorageHelper;

public class SharedPreferenceStorage extends PreferenceStorageHelper<String, String> {
	private Context context;

	public SharedPreferenceStorage(Context context) {
		this.context = context;
	}

	@Override
	public boolean contains(String path, String key) {
		SharedPreferences pref = context.getSharedPreferences(path, Context.MODE_PRIVATE);
		if (pref != null) {
			// An entry counts as present only if it holds a non-null string.
			return pref.getString(key, null) != null;
		}
		return false;
	}

	@Override
	public String get(String path, String key) {
		SharedPreferences pref = context.getSharedPreferences(path, Context.MODE_PRIVATE);
		if (pref != null) {
			return pref.getString(key, null);
		}
		return null;
	}

	@Override
	public boolean put(String path, String key, String value) {
		SharedPreferences pref = context.getSharedPreferences(path, Context.MODE_PRIVATE);
		if (pref != null) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(key, value.toString());
			// commit writes synchronously and returns whether it succeeded, which is why writes go
			// through PutPreferenceTask on a background thread. The value must be non-null here.
			return editor.commit();
		}

		return false;
	}

}
