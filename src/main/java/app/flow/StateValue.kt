/*
 * Defines a state value that can be read or collected, and the per-collector slot that wakes a
 * suspended collector when the value changes. Each slot is a lock-free state machine on one
 * AtomicReference that holds NONE, PENDING or the waiting continuation.
 */
package app.flow

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume

/**
 * Receives the values of a state value, one at a time.
 */
fun interface ValueCollector<in T> {
    suspend fun emit(value: T)
}

/**
 * A value that can be read at any time and collected: a collector gets the current value and
 * then each later distinct one.
 */
interface StateValue<out T> {
    val value: T

    suspend fun collect(collector: ValueCollector<T>): Nothing
}

/**
 * A state value that can be set.
 */
interface MutableStateValue<T> : StateValue<T> {
    override var value: T

    suspend fun emit(value: T)
}

private val NONE = Any()
private val PENDING = Any()

/**
 * A collector's slot: marked pending when the value changes, and awaited by the collector.
 */
class StateFlowSlot {
    private val state = AtomicReference<Any>(NONE)

    // A change wakes the suspended collector and clears the slot, or otherwise marks the slot
    // pending. If the compareAndSet loses a race, the loop retries on the new state.
    fun makePending() {
        while (true) {
            val current = state.get()
            if (current === PENDING) return
            if (current === NONE) {
                if (state.compareAndSet(current, PENDING)) return
            } else if (state.compareAndSet(current, NONE)) {
                @Suppress("UNCHECKED_CAST")
                (current as CancellableContinuation<Unit>).resume(Unit)
                return
            }
        }
    }

    // Clears the slot and reports whether a change had been pending.
    fun takePending(): Boolean = state.getAndSet(NONE) === PENDING

    // If a change is already pending, the compareAndSet fails, the mark is cleared and the
    // collector resumes at once instead of suspending.
    suspend fun awaitPending(): Unit = suspendCancellableCoroutine { cont ->
        if (!state.compareAndSet(NONE, cont)) {
            state.set(NONE)
            cont.resume(Unit)
        }
    }
}
