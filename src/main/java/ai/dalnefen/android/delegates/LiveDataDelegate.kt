package ai.dalnefen.android.delegates

import androidx.lifecycle.MediatorLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives one MediatorLiveData per property, holding the initial value when one is given.
 */
class LiveDataDelegate<T>(private val initialValue: T? = null) : ReadOnlyProperty<Any, MediatorLiveData<T>> {
    private val liveData by lazy {
        // A null initialValue leaves the live data with no value, so observers are first called
        // when a value is set. A start value of null cannot be told apart from no value.
        MediatorLiveData<T>().also { if (initialValue != null) it.value = initialValue }
    }

    override operator fun getValue(thisRef: Any, property: KProperty<*>): MediatorLiveData<T> = liveData
}
