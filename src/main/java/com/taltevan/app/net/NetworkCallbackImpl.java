/*
 * Listens for connectivity changes on API 21 and later and logs when a network becomes available
 * or is lost. When a network's capabilities show it is validated, it also shows a Toast with the
 * connection type. The last reported type is kept in STATE, so a Toast appears only when the type
 * differs from the previous one.
 */
package com.taltevan.app.net;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import timber.log.Timber;

/**
 * 网络监听回调
 */

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    /**
     * Starts at NORMAL, which is neither WIFI nor OTHER, so the first validated change always
     * shows a Toast.
     */
    private int STATE = NORMAL;

    private static final int NORMAL = 972;
    private static final int WIFI = 96;
    private static final int OTHER = 376;
    private final Application application;

    NetworkCallbackImpl(Application application) {
        this.application = application;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Timber.e("网络已连接");
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        // STATE is not reset here, so reconnecting to the same type after a loss shows no Toast.
        Timber.e("网络已中断");
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Changes without validation are ignored and leave STATE unchanged.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {               // 网络已验证可用
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {   // 是Wi-Fi连接
                Timber.e("当前网络切换为:" + "WIFI");
                if (STATE != WIFI) {
                    Toast.makeText(application, "当前网络连接类型为:WIFI", Toast.LENGTH_SHORT).show();
                }
                STATE = WIFI;
            } else {     // 其它连接
                Timber.e("当前网络切换为:" + "移动网络");
                if (STATE != OTHER) {
                    Toast.makeText(application, "当前网络连接类型为:移动网络", Toast.LENGTH_SHORT).show();
                }
                STATE = OTHER;
            }
        }

    }


}
