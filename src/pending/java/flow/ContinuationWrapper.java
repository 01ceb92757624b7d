/*
 * Wraps a continuation so that it runs under a given coroutine context while every result still
 * goes to the original continuation. As a stack frame it adds no element of its own and points
 * debuggers at the wrapped continuation.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {
    private final Continuation<T> delegate;
    private final CoroutineContext context;

    public ContinuationWrapper(Continuation<? super T> delegate, CoroutineContext context) {
        // The cast is unchecked, which lets the wrapper forward a result of type T to a delegate
        // that accepts a supertype of T.
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // Returns null when the delegate is not a stack frame, which ends the frame chain here.
        return (this.delegate instanceof CoroutineStackFrame) ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
