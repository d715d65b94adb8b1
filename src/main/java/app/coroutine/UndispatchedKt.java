/*
 * Runs a suspending block directly on the calling thread instead of dispatching it first.
 * runUndispatched installs the completion's thread context around the call and forwards whatever
 * the block returns or throws to the completion, unless the block suspended.
 * runUndispatchedOrReturn runs the block with the scope coroutine itself as continuation, settles
 * the coroutine through makeCompletingOnce, and returns the unboxed value or the suspension
 * marker, or rethrows the stored failure.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class UndispatchedKt {
    public static final <T> void runUndispatched(Function2 start, T receiver, Continuation completion) {
        // The block receives c and c is what gets resumed, so every result reaches completion
        // through this one continuation.
        Continuation c = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(start, 2)).invoke(receiver, c);
            } finally {
                // Restoring in finally keeps the installed thread context from outliving the call
                // even when the block throws; the catch below runs after restoration.
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable e) {
            c.resumeWith(ResultKt.createFailure(e));
            // Returning here keeps c from being resumed a second time below.
            return;
        }
        // When the block returns the COROUTINE_SUSPENDED marker, nothing is delivered here.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            c.resumeWith(result);
        }
    }

    /**
     * A throw from block is wrapped in CompletedExceptionally and passed to makeCompletingOnce like any other result.
     */
    public static final <T, R> Object runUndispatchedOrReturn(ScopeCoroutine coroutine, R receiver, Function2 block) {
        Object invoke;
        try {
            // The block gets the coroutine as its continuation, so if it suspends, its later
            // resumption completes the coroutine directly.
            invoke = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, coroutine);
        } catch (Throwable e) {
            invoke = new CompletedExceptionally(e, false);
        }
        Object result;
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        } else {
            // A value or CompletedExceptionally is offered as the final state; the returned state
            // tells whether completion is done or still waiting.
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(invoke);
            // Children are still running, so the caller suspends and the final result arrives
            // later through the coroutine.
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else if (state instanceof CompletedExceptionally) {
                // A CompletedExceptionally state rethrows its stored throwable straight to the caller.
                throw sneakyThrow(((CompletedExceptionally) state).cause);
            } else {
                // A normal completion unwraps the stored value before returning it to the caller.
                result = JobSupportKt.unboxState(state);
            }
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
