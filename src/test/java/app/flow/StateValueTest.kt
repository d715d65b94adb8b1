/*
 * Checks that a MutableStateValue gives a new collector its current value first, and after that
 * only values that differ from the last one, null included.
 */
package app.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateValueTest {

    @Test
    fun collectorSeesTheInitialValueThenEachDistinctChange() = runBlocking {
        val state = MutableStateValue<Int?>(1)
        val seen = mutableListOf<Int?>()
        // Dispatchers.Unconfined runs the collector at once, so it has seen 1 before the first
        // assignment; each yield lets it pick up the next change.
        val job = launch(Dispatchers.Unconfined) {
            state.collect { seen.add(it) }
        }
        state.value = 2
        yield()
        // Assigning 2 again is no change, so seen stays [1, 2] until null arrives.
        state.value = 2
        yield()
        state.value = null
        yield()
        assertNull(state.value)
        job.cancel()
        assertEquals(listOf(1, 2, null), seen)
    }
}
