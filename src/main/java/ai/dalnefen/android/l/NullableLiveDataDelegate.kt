package ai.dalnefen.android.l

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that holds one MutableLiveData, made on first read with the given start value (none
 * when null). Setting the property replaces the LiveData.
 */
class NullableLiveDataDelegate<T>(private val initialValue: T?) : ReadWriteProperty<Any?, MutableLiveData<T>> {

    private var liveData: MutableLiveData<T>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> {
        return liveData ?: (if (initialValue == null) MutableLiveData<T>() else MutableLiveData<T>(initialValue))
            .also { liveData = it }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MutableLiveData<T>) {
        liveData = value
    }
}
