/*
 * Calls the coroutine start helpers of app.coroutine from Java. Lambdas cast to Function2 act as
 * the blocks, and a recording Completion acts as the continuation. The first test checks that
 * runUndispatched and startCoroutine hand the completion either the block's return value or a
 * Result.Failure holding its exception. The second test gives runUndispatchedOrReturn a
 * ScopeCoroutine and checks that it rethrows the block's exception to the caller and returns a
 * plain value directly.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.ScopeCoroutine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineStartTest {

    /** Records what a started coroutine hands to its completion. */
    private static final class Completion implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // Stores the raw object: a success arrives as the value itself, and a failure arrives
            // as a Result.Failure, which failure unwraps.
            this.result = result;
        }
    }

    private static Throwable failure(Object result) {
        // When the coroutine succeeded, this cast throws ClassCastException, so a wrong outcome
        // fails the test here.
        return ((Result.Failure) result).exception;
    }

    @Test
    public void startedBlocksDeliverTheirValueOrFailureToTheCompletion() {
        Completion done = new Completion();
        // The block returns without suspending, so its value, 4 for the text "four", goes straight
        // to the completion.
        UndispatchedKt.runUndispatched((Function2<String, Continuation<Object>, Object>) (text, cont) -> text.length(), "four", done);
        assertEquals(4, done.result);

        Completion failed = new Completion();
        UndispatchedKt.runUndispatched((Function2<String, Continuation<Object>, Object>) (text, cont) -> {
            throw new IllegalStateException(text);
        }, "boom", failed);
        assertEquals("boom", failure(failed.result).getMessage());

        Completion started = new Completion();
        String[] seen = new String[1];
        CoroutineStartKt.startCoroutine((Function2<String, Continuation<Object>, Object>) (text, cont) -> {
            seen[0] = text;
            return Unit.INSTANCE;
        }, "go", started, null);
        assertEquals("go", seen[0]);
        assertSame(Unit.INSTANCE, started.result);

        Completion refused = new Completion();
        CoroutineStartKt.startCoroutine((Function2<String, Continuation<Object>, Object>) (text, cont) -> {
            throw new IllegalArgumentException(text);
        }, "no", refused, null);
        assertTrue(failure(refused.result) instanceof IllegalArgumentException);
    }

    @Test
    public void insideAScopeAThrowIsRethrownAndAValueReturned() {
        ScopeCoroutine<Object> failing = new ScopeCoroutine<>(GlobalScope.INSTANCE.getCoroutineContext(), new Completion());
        // Unlike the started blocks above, the exception here reaches the caller of
        // runUndispatchedOrReturn instead of the completion.
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> UndispatchedKt.runUndispatchedOrReturn(
                failing, null, (Function2<Object, Continuation<Object>, Object>) (receiver, cont) -> {
                    throw new IllegalArgumentException("inside");
                }));
        assertEquals("inside", thrown.getMessage());

        ScopeCoroutine<Object> plain = new ScopeCoroutine<>(GlobalScope.INSTANCE.getCoroutineContext(), new Completion());
        assertEquals(5, UndispatchedKt.runUndispatchedOrReturn(plain, null, (Function2<Object, Continuation<Object>, Object>) (receiver, cont) -> 5));
    }
}
