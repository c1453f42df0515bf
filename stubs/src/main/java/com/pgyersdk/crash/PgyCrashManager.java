// Stand-in for Pgyer crash reporting (com.pgyersdk.crash), not served: register only records the call.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    private static volatile boolean registered;

    public static void register(Context context) {
        registered = true;
    }

    /** For tests and runs: whether the app registered crash reporting. */
    public static boolean isRegistered() {
        return registered;
    }
}
