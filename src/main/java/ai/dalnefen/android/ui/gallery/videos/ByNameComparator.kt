/*
 * Orders VideoEntry items by name; both arguments must be VideoEntry, or the cast throws.
 */
package ai.dalnefen.android.ui.gallery.videos

internal class ByNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as VideoEntry).name, (o2 as VideoEntry).name)
    }

}
