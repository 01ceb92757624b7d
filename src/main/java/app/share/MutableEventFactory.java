/*
 * Zero-argument Kotlin function object that produces a MutableLiveData for a lazy holder. A null
 * initialValue gives an empty instance with no value set, and any other value seeds the new
 * instance with it.
 */
package app.share;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Creates the live data, seeded with the initial value when one is given
public final class MutableEventFactory extends Lambda<MutableLiveData<Integer>>
        implements Function0<MutableLiveData<Integer>> {
    final Object initialValue;

    public MutableEventFactory(Object initialValue) {
        // Arity 0 matches Function0.
        super(0);
        this.initialValue = initialValue;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final MutableLiveData<Integer> invoke() {
        Object value = initialValue;
        MutableLiveData liveData;
        if (value == null) {
            liveData = null;
        } else {
            liveData = new MutableLiveData(value);
        }
        return liveData == null ? new MutableLiveData<>() : liveData;
    }
}
