package app.coroutine;

import A5.b_2;

import B5.h_2;

import I5.p_2;

import J5.z_2;

import T5.y0_2;

import Y5.B_2;
import Y5.J_2;

import w5.n_2;
import w5.o_2;

import z5.d_2;
import z5.g_2;

public abstract class UndispatchedKt {
    /**
     * Runs start on the caller's thread. A throw is delivered to completion as a failure and is
     * not rethrown.
     */
    public static final <T> void runUndispatched(p_2 start, T receiver, d_2 completion) {
        d_2 c = h_2.a(completion);
        Object result;
        try {
            g_2 context = completion.getContext();
            Object oldValue = J_2.c(context, null);
            try {
                result = ((p_2) z_2.c(start, 2)).invoke(receiver, c);
            } finally {
                // Restores the prior value in finally, so it is put back even when the block
                // throws.
                J_2.a(context, oldValue);
            }
        } catch (Throwable e) {
            n_2.a_2 companion = n_2.a;
            c.c(n_2.a(o_2.a(e)));
            return;
        }
        // When the block returns the b_2.c() marker, nothing is delivered here.
        if (result != b_2.c()) {
            c.c(n_2.a(result));
        }
    }

    /**
     * A throw from block is wrapped in T5.z_2 and passed to coroutine.v0 like any other result.
     */
    public static final <T, R> Object runUndispatchedOrReturn(B_2 coroutine, R receiver, p_2 block) {
        Object invoke;
        try {
            invoke = ((p_2) z_2.c(block, 2)).invoke(receiver, coroutine);
        } catch (Throwable e) {
            invoke = new T5.z_2(e, false, 2, null);
        }
        Object result;
        if (invoke == b_2.c()) {
            result = b_2.c();
        } else {
            Object state = coroutine.v0(invoke);
            if (state == y0_2.b) {
                result = b_2.c();
            } else if (state instanceof T5.z_2) {
                // A T5.z_2 state rethrows its stored throwable straight to the caller.
                throw sneakyThrow(((T5.z_2) state).a);
            } else {
                result = y0_2.h(state);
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
