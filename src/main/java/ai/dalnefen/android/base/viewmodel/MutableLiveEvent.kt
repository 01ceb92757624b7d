package ai.dalnefen.android.base.viewmodel

/**
 * The type the older screens give a view model's events: a [SingleLiveEvent], each value handed
 * to the observers once.
 */
open class MutableLiveEvent<T> : SingleLiveEvent<T>()
