/*
 * No-argument function; each call returns a new SingleEventLiveData. INSTANCE lets callers share
 * one function object rather than allocate one per use.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import events.SingleEventLiveData;

public final class StateInitializer extends Lambda<SingleEventLiveData<Object>> implements Function0<SingleEventLiveData<Object>> {
    public static final StateInitializer INSTANCE = new StateInitializer();

    public final SingleEventLiveData<Object> invoke() {
        return new SingleEventLiveData<>();
    }

    public StateInitializer() {
        super(0);
    }
}
