package ai.dalnefen.android.base.viewmodel;

import cf.a_2;

import df.m_2;

import events.SingleEventLiveData;

/**
 * Supplies the state holder lazily; each call to c builds a fresh SingleEventLiveData, so sharing
 * depends on the holder caching it.
 */
final class StateHolderFactory extends m_2 implements a_2 {
    public static final StateHolderFactory instance = new StateHolderFactory();

    @Override
    public final SingleEventLiveData c() {
        return new SingleEventLiveData();
    }

    StateHolderFactory() {
        super(0);
    }
}
