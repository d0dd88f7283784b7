// Stand-in for kotlin.coroutines.Continuation under its R8 name: it is a Continuation; of() views
// any Continuation as one.
package kh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface e_2 extends Continuation<Object> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    static e_2 of(Continuation continuation) {
        if (continuation == null || continuation instanceof e_2) return (e_2) continuation;
        return new e_2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
