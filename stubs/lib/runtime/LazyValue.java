// Stand-in for kotlin's SynchronizedLazyImpl (lazy(initializer)) under the name the carried code uses.
package runtime;

import kotlin.jvm.functions.Function0;

public final class LazyValue<T> extends gh.LazyHolder<T> {
    public LazyValue(Function0<? extends T> initializer) {
        super(initializer);
    }
}
