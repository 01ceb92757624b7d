package ai.dalnefen.android.delegates

/**
 * Gives one MediatorLiveData per property, with no value until a source sets one: a
 * [LiveDataDelegate] with no initial value.
 */
typealias MediatorLiveDataDelegate<T> = LiveDataDelegate<T>
