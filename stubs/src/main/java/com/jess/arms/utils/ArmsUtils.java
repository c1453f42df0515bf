// Stand-in for MVPArms (com.jess.arms), not served: AppComponent lookup, snackbar and activity start
// through the AppManager of the running application.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = Preconditions.checkNotNull(context).getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("The application does not extend BaseApplication");
        }
        return ((App) application).getAppComponent();
    }

    /** Shows the text in a Snackbar on the top activity; callable from any thread. */
    public static void snackbarText(String text) {
        Preconditions.checkNotNull(AppManager.getAppManager()).showSnackbar(text);
    }

    public static void startActivity(Intent intent) {
        Preconditions.checkNotNull(AppManager.getAppManager()).startActivity(intent);
    }
}
