/*
 * Room DAO for the local shopgoodsbean table. It reads all rows or looks rows up by goods_id, and
 * it inserts, deletes and updates rows by entity.
 */
package com.taltevan.app.roomdao.cart;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.taltevan.app.Bean.cart.ShopGoodsBean;

import java.util.List;

@Dao
public interface ShopGoodsBeanDao {
    @Query("SELECT * FROM shopgoodsbean")
    List<ShopGoodsBean> getAll();

    /**
     * Room returns null when no row matches.
     */
    @Query("SELECT * FROM shopgoodsbean WHERE goods_id =:goodsId")
    ShopGoodsBean getById(int goodsId);

    /**
     * Room expands the array into the IN list, so an empty array yields an empty list.
     */
    @Query("SELECT * FROM shopgoodsbean WHERE goods_id IN (:goodsIds)")
    List<ShopGoodsBean> getAllByIds(int[] goodsIds);

    /**
     * Uses Room's default ABORT strategy, so a conflicting row makes the insert fail.
     */
    @Insert
    void insert(ShopGoodsBean shopGoodsBean);

    @Insert
    void insertAll(ShopGoodsBean... shopGoodsBeans);

    @Delete
    void delete(ShopGoodsBean shopGoodsBean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ShopGoodsBean... shopGoodsBean);
}
