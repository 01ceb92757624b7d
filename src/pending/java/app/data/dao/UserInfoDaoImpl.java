package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import entity.UserInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import qe.v_2;

import r5.f_2;
import r5.g_2;
import r5.l_2;

import t5.b;

import u5.k_2;

import ue.d_2;

/**
 * DAO for the UserInfoEntity table. Writes and the read each run in their own transaction that
 * commits only after the work succeeds.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
   private final RoomDatabase db;
   private final l_2 deleteAllUserInfoStatement;
   private final g_2<UserInfo> userInfoInsertionAdapter;

   public UserInfoDaoImpl(RoomDatabase db) {
      this.db = db;
      // The bind indexes 1 to 9 must match the column order in d(). The two boolean fields are
      // stored as 1 or 0.
      this.userInfoInsertionAdapter = new g_2<UserInfo>(db) {
         @Override
         public void g(k_2 statement, UserInfo entity) {
            statement.i0(1, (long)entity.getId());
            if (entity.getUserId() == null) {
               statement.O0(2);
            } else {
               statement.H(2, entity.getUserId());
            }

            if (entity.getUserName() == null) {
               statement.O0(3);
            } else {
               statement.H(3, entity.getUserName());
            }

            if (entity.getFirstName() == null) {
               statement.O0(4);
            } else {
               statement.H(4, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.O0(5);
            } else {
               statement.H(5, entity.getLastName());
            }

            if (entity.getEmail() == null) {
               statement.O0(6);
            } else {
               statement.H(6, entity.getEmail());
            }

            statement.i0(7, (long)entity.getLikesCount());
            statement.i0(8, (long)(entity.isProAccount() ? 1 : 0));
            statement.i0(9, (long)(entity.getWatermark() ? 1 : 0));
         }

         @Override
         public String d() {
            // With INSERT OR REPLACE, inserting a user whose key already exists replaces the
            // stored row instead of failing.
            return "INSERT OR REPLACE INTO `UserInfoEntity` (`id`,`user_id`,`user_name`,`first_name`,`last_name`,`email`,`likes_count`,`is_pro_account`,`watermark`) VALUES (?,?,?,?,?,?,?,?,?)";
         }
      };
      this.deleteAllUserInfoStatement = new l_2(db) {
         @Override
         public String d() {
            // SQLite table names are case-insensitive, so this lowercase name targets the same
            // table as the insert.
            return "DELETE FROM userinfoentity";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteAllUsers(d_2<? super v_2> $completion) {
      return f_2.b(this.db, true, new Callable<v_2>() {
         @Override
         public v_2 call() {
            // The shared statement is acquired with a() before the transaction begins, and is
            // handed back with f() in the finally block on every path, so it can be reused on the
            // next call.
            k_2 _stmt = UserInfoDaoImpl.this.deleteAllUserInfoStatement.a();
            UserInfoDaoImpl.this.db.e();

            try {
               _stmt.N();
               UserInfoDaoImpl.this.db.C();
               return v_2.a;
            } finally {
               UserInfoDaoImpl.this.db.i();
               UserInfoDaoImpl.this.deleteAllUserInfoStatement.f(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getUser(final int id, d_2<? super UserInfo> $completion) {
      // Looks up a user by id. When no row matches, for example with the default id of -1 when
      // nothing is stored under it, the result is null.
      final r5.k_2 _statement = r5.k_2.d("SELECT * FROM userinfoentity WHERE id = ?", 1);
      _statement.i0(1, (long)id);
      return f_2.a(this.db, true, t5.c_2.a(), new Callable<UserInfo>() {
         @Override
         public UserInfo call() throws Exception {
            UserInfo result = null;
            UserInfoDaoImpl.this.db.e();

            try {
               Cursor _cursor = t5.c_2.c(UserInfoDaoImpl.this.db, _statement, false, (CancellationSignal)null);

               try {
                  int cursorIndexOfId = b.e(_cursor, "id");
                  int cursorIndexOfUserId = b.e(_cursor, "user_id");
                  int cursorIndexOfUserName = b.e(_cursor, "user_name");
                  int cursorIndexOfFirstName = b.e(_cursor, "first_name");
                  int cursorIndexOfLastName = b.e(_cursor, "last_name");
                  int cursorIndexOfEmail = b.e(_cursor, "email");
                  int cursorIndexOfLikesCount = b.e(_cursor, "likes_count");
                  int cursorIndexOfIsProAccount = b.e(_cursor, "is_pro_account");
                  int cursorIndexOfWatermark = b.e(_cursor, "watermark");
                  // Only the first row is read. A missing row leaves the result null, and the
                  // transaction still commits.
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

                     // The watermark flag is read as nonzero meaning true, the same rule as
                     // is_pro_account.
                     boolean tmpWatermark = _cursor.getInt(cursorIndexOfWatermark) != 0;
                     result = new UserInfo(tmpId, tmpUserId, tmpUserName, tmpFirstName, tmpLastName, tmpEmail, tmpLikesCount, tmpIsProAccount, tmpWatermark);
                  }

                  UserInfoDaoImpl.this.db.C();
               } finally {
                  _cursor.close();
                  _statement.g();
               }
            } finally {
               UserInfoDaoImpl.this.db.i();
            }

            return result;
         }
      }, $completion);
   }

   @Override
   public Object insertUser(final UserInfo userInfo, d_2<? super v_2> $completion) {
      return f_2.b(this.db, true, new Callable<v_2>() {
         @Override
         public v_2 call() {
            UserInfoDaoImpl.this.db.e();

            v_2 result;
            try {
               // A single entity is inserted or replaced inside the transaction, and the
               // transaction commits only if that write does not throw.
               userInfoInsertionAdapter.i(userInfo);
               UserInfoDaoImpl.this.db.C();
               result = v_2.a;
            } finally {
               UserInfoDaoImpl.this.db.i();
            }

            return result;
         }
      }, $completion);
   }
}
