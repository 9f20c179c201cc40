// Stand-in for the Fabric SDK, which no registry serves: only the members this app calls.
// Reporting is a no-op here.
package io.fabric.sdk.android;

import android.content.Context;

/** Starts the given kits; here it only remembers them. */
public class Fabric {
    private static Fabric instance;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric(kits);
        }
        return instance;
    }
}
