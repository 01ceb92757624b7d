/*
 * Starts a suspending block with a receiver through its continuation's interceptor, so the body's
 * first step runs on the context's dispatcher; it resumes a continuation with Payload.INSTANCE the
 * same way. If creating, intercepting or dispatching throws, the given continuation is resumed
 * with that failure, and the exception is then rethrown unchecked to the caller.
 */
package app.coroutines;

import functions.Function1;
import functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import core.Payload;
import core.Result;
import core.ResultKt;

import continuations.Continuation;

import intrinsics.IntrinsicsKt;

public final class CoroutineStarter {
    private static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
        try {
            Result.Companion companion = Result.Companion;
            // The continuation gets the failure first; sneakyThrow then lets even a checked
            // Throwable leave without a throws clause.
            continuation.resumeWith(Result.constructorImpl(ResultKt.createFailure(exception)));
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> continuation, Function1<? super Throwable, Payload> onCancellation) {
        try {
            // createCoroutineUnintercepted wraps block, receiver and continuation into a coroutine
            // that has not started; intercepted wraps it for the dispatcher, and resuming it
            // starts the body there.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, continuation));
            Result.Companion companion = Result.Companion;
            // onCancellation is handed on with the resume, for resumeCancellableWith to use if the
            // resume meets a cancelled job.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.constructorImpl(Payload.INSTANCE), onCancellation);
        } catch (Throwable exception) {
            resumeWithException(continuation, exception);
        }
    }

    public static final void resumeCancellableUnit(Continuation<? super Payload> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            // The $default call with mask 2 leaves onCancellation at its default, null.
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.constructorImpl(Payload.INSTANCE), null, 2, null);
        } catch (Throwable exception) {
            // Failures are reported to completion, not to the continuation being resumed.
            resumeWithException(completion, exception);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
