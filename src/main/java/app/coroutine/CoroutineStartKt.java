package app.coroutine;

import A5.b_2;

import I5.l_2;
import I5.p_2;

import Y5.k_2;

import w5.n_2;
import w5.o_2;
import w5.t_2;

import z5.d_2;

public abstract class CoroutineStartKt {
    /**
     * The failure goes to completion first and is then rethrown, so both completion and the caller
     * see it.
     */
    private static final void resumeWithException(d_2 completion, Throwable th) {
        n_2.a_2 companion = n_2.a;
        completion.c(n_2.a(o_2.a(th)));
        throw sneakyThrow(th);
    }

    /**
     * Anything thrown while starting is reported to completion and then rethrown to the caller.
     */
    public static final void startCoroutine(p_2 block, Object receiver, d_2 completion, l_2 onCancellation) {
        try {
            d_2 continuation = b_2.b(b_2.a(block, receiver, completion));
            n_2.a_2 companion = n_2.a;
            k_2.b(continuation, n_2.a(t_2.a), onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCoroutineDispatched(d_2 continuation, d_2 completion) {
        try {
            d_2 intercepted = b_2.b(continuation);
            n_2.a_2 companion = n_2.a;
            k_2.c(intercepted, n_2.a(t_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    /**
     * Bit 4 of mask marks onCancellation as omitted, and it then defaults to null. marker is not
     * read.
     */
    public static void startCoroutineWithDefaults$default(p_2 block, Object receiver, d_2 completion, l_2 onCancellation, int mask, Object marker) {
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
