/*
 * Room database declaring three DAO getters; DalnefenAiDatabase_Impl supplies the tables and
 * builds each DAO once, on demand.
 */
package ai.dalnefen.android.data.database;

import androidx.room.RoomDatabase;

import app.data.dao.FeedDao;
import app.data.dao.ItemDao;
import app.data.dao.UserInfoDao;

public abstract class DalnefenAiDatabase extends RoomDatabase {

    public abstract ItemDao getStyleDao();

    public abstract FeedDao getFeedDao();

    public abstract UserInfoDao getUserInfoDao();

}
