// Stand-in for the Crashlytics SDK, which no registry serves: only the members this app calls.
// Crash reporting is a no-op here.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** The crash reporting kit passed to Fabric.with; reports nothing. */
public class Crashlytics extends Kit {
}
