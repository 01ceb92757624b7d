/*
 * Runs a suspending block at once on the calling thread, with no dispatch, until it first
 * suspends. startCoroutineUndispatched sets the context's thread state around the call and passes
 * a direct return value or a thrown exception to the completion. A COROUTINE_SUSPENDED return
 * leaves completion to the coroutine's later resume. invokeUndispatched runs the block with a
 * ScopeCoroutine as continuation and turns the outcome into the scope's completion: it returns the
 * value or COROUTINE_SUSPENDED, or throws the failure.
 */
package app.coroutines;

import functions.Function2;

import jvm.TypeIntrinsics;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;
import kotlinx.coroutines.internal.ThreadContextKt;

import jobs.CompletedExceptionally;
import jobs.DebugKt;
import jobs.JobSupportKt;

import core.Result;
import core.ResultKt;

import continuations.Continuation;
import continuations.CoroutineContext;

import intrinsics.IntrinsicsKt;

import debug.CoroutineStackFrame;
import debug.DebugProbesKt;

public final class UndispatchedRunner {
    public static final <R, T> void startCoroutineUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> continuation) {
        // The debug probes record this coroutine, and the block receives the returned
        // continuation, so later resumes pass through it.
        Continuation completion = DebugProbesKt.probeCoroutineCreated(continuation);
        Object invoke;
        try {
            CoroutineContext coroutineContext = continuation.getContext();
            // Thread context elements are installed for the call and restored in finally, even
            // when the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, null);
            try {
                // beforeCheckcastToFunctionOfArity checks that block takes two arguments before
                // the raw Function2 cast.
                invoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, completion);
            } finally {
                ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
            }
        } catch (Throwable exception) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructorImpl(ResultKt.createFailure(exception)));
            return;
        }
        // Any value other than COROUTINE_SUSPENDED means the block finished without suspending, so
        // its result is delivered here; a suspended block resumes completion itself later.
        if (invoke != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructorImpl(invoke));
        }
    }

    public static final <T, R> Object invokeUndispatched(ScopeCoroutine<? super T> scopeCoroutine, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        try {
            Object invoke;
            try {
                invoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scopeCoroutine);
            } catch (Throwable exception) {
                // A thrown exception becomes CompletedExceptionally, so both outcomes pass through
                // makeCompletingOnce below.
                invoke = new CompletedExceptionally(exception, false, 2, null);
            }
            Object result;
            if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else {
                // makeCompletingOnce moves the scope toward completion with this value.
                // COMPLETING_WAITING_CHILDREN means child jobs are still running, so the caller
                // sees a suspension and gets the result when they finish.
                Object state = scopeCoroutine.makeCompletingOnce$kotlinx_coroutines_core(invoke);
                if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                } else if (state instanceof CompletedExceptionally) {
                    Throwable cause = ((CompletedExceptionally) state).cause;
                    Continuation<? super T> continuation = scopeCoroutine.uCont;
                    // A failed completion is thrown to the caller; with stack-trace recovery on
                    // and a CoroutineStackFrame continuation, the thrown exception may be a copy
                    // that carries the caller's frames.
                    throw ((!DebugKt.getRECOVER_STACK_TRACES() || !(continuation instanceof CoroutineStackFrame)) ? cause : StackTraceRecoveryKt.recoverFromStackFrame(cause, (CoroutineStackFrame) continuation));
                } else {
                    // unboxState strips any job-state wrapper around the completed value and
                    // leaves the plain result.
                    result = JobSupportKt.unboxState(state);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
