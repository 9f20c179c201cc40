/*
 * Contract for a string cache addressed by URI, with a synchronous presence check and asynchronous
 * get and put that report through callbacks.
 */
package com.selmedor.estimate.preference;

import android.net.Uri;

import com.selmedor.threadpoolbackgroundservice.util.AsyncPrefrenceHelper;

public interface UriCache extends AsyncPrefrenceHelper {
	boolean contatins(Uri uri);

	void get(Uri uri, QueryResultCallback<String> callback);

	void put(Uri uri, String value, InsertResultCallback callback);
}
