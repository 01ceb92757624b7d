package ai.dalnefen.android.delegates

import androidx.lifecycle.MediatorLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives one MediatorLiveData per property, with no value until a source sets one.
 */
class MediatorLiveDataDelegate<T> : ReadOnlyProperty<Any, MediatorLiveData<T>> {
    private val liveData by lazy { MediatorLiveData<T>() }

    override operator fun getValue(thisRef: Any, property: KProperty<*>): MediatorLiveData<T> = liveData
}
