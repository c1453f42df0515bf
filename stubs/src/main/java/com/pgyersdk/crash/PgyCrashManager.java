// Stand-in for Pgyer crash reporting (com.pgyersdk.crash), not served: register does nothing.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }
}
