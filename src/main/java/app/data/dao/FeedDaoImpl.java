/*
 * getInfoById binds the id into a pooled query and hands a Callable to CoroutinesRoom.execute. The
 * Callable reads at most one row inside a transaction and maps its columns into a FeedEntity by
 * column name. The cursor is closed and the statement released whether or not the read succeeds.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.entity.FeedEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * DAO for feed_table. The read runs in its own transaction that commits only after the row is
 * read; no row gives null.
 */
public final class FeedDaoImpl implements FeedDao {
   private final RoomDatabase db;

   public FeedDaoImpl(RoomDatabase db) {
      this.db = db;
   }

   /**
    * No type converters are needed, because each column maps to an int, a string, or a boolean
    * stored as an int.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object getInfoById(final int id, Continuation<? super FeedEntity> $completion) {
      // The second argument of acquire is the number of bind arguments, here the single id
      // placeholder. LIMIT 1 keeps the cursor to one row.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feed_table WHERE id = ? LIMIT 1", 1);
      _statement.bindLong(1, (long)id);
      // The true flag marks the call as transactional, so CoroutinesRoom runs the Callable on
      // Room's transaction executor instead of the caller's thread.
      return CoroutinesRoom.execute(this.db, true, DBUtil.createCancellationSignal(), new Callable<FeedEntity>() {
         @Override
         public FeedEntity call() throws Exception {
            FeedEntity result = null;
            FeedDaoImpl.this.db.beginTransaction();

            try {
               Cursor _cursor = DBUtil.query(FeedDaoImpl.this.db, _statement, false, (CancellationSignal)null);

               try {
                  // Indexes are looked up by column name, so the table's column order does not
                  // matter. A missing column throws IllegalArgumentException before any row is
                  // read.
                  int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
                  int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                  int cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                  int cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                  int cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
                  int cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "original_url");
                  int cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likes_count");
                  int cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "user_liked");
                  int cursorIndexOfStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "style_name");
                  int cursorIndexOfPhotoOrVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_or_video_id");
                  int cursorIndexOfInsideThumbnailId = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_thumbnail_id");
                  int cursorIndexOfThumbnailId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_id");
                  int cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                  int cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                  int cursorIndexOfStyleIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "style_is_pro");
                  // moveToFirst is false for an empty cursor, which leaves result null. user_liked
                  // and style_is_pro are stored as integers, and any non-zero value reads as true,
                  // so 2 gives true.
                  if (_cursor.moveToFirst()) {
                     // The text columns may be NULL; getString returns null for them.
                     result = new FeedEntity(_cursor.getInt(cursorIndexOfId), _cursor.getInt(cursorIndexOfStyleId), _cursor.getInt(cursorIndexOfType),
                             _cursor.getString(cursorIndexOfUserName), _cursor.getString(cursorIndexOfVideoUrl), _cursor.getString(cursorIndexOfPhotoUrl),
                             _cursor.getString(cursorIndexOfOriginalUrl), _cursor.getInt(cursorIndexOfLikesCount), _cursor.getInt(cursorIndexOfUserLiked) != 0,
                             _cursor.getString(cursorIndexOfStyleName), _cursor.getInt(cursorIndexOfPhotoOrVideoId), _cursor.getInt(cursorIndexOfInsideThumbnailId),
                             _cursor.getInt(cursorIndexOfThumbnailId), _cursor.getInt(cursorIndexOfImageWidth), _cursor.getInt(cursorIndexOfImageHeight),
                             _cursor.getInt(cursorIndexOfStyleIsPro) != 0);
                  }

                  // The transaction is marked successful even when no row was found, so the read
                  // commits rather than rolls back.
                  FeedDaoImpl.this.db.setTransactionSuccessful();
               } finally {
                  // Because this runs in finally, a failed column lookup still closes the cursor
                  // and returns the statement to the pool.
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               // Runs in every case. If an exception skipped setTransactionSuccessful, the
               // transaction rolls back here.
               FeedDaoImpl.this.db.endTransaction();
            }

            return result;
         }
      }, $completion);
   }
}
