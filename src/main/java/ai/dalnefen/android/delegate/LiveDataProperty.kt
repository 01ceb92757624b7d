package ai.dalnefen.android.delegate

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property that holds one MutableLiveData, made on first read with no value.
 */
class LiveDataProperty<T> : ReadOnlyProperty<Any?, MutableLiveData<T>> {

    /**
     * Made on the first read and then returned on every later read. thisRef and property are
     * ignored, so each delegate instance serves exactly one live data.
     */
    private val liveData by lazy { MutableLiveData<T>() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> = liveData
}
