// Stand-in for kotlin's SynchronizedLazyImpl (private in the library) under the name the carried
// code uses: a Lazy that runs its initializer once, under a lock.
package base;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazyImpl<T> implements Lazy<T> {
    private Function0<? extends T> initializer;
    private T value;

    public SynchronizedLazyImpl(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized T getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
