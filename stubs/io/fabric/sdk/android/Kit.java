// Stand-in for the Fabric SDK, which no registry serves: only the members this app calls.
// Reporting is a no-op here.
package io.fabric.sdk.android;

/** A feature module handed to Fabric.with. */
public abstract class Kit {
}
