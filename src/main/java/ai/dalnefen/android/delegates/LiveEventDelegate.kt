package ai.dalnefen.android.delegates

import ai.dalnefen.android.base.viewmodel.SingleLiveEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holds one [SingleLiveEvent] for the property it is delegated to.
 */
class LiveEventDelegate<T> : ReadOnlyProperty<Any?, SingleLiveEvent<T>> {
    /**
     * Made eagerly together with the delegate, unlike the lazy live data in the other delegates.
     */
    private val event = SingleLiveEvent<T>()

    override fun getValue(thisRef: Any?, property: KProperty<*>): SingleLiveEvent<T> = event
}
