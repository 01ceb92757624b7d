package ai.dalnefen.android.delegates

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives one MutableLiveData per property; a null initial value leaves it unset.
 */
class NullableLiveDataDelegate<T>(private val initialValue: T?) : ReadOnlyProperty<Any, MutableLiveData<T>> {
    private val liveData by lazy {
        if (initialValue == null) MutableLiveData<T>() else MutableLiveData<T>(initialValue)
    }

    override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<T> = liveData
}
