/*
 * Stores shopping-cart goods records in a SQLite table through Room. Each ShopGoodsBean field maps
 * to one column of the ShopGoodsBean table. The constructor builds three reusable statement
 * adapters: insert, delete by goods_id, and update by goods_id. The write methods run these
 * adapters, each inside its own database transaction, so a failed batch leaves no partial change.
 * The three read methods bind their ids, walk the returned cursor, copy each row into a fresh
 * bean, then close the cursor and return the query object to its pool. The write and read paths
 * share one 23-column layout, so bind positions and cursor column names must stay in step.
 */
package com.taltevan.app.roomdao.cart;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.taltevan.app.Bean.cart.ShopGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the ShopGoodsBeanDao interface over one RoomDatabase. Its only state is the database
 * handle and the three adapters, all fixed in the constructor and never reassigned.
 */
public class ShopGoodsBeanDao_Impl implements ShopGoodsBeanDao {
  /**
   * Database that every statement and transaction runs on. The adapters are built on the same
   * instance, so their statements execute inside the transactions the DAO methods open here.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll. It holds the INSERT text and the binder that fills its 23
   * placeholders from one bean.
   */
  private final EntityInsertionAdapter __insertionAdapterOfShopGoodsBean;

  /**
   * Deletes by goods_id alone; no other field of the bean affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShopGoodsBean;

  /**
   * Rewrites every column of the row whose goods_id equals the bean's goods_id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfShopGoodsBean;

  /**
   * Only stores the handle and creates the adapters; no SQL is executed until one of the DAO
   * methods is called.
   */
  public ShopGoodsBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopGoodsBean = new EntityInsertionAdapter<ShopGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail this statement with
        // an exception, which the surrounding transaction then rolls back. nullif(?, 0) sends a
        // goods_id of 0 as NULL instead of 0, while any other id, for example 42, is inserted
        // unchanged.
        return "INSERT OR ABORT INTO `ShopGoodsBean`(`goods_id`,`goods_name`,`introduction`,`pic_cover_mid`,`market_price`,`promotion_price`,`goods_type`,`stock`,`pic_id`,`max_buy`,`state`,`is_hot`,`is_recommend`,`is_new`,`sales`,`pic_cover_small`,`cart_id`,`have_num`,`buyer_id`,`if_selected`,`if_leftslide`,`isSelected`,`is_pin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopGoodsBean value) {
        // Placeholder numbers follow the column order in createQuery. Reordering one side without
        // the other would write values into the wrong columns.
        stmt.bindLong(1, value.getGoods_id());
        // Nullable text fields get an explicit bindNull, because bindString does not accept a null
        // value.
        if (value.getGoods_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_name());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntroduction());
        }
        if (value.getPic_cover_mid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPic_cover_mid());
        }
        if (value.getMarket_price() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarket_price());
        }
        if (value.getPromotion_price() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromotion_price());
        }
        // Int fields are bound with bindLong; widening an int to a long loses nothing.
        stmt.bindLong(7, value.getGoods_type());
        stmt.bindLong(8, value.getStock());
        stmt.bindLong(9, value.getPic_id());
        stmt.bindLong(10, value.getMax_buy());
        stmt.bindLong(11, value.getState());
        stmt.bindLong(12, value.getIs_hot());
        stmt.bindLong(13, value.getIs_recommend());
        stmt.bindLong(14, value.getIs_new());
        stmt.bindLong(15, value.getSales());
        if (value.getPic_cover_small() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPic_cover_small());
        }
        stmt.bindLong(17, value.getCart_id());
        stmt.bindLong(18, value.getHave_num());
        stmt.bindLong(19, value.getBuyer_id());
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. For example, if_selected true binds 1
        // at position 20, and the read methods turn it back with != 0.
        _tmp = value.isIf_selected() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIf_leftslide() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSelected() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        // is_pin is an int field like is_hot, not a boolean, so its value is written as is.
        stmt.bindLong(23, value.getIs_pin());
      }
    };
    this.__deletionAdapterOfShopGoodsBean = new EntityDeletionOrUpdateAdapter<ShopGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a bean with stale names or prices still removes its row. A
        // goods_id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `ShopGoodsBean` WHERE `goods_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopGoodsBean value) {
        stmt.bindLong(1, value.getGoods_id());
      }
    };
    this.__updateAdapterOfShopGoodsBean = new EntityDeletionOrUpdateAdapter<ShopGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 23 mirror the insert column list, and position 24 is the WHERE key bound
        // to the same goods_id, so an update never moves a row to a new id. OR REPLACE makes a
        // uniqueness conflict raised by the new values remove the conflicting row instead of
        // failing. A bean whose goods_id matches no row changes nothing.
        return "UPDATE OR REPLACE `ShopGoodsBean` SET `goods_id` = ?,`goods_name` = ?,`introduction` = ?,`pic_cover_mid` = ?,`market_price` = ?,`promotion_price` = ?,`goods_type` = ?,`stock` = ?,`pic_id` = ?,`max_buy` = ?,`state` = ?,`is_hot` = ?,`is_recommend` = ?,`is_new` = ?,`sales` = ?,`pic_cover_small` = ?,`cart_id` = ?,`have_num` = ?,`buyer_id` = ?,`if_selected` = ?,`if_leftslide` = ?,`isSelected` = ?,`is_pin` = ? WHERE `goods_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopGoodsBean value) {
        // Unlike the insert binder, goods_id is bound here without nullif, so an id of 0 is
        // matched and written as 0.
        stmt.bindLong(1, value.getGoods_id());
        if (value.getGoods_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_name());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntroduction());
        }
        if (value.getPic_cover_mid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPic_cover_mid());
        }
        if (value.getMarket_price() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarket_price());
        }
        if (value.getPromotion_price() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromotion_price());
        }
        stmt.bindLong(7, value.getGoods_type());
        stmt.bindLong(8, value.getStock());
        stmt.bindLong(9, value.getPic_id());
        stmt.bindLong(10, value.getMax_buy());
        stmt.bindLong(11, value.getState());
        stmt.bindLong(12, value.getIs_hot());
        stmt.bindLong(13, value.getIs_recommend());
        stmt.bindLong(14, value.getIs_new());
        stmt.bindLong(15, value.getSales());
        if (value.getPic_cover_small() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPic_cover_small());
        }
        stmt.bindLong(17, value.getCart_id());
        stmt.bindLong(18, value.getHave_num());
        stmt.bindLong(19, value.getBuyer_id());
        final int _tmp;
        _tmp = value.isIf_selected() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIf_leftslide() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSelected() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        stmt.bindLong(23, value.getIs_pin());
        // Same value as position 1; it selects the row that gets rewritten.
        stmt.bindLong(24, value.getGoods_id());
      }
    };
  }

  @Override
  public void insertAll(ShopGoodsBean... goods) {
    // All beans are inserted under one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already inserted. An empty array inserts
    // nothing and commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopGoodsBean.insert(goods);
      // Must come after every write and before endTransaction, because endTransaction commits only
      // when this call was reached.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an exception escapes, so the transaction is always closed; the exception
      // still propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ShopGoodsBean goods) {
    // Wrapped in a transaction like insertAll, so an OR ABORT conflict leaves the table as it was
    // and surfaces as an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopGoodsBean.insert(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ShopGoodsBean goods) {
    __db.beginTransaction();
    try {
      // handle removes the row for this one bean; the affected-row count it returns is discarded.
      __deletionAdapterOfShopGoodsBean.handle(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ShopGoodsBean... goods) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per bean in array order inside this single
      // transaction, so a failure on a later bean also undoes the earlier updates.
      __updateAdapterOfShopGoodsBean.handleMultiple(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ShopGoodsBean> getAll() {
    // The table name is written in lower case here. SQLite matches table names without regard to
    // case, so this reads the same table the adapters write to.
    final String _sql = "SELECT * FROM shopgoodsbean";
    // The query has no placeholders, so the argument count is 0. acquire can return a pooled
    // object, which is why the statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if any of the 23 columns is missing, so a schema mismatch fails here instead of
      // producing wrong data.
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsName = _cursor.getColumnIndexOrThrow("goods_name");
      final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
      final int _cursorIndexOfPicCoverMid = _cursor.getColumnIndexOrThrow("pic_cover_mid");
      final int _cursorIndexOfMarketPrice = _cursor.getColumnIndexOrThrow("market_price");
      final int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotion_price");
      final int _cursorIndexOfGoodsType = _cursor.getColumnIndexOrThrow("goods_type");
      final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("stock");
      final int _cursorIndexOfPicId = _cursor.getColumnIndexOrThrow("pic_id");
      final int _cursorIndexOfMaxBuy = _cursor.getColumnIndexOrThrow("max_buy");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfIsHot = _cursor.getColumnIndexOrThrow("is_hot");
      final int _cursorIndexOfIsRecommend = _cursor.getColumnIndexOrThrow("is_recommend");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      final int _cursorIndexOfSales = _cursor.getColumnIndexOrThrow("sales");
      final int _cursorIndexOfPicCoverSmall = _cursor.getColumnIndexOrThrow("pic_cover_small");
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cart_id");
      final int _cursorIndexOfHaveNum = _cursor.getColumnIndexOrThrow("have_num");
      final int _cursorIndexOfBuyerId = _cursor.getColumnIndexOrThrow("buyer_id");
      final int _cursorIndexOfIfSelected = _cursor.getColumnIndexOrThrow("if_selected");
      final int _cursorIndexOfIfLeftslide = _cursor.getColumnIndexOrThrow("if_leftslide");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfIsPin = _cursor.getColumnIndexOrThrow("is_pin");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<ShopGoodsBean> _result = new ArrayList<ShopGoodsBean>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final ShopGoodsBean _item;
        _item = new ShopGoodsBean();
        final int _tmpGoods_id;
        // On Android's SQLite cursor, getInt returns 0 for a NULL cell, so a NULL numeric column
        // reads back as 0. getString returns null for NULL text.
        _tmpGoods_id = _cursor.getInt(_cursorIndexOfGoodsId);
        _item.setGoods_id(_tmpGoods_id);
        final String _tmpGoods_name;
        _tmpGoods_name = _cursor.getString(_cursorIndexOfGoodsName);
        _item.setGoods_name(_tmpGoods_name);
        final String _tmpIntroduction;
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        _item.setIntroduction(_tmpIntroduction);
        final String _tmpPic_cover_mid;
        _tmpPic_cover_mid = _cursor.getString(_cursorIndexOfPicCoverMid);
        _item.setPic_cover_mid(_tmpPic_cover_mid);
        final String _tmpMarket_price;
        _tmpMarket_price = _cursor.getString(_cursorIndexOfMarketPrice);
        _item.setMarket_price(_tmpMarket_price);
        final String _tmpPromotion_price;
        _tmpPromotion_price = _cursor.getString(_cursorIndexOfPromotionPrice);
        _item.setPromotion_price(_tmpPromotion_price);
        final int _tmpGoods_type;
        _tmpGoods_type = _cursor.getInt(_cursorIndexOfGoodsType);
        _item.setGoods_type(_tmpGoods_type);
        final int _tmpStock;
        _tmpStock = _cursor.getInt(_cursorIndexOfStock);
        _item.setStock(_tmpStock);
        final int _tmpPic_id;
        _tmpPic_id = _cursor.getInt(_cursorIndexOfPicId);
        _item.setPic_id(_tmpPic_id);
        final int _tmpMax_buy;
        _tmpMax_buy = _cursor.getInt(_cursorIndexOfMaxBuy);
        _item.setMax_buy(_tmpMax_buy);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpIs_hot;
        _tmpIs_hot = _cursor.getInt(_cursorIndexOfIsHot);
        _item.setIs_hot(_tmpIs_hot);
        final int _tmpIs_recommend;
        _tmpIs_recommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        _item.setIs_recommend(_tmpIs_recommend);
        final int _tmpIs_new;
        _tmpIs_new = _cursor.getInt(_cursorIndexOfIsNew);
        _item.setIs_new(_tmpIs_new);
        final int _tmpSales;
        _tmpSales = _cursor.getInt(_cursorIndexOfSales);
        _item.setSales(_tmpSales);
        final String _tmpPic_cover_small;
        _tmpPic_cover_small = _cursor.getString(_cursorIndexOfPicCoverSmall);
        _item.setPic_cover_small(_tmpPic_cover_small);
        final int _tmpCart_id;
        _tmpCart_id = _cursor.getInt(_cursorIndexOfCartId);
        _item.setCart_id(_tmpCart_id);
        final int _tmpHave_num;
        _tmpHave_num = _cursor.getInt(_cursorIndexOfHaveNum);
        _item.setHave_num(_tmpHave_num);
        final int _tmpBuyer_id;
        _tmpBuyer_id = _cursor.getInt(_cursorIndexOfBuyerId);
        _item.setBuyer_id(_tmpBuyer_id);
        final boolean _tmpIf_selected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIfSelected);
        // Any non-zero stored value reads as true, so the 1 and 0 written by the binders come back
        // as true and false.
        _tmpIf_selected = _tmp != 0;
        _item.setIf_selected(_tmpIf_selected);
        final boolean _tmpIf_leftslide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIfLeftslide);
        _tmpIf_leftslide = _tmp_1 != 0;
        _item.setIf_leftslide(_tmpIf_leftslide);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        // The isSelected column feeds setSelected, the counterpart of the isSelected getter bound
        // at position 22.
        _item.setSelected(_tmpIsSelected);
        final int _tmpIs_pin;
        _tmpIs_pin = _cursor.getInt(_cursorIndexOfIsPin);
        _item.setIs_pin(_tmpIs_pin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if mapping throws. release hands
      // the query back to Room's pool, so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShopGoodsBean getById(int goodsId) {
    final String _sql = "SELECT * FROM shopgoodsbean WHERE goods_id =?";
    // One argument slot for the single placeholder; goodsId fills it at index 1, the first bind
    // index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goodsId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsName = _cursor.getColumnIndexOrThrow("goods_name");
      final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
      final int _cursorIndexOfPicCoverMid = _cursor.getColumnIndexOrThrow("pic_cover_mid");
      final int _cursorIndexOfMarketPrice = _cursor.getColumnIndexOrThrow("market_price");
      final int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotion_price");
      final int _cursorIndexOfGoodsType = _cursor.getColumnIndexOrThrow("goods_type");
      final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("stock");
      final int _cursorIndexOfPicId = _cursor.getColumnIndexOrThrow("pic_id");
      final int _cursorIndexOfMaxBuy = _cursor.getColumnIndexOrThrow("max_buy");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfIsHot = _cursor.getColumnIndexOrThrow("is_hot");
      final int _cursorIndexOfIsRecommend = _cursor.getColumnIndexOrThrow("is_recommend");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      final int _cursorIndexOfSales = _cursor.getColumnIndexOrThrow("sales");
      final int _cursorIndexOfPicCoverSmall = _cursor.getColumnIndexOrThrow("pic_cover_small");
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cart_id");
      final int _cursorIndexOfHaveNum = _cursor.getColumnIndexOrThrow("have_num");
      final int _cursorIndexOfBuyerId = _cursor.getColumnIndexOrThrow("buyer_id");
      final int _cursorIndexOfIfSelected = _cursor.getColumnIndexOrThrow("if_selected");
      final int _cursorIndexOfIfLeftslide = _cursor.getColumnIndexOrThrow("if_leftslide");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfIsPin = _cursor.getColumnIndexOrThrow("is_pin");
      final ShopGoodsBean _result;
      // Only the first row is read, and any further rows with this goods_id are ignored. If there
      // are no rows, the result is null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new ShopGoodsBean();
        final int _tmpGoods_id;
        _tmpGoods_id = _cursor.getInt(_cursorIndexOfGoodsId);
        _result.setGoods_id(_tmpGoods_id);
        final String _tmpGoods_name;
        _tmpGoods_name = _cursor.getString(_cursorIndexOfGoodsName);
        _result.setGoods_name(_tmpGoods_name);
        final String _tmpIntroduction;
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        _result.setIntroduction(_tmpIntroduction);
        final String _tmpPic_cover_mid;
        _tmpPic_cover_mid = _cursor.getString(_cursorIndexOfPicCoverMid);
        _result.setPic_cover_mid(_tmpPic_cover_mid);
        final String _tmpMarket_price;
        _tmpMarket_price = _cursor.getString(_cursorIndexOfMarketPrice);
        _result.setMarket_price(_tmpMarket_price);
        final String _tmpPromotion_price;
        _tmpPromotion_price = _cursor.getString(_cursorIndexOfPromotionPrice);
        _result.setPromotion_price(_tmpPromotion_price);
        final int _tmpGoods_type;
        _tmpGoods_type = _cursor.getInt(_cursorIndexOfGoodsType);
        _result.setGoods_type(_tmpGoods_type);
        final int _tmpStock;
        _tmpStock = _cursor.getInt(_cursorIndexOfStock);
        _result.setStock(_tmpStock);
        final int _tmpPic_id;
        _tmpPic_id = _cursor.getInt(_cursorIndexOfPicId);
        _result.setPic_id(_tmpPic_id);
        final int _tmpMax_buy;
        _tmpMax_buy = _cursor.getInt(_cursorIndexOfMaxBuy);
        _result.setMax_buy(_tmpMax_buy);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final int _tmpIs_hot;
        _tmpIs_hot = _cursor.getInt(_cursorIndexOfIsHot);
        _result.setIs_hot(_tmpIs_hot);
        final int _tmpIs_recommend;
        _tmpIs_recommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        _result.setIs_recommend(_tmpIs_recommend);
        final int _tmpIs_new;
        _tmpIs_new = _cursor.getInt(_cursorIndexOfIsNew);
        _result.setIs_new(_tmpIs_new);
        final int _tmpSales;
        _tmpSales = _cursor.getInt(_cursorIndexOfSales);
        _result.setSales(_tmpSales);
        final String _tmpPic_cover_small;
        _tmpPic_cover_small = _cursor.getString(_cursorIndexOfPicCoverSmall);
        _result.setPic_cover_small(_tmpPic_cover_small);
        final int _tmpCart_id;
        _tmpCart_id = _cursor.getInt(_cursorIndexOfCartId);
        _result.setCart_id(_tmpCart_id);
        final int _tmpHave_num;
        _tmpHave_num = _cursor.getInt(_cursorIndexOfHaveNum);
        _result.setHave_num(_tmpHave_num);
        final int _tmpBuyer_id;
        _tmpBuyer_id = _cursor.getInt(_cursorIndexOfBuyerId);
        _result.setBuyer_id(_tmpBuyer_id);
        final boolean _tmpIf_selected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIfSelected);
        _tmpIf_selected = _tmp != 0;
        _result.setIf_selected(_tmpIf_selected);
        final boolean _tmpIf_leftslide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIfLeftslide);
        _tmpIf_leftslide = _tmp_1 != 0;
        _result.setIf_leftslide(_tmpIf_leftslide);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _result.setSelected(_tmpIsSelected);
        final int _tmpIs_pin;
        _tmpIs_pin = _cursor.getInt(_cursorIndexOfIsPin);
        _result.setIs_pin(_tmpIs_pin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShopGoodsBean> getAllByIds(int[] goodsIds) {
    // The IN list gets one ? per array element; for example, three ids produce IN (?,?,?). A null
    // array throws at .length before any query runs, and an empty array builds an empty list and
    // binds nothing.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM shopgoodsbean WHERE goods_id IN (");
    final int _inputSize = goodsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders so that acquire sizes its binding
    // slots to match.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in array order starting at index 1. A duplicated id adds a duplicate placeholder,
    // but its row is still returned once, since IN only tests membership.
    for (int _item : goodsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfGoodsName = _cursor.getColumnIndexOrThrow("goods_name");
      final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
      final int _cursorIndexOfPicCoverMid = _cursor.getColumnIndexOrThrow("pic_cover_mid");
      final int _cursorIndexOfMarketPrice = _cursor.getColumnIndexOrThrow("market_price");
      final int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotion_price");
      final int _cursorIndexOfGoodsType = _cursor.getColumnIndexOrThrow("goods_type");
      final int _cursorIndexOfStock = _cursor.getColumnIndexOrThrow("stock");
      final int _cursorIndexOfPicId = _cursor.getColumnIndexOrThrow("pic_id");
      final int _cursorIndexOfMaxBuy = _cursor.getColumnIndexOrThrow("max_buy");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfIsHot = _cursor.getColumnIndexOrThrow("is_hot");
      final int _cursorIndexOfIsRecommend = _cursor.getColumnIndexOrThrow("is_recommend");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      final int _cursorIndexOfSales = _cursor.getColumnIndexOrThrow("sales");
      final int _cursorIndexOfPicCoverSmall = _cursor.getColumnIndexOrThrow("pic_cover_small");
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cart_id");
      final int _cursorIndexOfHaveNum = _cursor.getColumnIndexOrThrow("have_num");
      final int _cursorIndexOfBuyerId = _cursor.getColumnIndexOrThrow("buyer_id");
      final int _cursorIndexOfIfSelected = _cursor.getColumnIndexOrThrow("if_selected");
      final int _cursorIndexOfIfLeftslide = _cursor.getColumnIndexOrThrow("if_leftslide");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfIsPin = _cursor.getColumnIndexOrThrow("is_pin");
      // Rows come back in whatever order SQLite returns them, not the order of goodsIds. Ids with
      // no matching row are simply absent from the list.
      final List<ShopGoodsBean> _result = new ArrayList<ShopGoodsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above in
        // this method.
        final ShopGoodsBean _item_1;
        _item_1 = new ShopGoodsBean();
        final int _tmpGoods_id;
        _tmpGoods_id = _cursor.getInt(_cursorIndexOfGoodsId);
        _item_1.setGoods_id(_tmpGoods_id);
        final String _tmpGoods_name;
        _tmpGoods_name = _cursor.getString(_cursorIndexOfGoodsName);
        _item_1.setGoods_name(_tmpGoods_name);
        final String _tmpIntroduction;
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        _item_1.setIntroduction(_tmpIntroduction);
        final String _tmpPic_cover_mid;
        _tmpPic_cover_mid = _cursor.getString(_cursorIndexOfPicCoverMid);
        _item_1.setPic_cover_mid(_tmpPic_cover_mid);
        final String _tmpMarket_price;
        _tmpMarket_price = _cursor.getString(_cursorIndexOfMarketPrice);
        _item_1.setMarket_price(_tmpMarket_price);
        final String _tmpPromotion_price;
        _tmpPromotion_price = _cursor.getString(_cursorIndexOfPromotionPrice);
        _item_1.setPromotion_price(_tmpPromotion_price);
        final int _tmpGoods_type;
        _tmpGoods_type = _cursor.getInt(_cursorIndexOfGoodsType);
        _item_1.setGoods_type(_tmpGoods_type);
        final int _tmpStock;
        _tmpStock = _cursor.getInt(_cursorIndexOfStock);
        _item_1.setStock(_tmpStock);
        final int _tmpPic_id;
        _tmpPic_id = _cursor.getInt(_cursorIndexOfPicId);
        _item_1.setPic_id(_tmpPic_id);
        final int _tmpMax_buy;
        _tmpMax_buy = _cursor.getInt(_cursorIndexOfMaxBuy);
        _item_1.setMax_buy(_tmpMax_buy);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item_1.setState(_tmpState);
        final int _tmpIs_hot;
        _tmpIs_hot = _cursor.getInt(_cursorIndexOfIsHot);
        _item_1.setIs_hot(_tmpIs_hot);
        final int _tmpIs_recommend;
        _tmpIs_recommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        _item_1.setIs_recommend(_tmpIs_recommend);
        final int _tmpIs_new;
        _tmpIs_new = _cursor.getInt(_cursorIndexOfIsNew);
        _item_1.setIs_new(_tmpIs_new);
        final int _tmpSales;
        _tmpSales = _cursor.getInt(_cursorIndexOfSales);
        _item_1.setSales(_tmpSales);
        final String _tmpPic_cover_small;
        _tmpPic_cover_small = _cursor.getString(_cursorIndexOfPicCoverSmall);
        _item_1.setPic_cover_small(_tmpPic_cover_small);
        final int _tmpCart_id;
        // Each column is copied through its own setter, so a bean field added later stays at its
        // default until a matching line is added in all three read methods.
        _tmpCart_id = _cursor.getInt(_cursorIndexOfCartId);
        _item_1.setCart_id(_tmpCart_id);
        final int _tmpHave_num;
        _tmpHave_num = _cursor.getInt(_cursorIndexOfHaveNum);
        _item_1.setHave_num(_tmpHave_num);
        final int _tmpBuyer_id;
        _tmpBuyer_id = _cursor.getInt(_cursorIndexOfBuyerId);
        _item_1.setBuyer_id(_tmpBuyer_id);
        final boolean _tmpIf_selected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIfSelected);
        _tmpIf_selected = _tmp != 0;
        _item_1.setIf_selected(_tmpIf_selected);
        final boolean _tmpIf_leftslide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIfLeftslide);
        _tmpIf_leftslide = _tmp_1 != 0;
        _item_1.setIf_leftslide(_tmpIf_leftslide);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item_1.setSelected(_tmpIsSelected);
        final int _tmpIs_pin;
        _tmpIs_pin = _cursor.getInt(_cursorIndexOfIsPin);
        _item_1.setIs_pin(_tmpIs_pin);
        _result.add(_item_1);
      }
      // The list is returned before the finally block runs. It holds only fresh beans with no
      // reference to the cursor, so closing the cursor afterwards does not affect it.
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool after the cursor is closed, matching the acquire
      // call made with _argCount slots.
      _statement.release();
    }
  }
}
