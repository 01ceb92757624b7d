/*
 * Contract for loading albums: the result list goes to the first callback and a message string to
 * the second.
 */
package app.phone;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

public interface AlbumLoader {
    void loadAlbums(Context context, Function1<? super List<PhoneAlbum>, Unit> function1, Function1<? super String, Unit> function12);
}
