/*
 * Maps rows of the `styles` table to ItemEntity objects and back through Room, with three reads
 * and one bulk insert. The constructor builds one insertion adapter whose bind positions must
 * match the 18 columns named in its INSERT statement. Every read looks columns up by name and
 * rebuilds ItemEntity through its 18-argument constructor in that same field order. Each public
 * method hands a Callable to CoroutinesRoom.execute, which resumes the caller's Continuation with
 * the Callable's value. Each Callable wraps its own work in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a failure before the success mark rolls back.
 * Nullable columns travel as SQL NULL in both directions, and is_pro is stored as a 1 or 0
 * integer.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.data.entity.ItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

/**
 * Implements ItemDao against one RoomDatabase and keeps no mutable state of its own beyond the two
 * final fields set in the constructor.
 */
public final class StyleDao implements ItemDao {
   /**
    * Every query, transaction and statement goes through this database; the anonymous Callables
    * reach it as StyleDao.this.__db.
    */
   private final RoomDatabase __db;
   /**
    * Built once in the constructor and reused by insertStyles; its bind method and its createQuery
    * text must agree on all 18 parameter positions.
    */
   private final EntityInsertionAdapter<ItemEntity> __insertionAdapterOfItemEntity;

   /**
    * The caller must pass the database that owns the styles table, because every method below runs
    * against it.
    */
   public StyleDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfItemEntity = new EntityInsertionAdapter<ItemEntity>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, ItemEntity rvmodel) {
            statement.bindLong(1, (long)rvmodel.getId());
            statement.bindLong(2, (long)rvmodel.getStyleId());
            if (rvmodel.getInsideThumbnailId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)rvmodel.getInsideThumbnailId());
            }

            if (rvmodel.getInsideThumbnailUserName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, rvmodel.getInsideThumbnailUserName());
            }

            if (rvmodel.getInsideThumbnailSrc() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, rvmodel.getInsideThumbnailSrc());
            }

            if (rvmodel.getThumbnailId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)rvmodel.getThumbnailId());
            }

            if (rvmodel.getThumbnailUserName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, rvmodel.getThumbnailUserName());
            }

            if (rvmodel.getThumbnailSrc() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, rvmodel.getThumbnailSrc());
            }

            statement.bindLong(9, (long)rvmodel.getUsedCount());
            // is_pro is stored as an integer flag: true binds 1 and false binds 0, which the reads
            // turn back into a boolean with a nonzero test.
            statement.bindLong(10, (long)(rvmodel.isPro() ? 1 : 0));
            if (rvmodel.getName() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, rvmodel.getName());
            }

            if (rvmodel.getModel() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, rvmodel.getModel());
            }

            // These int fields are bound with no null check, so this adapter never writes NULL
            // into type, user_used_count, ordering, options_count or media_id.
            statement.bindLong(13, (long)rvmodel.getType());
            statement.bindLong(14, (long)rvmodel.getUserUsedCount());
            statement.bindLong(15, (long)rvmodel.getOrdering());
            statement.bindLong(16, (long)rvmodel.getOptionsCount());
            statement.bindLong(17, (long)rvmodel.getMediaId());
            if (rvmodel.getUserName() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, rvmodel.getUserName());
            }

         }

         @Override
         public String createQuery() {
            // With INSERT OR REPLACE, a row that clashes with an existing key or unique constraint
            // is deleted and the new one written, so re-inserting an entity with the same key
            // overwrites the stored row instead of failing.
            return "INSERT OR REPLACE INTO `styles` (`id`,`styleId`,`inside_thumbnail_id`,`inside_thumbnail_user_name`,`inside_thumbnail_src`,`thumbnail_id`,`thumbnail_user_name`,`thumbnail_src`,`used_count`,`is_pro`,`name`,`model`,`type`,`user_used_count`,`ordering`,`options_count`,`media_id`,`user_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM styles";
         }
      };
      new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM styles WHERE type = 1";
         }
      };
      new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM styles WHERE type = 3";
         }
      };
   }

   /**
    * Returns an empty list: every column here maps directly to an int, Integer, boolean or String,
    * so no type converters are needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object getOrderedStylesByType(final int style, Continuation<? super List<ItemEntity>> $completion) {
      // The query object is taken from Room's shared pool with one bind slot. It is bound here on
      // the calling thread and released in the Callable's finally, so it must not be used after
      // the query has run.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM styles WHERE type = ? ORDER BY ordering ASC", 1);
      _statement.bindLong(1, (long)style);
      // The true argument asks Room to run the Callable as a transaction; whatever the Callable
      // returns resumes $completion.
      return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<List<ItemEntity>>() {
         @Override
         public List<ItemEntity> call() throws Exception {
            // The read runs inside an explicit transaction so all rows come from one state of the
            // table; nothing is written, so a commit or a rollback leaves the table unchanged.
            StyleDao.this.__db.beginTransaction();

            List styles;
            try {
               // Passing false returns the live cursor rather than an in-memory copy.
               Cursor _cursor = DBUtil.query(StyleDao.this.__db, _statement, false, (CancellationSignal)null);

               try {
                  // Column positions are looked up by name once per query, not once per row.
                  // getColumnIndexOrThrow throws if a column is absent, so renaming a table column
                  // without changing these names fails the whole call.
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "styleId");
                  int _cursorIndexOfInsideThumbnailId = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_id");
                  int _cursorIndexOfInsideThumbnailUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_user_name");
                  int _cursorIndexOfInsideThumbnailSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_src");
                  int _cursorIndexOfThumbnailId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_id");
                  int _cursorIndexOfThumbnailUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_user_name");
                  int _cursorIndexOfThumbnailSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_src");
                  int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "used_count");
                  int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                  int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                  int _cursorIndexOfUserUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_used_count");
                  int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
                  int _cursorIndexOfOptionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "options_count");
                  int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                  int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                  // Presized to the row count, so adding the mapped rows never has to grow the
                  // list.
                  List<ItemEntity> _result = new ArrayList(_cursor.getCount());

                  // Each pass maps the current row into a new ItemEntity. Nullable Integer and
                  // String columns are checked with isNull first, so a SQL NULL arrives as Java
                  // null.
                  while(_cursor.moveToNext()) {
                     int _tmpId = _cursor.getInt(_cursorIndexOfId);
                     int _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId);
                     Integer _tmpInside_thumbnail_id;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailId)) {
                        _tmpInside_thumbnail_id = null;
                     } else {
                        _tmpInside_thumbnail_id = _cursor.getInt(_cursorIndexOfInsideThumbnailId);
                     }

                     String _tmpInside_thumbnail_user_name;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailUserName)) {
                        _tmpInside_thumbnail_user_name = null;
                     } else {
                        _tmpInside_thumbnail_user_name = _cursor.getString(_cursorIndexOfInsideThumbnailUserName);
                     }

                     String _tmpInside_thumbnail_src;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailSrc)) {
                        _tmpInside_thumbnail_src = null;
                     } else {
                        _tmpInside_thumbnail_src = _cursor.getString(_cursorIndexOfInsideThumbnailSrc);
                     }

                     Integer _tmpThumbnail_id;
                     if (_cursor.isNull(_cursorIndexOfThumbnailId)) {
                        _tmpThumbnail_id = null;
                     } else {
                        _tmpThumbnail_id = _cursor.getInt(_cursorIndexOfThumbnailId);
                     }

                     String _tmpThumbnail_user_name;
                     if (_cursor.isNull(_cursorIndexOfThumbnailUserName)) {
                        _tmpThumbnail_user_name = null;
                     } else {
                        _tmpThumbnail_user_name = _cursor.getString(_cursorIndexOfThumbnailUserName);
                     }

                     String _tmpThumbnail_src;
                     if (_cursor.isNull(_cursorIndexOfThumbnailSrc)) {
                        _tmpThumbnail_src = null;
                     } else {
                        _tmpThumbnail_src = _cursor.getString(_cursorIndexOfThumbnailSrc);
                     }

                     int _tmpUsed_count = _cursor.getInt(_cursorIndexOfUsedCount);
                     boolean _tmpIs_pro;
                     // Any nonzero stored value reads back as true, the inverse of the 1/0 the
                     // adapter writes: 1 gives true and 0 gives false.
                     if (_cursor.getInt(_cursorIndexOfIsPro) != 0) {
                        _tmpIs_pro = true;
                     } else {
                        _tmpIs_pro = false;
                     }

                     String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }

                     String _tmpModel;
                     if (_cursor.isNull(_cursorIndexOfModel)) {
                        _tmpModel = null;
                     } else {
                        _tmpModel = _cursor.getString(_cursorIndexOfModel);
                     }

                     int _tmpType = _cursor.getInt(_cursorIndexOfType);
                     int _tmpUser_used_count = _cursor.getInt(_cursorIndexOfUserUsedCount);
                     int _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
                     int _tmpOptions_count = _cursor.getInt(_cursorIndexOfOptionsCount);
                     int _tmpMedia_id = _cursor.getInt(_cursorIndexOfMediaId);
                     String _tmpUser_name;
                     if (_cursor.isNull(_cursorIndexOfUserName)) {
                        _tmpUser_name = null;
                     } else {
                        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
                     }

                     // The arguments follow the same field order as the adapter's bind positions 1
                     // to 18. Swapping two arguments of the same type would still compile but
                     // would silently mix up the fields.
                     _result.add(new ItemEntity(_tmpId, _tmpStyleId, _tmpInside_thumbnail_id, _tmpInside_thumbnail_user_name, _tmpInside_thumbnail_src, _tmpThumbnail_id, _tmpThumbnail_user_name, _tmpThumbnail_src, _tmpUsed_count, _tmpIs_pro, _tmpName, _tmpModel, _tmpType, _tmpUser_used_count, _tmpOrdering, _tmpOptions_count, _tmpMedia_id, _tmpUser_name));
                  }

                  // Marked successful only after every row is mapped, so an exception during
                  // mapping skips this mark and endTransaction rolls back.
                  StyleDao.this.__db.setTransactionSuccessful();
                  styles = _result;
               } finally {
                  // Closes the cursor and returns the pooled query whether or not the mapping
                  // succeeded; this inner finally runs before the outer one ends the transaction.
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               // Runs on every path: it commits if the transaction was marked successful and rolls
               // back otherwise.
               StyleDao.this.__db.endTransaction();
            }

            return styles;
         }
      }, $completion);
   }

   @Override
   public Object getStylesByType(final int style, Continuation<? super List<ItemEntity>> $completion) {
      // Acquired from the pool here and released in the Callable's finally, as in
      // getOrderedStylesByType.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM styles WHERE type = ? ORDER BY ordering ASC", 1);
      _statement.bindLong(1, (long)style);
      return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<List<ItemEntity>>() {
         @Override
         public List<ItemEntity> call() throws Exception {
            StyleDao.this.__db.beginTransaction();

            List styles;
            try {
               Cursor _cursor = DBUtil.query(StyleDao.this.__db, _statement, false, (CancellationSignal)null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "styleId");
                  int _cursorIndexOfInsideThumbnailId = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_id");
                  int _cursorIndexOfInsideThumbnailUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_user_name");
                  int _cursorIndexOfInsideThumbnailSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_src");
                  int _cursorIndexOfThumbnailId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_id");
                  int _cursorIndexOfThumbnailUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_user_name");
                  int _cursorIndexOfThumbnailSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_src");
                  int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "used_count");
                  int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                  int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                  int _cursorIndexOfUserUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_used_count");
                  int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
                  int _cursorIndexOfOptionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "options_count");
                  int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                  int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                  // Presized from the cursor's row count, so an unmatched type yields an empty
                  // list rather than null.
                  List<ItemEntity> _result = new ArrayList(_cursor.getCount());

                  while(_cursor.moveToNext()) {
                     int _tmpId = _cursor.getInt(_cursorIndexOfId);
                     int _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId);
                     Integer _tmpInside_thumbnail_id;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailId)) {
                        _tmpInside_thumbnail_id = null;
                     } else {
                        _tmpInside_thumbnail_id = _cursor.getInt(_cursorIndexOfInsideThumbnailId);
                     }

                     String _tmpInside_thumbnail_user_name;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailUserName)) {
                        _tmpInside_thumbnail_user_name = null;
                     } else {
                        _tmpInside_thumbnail_user_name = _cursor.getString(_cursorIndexOfInsideThumbnailUserName);
                     }

                     String _tmpInside_thumbnail_src;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailSrc)) {
                        _tmpInside_thumbnail_src = null;
                     } else {
                        _tmpInside_thumbnail_src = _cursor.getString(_cursorIndexOfInsideThumbnailSrc);
                     }

                     Integer _tmpThumbnail_id;
                     if (_cursor.isNull(_cursorIndexOfThumbnailId)) {
                        _tmpThumbnail_id = null;
                     } else {
                        _tmpThumbnail_id = _cursor.getInt(_cursorIndexOfThumbnailId);
                     }

                     String _tmpThumbnail_user_name;
                     if (_cursor.isNull(_cursorIndexOfThumbnailUserName)) {
                        _tmpThumbnail_user_name = null;
                     } else {
                        _tmpThumbnail_user_name = _cursor.getString(_cursorIndexOfThumbnailUserName);
                     }

                     String _tmpThumbnail_src;
                     if (_cursor.isNull(_cursorIndexOfThumbnailSrc)) {
                        _tmpThumbnail_src = null;
                     } else {
                        _tmpThumbnail_src = _cursor.getString(_cursorIndexOfThumbnailSrc);
                     }

                     int _tmpUsed_count = _cursor.getInt(_cursorIndexOfUsedCount);
                     boolean _tmpIs_pro;
                     if (_cursor.getInt(_cursorIndexOfIsPro) != 0) {
                        _tmpIs_pro = true;
                     } else {
                        _tmpIs_pro = false;
                     }

                     String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }

                     String _tmpModel;
                     if (_cursor.isNull(_cursorIndexOfModel)) {
                        _tmpModel = null;
                     } else {
                        _tmpModel = _cursor.getString(_cursorIndexOfModel);
                     }

                     int _tmpType = _cursor.getInt(_cursorIndexOfType);
                     int _tmpUser_used_count = _cursor.getInt(_cursorIndexOfUserUsedCount);
                     int _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
                     int _tmpOptions_count = _cursor.getInt(_cursorIndexOfOptionsCount);
                     int _tmpMedia_id = _cursor.getInt(_cursorIndexOfMediaId);
                     String _tmpUser_name;
                     if (_cursor.isNull(_cursorIndexOfUserName)) {
                        _tmpUser_name = null;
                     } else {
                        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
                     }

                     _result.add(new ItemEntity(_tmpId, _tmpStyleId, _tmpInside_thumbnail_id, _tmpInside_thumbnail_user_name, _tmpInside_thumbnail_src, _tmpThumbnail_id, _tmpThumbnail_user_name, _tmpThumbnail_src, _tmpUsed_count, _tmpIs_pro, _tmpName, _tmpModel, _tmpType, _tmpUser_used_count, _tmpOrdering, _tmpOptions_count, _tmpMedia_id, _tmpUser_name));
                  }

                  // Reached only when every row has mapped without an exception.
                  StyleDao.this.__db.setTransactionSuccessful();
                  styles = _result;
               } finally {
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               StyleDao.this.__db.endTransaction();
            }

            return styles;
         }
      }, $completion);
   }

   @Override
   public Object getStyleByStyleId(final String style, Continuation<? super ItemEntity> $completion) {
      // LIMIT 1 stops the query after one row. If several rows share a styleId, the first one
      // returned is used, and there is no ORDER BY to fix which one that is.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM styles WHERE styleId = ? LIMIT 1", 1);
      // A null argument binds SQL NULL, and styleId = NULL is never true in SQL, so a null style
      // always resolves to null rather than matching rows whose styleId is NULL.
      if (style == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, style);
      }

      return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<ItemEntity>() {
         @Override
         public ItemEntity call() throws Exception {
            StyleDao.this.__db.beginTransaction();

            ItemEntity found;
            try {
               Cursor _cursor = DBUtil.query(StyleDao.this.__db, _statement, false, (CancellationSignal)null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "styleId");
                  int _cursorIndexOfInsideThumbnailId = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_id");
                  int _cursorIndexOfInsideThumbnailUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_user_name");
                  int _cursorIndexOfInsideThumbnailSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_src");
                  int _cursorIndexOfThumbnailId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_id");
                  int _cursorIndexOfThumbnailUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_user_name");
                  int _cursorIndexOfThumbnailSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_src");
                  int _cursorIndexOfUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "used_count");
                  int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                  int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                  int _cursorIndexOfUserUsedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_used_count");
                  int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
                  int _cursorIndexOfOptionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "options_count");
                  int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
                  int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                  // Stays null when the cursor is empty, because moveToFirst then returns false
                  // and the mapping is skipped.
                  ItemEntity _result = null;
                  if (_cursor.moveToFirst()) {
                     int _tmpId = _cursor.getInt(_cursorIndexOfId);
                     int _tmpStyleId = _cursor.getInt(_cursorIndexOfStyleId);
                     Integer _tmpInside_thumbnail_id;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailId)) {
                        _tmpInside_thumbnail_id = null;
                     } else {
                        _tmpInside_thumbnail_id = _cursor.getInt(_cursorIndexOfInsideThumbnailId);
                     }

                     String _tmpInside_thumbnail_user_name;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailUserName)) {
                        _tmpInside_thumbnail_user_name = null;
                     } else {
                        _tmpInside_thumbnail_user_name = _cursor.getString(_cursorIndexOfInsideThumbnailUserName);
                     }

                     String _tmpInside_thumbnail_src;
                     if (_cursor.isNull(_cursorIndexOfInsideThumbnailSrc)) {
                        _tmpInside_thumbnail_src = null;
                     } else {
                        _tmpInside_thumbnail_src = _cursor.getString(_cursorIndexOfInsideThumbnailSrc);
                     }

                     Integer _tmpThumbnail_id;
                     if (_cursor.isNull(_cursorIndexOfThumbnailId)) {
                        _tmpThumbnail_id = null;
                     } else {
                        _tmpThumbnail_id = _cursor.getInt(_cursorIndexOfThumbnailId);
                     }

                     String _tmpThumbnail_user_name;
                     if (_cursor.isNull(_cursorIndexOfThumbnailUserName)) {
                        _tmpThumbnail_user_name = null;
                     } else {
                        _tmpThumbnail_user_name = _cursor.getString(_cursorIndexOfThumbnailUserName);
                     }

                     String _tmpThumbnail_src;
                     if (_cursor.isNull(_cursorIndexOfThumbnailSrc)) {
                        _tmpThumbnail_src = null;
                     } else {
                        _tmpThumbnail_src = _cursor.getString(_cursorIndexOfThumbnailSrc);
                     }

                     int _tmpUsed_count = _cursor.getInt(_cursorIndexOfUsedCount);
                     boolean _tmpIs_pro;
                     if (_cursor.getInt(_cursorIndexOfIsPro) != 0) {
                        _tmpIs_pro = true;
                     } else {
                        _tmpIs_pro = false;
                     }

                     String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }

                     String _tmpModel;
                     if (_cursor.isNull(_cursorIndexOfModel)) {
                        _tmpModel = null;
                     } else {
                        _tmpModel = _cursor.getString(_cursorIndexOfModel);
                     }

                     int _tmpType = _cursor.getInt(_cursorIndexOfType);
                     int _tmpUser_used_count = _cursor.getInt(_cursorIndexOfUserUsedCount);
                     int _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
                     int _tmpOptions_count = _cursor.getInt(_cursorIndexOfOptionsCount);
                     int _tmpMedia_id = _cursor.getInt(_cursorIndexOfMediaId);
                     String _tmpUser_name;
                     if (_cursor.isNull(_cursorIndexOfUserName)) {
                        _tmpUser_name = null;
                     } else {
                        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
                     }

                     // Only the single row under the cursor is mapped; any further rows are not
                     // read.
                     _result = new ItemEntity(_tmpId, _tmpStyleId, _tmpInside_thumbnail_id, _tmpInside_thumbnail_user_name, _tmpInside_thumbnail_src, _tmpThumbnail_id, _tmpThumbnail_user_name, _tmpThumbnail_src, _tmpUsed_count, _tmpIs_pro, _tmpName, _tmpModel, _tmpType, _tmpUser_used_count, _tmpOrdering, _tmpOptions_count, _tmpMedia_id, _tmpUser_name);
                  }

                  // Committed even when no row was found, because an empty result is not treated
                  // as an error.
                  StyleDao.this.__db.setTransactionSuccessful();
                  found = _result;
               } finally {
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               StyleDao.this.__db.endTransaction();
            }

            return found;
         }
      }, $completion);
   }

   @Override
   public Object insertStyles(final List<ItemEntity> rvmodel, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            StyleDao.this.__db.beginTransaction();

            Unit result;
            try {
               // The adapter reuses one compiled statement and rebinds it for each element of the
               // list.
               StyleDao.this.__insertionAdapterOfItemEntity.insert(rvmodel);
               StyleDao.this.__db.setTransactionSuccessful();
               // Unit.INSTANCE is the no-value result that the Kotlin suspend signature expects.
               result = Unit.INSTANCE;
            } finally {
               StyleDao.this.__db.endTransaction();
            }

            return result;
         }
      }, $completion);
   }
}
