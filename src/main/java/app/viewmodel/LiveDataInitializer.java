/*
 * No-argument function; each call returns a new empty MediatorLiveData. INSTANCE lets callers
 * share one function object rather than allocate one per use.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataInitializer extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

    public final MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }

    public LiveDataInitializer() {
        super(0);
    }
}
