/*
 * Constant estimate: scheme URIs that have a path and no query, so PreferenceCache would store
 * each one under its default key.
 */
package com.selmedor.estimate.constants;

import android.net.Uri;

public class EstimateUris {

	public static final Uri CATEGORY_LIST_URI = Uri.parse("estimate:///category/list");
	
	public static final Uri BANNER_NO_TODAY_URI = Uri.parse("estimate:///banner/notoday");
	
	public static final Uri WISHFOLDER_LIST_URI = Uri.parse("estimate:///wishfolder/list");	
}
