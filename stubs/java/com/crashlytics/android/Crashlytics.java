// Stand-in for com.crashlytics.android.Crashlytics, the crash-reporting kit of the discontinued
// Fabric SDK that no package registry serves. It reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
