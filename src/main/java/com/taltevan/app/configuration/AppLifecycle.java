/*
 * Initialises the app-wide libraries once, when the Application is created: multidex, the toast
 * helper, ShareSDK, MMKV storage, crash reporting, ARouter and the network monitor.
 * GlobalConfiguration.injectAppLifecycle adds it, and the attach and terminate hooks do nothing.
 */
package com.taltevan.app.configuration;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.pgyersdk.crash.PgyCrashManager;
import com.taltevan.app.net.NetworkManager;
import com.taltevan.app.utils.ToastUtil;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

public class AppLifecycle implements AppLifecycles {

    @Override
    public void attachBaseContext(@NotNull Context base) {

    }

    @Override
    public void onCreate(@NotNull Application application) {
        // Multidex is installed first so classes in secondary dex files are loadable by the
        // initialisers that follow.
        MultiDex.install(application);
        ToastUtil.init(application);
        ShareSDK.initSDK(application);
        MMKV.initialize(application);
        PgyCrashManager.register(application);
        ARouter.init(application);
        NetworkManager.getDefault().init(application);
    }

    @Override
    public void onTerminate(@NotNull Application application) {

    }
}
