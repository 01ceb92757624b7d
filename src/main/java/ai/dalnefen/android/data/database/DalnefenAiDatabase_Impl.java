/*
 * Implements the database on top of Room's RoomOpenHelper. It creates the styles, feed_table and
 * UserInfoEntity tables plus a master row holding the schema identity hash. On open it checks that
 * each existing table matches the expected columns, and it tracks invalidation for the same three
 * tables. Each DAO getter builds its DAO once under a lock and reuses it after that.
 * clearAllTables empties all three tables in one transaction.
 */
package ai.dalnefen.android.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.data.dao.FeedDao;
import app.data.dao.FeedDaoImpl;
import app.data.dao.ItemDao;
import app.data.dao.StyleDao;
import app.data.dao.UserInfoDao;
import app.data.dao.UserInfoDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Unchecked casts and deprecated Room APIs are used below; the annotation silences those warnings
 * for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DalnefenAiDatabase_Impl extends DalnefenAiDatabase {
  // Each DAO field starts null and is filled at most once by its getter; volatile lets the
  // unlocked first read in the getter see a DAO that another thread has fully built.
  private volatile ItemDao _styleDao;
  private volatile FeedDao _feedDao;
  private volatile UserInfoDao _userInfoDao;
  // Builds the SQLite open helper from the delegate's create, drop, open and validation hooks; the
  // helper itself comes from the factory in the configuration, so whatever SQLite backend that
  // factory provides is used.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version; the two strings after the delegate are the identity hash and the
    // legacy hash that RoomOpenHelper checks against the row stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a fresh database. styles is keyed on styleId, not id, so two rows may
        // share an id but never a styleId. Nullability here must agree with onValidateSchema, or
        // the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `styles` (`id` INTEGER NOT NULL, `styleId` INTEGER NOT NULL, `inside_thumbnail_id` INTEGER, `inside_thumbnail_user_name` TEXT, `inside_thumbnail_src` TEXT, `thumbnail_id` INTEGER, `thumbnail_user_name` TEXT, `thumbnail_src` TEXT, `used_count` INTEGER NOT NULL, `is_pro` INTEGER NOT NULL, `name` TEXT, `model` TEXT, `type` INTEGER NOT NULL, `user_used_count` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `options_count` INTEGER NOT NULL, `media_id` INTEGER NOT NULL, `user_name` TEXT, PRIMARY KEY(`styleId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_table` (`id` INTEGER NOT NULL, `style_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `user_name` TEXT, `video_url` TEXT, `photo_url` TEXT, `original_url` TEXT, `likes_count` INTEGER NOT NULL, `user_liked` INTEGER NOT NULL, `style_name` TEXT, `photo_or_video_id` INTEGER NOT NULL, `inside_thumbnail_id` INTEGER NOT NULL, `thumbnail_id` INTEGER NOT NULL, `image_width` INTEGER NOT NULL, `image_height` INTEGER NOT NULL, `style_is_pro` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoEntity` (`id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `likes_count` INTEGER NOT NULL, `is_pro_account` INTEGER NOT NULL, `watermark` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row with fixed id 42 records the identity hash, and INSERT OR REPLACE keeps
        // it a single row. On later opens RoomOpenHelper reads it and refuses to open if it
        // matches neither expected hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80ca894dc3d5c59599a5186b0ce6a682')");
      }

      // Used for destructive migration: it drops only the three data tables and leaves
      // room_master_table, then notifies each registered callback in list order.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `styles`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfoEntity`");
        // mCallbacks is null when no callback was registered, and then the loop is skipped.
        if (DalnefenAiDatabase_Impl.this.mCallbacks != null) {
          final int _size = DalnefenAiDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DalnefenAiDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables for a new database and forwards to each registered callback.
        if (DalnefenAiDatabase_Impl.this.mCallbacks != null) {
          final int _size = DalnefenAiDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DalnefenAiDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and invalidation tracker are set up before user callbacks run, so any
        // callback that queries here finds both ready.
        DalnefenAiDatabase_Impl.this.mDatabase = _db;
        DalnefenAiDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (DalnefenAiDatabase_Impl.this.mCallbacks != null) {
          final int _size = DalnefenAiDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DalnefenAiDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each expected table against what TableInfo.read finds in the file, in the order
      // styles, feed_table, UserInfoEntity. It returns on the first mismatch with both
      // descriptions, so any later tables go unchecked in that case.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsStyles = new HashMap<String, TableInfo.Column>(18);
        // Column arguments are name, type, not-null, primary key position (0 means not part of the
        // key), default value and the created-from marker. id gets 0 and styleId gets 1, which
        // matches PRIMARY KEY(styleId).
        _columnsStyles.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsStyles.put("styleId", new TableInfo.Column("styleId", "INTEGER", true, 1, null, 1));
        _columnsStyles.put("inside_thumbnail_id", new TableInfo.Column("inside_thumbnail_id", "INTEGER", false, 0, null, 1));
        _columnsStyles.put("inside_thumbnail_user_name", new TableInfo.Column("inside_thumbnail_user_name", "TEXT", false, 0, null, 1));
        _columnsStyles.put("inside_thumbnail_src", new TableInfo.Column("inside_thumbnail_src", "TEXT", false, 0, null, 1));
        _columnsStyles.put("thumbnail_id", new TableInfo.Column("thumbnail_id", "INTEGER", false, 0, null, 1));
        _columnsStyles.put("thumbnail_user_name", new TableInfo.Column("thumbnail_user_name", "TEXT", false, 0, null, 1));
        _columnsStyles.put("thumbnail_src", new TableInfo.Column("thumbnail_src", "TEXT", false, 0, null, 1));
        _columnsStyles.put("used_count", new TableInfo.Column("used_count", "INTEGER", true, 0, null, 1));
        _columnsStyles.put("is_pro", new TableInfo.Column("is_pro", "INTEGER", true, 0, null, 1));
        _columnsStyles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStyles.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsStyles.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsStyles.put("user_used_count", new TableInfo.Column("user_used_count", "INTEGER", true, 0, null, 1));
        _columnsStyles.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, 1));
        _columnsStyles.put("options_count", new TableInfo.Column("options_count", "INTEGER", true, 0, null, 1));
        _columnsStyles.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 0, null, 1));
        _columnsStyles.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        // Empty foreign key and index sets describe a table that has neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStyles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStyles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStyles = new TableInfo("styles", _columnsStyles, _foreignKeysStyles, _indicesStyles);
        final TableInfo _existingStyles = TableInfo.read(_db, "styles");
        // Example: if the file's styles table had name as NOT NULL, the not-null flags would
        // differ, equals would fail, and validation would stop here with a message naming
        // StyleEntity.
        if (! _infoStyles.equals(_existingStyles)) {
          return new RoomOpenHelper.ValidationResult(false, "styles(ai.dalnefen.android.data.database.entities.StyleEntity).\n"
                  + " Expected:\n" + _infoStyles + "\n"
                  + " Found:\n" + _existingStyles);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedTable = new HashMap<String, TableInfo.Column>(16);
        _columnsFeedTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeedTable.put("style_id", new TableInfo.Column("style_id", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("original_url", new TableInfo.Column("original_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("user_liked", new TableInfo.Column("user_liked", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("style_name", new TableInfo.Column("style_name", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("photo_or_video_id", new TableInfo.Column("photo_or_video_id", "INTEGER", true, 0, null, 1));
        // Unlike in styles, inside_thumbnail_id and thumbnail_id are NOT NULL in feed_table, so
        // their flags are true here.
        _columnsFeedTable.put("inside_thumbnail_id", new TableInfo.Column("inside_thumbnail_id", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("thumbnail_id", new TableInfo.Column("thumbnail_id", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("image_width", new TableInfo.Column("image_width", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("image_height", new TableInfo.Column("image_height", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("style_is_pro", new TableInfo.Column("style_is_pro", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedTable = new TableInfo("feed_table", _columnsFeedTable, _foreignKeysFeedTable, _indicesFeedTable);
        final TableInfo _existingFeedTable = TableInfo.read(_db, "feed_table");
        if (! _infoFeedTable.equals(_existingFeedTable)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_table(ai.dalnefen.android.data.database.entities.ForYouEntity).\n"
                  + " Expected:\n" + _infoFeedTable + "\n"
                  + " Found:\n" + _existingFeedTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfoEntity = new HashMap<String, TableInfo.Column>(9);
        // Every UserInfoEntity column is NOT NULL, including the text columns, and id alone forms
        // the key.
        _columnsUserInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserInfoEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsUserInfoEntity.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsUserInfoEntity.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsUserInfoEntity.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsUserInfoEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUserInfoEntity.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("is_pro_account", new TableInfo.Column("is_pro_account", "INTEGER", true, 0, null, 1));
        _columnsUserInfoEntity.put("watermark", new TableInfo.Column("watermark", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoEntity = new TableInfo("UserInfoEntity", _columnsUserInfoEntity, _foreignKeysUserInfoEntity, _indicesUserInfoEntity);
        final TableInfo _existingUserInfoEntity = TableInfo.read(_db, "UserInfoEntity");
        if (! _infoUserInfoEntity.equals(_existingUserInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoEntity(ai.dalnefen.android.data.database.entities.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfoEntity + "\n"
                  + " Found:\n" + _existingUserInfoEntity);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "80ca894dc3d5c59599a5186b0ce6a682", "bbe9755c8791e02e62a4d1af35c7bfee");
    // The configuration's name selects the database file, and the callback wires in the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "styles","feed_table","UserInfoEntity");
  }

  @Override
  public void clearAllTables() {
    // Deletes rows but keeps the tables. If any DELETE throws, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls back all three, so this method never leaves the tables
    // partly cleared.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    super.beginTransaction();
    try {
      _db.execSQL("DELETE FROM `styles`");
      _db.execSQL("DELETE FROM `feed_table`");
      _db.execSQL("DELETE FROM `UserInfoEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation asks for; ItemDao's list
    // comes from StyleDao, the class that getStyleDao builds.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemDao.class, StyleDao.getRequiredConverters());
    _typeConvertersMap.put(FeedDao.class, FeedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations are defined: this returns an empty spec set, and the method below returns
    // an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ItemDao getStyleDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check inside
    // the lock stops two threads from each building a DAO. The other two getters follow the same
    // pattern.
    if (_styleDao != null) {
      return _styleDao;
    } else {
      synchronized(this) {
        if(_styleDao == null) {
          _styleDao = new StyleDao(this);
        }
        return _styleDao;
      }
    }
  }

  @Override
  public FeedDao getFeedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDaoImpl(this);
        }
        return _feedDao;
      }
    }
  }

  @Override
  public UserInfoDao getUserInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDaoImpl(this);
        }
        return _userInfoDao;
      }
    }
  }
}
