// Stand-in for kotlinx.coroutines' DefaultScheduler under its R8 name: holds the real dispatcher.
package li;

import kotlinx.coroutines.CoroutineDispatcher;

public final class d_2 {
    public final CoroutineDispatcher dispatcher;

    public d_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
