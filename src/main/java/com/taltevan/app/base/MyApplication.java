/*
 * Application subclass that, on start, records itself as the static instance, registers with the
 * WeChat SDK and builds the Room database bgj.db. getInstance, getAppDB and getWX_API then hand
 * these out. The database allows main-thread queries and has no migrations, so a schema version
 * change triggers destructive fallback and the ShopGoodsBean rows are discarded.
 */
package com.taltevan.app.base;

import android.arch.persistence.room.Room;

import com.jess.arms.base.BaseApplication;
import com.taltevan.app.ui.Const;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 自定义的控制器
 */
public class MyApplication extends BaseApplication {
    private static MyApplication myApplication;
    private IWXAPI WX_API;

    //创建一个数据库对象
    private AppDatabase appDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the database is built so that getInstance returns this running instance from
        // then on.
        myApplication = this;
        registerToWX();
        //创建数据库对象
        appDatabase = Room.databaseBuilder(this,
                AppDatabase.class, "bgj.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .addMigrations()
                .build();
    }

    //注册到微信
    private void registerToWX() {
        //第二个参数是指你应用在微信开放平台上的AppId
        WX_API = WXAPIFactory.createWXAPI(this, Const.WECHATAPPID, false);
        WX_API.registerApp(Const.WECHATAPPID);
    }

    //获取本类对象
    public static MyApplication getInstance() {
        if (myApplication == null) {
            synchronized (MyApplication.class) {
                if (myApplication == null) {
                    myApplication = new MyApplication();
                }
            }
        }
        return myApplication;
    }

    //获取数据库
    public AppDatabase getAppDB() {
        return appDatabase;
    }

    //获取微信API
    public IWXAPI getWX_API() {
        return WX_API;
    }
}
