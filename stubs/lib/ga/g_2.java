// Stand-in: kotlinx.coroutines builders under their R8 name (w0: runBlocking).
package ga;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class g_2 {
    /** runBlocking(block) on the calling thread */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object w0(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
