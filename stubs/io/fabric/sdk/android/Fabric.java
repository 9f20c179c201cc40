// Stand-in for the Fabric SDK, which no registry serves: only the members this app calls.
// Reporting is a no-op here.
package io.fabric.sdk.android;

import android.content.Context;

/** Starts the given kits; here reporting does nothing, so there is nothing to start. */
public class Fabric {
    private static Fabric instance;

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        return instance;
    }
}
