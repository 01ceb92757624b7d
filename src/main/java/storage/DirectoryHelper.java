package storage;

import android.content.Context;

/**
 * The name of the folder the camera screens save their captures in (under the app's media dir);
 * the host activity sets it on start.
 */
public final class DirectoryHelper {
    private static final String PREFERENCES = "storage";
    private static final String KEY_DIRECTORY_NAME = "directory_name";

    private DirectoryHelper() {
    }

    public static void setDirectoryName(Context context, String name) {
        // apply() writes to disk later, but a read in this process sees the new name at once.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_DIRECTORY_NAME, name).apply();
    }

    public static String getDirectoryName(Context context) {
        // Gives an empty string until setDirectoryName has run on this install.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_DIRECTORY_NAME, "");
    }
}
