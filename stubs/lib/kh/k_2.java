// Stand-in for kotlin.coroutines.CoroutineContext under its R8 name: holds the real context.
package kh;

import kotlin.coroutines.CoroutineContext;

public final class k_2 {
    public final CoroutineContext context;

    public k_2(CoroutineContext context) {
        this.context = context;
    }
}
