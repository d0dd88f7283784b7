// Stand-in for kotlin's SynchronizedLazyImpl (lazy(initializer)) under the name the carried code uses.
package gh;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class LazyHolder<T> implements LazyValue<T> {
    private final Lazy<T> lazy;

    public LazyHolder(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
