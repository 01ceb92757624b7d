package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the phone's picture store (MediaStore images), which is the host's and which
 * Robolectric does not provide. It serves the image files of one folder: each sub-folder is an
 * album (bucket) of its images, images lying in the folder itself form an album named after it.
 * A run or test registers it under MediaStore's authority ("media"); the app reads it through its
 * own PhoneAlbumLoader. An image the app inserts (MediaStore.Images.Media.insertImage) is written
 * as a file in the folder itself.
 */
public final class FolderImagesProvider extends ContentProvider {
    private final File folder;
    private final Map<Uri, File> inserted = new HashMap<>();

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
        String name = values == null ? null : values.getAsString("_display_name");
        Uri item = ContentUris.withAppendedId(uri, 100_000 + inserted.size());
        inserted.put(item, new File(folder, (name == null ? "image" : name) + "-" + inserted.size() + ".jpg"));
        return item;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = inserted.get(uri);
        if (file == null) throw new FileNotFoundException("No inserted image " + uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = inserted.remove(uri);
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return inserted.containsKey(uri) ? 1 : 0;
    }
}
