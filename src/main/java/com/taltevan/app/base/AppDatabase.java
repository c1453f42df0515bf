/*
 * Declares the Room database with the single ShopGoodsBean table at schema version 2, whose DAO
 * the implementing subclass supplies.
 */
package com.taltevan.app.base;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;

/**
 * 数据库
 */
@Database(entities = ShopGoodsBean.class, version = 2, exportSchema = false)
//定义数据库中的信息，多个用逗号隔开
public abstract class AppDatabase extends RoomDatabase {
    public abstract ShopGoodsBeanDao shopGoodsBeanDao();
}
