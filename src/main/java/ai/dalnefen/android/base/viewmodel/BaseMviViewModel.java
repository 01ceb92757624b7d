/*
 * Base for screens that turn intents into actions. dispatch maps each intent with toAction and
 * passes the result straight to handleAction on the calling thread. Subclasses publish state
 * through a SingleEventLiveData that is built lazily on first access.
 */
package ai.dalnefen.android.base.viewmodel;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import events.SingleEventLiveData;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;

import kotlin.Lazy;
import kotlin.LazyKt;

abstract public class BaseMviViewModel<
        I extends MviIntent,
        A extends MviAction,
        S extends MviState
        > extends BaseViewModel {


    // State live data, created on first access
    private final Lazy stateHolder = LazyKt.lazy(StateHolderFactory.instance);

    abstract protected A toAction(I intent);

    abstract protected void handleAction(A action);

    protected final SingleEventLiveData<S> getStateHolder() {
        return (SingleEventLiveData) stateHolder.getValue();
    }

    /**
     * Hands out the same holder as read-only LiveData, so outside callers cannot post state
     * through it.
     */
    public LiveData<S> getState() {
        return getStateHolder();
    }

    public final void dispatch(I intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        A action = toAction(intent);
        handleAction(action);
    }
}
