/*
 * Lets a channel act as a flow collector by turning each emit into a send on the wrapped channel,
 * so the collector suspends whenever the channel suspends the sender.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter<T> implements FlowCollector<T> {

    private final SendChannel<? super T> delegate;

    /**
     * Creates an adapter that delegates sends to the specified channel.
     */
    public FlowCollectorAdapter(SendChannel<? super T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(T t, Continuation<? super Unit> continuation) {
        Object result = delegate.send(t, continuation);
        // The suspension marker is passed on so the caller suspends too; any other return value is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
