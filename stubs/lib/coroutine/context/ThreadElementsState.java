// Stand-in for kotlinx.coroutines' internal ThreadState: the thread context elements of a context
// that were updated, with the value each had before.
package coroutine.context;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadElementsState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<Object>[] elements;
    private int count;

    @SuppressWarnings("unchecked")
    public ThreadElementsState(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }

    /**
     * No restore here; kotlinx's ThreadState also puts the old values back, in reverse order.
     */
    public void append(ThreadContextElement<Object> element, Object value) {
        values[count] = value;
        elements[count++] = element;
    }
}
