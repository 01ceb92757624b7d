/*
 * Static helpers for shared media. They find or create a named folder under a public
 * external-storage directory, read a video's duration, map a content Uri to a file path through
 * the content resolver, and write a Bitmap as a PNG with a completion callback. getMovieFile and
 * saveAsFile both build on getOrCreatePublicFolder, and uriToFile builds on getFilePathFromUri.
 * Failures mostly come back as null or 0, while getVideoDuration rethrows unexpected errors
 * unchecked.
 */
package app.share;

import ai.dalnefen.android.R;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.ui.LogUtils;

public final class MediaFiles {

    /**
     * Returns null when context is null, external storage is not mounted, or the folder cannot be
     * created. A null subFolderName means the app name string. For example, DIRECTORY_MOVIES with
     * Clips yields the Clips folder inside the public Movies directory.
     */
    public static final File getOrCreatePublicFolder(Context context, String inWhichFolder, String subFolderName) {
        File result = null;
        if (context == null) {
            return null;
        }
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File storage = Environment.getExternalStoragePublicDirectory(inWhichFolder);
            if (subFolderName == null) {
                subFolderName = context.getString(R.string.app_name);
            }
            File f = new File(storage, subFolderName);
            // Only a folder that does not exist yet has to be created
            File folderToCreate = !f.exists() ? f : null;
            // Short-circuits so mkdirs runs only for a missing folder; mkdirs returns false on
            // failure, which leaves result null.
            if (folderToCreate == null || folderToCreate.mkdirs()) {
                result = f;
            } else {
                LogUtils.logInfo("Failed to create directory: " + folderToCreate.getAbsolutePath());
            }
        }

        return result;
    }

    /**
     * Returns the duration in milliseconds from the video's metadata, or 0 when the data source
     * cannot be set or no duration is recorded.
     */
    public static final long getVideoDuration(File file, Context context) {
        try {
            Long v;
            MediaMetadataRetriever dataSource = new MediaMetadataRetriever();

            try {
                dataSource.setDataSource(context, Uri.fromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }

            String time = dataSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A non-numeric value makes parseLong throw, and the outer catch rethrows it unchecked
            // instead of returning 0.
            v = time == null ? null : Long.parseLong(time);

            dataSource.release();
            return v != null ? v : 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This function returns the file path from the URI.
     */
    public static final String getFilePathFromUri(Context context, Uri uri) {
        // The result stays null when the uri or its path is null, there is no resolver or cursor,
        // the query has no rows, or an exception is raised inside the query block.
        String filePath = null;

        if (uri != null) {
            String uriPath = uri.getPath();
            if (uriPath != null) {
                String selection = null;
                String[] selectionArgs = null;
                Uri queryUri = uri;

                // Image document URIs from the picker are redirected to the MediaStore images
                // table and looked up by the part after the colon; for example, document id
                // image:1234 queries _id=1234. Any other uri is queried as given, with no
                // selection.
                if (uriPath.contains("/document/image:")) {
                    queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // Split at colon, use second item in the array
                    selectionArgs = new String[]{DocumentsContract.getDocumentId(uri).split(":", -1)[1]};
                    // Define "selection" and "selection arguments"
                    selection = "_id=?";
                }

                String column = MediaStore.Files.FileColumns.DATA;
                String[] projection = {column};

                try {
                    // this is the main implementation to find the file path
                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor cursor = contentResolver == null
                            ? null
                            : contentResolver.query(queryUri, projection, selection, selectionArgs, null);
                    if (cursor == null) {
                        return filePath;
                    }
                    try (Cursor c = cursor) {
                        if (c.moveToFirst()) {
                            // Reads the DATA column of the first row only. getColumnIndexOrThrow
                            // throws when the provider lacks that column, and the catch below then
                            // leaves the result null.
                            filePath = c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                        } else {
                            filePath = null;
                        }
                        c.close();
                    }
                } catch (Exception e) {
                    System.out.println(e);
                }
            }
        }

        return filePath;
    }

    /**
     * Points at fileName inside a folder under public Movies, named mDownloadRootDir or the app
     * name when that is null; the file itself is not created.
     */
    public static final File getMovieFile(Context context, String mDownloadRootDir, String fileName) {
        String pictureDir = Environment.DIRECTORY_MOVIES;
        File folder = getOrCreatePublicFolder(context, pictureDir, mDownloadRootDir);
        return new File(String.valueOf(folder == null ? null : folder.getAbsoluteFile()) + "/" + fileName);
    }

    // Saves the bitmap as a PNG file in the public pictures folder
    public static final void saveAsFile(Bitmap bitmap, Context context, String folderName, String picName,
                                        SaveCallback onCompletion, int quality) {
        // A null bitmap or an unavailable folder returns without calling either callback.
        if (bitmap == null) {
            return;
        }
        String pictureDir = Environment.DIRECTORY_PICTURES;
        File f = getOrCreatePublicFolder(context, pictureDir, folderName);
        if (f == null) {
            return;
        }
        File file = new File(f, picName);

        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            if (onCompletion != null) {
                onCompletion.onFailed(ex);
            }
            return;
        }

        // onSaved runs only after the stream has closed without an IOException.
        if (onCompletion != null) {
            onCompletion.onSaved(file);
        }
    }

    // Applies the defaults for the parameters whose bits are set in the mask
    public static void saveAsFileWithDefaults(Bitmap bitmap, Context context, String folderName, String picName,
                                              SaveCallback onCompletion, int quality, int defaultsMask, Object unused) {
        // Mask bits work as follows: 2 uses the app name as the folder, 4 uses a fixed default
        // picture name, 8 drops the callback, and 0x10 forces quality 100. For example, mask 0x12
        // keeps picName and onCompletion but uses the app folder and quality 100. Bit 1 and the
        // last argument are not read.
        if ((defaultsMask & 2) != 0) {
            folderName = context.getString(R.string.app_name);
        }
        saveAsFile(bitmap, context, folderName, (defaultsMask & 4) != 0 ? "your_3dzook_selfie" : picName,
                (defaultsMask & 8) != 0 ? null : onCompletion, (defaultsMask & 0x10) != 0 ? 100 : quality);
    }

    public static final File uriToFile(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }

        String path = getFilePathFromUri(context, uri);
        // An unresolved or empty path gives null. A non-empty path is wrapped in a File without
        // checking that the file exists.
        if (path == null || path.length() == 0) {
            return null;
        }

        return new File(path);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
