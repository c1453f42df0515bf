/*
 * Process-wide singleton whose init registers a NetworkCallbackImpl for the application with
 * ConnectivityManager.
 */
package com.taltevan.app.net;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

/**
 * 网络监听: registers NetworkCallbackImpl with the system on Lollipop and newer.
 */
public class NetworkManager {
    private static final NetworkManager DEFAULT = new NetworkManager();

    public static NetworkManager getDefault() {
        return DEFAULT;
    }

    public void init(Application application) {
        // Below Lollipop, init does nothing, so no callback is registered there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Calling init twice registers two callbacks.
                cm.registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkCallbackImpl(application));
            }
        }
    }
}
