package ai.dalnefen.android.livedata

import events.SingleEventLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view model's event property: one SingleEventLiveData, made with the property. */
class SingleLiveEvent<T> : ReadOnlyProperty<Any, SingleEventLiveData<T>> {

    /**
     * Made once per delegate, so every read of the property returns this same live data.
     */
    private val liveData = SingleEventLiveData<T>()

    override fun getValue(thisRef: Any, property: KProperty<*>): SingleEventLiveData<T> = liveData
}
