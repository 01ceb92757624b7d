/*
 * Opens the private "dalnefen_preferences" file; Android returns the same SharedPreferences object
 * for the same name.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProvideSharedPreferencesFactory {

    public static SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("dalnefen_preferences", Context.MODE_PRIVATE);
    }
}
