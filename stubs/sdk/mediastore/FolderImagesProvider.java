package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the phone's picture store (MediaStore images), which is the host's and which
 * Robolectric does not provide. It serves the image files of one folder: each sub-folder is an
 * album (bucket) of its images, images lying in the folder itself form an album named after it.
 * A run or test registers it under MediaStore's authority ("media"); the app reads it through its
 * own PhoneAlbumLoader.
 */
public final class FolderImagesProvider extends ContentProvider {
    private final File folder;

    public FolderImagesProvider(File folder) {
        this.folder = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection
                : new String[]{"_id", "_data", "bucket_display_name", "datetaken", "date_added"};
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> images = new ArrayList<>();
        collect(folder, images);
        File[] albums = folder.listFiles(File::isDirectory);
        if (albums != null) for (File album : albums) collect(album, images);
        int id = 1;
        for (File image : images) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_id": row[i] = id; break;
                    case "_data": row[i] = image.getAbsolutePath(); break;
                    case "bucket_display_name": row[i] = image.getParentFile().getName(); break;
                    case "datetaken": row[i] = image.lastModified(); break;
                    case "date_added": row[i] = image.lastModified() / 1000; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
            id++;
        }
        return cursor;
    }

    private static void collect(File dir, List<File> into) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                into.add(f);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
