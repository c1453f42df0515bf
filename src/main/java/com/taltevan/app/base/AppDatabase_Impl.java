/*
 * Implements AppDatabase for Room over one ShopGoodsBean table. createOpenHelper builds the SQLite
 * helper. Its callback creates and drops the table, validates the table after migration, and on
 * open stores the connection, starts invalidation tracking and then forwards to any registered
 * callbacks. The 23 columns in the CREATE TABLE statement must match the column map in
 * validateMigration, or a migrated database fails validation with an exception. The DAO is built
 * lazily once and shared.
 */
package com.taltevan.app.base;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the double-checked locking in shopGoodsBeanDao never publishes a half-built DAO to
   * another thread.
   */
  private volatile ShopGoodsBeanDao _shopGoodsBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 matches the @Database annotation. With fallbackToDestructiveMigration in
    // MyApplication, a version change with no migration runs dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // TEXT columns may be null, while goods_id and every other INTEGER column is NOT NULL;
        // this must stay identical to the column map in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShopGoodsBean` (`goods_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goods_name` TEXT, `introduction` TEXT, `pic_cover_mid` TEXT, `market_price` TEXT, `promotion_price` TEXT, `goods_type` INTEGER NOT NULL, `stock` INTEGER NOT NULL, `pic_id` INTEGER NOT NULL, `max_buy` INTEGER NOT NULL, `state` INTEGER NOT NULL, `is_hot` INTEGER NOT NULL, `is_recommend` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `sales` INTEGER NOT NULL, `pic_cover_small` TEXT, `cart_id` INTEGER NOT NULL, `have_num` INTEGER NOT NULL, `buyer_id` INTEGER NOT NULL, `if_selected` INTEGER NOT NULL, `if_leftslide` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `is_pin` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the schema identity hash, and RoomOpenHelper compares it on open with
        // the same hash string passed to it below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5908fbfee84160810beab605f446c4b1\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only ShopGoodsBean is dropped; room_master_table is kept and rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `ShopGoodsBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder registered no callbacks, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection must be stored and the invalidation tracker set up on it before user
        // callbacks run, so that callbacks touching the database see tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column arguments are name, type, notNull and primary-key position. For
        // example, goods_id is notNull with position 1, and a position of 0 means the column is
        // not part of the key.
        final HashMap<String, TableInfo.Column> _columnsShopGoodsBean = new HashMap<String, TableInfo.Column>(23);
        _columnsShopGoodsBean.put("goods_id", new TableInfo.Column("goods_id", "INTEGER", true, 1));
        _columnsShopGoodsBean.put("goods_name", new TableInfo.Column("goods_name", "TEXT", false, 0));
        _columnsShopGoodsBean.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0));
        _columnsShopGoodsBean.put("pic_cover_mid", new TableInfo.Column("pic_cover_mid", "TEXT", false, 0));
        _columnsShopGoodsBean.put("market_price", new TableInfo.Column("market_price", "TEXT", false, 0));
        _columnsShopGoodsBean.put("promotion_price", new TableInfo.Column("promotion_price", "TEXT", false, 0));
        _columnsShopGoodsBean.put("goods_type", new TableInfo.Column("goods_type", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("pic_id", new TableInfo.Column("pic_id", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("max_buy", new TableInfo.Column("max_buy", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("is_hot", new TableInfo.Column("is_hot", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("is_recommend", new TableInfo.Column("is_recommend", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("sales", new TableInfo.Column("sales", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("pic_cover_small", new TableInfo.Column("pic_cover_small", "TEXT", false, 0));
        _columnsShopGoodsBean.put("cart_id", new TableInfo.Column("cart_id", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("have_num", new TableInfo.Column("have_num", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("buyer_id", new TableInfo.Column("buyer_id", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("if_selected", new TableInfo.Column("if_selected", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("if_leftslide", new TableInfo.Column("if_leftslide", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        _columnsShopGoodsBean.put("is_pin", new TableInfo.Column("is_pin", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopGoodsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShopGoodsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShopGoodsBean = new TableInfo("ShopGoodsBean", _columnsShopGoodsBean, _foreignKeysShopGoodsBean, _indicesShopGoodsBean);
        // Reads the actual schema of the table on disk. Equality compares columns, foreign keys
        // and indices, so any drift throws with the expected and found schemas.
        final TableInfo _existingShopGoodsBean = TableInfo.read(_db, "ShopGoodsBean");
        if (! _infoShopGoodsBean.equals(_existingShopGoodsBean)) {
          throw new IllegalStateException("Migration didn't properly handle ShopGoodsBean(com.taltevan.app.Bean.cart.ShopGoodsBean).\n"
                  + " Expected:\n" + _infoShopGoodsBean + "\n"
                  + " Found:\n" + _existingShopGoodsBean);
        }
      }
    }, "5908fbfee84160810beab605f446c4b1", "08d48e9c636716df078e07fab518aade");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the ShopGoodsBean table is observed for changes.
    return new InvalidationTracker(this, "ShopGoodsBean");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction in finally rolls it back if the
      // delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ShopGoodsBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A WAL checkpoint then VACUUM reclaims the space of the deleted rows. SQLite refuses VACUUM
      // inside a transaction, so it is skipped when a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShopGoodsBeanDao shopGoodsBeanDao() {
    // The fast path skips the lock once the DAO exists; the second null check inside the lock
    // stops two threads from both creating one.
    if (_shopGoodsBeanDao != null) {
      return _shopGoodsBeanDao;
    } else {
      synchronized(this) {
        if(_shopGoodsBeanDao == null) {
          _shopGoodsBeanDao = new ShopGoodsBeanDao_Impl(this);
        }
        return _shopGoodsBeanDao;
      }
    }
  }
}
