/*
 * Reads every image row from the device media store, groups the rows into albums by bucket name,
 * orders the albums and passes them to the success callback. Each row becomes a PhonePhoto. The
 * first row seen for a bucket creates a PhoneAlbum whose id, cover and date come from that photo,
 * and later rows with the same name are appended to it. After the scan the albums are sorted by
 * date, with a camera album moved to the front. A query with no rows goes to the error callback,
 * and once a cursor is returned it is closed on every path.
 */
package app.phone;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhoneAlbumLoader implements AlbumLoader {
    public void loadAlbums(Context context, Function1<? super List<PhoneAlbum>, Unit> function1, Function1<? super String, Unit> function12) {
        PhoneAlbum album;
        Object cameraAlbum;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function1, "onDataReady");
        Intrinsics.checkNotNullParameter(function12, "onError");
        ArrayList albums = new ArrayList();
        List albumNames = new ArrayList();
        String[] projection = {"bucket_display_name", "_data", "_id", "datetaken", "date_added"};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // A null cursor ends the method without calling either callback, so a caller waiting on
        // one of them gets nothing.
        if (cursor == null) {
            return;
        }
        Throwable th = null;
        try {
            Cursor cursor2 = cursor;
            if (cursor2.getCount() > 0) {
                if (cursor2.moveToFirst()) {
                    int columnNamePosition = cursor2.getColumnIndex("bucket_display_name");
                    int columnDataPosition = cursor2.getColumnIndex("_data");
                    int columnDatePosition = cursor2.getColumnIndex("datetaken");
                    int columnDateAddedPosition = cursor2.getColumnIndex("date_added");
                    int columnIdPosition = cursor2.getColumnIndex("_id");
                    while (true) {
                        String bucketName = cursor2.getString(columnNamePosition);
                        String path = cursor2.getString(columnDataPosition);
                        // A missing id reads as null, becomes the text "null" and fails to parse,
                        // so the photo gets id -1.
                        Integer id = StringsKt.toIntOrNull(String.valueOf(cursor2.getString(columnIdPosition)));
                        String dateTaken = cursor2.getString(columnDatePosition);
                        // When the taken date is null the added date is used instead; if both are
                        // null the photo's date is null.
                        if (dateTaken == null) {
                            dateTaken = cursor2.getString(columnDateAddedPosition);
                        }
                        // A date that is not numeric makes Long.parseLong throw
                        // NumberFormatException, which leaves through the catch below with the
                        // cursor closed.
                        PhonePhoto photo = new PhonePhoto(id != null ? id.intValue() : -1, bucketName, path, path == null ? null : Uri.parse(path), dateTaken == null ? null : Long.valueOf(Long.parseLong(dateTaken)));
                        // albumNames is checked first so that a bucket already seen is appended to
                        // rather than created again.
                        if (CollectionsKt.contains(albumNames, bucketName)) {
                            Iterator iterator = albums.iterator();
                            while (true) {
                                if (iterator.hasNext()) {
                                    PhoneAlbum next = (PhoneAlbum) iterator.next();
                                    PhoneAlbum album2 = next;
                                    String name = album2.getName();
                                    // The name match is case-sensitive, because the ignore-case
                                    // flag is false.
                                    if (StringsKt.equals(name, bucketName, false)) {
                                        album = next;
                                        break;
                                    }
                                } else {
                                    album = null;
                                    break;
                                }
                            }
                            PhoneAlbum existAlbum = album;
                            if (existAlbum != null) {
                                existAlbum.getAlbumPhotos().add(photo);
                            }
                        } else {
                            int id2 = photo.getId();
                            String photoUrl = photo.getPhotoUrl();
                            Long dateCreated = photo.getDateCreated();
                            // Mask 8 leaves albumPhotos to the constructor's default, a new
                            // mutable ArrayList, which is why the add on the next line works.
                            PhoneAlbum pa = new PhoneAlbum(id2, bucketName, photoUrl, null, dateCreated, 8, null);
                            pa.getAlbumPhotos().add(photo);
                            albums.add(pa);
                            albumNames.add(bucketName == null ? "photo album" : bucketName);
                        }
                        if (!cursor2.moveToNext()) {
                            break;
                        }
                    }
                }
                cursor2.close();
                // Move the first album whose name starts with "Camera" to the front
                Iterator iterator2 = albums.iterator();
                while (true) {
                    if (iterator2.hasNext()) {
                        cameraAlbum = iterator2.next();
                        String name2 = ((PhoneAlbum) cameraAlbum).getName();
                        boolean z2 = name2 == null ? false : StringsKt.startsWith(name2, "Camera", true);
                        if (z2) {
                            break;
                        }
                    } else {
                        cameraAlbum = null;
                        break;
                    }
                }
                PhoneAlbum album3 = (PhoneAlbum) cameraAlbum;
                // With no camera album, indexOf(null) gives -1 and getOrNull turns that into null,
                // which skips the move below.
                int containCamera = CollectionsKt.indexOf(albums, album3);
                PhoneAlbum phoneAlbum = (PhoneAlbum) CollectionsKt.getOrNull(albums, containCamera);
                // The list is sorted by the first photo's date; albums with a null date sort
                // first, then the camera album is placed at the front.
                List sortedAlbums = new ArrayList(CollectionsKt.sortedWith(albums, new AlbumDateComparator()));
                // remove matches by PhoneAlbum.equals, and only a found album is reinserted at
                // index 0. For example, the sorted list [B(null), Camera(100), A(300)] becomes
                // [Camera, B, A].
                if (phoneAlbum != null && sortedAlbums.remove(phoneAlbum)) {
                    sortedAlbums.add(0, phoneAlbum);
                }
                function1.invoke((List<PhoneAlbum>) sortedAlbums);
            } else {
                // The error callback is used only when the query returns no rows.
                function12.invoke("Something went wrong, please try later.");
            }
        } catch (Throwable e) {
            th = e;
            throw e;
        } finally {
            // Rethrowing after recording the throwable lets closeFinally attach any failure from
            // close to it as a suppressed exception instead of hiding it.
            CloseableKt.closeFinally(cursor, th);
        }
    }
}
