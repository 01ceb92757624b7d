package ai.dalnefen.android.delegates

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds one MutableLiveData for the property it is delegated to, starting at [initialValue]
 * (which may be null). Assigning the property sets the value the live data holds.
 */
class NullableLiveDataDelegate<T>(initialValue: T?) : ReadWriteProperty<Any?, MutableLiveData<T>> {
    /**
     * A null initialValue sets nothing. The value then reads as null, but observers are not called
     * until the first set.
     */
    private val liveData = MutableLiveData<T>().apply { if (initialValue != null) value = initialValue }

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> = liveData

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MutableLiveData<T>) {
        // Copies only the assigned live data's current value into the held instance. Observers of
        // the held instance stay attached, and later changes to the assigned live data are not
        // followed. Like any LiveData.setValue, this must run on the main thread.
        liveData.value = value.value
    }
}
