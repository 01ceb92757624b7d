/*
 * Stores and loads UserInfo records in the UserInfoEntity table through Room. One insertion
 * adapter binds nine fields in column order for an INSERT OR REPLACE, and a shared DELETE
 * statement clears the table. getUser rebuilds one UserInfo from columns looked up by name,
 * reading its two flags back from 1/0 integers. Each operation runs as a Callable under
 * CoroutinesRoom.execute, inside its own begin, success and end transaction, and resumes the
 * caller's Continuation with the result.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.data.entity.UserInfo;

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
 * Holds only the database and two statements built once in the constructor; every method goes
 * through them.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
   private final RoomDatabase db;
   /**
    * A reusable compiled DELETE; each use must pair acquire with release so the statement is
    * returned for the next call.
    */
   private final SharedSQLiteStatement deleteAllUserInfoStatement;
   private final EntityInsertionAdapter<UserInfo> userInfoInsertionAdapter;

   public UserInfoDaoImpl(RoomDatabase db) {
      this.db = db;
      this.userInfoInsertionAdapter = new EntityInsertionAdapter<UserInfo>(db) {
         @Override
         public void bind(SupportSQLiteStatement statement, UserInfo entity) {
            statement.bindLong(1, (long)entity.getId());
            if (entity.getUserId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getUserId());
            }

            if (entity.getUserName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getUserName());
            }

            if (entity.getFirstName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getLastName());
            }

            if (entity.getEmail() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getEmail());
            }

            statement.bindLong(7, (long)entity.getLikesCount());
            statement.bindLong(8, (long)(entity.isProAccount() ? 1 : 0));
            statement.bindLong(9, (long)(entity.getWatermark() ? 1 : 0));
         }

         @Override
         public String createQuery() {
            // A UserInfo whose key already exists replaces the stored row instead of making the
            // insert fail.
            return "INSERT OR REPLACE INTO `UserInfoEntity` (`id`,`user_id`,`user_name`,`first_name`,`last_name`,`email`,`likes_count`,`is_pro_account`,`watermark`) VALUES (?,?,?,?,?,?,?,?,?)";
         }
      };
      this.deleteAllUserInfoStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            // The lower-case table name reaches the same table as the insert's `UserInfoEntity`,
            // because SQLite matches table names regardless of case.
            return "DELETE FROM userinfoentity";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteAllUsers(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Acquired before the transaction begins and released only in the finally after it
            // ends, so the statement is returned even if the delete throws.
            SupportSQLiteStatement _stmt = UserInfoDaoImpl.this.deleteAllUserInfoStatement.acquire();
            UserInfoDaoImpl.this.db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               UserInfoDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               UserInfoDaoImpl.this.db.endTransaction();
               UserInfoDaoImpl.this.deleteAllUserInfoStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getUser(final int id, Continuation<? super UserInfo> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userinfoentity WHERE id = ?", 1);
      _statement.bindLong(1, (long)id);
      return CoroutinesRoom.execute(this.db, true, DBUtil.createCancellationSignal(), new Callable<UserInfo>() {
         @Override
         public UserInfo call() throws Exception {
            // Starts as null, so an empty cursor leaves null as the result.
            UserInfo result = null;
            UserInfoDaoImpl.this.db.beginTransaction();

            try {
               Cursor _cursor = DBUtil.query(UserInfoDaoImpl.this.db, _statement, false, (CancellationSignal)null);

               try {
                  int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                  int cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                  int cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                  int cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                  int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                  int cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likes_count");
                  int cursorIndexOfIsProAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pro_account");
                  int cursorIndexOfWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark");
                  if (_cursor.moveToFirst()) {
                     int tmpId = _cursor.getInt(cursorIndexOfId);
                     String tmpUserId;
                     if (_cursor.isNull(cursorIndexOfUserId)) {
                        tmpUserId = null;
                     } else {
                        tmpUserId = _cursor.getString(cursorIndexOfUserId);
                     }

                     String tmpUserName;
                     if (_cursor.isNull(cursorIndexOfUserName)) {
                        tmpUserName = null;
                     } else {
                        tmpUserName = _cursor.getString(cursorIndexOfUserName);
                     }

                     String tmpFirstName;
                     if (_cursor.isNull(cursorIndexOfFirstName)) {
                        tmpFirstName = null;
                     } else {
                        tmpFirstName = _cursor.getString(cursorIndexOfFirstName);
                     }

                     String tmpLastName;
                     if (_cursor.isNull(cursorIndexOfLastName)) {
                        tmpLastName = null;
                     } else {
                        tmpLastName = _cursor.getString(cursorIndexOfLastName);
                     }

                     String tmpEmail;
                     if (_cursor.isNull(cursorIndexOfEmail)) {
                        tmpEmail = null;
                     } else {
                        tmpEmail = _cursor.getString(cursorIndexOfEmail);
                     }

                     int tmpLikesCount = _cursor.getInt(cursorIndexOfLikesCount);
                     boolean tmpIsProAccount;
                     if (_cursor.getInt(cursorIndexOfIsProAccount) != 0) {
                        tmpIsProAccount = true;
                     } else {
                        tmpIsProAccount = false;
                     }

                     // Uses the same nonzero test as is_pro_account: a stored 1 becomes true and a
                     // stored 0 becomes false.
                     boolean tmpWatermark = _cursor.getInt(cursorIndexOfWatermark) != 0;
                     result = new UserInfo(tmpId, tmpUserId, tmpUserName, tmpFirstName, tmpLastName, tmpEmail, tmpLikesCount, tmpIsProAccount, tmpWatermark);
                  }

                  // Reached only if mapping finished without an exception; a missing row still
                  // commits.
                  UserInfoDaoImpl.this.db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               UserInfoDaoImpl.this.db.endTransaction();
            }

            return result;
         }
      }, $completion);
   }

   @Override
   public Object insertUser(final UserInfo userInfo, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            UserInfoDaoImpl.this.db.beginTransaction();

            Unit result;
            try {
               userInfoInsertionAdapter.insert(userInfo);
               UserInfoDaoImpl.this.db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               UserInfoDaoImpl.this.db.endTransaction();
            }

            return result;
         }
      }, $completion);
   }
}
