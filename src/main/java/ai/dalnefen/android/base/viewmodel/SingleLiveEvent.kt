package ai.dalnefen.android.base.viewmodel

/**
 * The view model's own event holder: a [MutableLiveEvent] it sets and posts to.
 */
class SingleLiveEvent<T> : MutableLiveEvent<T>()
