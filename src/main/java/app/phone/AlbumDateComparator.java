/*
 * Orders PhoneAlbum values by date, placing a null date before any non-null one; arguments of any
 * other type fail the cast.
 */
package app.phone;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AlbumDateComparator<T> implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((PhoneAlbum) obj).getDateCreated(), ((PhoneAlbum) obj2).getDateCreated());
    }
}
