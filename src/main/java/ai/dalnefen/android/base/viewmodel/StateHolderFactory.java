/*
 * Supplies the lazy initializer for BaseMviViewModel's state holder: each invoke returns a new,
 * empty SingleEventLiveData, and the one shared instance is what LazyKt.lazy receives.
 */
package ai.dalnefen.android.base.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import events.SingleEventLiveData;

final class StateHolderFactory extends Lambda implements Function0 {
    public static final StateHolderFactory instance = new StateHolderFactory();

    @Override
    public final SingleEventLiveData invoke() {
        return new SingleEventLiveData();
    }

    StateHolderFactory() {
        super(0);
    }
}
