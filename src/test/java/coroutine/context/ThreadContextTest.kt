/*
 * Thread context elements made from thread locals put their values on the current thread, and
 * restoring with the saved state brings the old values back. The test checks this first for one
 * element, then for a context that combines two.
 */
package coroutine.context

import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Updating and restoring thread locals through a coroutine context's thread context elements. */
class ThreadContextTest {
    @Test
    fun oneOrSeveralElementsAreSetAndRestored() {
        val first = ThreadLocal<String>().apply { set("outside") }
        val second = ThreadLocal<String>()
        val one = first.asContextElement("inside")
        // The state returned here is what restoreThreadContext needs to undo this update.
        val state = updateThreadState(one, null)
        assertEquals("inside", first.get())
        restoreThreadContext(one, state)
        assertEquals("outside", first.get())

        val both = one + second.asContextElement("also inside")
        val saved = updateThreadState(both, null)
        assertEquals("inside" to "also inside", first.get() to second.get())
        restoreThreadContext(both, saved)
        assertEquals("outside", first.get())
        // The second thread local had no value before the update, so after restoring it reads null
        // again.
        assertNull(second.get())
    }
}
