/*
 * Opens the app's Room database under the file name "dalnefen_ai_database"; each call builds a new
 * database object.
 */
package di;

import ai.dalnefen.android.data.database.DalnefenAiDatabase;

import android.content.Context;

import androidx.room.Room;

public final class ProvideDatabaseFactory {

    public static DalnefenAiDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context, DalnefenAiDatabase.class, "dalnefen_ai_database").build();
    }
}
