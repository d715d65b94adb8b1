/*
 * Starts a coroutine by creating it unintercepted, wrapping it with the context's interceptor and
 * resuming it with Unit through a cancellable dispatch. Any throwable raised while starting is
 * first delivered to the completion continuation as a failure result and then rethrown unchecked.
 * startCoroutineWithDefaults resolves defaulted arguments from a bitmask and then delegates to
 * startCoroutine.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStartKt {
    /**
     * Delivers the failure to completion first, so whoever awaits the coroutine sees it, and only
     * then rethrows it to the caller.
     */
    private static final void resumeWithException(Continuation completion, Throwable th) {
        completion.resumeWith(ResultKt.createFailure(th));
        // sneakyThrow never returns; the throw keyword only tells the compiler that control ends
        // here.
        throw sneakyThrow(th);
    }

    public static final void startCoroutine(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE, onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    /**
     * Takes an already created continuation and passes no cancellation callback.
     */
    public static final void startCoroutineDispatched(Continuation continuation, Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static void startCoroutineWithDefaults(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        // When bit 4 of mask is set, onCancellation becomes null whatever was passed. For example,
        // mask 4 or 6 drops it and mask 2 keeps it; marker is not read.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutine(block, receiver, completion, onCancellation);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
