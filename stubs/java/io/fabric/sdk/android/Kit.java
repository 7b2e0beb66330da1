// Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK, a discontinued crash-reporting service
// that no package registry serves: a feature module handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
