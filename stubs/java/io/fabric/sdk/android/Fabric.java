// Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK, a discontinued crash-reporting
// service that no package registry serves. It keeps what it is started with and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric instance;

    private final Context context;
    private final Kit[] kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        instance = new Fabric(context.getApplicationContext(), kits);
        return instance;
    }
}
